package com.syremex.binairo;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;
import java.util.HashMap;
import android.graphics.Rect;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import java.util.Arrays;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4j.object.JavaObject;



/**
 * Game screen class; taps on cells cycle each cell's value, and a solved board adds points to the
 * saved score and submit score.
 */
public class binarypuzzle_game extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syremex.binairo.binarypuzzle_game");
            // The sub table is static, so only the first instance loads it by reflection and later
            // instances reuse it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event. Either way it runs on every initialize call, even when ba already exists.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.syremex.binairo.binarypuzzle_game.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public String _gamename = "";
public String _internaldir = "";
public String _assetdir = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font = null;
public anywheresoftware.b4a.objects.PanelWrapper _boardpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _infopanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _gridpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _codepanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _completed = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _screens = null;
public anywheresoftware.b4a.objects.PanelWrapper _adspanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _adsimg = null;
public int _countads = 0;
public int _delay = 0;
public anywheresoftware.b4a.objects.PanelWrapper _ratingpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ratingimg = null;
public double _scale = 0;
public com.syremex.binairo.x2soundpool _sp = null;
public anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
public int _bitoffset = 0;
public int _byteoffset = 0;
public byte[] _puzzledata = null;
public int _cellvalue = 0;
public String _fname = "";
public int _bitposition = 0;
public int _mirrorhorizontal = 0;
public int _mirrorvertical = 0;
public int _rotations = 0;
public String[] _arraydata = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _cells = null;
public String[] _statstexts = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _statslabels = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _backbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _ingamemenuarea = null;
public int[] _points = null;
public int _size = 0;
public int _puzzleset = 0;
public int _puzzleindex = 0;
public String _savedboard = "";
public int[] _boardsides = null;
public boolean _active = false;
public boolean _sound = false;
public String[] _buttonlabels = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _buttons = null;
public anywheresoftware.b4a.objects.collections.List _movehistory = null;
public int _historyindex = 0;
public anywheresoftware.b4a.objects.collections.List _lines = null;
public int _count = 0;
public int _cellsize = 0;
public anywheresoftware.b4a.objects.PanelWrapper _cellspanel = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _messlabel = null;
public String[] _completedbuttons = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _completedbtns = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitle = null;
public String[] _dialogbuttons = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _dialogbtns = null;
public anywheresoftware.b4a.objects.PanelWrapper _controlinfopanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _controlinfoimage = null;
public anywheresoftware.b4a.objects.PanelWrapper _holdhintstrip = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _holdhintlabel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _holdhintshadow = null;
public anywheresoftware.b4a.objects.Timer _timer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _codescreen = null;
public String[] _codebuttonlabels = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _codebuttons = null;
public String _codekeys = "";
public String _scoreserver = "";
public String _appname = "";
public int _logotaps = 0;
public String _bordercolor = "";
public String _primarycolor = "";
public String _lockedcolor = "";
public String _givencolor = "";
public String _backcolor = "";
public String[] _themes = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _menuitems = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _logolabel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _creditslabel = null;
public String[] _menutitles = null;
public String[] _boardsizes = null;
public String[] _difficulties = null;
public String[] _errormodes = null;
public com.syremex.binairo.binairypuzzle_tween _tween = null;
public short[] _tapqueue = null;
public int _tapcount = 0;
public int _tapindex = 0;
public anywheresoftware.b4a.objects.PanelWrapper _buttonbar = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _barbuttons = null;
public String[] _baritemlabels = null;
public String[] _checkboxglyphs = null;
public int _sizeindex = 0;
public int _diff = 0;
public int _theme = 0;
public int _soundmode = 0;
public String _code = "";
public int _score = 0;
public int _submitscore = 0;
public int _ranking = 0;
public int _errormode = 0;
public boolean _showpersonalads = false;
public anywheresoftware.b4a.objects.collections.Map _config = null;
public anywheresoftware.b4a.objects.WebViewWrapper _infowebview = null;
public int _pageheight = 0;
public int _privacypageheight = 0;
public int _basefontsize = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _infoclosebutton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _personaladsbox = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _personaladslabel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _settingsdialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _settingsbtns = null;
public boolean _infoshown = false;
public anywheresoftware.b4a.samples.httputils2.httputils2service _hu = null;
public com.syremex.binairo.main _main = null;
public String  _btncode_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _btncode = null;
_btncode = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btncode.setObject(__c.Sender(ba));
switch (BA.switchObjectToInt(_btncode.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3))) {
case 0: {
_savesharecode();
 break; }
case 1: {
_deletelastchar();
 break; }
case 2: {
_showmenu();
 break; }
case 3: {
_backupcode();
 break; }
}
;
return "";
}
public String  _btncompletedmenu_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn.setObject(__c.Sender(ba));
switch (BA.switchObjectToInt(_btn.getTag(),(Object)(0),(Object)(1))) {
case 0: {
_reloadboard();
 break; }
case 1: {
_showpanel((int) (0));
 break; }
}
;
_playticksound();
return "";
}
public String  _btninfoclose_click() throws Exception{
if (_infoshown) { 
 // slide the info panel out to the right
_tween._animate((anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View) (_infopanel.getObject())),__c.PerXToCurrent((float) (100),ba),0,(float) (0.5),(float) (0),"easeIn","");
_infoshown = __c.False;
 }else {
_showpanel((int) (0));
 };
return "";
}
public String  _btningamemenu_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn.setObject(__c.Sender(ba));
switch (BA.switchObjectToInt(_btn.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3))) {
case 0: {
_hidedialog();
 break; }
case 1: {
_resetgame();
 break; }
case 2: {
_reloadboard();
 break; }
case 3: {
_showpanel((int) (0));
 break; }
}
;
_playticksound();
return "";
}
/**
 * Produces two characters per cell, so a 6x6 board gives a 72-character string, in the same cell
 * order as _arraydata.
 */
public String  _encodeboard() throws Exception{
int _a = 0;
String _t = "";
// The side length comes from the board's own cell count: the menu's _sizeindex may have changed
// since the board was dealt.
_size = (int) (__c.Sqrt(_count));
 // each cell's value followed by L (locked) or U (unlocked)
{
final int limit5 = (int) ((_size*_size)-1);
for (_a = (int) (0) ; _a <= limit5; _a++) {
_t = _t+_arraydata[_a];
// Matches any tag containing "lock", which covers the "locked" suffix added on long click.
if (BA.ObjectToString(_cells[_a].getTag()).contains("lock")) { 
_t = _t+"L";
 }else {
_t = _t+"U";
 };
 }
};
return _t;
}
public String  _buttonbar_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn.setObject((TextView)(__c.Sender(ba)));
// Tags 4 and 9 both open the info panel.
switch (BA.switchObjectToInt(_btn.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5),(Object)(6),(Object)(7),(Object)(8),(Object)(9))) {
case 0: {
_undomove();
 break; }
case 1: {
_showhint();
 break; }
case 2: {
_resetgame();
 break; }
case 3: {
_checkboard();
 break; }
case 4: {
_showinfo();
 break; }
case 5: {
_sharegame();
 break; }
case 6: {
_showsettings();
 break; }
case 7: {
_getstats();
 break; }
case 8: {
// After Finish the tick sound below still plays.
_activity.Finish();
 break; }
case 9: {
_showinfo();
 break; }
}
;
_playticksound();
return "";
}
public String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _cell = null;
String _tag = "";
String _newvalue = "";
_cell = new anywheresoftware.b4a.objects.LabelWrapper();
// Taps are ignored while the board is inactive, which is the case once it has been solved.
if (_active) { 
_cell.setObject((TextView)(__c.Sender(ba)));
_tag = BA.ObjectToString(_cell.getTag());
// A locked cell keeps its value; only unlocked cells reach the numeric parses below, because their
// tag is the bare cell index.
if (!_tag.contains("locked")) { 
 // cycle the cell: empty -> 0 -> 1 -> empty
switch (BA.switchObjectToInt(_cell.getText()," ","0","1")) {
case 0: {
_newvalue = BA.NumberToString(0);
 break; }
case 1: {
_newvalue = BA.NumberToString(1);
 break; }
case 2: {
_newvalue = " ";
 break; }
}
;
_cell.setText(BA.ObjectToCharSequence(_newvalue));
_arraydata[(int) (BA.ObjectToNumber(_cell.getTag()))] = _newvalue;
_checkcell((int) (Double.parseDouble(_tag)));
if (_isboardsolved()) { 
_active = __c.False;
// Points hold four entries per board size, one per difficulty; for example _sizeindex 2 and _diff
// 1 read index 9.
_score = (int) (_score+_points[(int) (_sizeindex*4+_diff)]);
_config.Put((Object)("score"),(Object)(_score));
_submitscore = (int) (_submitscore+_points[(int) (_sizeindex*4+_diff)]);
_config.Put((Object)("submitscore"),(Object)(_submitscore));
// The saved game state is removed so a solved board is not restored later.
if (_config.ContainsKey((Object)("gamestate"))) { 
_config.Remove((Object)("gamestate"));
 };
_savesettings();
_statslabels[(int) (1)].setText(BA.ObjectToCharSequence(_score));
_completed.setVisible(__c.True);
if (_soundmode==0) { 
_sp._playsound("levelcompleted");
 };
_updatestats();
_checkads();
_timer.setEnabled(__c.False);
_setscore();
 }else {
// The tick plays only when the move did not solve the board; a solved board plays the completion
// sound instead, and only when _soundmode is 0.
_playticksound();
 };
 };
 };
return "";
}
public String  _cell_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _cell = null;
String _tag = "";
_cell = new anywheresoftware.b4a.objects.LabelWrapper();
_cell.setObject((TextView)(__c.Sender(ba)));
_tag = BA.ObjectToString(_cell.getTag());
 // toggle the lock on a filled cell
if (!_tag.contains("locked") && !_cell.getText().equals(" ")) { 
_cell.setTextColor(_hextocolor(_lockedcolor));
_cell.setTag((Object)(_tag+"locked"));
 }else {
_cell.setTextColor(_hextocolor(_backcolor));
_cell.setTag((Object)(_tag.replace("locked","")));
 };
return "";
}
public String  _checkads() throws Exception{
// Shows the ad panel only when _countads is exactly 10, ads have not been removed and the ad state
// is 0.
if (!com.syremex.binairo.main._remove_ads && _countads==10) { 
if (com.syremex.binairo.main._adsstate==0) { 
_adspanel.setVisible(__c.True);
 };
 };
return "";
}
public boolean  _isboardsolved() throws Exception{
int _i = 0;
// In error mode 0 an empty cell ends the check before any rule test, and before the lines are
// redrawn.
if (_errormode==0) { 
{
final int limit1 = (int) (_count-1);
for (_i = (int) (0) ; _i <= limit1; _i++) {
if (_arraydata[_i].equals(" ")) { 
return __c.False;
 };
 }
};
 };
// Lines are redrawn before the rule tests, so this happens even when a test below fails.
if (_lines.getSize()>0) { 
_drawgrid();
 };
if (_hasthreeinarow()) { 
return __c.False;
 };
if (_hasduplicaterows()) { 
return __c.False;
 };
if (!_hasbalancedrows()) { 
return __c.False;
 };
if (!checkColumnBalance()) { 
return __c.False;
 };
if (checkColumnTriples()) { 
return __c.False;
 };
if (checkDuplicateColumns()) { 
return __c.False;
 };
{
// A full board is still required in every error mode, so a partly filled board that breaks no rule
// is never counted as solved.
final int limit2 = (int) (_count-1);
for (_i = (int) (0) ; _i <= limit2; _i++) {
if (_arraydata[_i].equals(" ")) { 
return __c.False;
 };
 }
};
return __c.True;
}
    // Returns false (and marks the column) when a column holds more zeros or ones than half its size.
    public boolean checkColumnBalance() throws Exception {
        int lastColumn = _size - 1;
        for (int column = 0; column <= lastColumn; column++) {
            int lastRow = _size - 1;
            int ones = 0;
            int zeros = 0;
            for (int row = 0; row <= lastRow; row++) {
                if (_arraydata[_size * row + column].equals(BA.NumberToString(0))) {
                    zeros++;
                }
                if (_arraydata[_size * row + column].equals(BA.NumberToString(1))) {
                    ones++;
                }
            }
            if (zeros > _size / 2.0 || ones > _size / 2.0) {
                _drawborder(column, column, 0);
                return false;
            }
        }
        return true;
    }

    // Returns true (and marks both columns) when two complete columns are identical.
    public boolean checkDuplicateColumns() throws Exception {
        Map seenColumns = new Map();
        seenColumns.Initialize();
        int lastColumn = _size - 1;
        for (int column = 0; column <= lastColumn; column++) {
            int lastRow = _size - 1;
            String columnText = "";
            for (int row = 0; row <= lastRow; row++) {
                columnText = columnText + _arraydata[_size * row + column];
            }
            if (seenColumns.ContainsKey(columnText)) {
                _drawborder(column, (int) BA.ObjectToNumber(seenColumns.Get(columnText)), 0);
                return true;
            }
            // only complete columns are remembered
            if (!columnText.contains(" ")) {
                seenColumns.Put(columnText, column);
            }
        }
        return false;
    }

    // Returns true (and marks the column) when three equal values follow each other vertically.
    public boolean checkColumnTriples() throws Exception {
        int lastColumn = _size - 1;
        for (int column = 0; column <= lastColumn; column++) {
            int lastStart = _size - 3;
            for (int row = 0; row <= lastStart; row++) {
                if (!_arraydata[_size * row + column].equals(" ")
                        && _arraydata[_size * row + column]
                        .equals(_arraydata[(row + 1) * _size + column])
                        && _arraydata[_size * row + column]
                        .equals(_arraydata[(row + 2) * _size + column])) {
                    _drawborder(column, column, 0);
                    return true;
                }
            }
        }
        return false;
    }

    public String createButtonBar() throws Exception {
        _buttonbar.Initialize(ba, "");
        int barHeight = Common.PerYToCurrent(7.5F, ba);
        _menupanel.AddView(_buttonbar.getObject(), 0, Common.PerYToCurrent(100.0F, ba) - barHeight,
                Common.PerXToCurrent(200.0F, ba), Common.PerYToCurrent(7.5F, ba));
        int buttonWidth = (int) (Common.PerXToCurrent(100.0F, ba) / 5.0);
        int lastButton = _barbuttons.length - 1;
        for (int index = 0; index <= lastButton; index++) {
            B4XViewWrapper button = new B4XViewWrapper();
            LabelWrapper label = new LabelWrapper();
            label.Initialize(ba, "buttonBar");
            button.setObject(label.getObject());
            button.setFont(_font);
            button.setText(BA.ObjectToCharSequence(_baritemlabels[index]));
            button.setTag(index);
            button.setTextColor(_hextocolor(_primarycolor));
            button.SetTextAlignment("CENTER", "CENTER");
            button.setTextSize((float) (Common.PerYToCurrent(7.5F, ba) / _scale));
            _barbuttons[index] = button;
            _buttonbar.AddView((View) button.getObject(), buttonWidth * index, Common.PerYToCurrent(7.5F, ba),
                    buttonWidth, Common.PerYToCurrent(7.5F, ba));
        }
        return "";
    }

    public String createCodePanel() throws Exception {
        _codepanel.Initialize(ba, "");
        _codepanel.setColor(_hextocolor(_backcolor));
        _activity.AddView(_codepanel.getObject(), Common.PerXToCurrent(100.0F, ba), 0,
                Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        B4XViewWrapper description = new B4XViewWrapper();
        LabelWrapper descriptionLabel = new LabelWrapper();
        descriptionLabel.Initialize(ba, "");
        description.setObject(descriptionLabel.getObject());
        description.setFont(_font);
        description.SetTextAlignment("CENTER", "CENTER");
        description.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scale));
        description.setText(BA.ObjectToCharSequence(_decodestring("YMNX%HTIJ%\\FX%LJSJWFYJI%KTW%^TZ%YT%PJJU%YWFHP%TK%^TZW%XHTWJ%TS%RZQYNUQJ%IJ[NHJX3\u000f\u000fNK%^TZ%MF[J%F%HTIJ%KWTR%FSTYMJW%IJ[NHJ%JSYJW%NY%MJWJ%TW%UWJXX%TP%YT%HTSYNSZJ3")));
        _codepanel.AddView((View) description.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerXToCurrent(70.0F, ba));
        LabelWrapper infoLabel = new LabelWrapper();
        infoLabel.Initialize(ba, "");
        _codescreen.setObject(infoLabel.getObject());
        _codescreen.setFont(_font);
        _codescreen.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scale));
        _codescreen.SetTextAlignment("CENTER", "CENTER");
        _codepanel.AddView((View) _codescreen.getObject(), 0, Common.PerXToCurrent(70.0F, ba),
                Common.PerXToCurrent(100.0F, ba), Common.PerXToCurrent(10.0F, ba));
        // 16 keys laid out in two rows of 8
        for (int index = 0; index <= 15; index++) {
            LabelWrapper keyLabel = new LabelWrapper();
            B4XViewWrapper key = new B4XViewWrapper();
            keyLabel.Initialize(ba, "codekey");
            key.setObject(keyLabel.getObject());
            key.setFont(_font);
            key.setText(BA.ObjectToCharSequence(_codekeys.charAt(index)));
            key.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scale));
            key.SetTextAlignment("CENTER", "CENTER");
            int left = Common.PerXToCurrent(2.0F, ba) + (index % 8) * Common.PerXToCurrent(12.0F, ba);
            double top = Common.PerXToCurrent(80.0F, ba);
            double row = Common.Floor(index / 8.0);
            _codepanel.AddView((View) key.getObject(), left, (int) (top + row * Common.PerXToCurrent(15.0F, ba)),
                    Common.PerXToCurrent(12.0F, ba), Common.PerXToCurrent(12.0F, ba));
        }
        int lastCode = _codebuttons.length - 1;
        for (int index = 0; index <= lastCode; index++) {
            LabelWrapper codeLabel = new LabelWrapper();
            B4XViewWrapper codeButton = new B4XViewWrapper();
            codeLabel.Initialize(ba, "btnCode");
            codeButton.setObject(codeLabel.getObject());
            codeButton.setText(BA.ObjectToCharSequence(_codebuttonlabels[index].toUpperCase()));
            codeButton.setTag(index);
            codeButton.setFont(_font);
            codeButton.setTextSize((float) (Common.PerXToCurrent(5.5F, ba) / _scale));
            codeButton.setTextColor(_hextocolor(_backcolor));
            codeButton.SetTextAlignment("CENTER", "CENTER");
            _codebuttons[index] = codeButton;
            _codepanel.AddView((View) codeButton.getObject(), Common.PerXToCurrent(25.0F, ba) * index,
                    Common.PerXToCurrent(110.0F, ba), Common.PerXToCurrent(20.0F, ba),
                    Common.PerXToCurrent(10.0F, ba));
        }
        return "";
    }

    public String createGamePanel() throws Exception {
        _boardpanel.Initialize(ba, "");
        _boardpanel.setColor(_hextocolor(_backcolor));
        _activity.AddView(_boardpanel.getObject(), Common.PerXToCurrent(100.0F, ba), 0,
                Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        _gridpanel.Initialize(ba, "pnlGrid");
        _boardpanel.AddView(_gridpanel.getObject(), 0, Common.PerXToCurrent(15.0F, ba),
                Common.PerXToCurrent(100.0F, ba), Common.PerXToCurrent(100.0F, ba));
        _canvas.Initialize(_gridpanel.getObject());
        _cellspanel.Initialize(ba, "");
        _boardpanel.AddView(_cellspanel.getObject(), 0, Common.PerXToCurrent(15.0F, ba),
                Common.PerXToCurrent(100.0F, ba), Common.PerXToCurrent(100.0F, ba));
        createPageLabels();
        _creategamebuttons();
        createGameMenu();
        createCompletedMenu();
        _initcontrolinfo();
        _buildreviewpanels();
        noOp();
        _lines.Initialize();
        return "";
    }

    public String drawBoard() throws Exception {
        _gridpanel.setLeft((int) ((_boardpanel.getWidth() - _cellsize * _size) / 2.0));
        _cellspanel.setLeft(_gridpanel.getLeft());
        _cellspanel.RemoveAllViews();
        _canvas.DrawColor(Colors.Transparent);
        CanvasWrapper.RectWrapper boardRect = new CanvasWrapper.RectWrapper();
        boardRect.Initialize(0, 0, _cellsize * _size, _cellsize * _size);
        Rect rect = boardRect.getObject();
        _canvas.DrawRect(rect, _hextocolor(_primarycolor), true, 0.0F);
        // text offsets per board size
        float offsetX = (new float[]{0.0F, 0.0F, 0.0F, 0.0F, -0.02F, -0.03F, -0.03F, 0.0F})[(int) (_size / 2.0)] * _cellsize;
        float offsetY = (new float[]{0.0F, 0.0F, 0.0F, 0.04F, 0.035F, 0.035F, 0.05F, 0.06F})[(int) (_size / 2.0)] * _cellsize;
        int lastCell = _count - 1;
        for (int index = 0; index <= lastCell; index++) {
            int left = (int) (Common.Floor(index % _size) * _cellsize);
            int top = (int) (Common.Floor((double) index / _size) * _cellsize);
            B4XViewWrapper cell = new B4XViewWrapper();
            LabelWrapper cellLabel = new LabelWrapper();
            cellLabel.Initialize(ba, "cell");
            cell.setObject(cellLabel.getObject());
            cell.setTag(index);
            cell.setFont(_font);
            cell.setTextSize((float) (_cellsize * 0.8 / _scale));
            cell.SetTextAlignment("CENTER", "CENTER");
            _cellspanel.AddView((View) cell.getObject(), left, top, _cellsize, _cellsize);
            _cells[index] = cell;
            _setviewpadding((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) cellLabel.getObject()), (int) offsetX, (int) offsetY);
        }
        int lineCount = _size;
        for (int line = 0; line <= lineCount; line++) {
            _canvas.DrawLine(0.0F, _cellsize * line, _size * _cellsize, _cellsize * line,
                    _hextocolor(_bordercolor), (float) (_cellsize * 0.075));
            _canvas.DrawLine(_cellsize * line, 0.0F, _cellsize * line, _size * _cellsize,
                    _hextocolor(_bordercolor), (float) (_cellsize * 0.075));
        }
        _gridpanel.Invalidate();
        return "";
    }
public String  _createinfopanel() throws Exception{
_basefontsize = Common.PerXToCurrent(100f,ba);
// The header height leaves room for the 13%-of-width MENU button at the bottom, so the web view
// ends right where the button begins.
_pageheight = Common.PerYToCurrent(100f,ba)-Common.PerXToCurrent(13f,ba);
_privacypageheight = Common.PerYToCurrent(100f,ba)-Common.PerXToCurrent(30f,ba);
_infopanel.Initialize(ba,"");
_infopanel.setColor(_hextocolor(_backcolor));
// the info panel starts just right of the visible screen
_activity.AddView((View)(_infopanel.getObject()),Common.PerXToCurrent(100f,ba),(int) (0),Common.PerXToCurrent(100f,ba),Common.PerYToCurrent(100f,ba));
LabelWrapper _l = new LabelWrapper();
_l.Initialize(ba,"personalAdsSetting");
// The checkbox glyph and its caption share the "personalAdsSetting" event, so tapping either one
// fires the same handler.
_personaladsbox.setObject((Object)(_l.getObject()));
_personaladsbox.setText(BA.ObjectToCharSequence("]"));
_personaladsbox.setTextColor(_hextocolor(_primarycolor));
_personaladsbox.setFont(_font);
_personaladsbox.setTextSize((float) (Common.PerXToCurrent(5.5f,ba)/_scale));
_personaladsbox.SetTextAlignment("CENTER","CENTER");
// This row sits 26%-of-width above the bottom, clear of the MENU button below it.
_infopanel.AddView((View)(_personaladsbox.getObject()),Common.PerXToCurrent(2f,ba),Common.PerYToCurrent(100f,ba)-Common.PerXToCurrent(26f,ba),Common.PerXToCurrent(10f,ba),Common.PerXToCurrent(10f,ba));
_l = new LabelWrapper();
_l.Initialize(ba,"personalAdsSetting");
_personaladslabel.setObject((Object)(_l.getObject()));
_personaladslabel.setText(BA.ObjectToCharSequence("Show personalized ads".toUpperCase()));
_personaladslabel.setTextColor(_hextocolor(_primarycolor));
_personaladslabel.setFont(_font);
_personaladslabel.setTextSize((float) (Common.PerXToCurrent(5.5f,ba)/_scale));
_personaladslabel.SetTextAlignment("CENTER","LEFT");
_infopanel.AddView((View)(_personaladslabel.getObject()),Common.PerXToCurrent(15f,ba),Common.PerYToCurrent(100f,ba)-Common.PerXToCurrent(26f,ba),Common.PerXToCurrent(85f,ba),Common.PerXToCurrent(10f,ba));
_l = new LabelWrapper();
_l.Initialize(ba,"btnInfoClose");
_infoclosebutton.setObject((Object)(_l.getObject()));
_infoclosebutton.setText(BA.ObjectToCharSequence("MENU"));
// Colours are inverted relative to the panel: back colour text on a primary-colour fill.
_infoclosebutton.setTextColor(_hextocolor(_backcolor));
_infoclosebutton.setFont(_font);
_infoclosebutton.setTextSize((float) (Common.PerXToCurrent(5.5f,ba)/_scale));
_infoclosebutton.SetTextAlignment("CENTER","CENTER");
_infoclosebutton.SetColorAndBorder(_hextocolor(_primarycolor),Common.DipToCurrent((int) (2)),_hextocolor(_bordercolor),(int) (0));
// Centred horizontally: (100% - 40%) / 2 = 30% of the width from the left.
_infopanel.AddView((View)(_infoclosebutton.getObject()),(int) ((Common.PerXToCurrent(100f,ba)-Common.PerXToCurrent(40f,ba))/2.0),Common.PerYToCurrent(100f,ba)-Common.PerXToCurrent(13f,ba),Common.PerXToCurrent(40f,ba),Common.PerXToCurrent(13f,ba));
_infowebview.Initialize(ba,"wvInfo");
_infowebview.setZoomEnabled(false);
_infowebview.setJavaScriptEnabled(false);
_infowebview.setColor(_hextocolor(_backcolor));
_infopanel.AddView((View)(_infowebview.getObject()),(int) (0),(int) (0),Common.PerXToCurrent(100f,ba),_pageheight);
return "";
}
public String  _creategamebuttons() throws Exception{
int _bwidth = (int) ((double) Common.PerXToCurrent(100f,ba)/4);
int _col = 0;
// halve the buttons and use two rows' worth of columns when they would not fit below the board
if (Common.PerXToCurrent(116f,ba)+_bwidth*2*0.6>Common.PerYToCurrent(100f,ba)) {
_bwidth = (int) (_bwidth/2.0);
_col = (int) (8);
} else {
_col = (int) (4);
}
// Move history is cleared whenever the buttons are rebuilt.
_movehistory.Initialize();
int _i = 0;
{
final int limit10 = _buttonlabels.length-1;
for (_i = (int) (0); _i <= limit10; _i++) {
B4XViewWrapper _button = new B4XViewWrapper();
LabelWrapper _l = new LabelWrapper();
_l.Initialize(ba,"ingameButtons");
_button.setObject((Object)(_l.getObject()));
_button.setFont(_font);
_button.setText(BA.ObjectToCharSequence(_buttonlabels[_i]));
_button.setTextSize((float) (0.5*_bwidth/_scale));
_button.SetTextAlignment("CENTER","CENTER");
// The tag carries the index, so the shared "ingameButtons" handler can tell the buttons apart.
_l.setTag(_i);
// Row pitch is 0.62 of the width but buttons are 0.6 tall, leaving a small gap; _buttons must
// be at least as long as _buttonlabels.
_boardpanel.AddView((View)(_l.getObject()),_i%_col*_bwidth,(int) (Common.PerXToCurrent(116f,ba)+Common.Floor((double) _i/_col)*_bwidth*0.62),_bwidth,(int) (_bwidth*0.6));
_buttons[_i] = _button;
 }
};
return "";
}
public String  _initcontrolinfo() throws Exception{
_controlinfopanel.Initialize(ba,"ingamecontrolinfo");
_controlinfopanel.setColor(-11839422);
// starts just left of the visible screen
_boardpanel.AddView((View)(_controlinfopanel.getObject()),-Common.PerXToCurrent(100f,ba),(int) (0),Common.PerXToCurrent(100f,ba),Common.PerYToCurrent(100f,ba));
// Height is derived from the full width by a fixed ratio, e.g. 1080 px wide gives 1224 px tall.
int _imageheight = (int) (1.1342592f*Common.PerXToCurrent(100f,ba));
ImageViewWrapper _iv = new ImageViewWrapper();
_iv.Initialize(ba,"");
_controlinfoimage.setObject((Object)(_iv.getObject()));
_controlinfoimage.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_assetdir,"ingame-control-info.png",Common.PerXToCurrent(100f,ba),_imageheight,true).getObject());
// Centred vertically; if _imageheight exceeds the screen height, the top goes negative and the image is
// clipped at both ends.
_controlinfopanel.AddView((View)(_controlinfoimage.getObject()),(int) (0),(int) ((Common.PerYToCurrent(100f,ba)-_imageheight)/2.0),Common.PerXToCurrent(100f,ba),_imageheight);
// Only the key's presence is checked; its stored value does not matter.
if (_config.ContainsKey("holdinfoaccepted")==Common.False) { 
_holdhintstrip.Initialize(ba,"menulongclickinfo");
// The hint strip sits just above the top edge, one strip height out of view.
_boardpanel.AddView((View)(_holdhintstrip.getObject()),(int) (0),-Common.PerXToCurrent(10f,ba),Common.PerXToCurrent(100f,ba),Common.PerXToCurrent(10f,ba));
LabelWrapper _l = new LabelWrapper();
_l.Initialize(ba,"");
_holdhintshadow.setObject((Object)(_l.getObject()));
_holdhintshadow.setFont(_font);
_holdhintshadow.setText(BA.ObjectToCharSequence("@ HOLD TO SHOW BUTTON INFO..."));
_holdhintshadow.setTextSize((float) (Common.PerXToCurrent(5f,ba)/_scale));
_holdhintshadow.setTextColor(Colors.Black);
_holdhintshadow.SetTextAlignment("TOP","LEFT");
// The black copy is shifted one pixel right and down and added first, so it draws as a shadow
// under the white text.
_holdhintstrip.AddView((View)(_holdhintshadow.getObject()),Common.PerXToCurrent(5f,ba)+1,(int) (1),Common.PerXToCurrent(100f,ba),Common.PerXToCurrent(10f,ba));
_l = new LabelWrapper();
_l.Initialize(ba,"");
_holdhintlabel.setObject((Object)(_l.getObject()));
_holdhintlabel.setFont(_font);
_holdhintlabel.setText(BA.ObjectToCharSequence("@ HOLD TO SHOW BUTTON INFO..."));
_holdhintlabel.setTextSize((float) (Common.PerXToCurrent(5f,ba)/_scale));
_holdhintlabel.setTextColor(Colors.White);
_holdhintlabel.SetTextAlignment("TOP","LEFT");
_holdhintstrip.AddView((View)(_holdhintlabel.getObject()),Common.PerXToCurrent(5f,ba),(int) (0),Common.PerXToCurrent(100f,ba),Common.PerXToCurrent(10f,ba));
 };
return "";
}
    
	
	
	
	
	
	
	public String createCompletedMenu() throws Exception{
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "");
		// The panel's left edge is (100% - 75%) / 2 = 12.5% of the screen width. Its top is 15% +
		// 12.5% = 27.5%.
		_completed.setObject((Object)(panel.getObject()));
		// centred square panel, shifted down below the header
		_boardpanel.AddView((View)_completed.getObject(), (int)((Common.PerXToCurrent((float)(100),ba)-Common.PerXToCurrent((float)(75),ba))/(double)2), (int)(Common.PerXToCurrent((float)(15),ba)+(Common.PerXToCurrent((float)(100),ba)-Common.PerXToCurrent((float)(75),ba))/(double)2), Common.PerXToCurrent((float)(75),ba), Common.PerXToCurrent((float)(75),ba));
		LabelWrapper title = new LabelWrapper();
		title.Initialize(ba, "");
		_titlelabel.setObject((Object)(title.getObject()));
		_titlelabel.setFont(_font);
		_titlelabel.setText(BA.ObjectToCharSequence("WELL DONE!"));
		_titlelabel.setTextColor(_hextocolor(_bordercolor));
		// Text sizes are divided by _scale so they follow the screen width. Scale must be nonzero
		// before any builder runs.
		_titlelabel.setTextSize((float)(Common.PerXToCurrent((float)(10),ba)/(double)_scale));
		_titlelabel.SetTextAlignment("CENTER","CENTER");
		// getWidth is read only after the panel was added, so it returns the 75% width set there.
		_completed.AddView((View)_titlelabel.getObject(),(int)(0), (int)(Common.PerXToCurrent((float)(2),ba)), (int)(_completed.getWidth()),(int)(Common.PerXToCurrent((float)(12),ba)));
		LabelWrapper message = new LabelWrapper();
		message.Initialize(ba, "");
		_messlabel.setObject((Object)(message.getObject()));
		_messlabel.setFont(_font);
		_messlabel.setText(BA.ObjectToCharSequence("YOU'VE SUCCESSFULLY"+Common.CRLF+"COMPLETED THIS"+Common.CRLF+"BIONOID PUZZLE."));
		_messlabel.setTextColor(_hextocolor(_bordercolor));
		_messlabel.setTextSize((float)(Common.PerXToCurrent((float)(5.5),ba)/(double)_scale));
		_messlabel.SetTextAlignment("CENTER","CENTER");
		_completed.AddView((View)_messlabel.getObject(),(int)(0), (int)(Common.PerXToCurrent((float)(11),ba)), (int)(_completed.getWidth()),(int)(Common.PerXToCurrent((float)(30),ba)));
		{
			final int step = 1;
			// An empty _completedbuttons adds no buttons. _completedbtns must be at least as long as
			// _completedbuttons.
			final int limit = (int) (_completedbuttons.length-1);
			for (int i = (int) (0) ; (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
				LabelWrapper c = new LabelWrapper();
				B4XViewWrapper btn = new B4XViewWrapper();
				// Every button raises events under btnCompletedMenu. The handler tells the buttons
				// apart by their tag.
				c.Initialize(ba, "btnCompletedMenu");
				btn.setObject((Object)(c.getObject()));
				btn.setFont(_font);
				btn.setText(BA.ObjectToCharSequence((_completedbuttons[i]).toUpperCase()));
				// the tag holds the index of the chosen entry
				btn.setTag((Object)(i));
				btn.setTextSize((float)(Common.PerXToCurrent((float)(5.5),ba)/(double)_scale));
				btn.setTextColor(_hextocolor(_backcolor));
				btn.SetTextAlignment("CENTER","CENTER");
				// The buttons get a 2 dip border in _bordercolor with square corners.
				btn.SetColorAndBorder(_hextocolor(_primarycolor),Common.DipToCurrent((int)(2)), _hextocolor(_bordercolor), ((int)(0)));
				_completedbtns[i] = btn;
				// Each button is half the panel wide and starts at a quarter of its width, which
				// centres it. Rows are 15% apart from 40%, so i = 1 starts at 55%.
				_completed.AddView((View)btn.getObject(),(int)(_completed.getWidth()*0.5-_completed.getWidth()*0.25), (int)(Common.PerXToCurrent((float)(40),ba)+Common.PerXToCurrent((float)(15),ba)*i),(int)(_completed.getWidth()*0.5),Common.PerXToCurrent((float)(13),ba));
			}
		}
		;
		return "";
	}


	public String createGameMenu() throws Exception{
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "gamemenu");
		_dialog.setObject((Object)(panel.getObject()));
		// centred square panel, shifted down below the header
		_boardpanel.AddView((View)_dialog.getObject(), (int)((Common.PerXToCurrent((float)(100),ba)-Common.PerXToCurrent((float)(75),ba))/(double)2), (int)(Common.PerXToCurrent((float)(15),ba)+(Common.PerXToCurrent((float)(100),ba)-Common.PerXToCurrent((float)(75),ba))/(double)2), Common.PerXToCurrent((float)(75),ba), Common.PerXToCurrent((float)(75),ba));
		LabelWrapper title = new LabelWrapper();
		title.Initialize(ba, "");
		_lbltitle.setObject((Object)(title.getObject()));
		_lbltitle.setFont(_font);
		_lbltitle.setText(BA.ObjectToCharSequence("WHAT WOULD YOU"+Common.CRLF+"LIKE TO DO?"));
		_lbltitle.setTextColor(_hextocolor(_bordercolor));
		_lbltitle.setTextSize((float)(Common.PerXToCurrent((float)(5),ba)/(double)_scale));
		_lbltitle.SetTextAlignment("CENTER","CENTER");
		_dialog.AddView((View)_lbltitle.getObject(),(int)(0), (int)(Common.PerXToCurrent((float)(2),ba)), (int)(_dialog.getWidth()),(int)(Common.PerXToCurrent((float)(12),ba)));
		{
			final int step = 1;
			// _dialogbtns must be at least as long as _dialogbuttons. An empty list adds only
			// the title.
			final int limit = (int) (_dialogbuttons.length-1);
			for (int i = (int) (0) ; (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
				LabelWrapper c = new LabelWrapper();
				B4XViewWrapper btn = new B4XViewWrapper();
				c.Initialize(ba, "btnInGameMenu");
				btn.setObject((Object)(c.getObject()));
				btn.setText(BA.ObjectToCharSequence((_dialogbuttons[i]).toUpperCase()));
				// the tag holds the index of the chosen entry
				btn.setTag((Object)(i));
				btn.setFont(_font);
				btn.setTextSize((float)(Common.PerXToCurrent((float)(5.5),ba)/(double)_scale));
				btn.setTextColor(_hextocolor(_backcolor));
				btn.SetTextAlignment("CENTER","CENTER");
				btn.setColor(_hextocolor(_primarycolor));
				btn.SetColorAndBorder(_hextocolor(_primarycolor),Common.DipToCurrent((int)(2)), _hextocolor(_bordercolor), ((int)(0)));
				_dialogbtns[i] = btn;
				// Rows start at 18% and are 14% apart, so i = 2 starts at 46%.
				_dialog.AddView((View)btn.getObject(),(int)(_dialog.getWidth()*0.5-_dialog.getWidth()*0.25), (int)(Common.PerXToCurrent((float)(18),ba)+Common.PerXToCurrent((float)(14),ba)*i),(int)(_dialog.getWidth()*0.5),Common.PerXToCurrent((float)(13),ba));
			}
		}
		;
		return "";
	}


	public String createPageLabels() throws Exception{
		int i = 0;
		LabelWrapper c = new LabelWrapper();
		c.Initialize(ba, "");
		_backbutton.setObject((Object)(c.getObject()));
		_backbutton.setText(BA.ObjectToCharSequence("#"));
		_backbutton.setFont(_font);
		_backbutton.setTextSize((float)(Common.PerXToCurrent((float)(10),ba)/(double)_scale));
		_backbutton.SetTextAlignment("CENTER","CENTER");
		// The 10% square sits (15% - 10%) / 2 = 2.5% from the top, which centres it in the 15%
		// header.
		_boardpanel.AddView((View)_backbutton.getObject(),(int)(Common.PerXToCurrent((float)(2),ba)), (int)((Common.PerXToCurrent((float)(15),ba)-Common.PerXToCurrent((float)(10),ba))/(double)2),(int)(Common.PerXToCurrent((float)(10),ba)),(int)(Common.PerXToCurrent((float)(10),ba)));
		// touch area in the top left corner that opens the in-game menu
		_ingamemenuarea.Initialize(ba,"showInGameMenu");
		_boardpanel.AddView((View)_ingamemenuarea.getObject(),(int)(0), (int)(0),(int)(Common.PerXToCurrent((float)(20),ba)),(int)(Common.PerXToCurrent((float)(15),ba)));
		// _statslabels must be at least as long as _statstexts.
		final int limit = (int) (_statstexts.length-1);
		for (; i <= limit; i++) {
			LabelWrapper label = new LabelWrapper();
			B4XViewWrapper btn = new B4XViewWrapper();
			label.Initialize(ba, "");
			btn.setObject((Object)(label.getObject()));
			btn.setFont(_font);
			btn.setText(BA.ObjectToCharSequence((_statstexts[i]).toUpperCase()));
			btn.setTextColor(_hextocolor(_bordercolor));
			btn.setTextSize((float)(Common.PerXToCurrent((float)(5.75),ba)/(double)_scale));
			btn.SetTextAlignment("CENTER","CENTER");
			// For i = 3 the label's left edge is 6% + 30% × 1 = 36% and its top is 2% + 5.75% =
			// 7.75%.
			_statslabels[i] = btn;
			// two labels per column: even indices on the first row, odd on the second
			_boardpanel.AddView((View)btn.getObject(),(int)(Common.PerXToCurrent((float)(6),ba)+Common.PerXToCurrent((float)(30),ba)*Common.Floor((double)((i)/(double)2))), (int)(Common.PerXToCurrent((float)(2),ba)+Common.PerXToCurrent((float)(5.75),ba)*((int)(i%2))),(int)(Common.PerXToCurrent((float)(40),ba)),(int)(Common.PerXToCurrent((float)(6),ba)));
		}
		return "";
	}


	public String noOp() throws Exception{
		return "";
	}


	
    public String _buildmenu() throws Exception {
        _menupanel.Initialize(ba, "");
        _activity.AddView(_menupanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));

        LabelWrapper logo = new LabelWrapper();
        logo.Initialize(ba, "logo");
        _logolabel.setObject(logo.getObject());
        _logolabel.setFont(_font);
        _logolabel.setText(BA.ObjectToCharSequence("BIONOID"));
        _logolabel.setTextColor(_hextocolor(_primarycolor));
        _logolabel.setTextSize((float) (Common.PerXToCurrent(22.0F, ba) / _scale));
        _logolabel.SetTextAlignment("CENTER", "CENTER");
        _logolabel.SetColorAndBorder(0, Common.DipToCurrent(2), _hextocolor(_bordercolor), 0);
        // The label is 22% of the width tall, so its bottom edge lands 1% of the width below the
        // vertical middle, overlapping the top of the credits row.
        int logoTop = Common.PerYToCurrent(50.0F, ba) - Common.PerXToCurrent(21.0F, ba);
        // The negative left offset and the extra 4 dip of width push the 2 dip side borders off
        // screen, so only the top and bottom borders show.
        _menupanel.AddView((View) _logolabel.getObject(), -Common.DipToCurrent(2), logoTop,
                Common.PerXToCurrent(100.0F, ba) + Common.DipToCurrent(4), Common.PerXToCurrent(22.0F, ba));
        ConcreteViewWrapper logoView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _logolabel.getObject());
        _setviewpadding(logoView, Common.PerXToCurrent(1.5F, ba), Common.PerXToCurrent(1.5F, ba));

        LabelWrapper credits = new LabelWrapper();
        credits.Initialize(ba, "");
        _creditslabel.setObject(credits.getObject());
        _creditslabel.SetTextAlignment("CENTER", "CENTER");
        _creditslabel.setText(BA.ObjectToCharSequence("A GAME BY ALEX MORGAN"));
        _creditslabel.setTextColor(_hextocolor(_primarycolor));
        _creditslabel.setFont(_font);
        _creditslabel.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scale));
        ConcreteViewWrapper creditsView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _creditslabel.getObject());
        _setviewpadding(creditsView, Common.PerXToCurrent(1.5F, ba), Common.PerXToCurrent(1.5F, ba));
        // Starts to the right of the visible area
        _menupanel.AddView((View) _creditslabel.getObject(), Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(50.0F, ba),
                Common.PerXToCurrent(100.0F, ba), Common.PerXToCurrent(12.0F, ba));

        // The items share 60% of the screen height in equal slots.
        int itemHeight = (int) ((double) Common.PerYToCurrent(60.0F, ba) / _menutitles.length);
        int last = _menutitles.length - 1;
        for (int index = 0; index <= last; index++) {
            B4XViewWrapper item = new B4XViewWrapper();
            LabelWrapper label = new LabelWrapper();
            label.Initialize(ba, "menu");
            item.setObject(label.getObject());
            item.setFont(_font);
            item.setTag(index);
            item.setText(BA.ObjectToCharSequence(_menutitles[index].toUpperCase()));
            item.setTextColor(_hextocolor(_backcolor));
            // Dividing by _scale turns the pixel size into text-size units, as for the logo and
            // credits.
            item.setTextSize((float) ((itemHeight - Common.PerYToCurrent(4.25F, ba)) / _scale));
            item.SetTextAlignment("CENTER", "CENTER");
            item.SetColorAndBorder(_hextocolor(_primarycolor), Common.DipToCurrent(2), _hextocolor(_bordercolor), 0);
            // Items start below the visible area
            int itemTop = itemHeight * index + (Common.PerYToCurrent(100.0F, ba) + Common.PerXToCurrent(30.0F, ba));
            // Same side-border trick as the logo; each item is 2% of the height shorter than its
            // slot, leaving a gap between items.
            _menupanel.AddView((View) item.getObject(), -Common.DipToCurrent(2), itemTop,
                    Common.DipToCurrent(4) + Common.PerXToCurrent(100.0F, ba), itemHeight - Common.PerYToCurrent(2.0F, ba));
            // _menuitems must hold at least as many entries as _menutitles.
            _menuitems[index] = item;
        }
        return "";
    }

    public String _buildreviewpanels() throws Exception {
        _ratingpanel.Initialize(ba, "pnlReview");
        // Integer.MIN_VALUE as ARGB is black at alpha 128, a half-transparent dimming overlay.
        _ratingpanel.setColor(Integer.MIN_VALUE);
        _ratingpanel.setVisible(false);
        _boardpanel.AddView(_ratingpanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        int imageWidth = Common.PerXToCurrent(95.0F, ba);
        // Heights follow the aspect ratios of the bitmaps
        int reviewHeight = (int) (imageWidth / 1.7322404371584699);
        ImageViewWrapper reviewView = new ImageViewWrapper();
        reviewView.Initialize(ba, "");
        _ratingimg.setObject(reviewView.getObject());
        _ratingimg.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_assetdir, "review.png", imageWidth, reviewHeight, true).getObject());
        // Centres the image horizontally: on a 1000 px wide screen the image is 950 px and starts
        // at 25.
        int reviewLeft = (int) ((Common.PerXToCurrent(100.0F, ba) - imageWidth) / 2.0);
        _ratingpanel.AddView((View) _ratingimg.getObject(), reviewLeft,
                (int) ((Common.PerYToCurrent(100.0F, ba) - reviewHeight) / 2.0), imageWidth, reviewHeight);

        int adsBlockedHeight = (int) (imageWidth / 1.5771144278606966);
        _adspanel.Initialize(ba, "pnlAdsBlocked");
        _adspanel.setColor(Integer.MIN_VALUE);
        _adspanel.setVisible(false);
        _boardpanel.AddView(_adspanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        ImageViewWrapper adsBlockedView = new ImageViewWrapper();
        adsBlockedView.Initialize(ba, "");
        _adsimg.setObject(adsBlockedView.getObject());
        _adsimg.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_assetdir, "ads-blocked.png", imageWidth, adsBlockedHeight, true).getObject());
        int adsBlockedLeft = (int) ((Common.PerXToCurrent(100.0F, ba) - imageWidth) / 2.0);
        _adspanel.AddView((View) _adsimg.getObject(), adsBlockedLeft,
                (int) ((Common.PerYToCurrent(100.0F, ba) - adsBlockedHeight) / 2.0), imageWidth, adsBlockedHeight);
        return "";
    }

    // Shifts every character code down by 5
    public String _decodestring(String s) throws Exception {
        // An empty input returns an empty string.
        String result = "";
        int last = s.length() - 1;
        for (int index = 0; index <= last; index++) {
            result = result + BA.ObjectToString(Common.Chr(Common.Asc(s.charAt(index)) - 5));
        }
        return result;
    }

    // Swaps the columns of the square board left to right
    public String _mirrorcolumns(String[] board, int count) throws Exception {
        // Count must be a perfect square. On an odd size the middle column stays put: size 7 gives
        // half 3, swapping columns 0-2 with 6-4 and leaving column 3.
        int size = (int) Common.Sqrt(count);
        int half = (int) Common.Floor(size / 2.0);
        int lastRow = size - 1;
        for (int row = 0; row <= lastRow; row++) {
            int lastColumn = half - 1;
            for (int column = 0; column <= lastColumn; column++) {
                String cell = board[row * size + column];
                board[row * size + column] = board[size - column - 1 + row * size];
                board[size - column - 1 + row * size] = cell;
            }
        }
        return "";
    }

    // Swaps the rows of the square board top to bottom
    public String _mirrorrows(String[] board, int count) throws Exception {
        int size = (int) Common.Sqrt(count);
        // As with columns, an odd size leaves the middle row untouched.
        int lastRow = (int) Common.Floor(size / 2.0) - 1;
        for (int row = 0; row <= lastRow; row++) {
            int lastColumn = size - 1;
            for (int column = 0; column <= lastColumn; column++) {
                String cell = board[row * size + column];
                board[row * size + column] = board[(size - row - 1) * size + column];
                board[(size - row - 1) * size + column] = cell;
            }
        }
        return "";
    }

    // Parses an RRGGBB hex string into an opaque color
    public int _hextocolor(String s) throws Exception {
        // Expects six hex digits. Alpha is always forced to 255, so "FF8000" gives red 255, green
        // 128, blue 0.
        int value = Bit.ParseInt(s, 16);
        int red = Bit.ShiftRight(value, 16);
        int green = Bit.And(Bit.ShiftRight(value, 8), 255);
        int blue = Bit.And(value, 255);
        return Colors.ARGB(255, red, green, blue);
    }

    public void _getcode() throws Exception {
        // The sub runs until its first wait, then this call returns and the rest resumes later.
        new ResumableSub_getCode(this).resume(ba, null);
    }

    public void _jobdone(httpjob job) throws Exception {}

    public String _getpuzzle() throws Exception {
        // Each puzzle takes 2 bits per cell after a 15-bit header
        _bitposition = _puzzleindex * (_size * _size) * 2 + 15;
        _fname = BA.NumberToString(_size) + "." + BA.NumberToString(_puzzleset);
        _puzzledata = Bit.InputStreamToBytes(File.OpenInput(_assetdir, _fname).getObject());
        // Example: a 6x6 board at puzzle index 3 starts at bit 3*36*2+15 = 231, which is byte 28
        // (231/8 floored) and bit 7 within it.
        _bitoffset = _bitposition % 8;
        _byteoffset = (int) Common.Floor(_bitposition / 8.0);
        int lastCell = _count - 1;
        for (int cell = 0; cell <= lastCell; cell++) {
            // Codes 0 and 1 both leave the cell empty; 2 and 3 are the fixed "0" and "1" givens.
            _cellvalue = _readbits(2);
            switch (_cellvalue) {
                case 0:
                    _arraydata[cell] = " ";
                    break;
                case 1:
                    _arraydata[cell] = " ";
                    break;
                case 2:
                    _arraydata[cell] = "0";
                    break;
                case 3:
                    _arraydata[cell] = "1";
                    break;
                default:
                    break;
            }
        }
        // A restored game keeps its stored mirror and rotation values, so the board is transformed
        // exactly as when it was first dealt. Rnd excludes its upper bound, so the mirrors get 0
        // or 1 and the rotation count gets 0 to 3.
        if (_savedboard.equals("")) {
            _mirrorhorizontal = Common.Rnd(0, 2);
            _mirrorvertical = Common.Rnd(0, 2);
            _rotations = Common.Rnd(0, 4);
        }
        // Mirrors come before rotations; changing this order would lay out a restored board
        // differently from when it was saved.
        if (_mirrorhorizontal == 1) {
            _mirrorcolumns(_arraydata, _count);
        }
        if (_mirrorvertical == 1) {
            _mirrorrows(_arraydata, _count);
        }
        int lastRotation = _rotations;
        // The loop runs rotations+1 times but skips the first pass, so the board turns exactly
        // _rotations times and not at all for 0.
        for (int rotation = 0; rotation <= lastRotation; rotation++) {
            if (rotation != 0) {
                _rotategrid(_arraydata, _count);
            }
        }
        return "";
    }

    public void _getscore() throws Exception {
        new ResumableSub_getScore(this).resume(ba, null);
    }

    public String _getfacebookpage() throws Exception {
        _pi = new Phone.PhoneIntents();
        // A failure to open the browser is logged and not passed on to the caller.
        try {
            Common.StartActivity(ba,
                    Phone.PhoneIntents.OpenBrowser("https://www.facebook.com/ExampleGamePage/"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
        }
        return "";
    }

    public String _checkadsremoved() throws Exception {
        // The credits are hidden; the "remove ads" entry too once ads were removed.
        _creditslabel.setVisible(false);
        if (main._appstate._adsremoved) {
            _remove_ads();
        }
        return "";
    }
    /**
     * Clicks are ignored while no game is being played. Otherwise the sender's tag picks the
     * action, and the sound call runs even when the tag matches nothing.
     */
    public String _ingamebuttons_click() throws Exception {
        LabelWrapper button = new LabelWrapper();
        if (_active) {
            button.setObject((TextView) Common.Sender(ba));
            // Tags 5 and 7 step backwards and forwards through the moves history
            switch (BA.switchObjectToInt(button.getTag(), 0, 1, 2, 3, 4, 5, 7)) {
                case 0: {
                    _undomove();
                    break;
                }
                case 1: {
                    _showhint();
                    break;
                }
                case 2: {
                    _checkboard();
                    break;
                }
                case 3: {
                    _showsettings();
                    break;
                }
                case 4: {
                    _lockfilledcells();
                    break;
                }
                case 5: {
                    // Stepping back is allowed only above index 0 and stepping forward only below
                    // the last history index, so the loaded position stays within the moves
                    // history.
                    if (_historyindex > 0) {
                        _loadhistorystep(_historyindex - 1);
                    }
                    break;
                }
                // Case indices follow the tag list, so this case handles tag 7; tag 6 matches
                // nothing and lands in the default branch.
                case 6: {
                    if (_historyindex < _movehistory.getSize() - 1) {
                        _loadhistorystep(_historyindex + 1);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            _playticksound();
        }
        return "";
    }

    public String _ingamebuttons_longclick() throws Exception {
        LabelWrapper button = new LabelWrapper();
        if (_active) {
            button.setObject((TextView) Common.Sender(ba));
            // Long click handles only tag 2 (case 0) and tag 4 (case 1); other tags just fall
            // through to the sound call.
            switch (BA.switchObjectToInt(button.getTag(), 2, 4)) {
                case 0: {
                    _resetgame();
                    break;
                }
                case 1: {
                    _moverestore();
                    break;
                }
                default: {
                    break;
                }
            }
            _playticksound();
        }
        return "";
    }

    public String _ingamecontrolinfo_click() throws Exception {
        _tween._animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _controlinfopanel.getObject()), -_controlinfopanel.getWidth(), 0, 0.5F, 0.0F, "easeIn", "");
        return "";
    }

    /**
     * Order matters here: settings are loaded before the views are built, and the views are built
     * before the intro animation reads their positions.
     */
    public String _initialize(BA _ba, ActivityWrapper activity) throws Exception {
        innerInitialize(_ba);
        _activity = activity;
        _internaldir = File.getDirInternal();
        _assetdir = File.getDirAssets();
        _config.Initialize();
        _sizeindex = 0;
        _diff = 0;
        _theme = 0;
        _soundmode = 0;
        // "0" marks that no code exists yet; the check further down requests a new code only in
        // that case.
        _code = BA.NumberToString(0);
        _score = 0;
        _errormode = 0;
        _submitscore = 0;
        _ranking = 0;
        _showpersonalads = true;
        // The timer fires every 15 000 ms but is created disabled.
        _timer.Initialize(this.ba, "tmrLoadAds", (long) (1000 * 15));
        _timer.setEnabled(false);
        _sound = false;
        // Settings stored in the old map file are moved over and the old file is removed
        if (File.Exists(_internaldir, "settings")) {
            _config = File.ReadMap(_internaldir, "settings");
            // The old file is deleted before saving, so this step runs only once and later starts
            // skip it.
            File.Delete(_internaldir, "settings");
            _savesettings();
        }
        if (File.Exists(_internaldir, "settings.ini")) {
            RandomAccessFile baf = new RandomAccessFile();
            baf.Initialize(_internaldir, "settings.ini", false);
            // A map stored in settings.ini replaces whatever was read or migrated above.
            _config.setObject((Map.MyMap) baf.ReadB4XObject(0L));
        }
        // Every key is optional; a missing key keeps the default assigned earlier in this method.
        if (_config.ContainsKey("size")) {
            _sizeindex = (int) BA.ObjectToNumber(_config.Get("size"));
        }
        if (_config.ContainsKey("difficulty")) {
            _diff = (int) BA.ObjectToNumber(_config.Get("difficulty"));
        }
        if (_config.ContainsKey("theme")) {
            _theme = (int) BA.ObjectToNumber(_config.Get("theme"));
        }
        if (_config.ContainsKey("error")) {
            _errormode = (int) BA.ObjectToNumber(_config.Get("error"));
        }
        if (_config.ContainsKey("sound")) {
            _soundmode = (int) BA.ObjectToNumber(_config.Get("sound"));
        }
        if (_config.ContainsKey("score")) {
            _score = (int) BA.ObjectToNumber(_config.Get("score"));
        }
        if (_config.ContainsKey("submitscore")) {
            _submitscore = (int) BA.ObjectToNumber(_config.Get("submitscore"));
        }
        if (_config.ContainsKey("code")) {
            _code = BA.ObjectToString(_config.Get("code"));
        }
        if (_config.ContainsKey("ranking")) {
            _ranking = (int) BA.ObjectToNumber(_config.Get("ranking"));
        }
        if (_config.ContainsKey("showpersonalads")) {
            _showpersonalads = BA.ObjectToBoolean(_config.Get("showpersonalads"));
        }
        // The ads preference is copied to main only after the stored settings have been applied.
        main._showpersonalads = _showpersonalads;
        _font = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.LoadFromAssets("organo.ttf"), 16.0F);
        if (_code.equals(BA.NumberToString(0))) {
            _getcode();
        } else {
            _getscore();
        }
        _scale = Common.GetDeviceLayoutValues(this.ba).Scale;
        _tween._initialize(this.ba, 60);
        _buildmenu();
        createGamePanel();
        _createinfopanel();
        createCodePanel();
        createButtonBar();
        _initcolors();
        _updateinfolabels();
        // Base delay in seconds that all intro timings below are offset from.
        _delay = 1;
        // Intro animation: credit slides in and out, header, cells and buttons follow
        _tween._animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _creditslabel.getObject()), 0, Common.PerYToCurrent(50.0F, this.ba), 0.5F, 0.0F, "easeOut", "");
        _tween._animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _logolabel.getObject()), _logolabel.getLeft(), _logolabel.getTop(), 0.1F, _delay,
                "easeOut", "");
        _creditslabel.setLeft(0);
        _tween._animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _creditslabel.getObject()), -Common.PerXToCurrent(100.0F, this.ba),
                Common.PerYToCurrent(50.0F, this.ba), 0.5F, _delay + 1, "easeIn", "checkAdsRemoved");
        _creditslabel.setLeft(Common.PerXToCurrent(100.0F, this.ba));
        _tween._animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _logolabel.getObject()), -Common.DipToCurrent(2), Common.DipToCurrent(5), 0.5F,
                (float) (_delay + 1.5), "easeOut", "");
        // Each cell starts 0.05 s after the previous one, following the base delay plus 2 s; cell
        // 10 starts at 1 + 2 + 0.5 = 3.5 s.
        final int limitCells = _menuitems.length - 1;
        for (int index = 0; index <= limitCells; index++) {
            _tween._animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _menuitems[index].getObject()), _menuitems[index].getLeft(),
                    _menuitems[index].getTop() - Common.PerYToCurrent(100.0F, this.ba), 0.5F,
                    (float) (_delay + 2 + 0.05 * index), "easeOut", "");
        }
        // Buttons start after the cells, 0.1 s apart; the third button (index 2) starts at 1 +
        // 2.75 + 0.2 = 3.95 s. Every button animation passes the same callback name.
        final int limitButtons = _barbuttons.length - 1;
        for (int index = 0; index <= limitButtons; index++) {
            _tween._animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _barbuttons[index].getObject()), _barbuttons[index].getLeft(), 0, 0.37F,
                    (float) (_delay + 2.75 + 0.1 * index), "easeOut", "showPrivacyPolicyIfNeeded");
        }
        _sp._initialize(this.ba);
        _sp._loadsound("tick", _assetdir, "tick.mp3");
        _sp._loadsound("levelcompleted", _assetdir, "levelcompleted.mp3");
        return "";
    }

    public String _leaderboard_click() throws Exception {
        _prevnexttab(0);
        return "";
    }

    public String _loadgamestate() throws Exception {
        // The saved board is cleared first so it stays empty when no saved game state exists.
        _savedboard = "";
        if (_config.ContainsKey("gamestate")) {
            // The game state is stored as seven values separated by semicolons
            String[] fields = Regex.Split(";", BA.ObjectToString(_config.Get("gamestate")));
            // Numbers are parsed as doubles and truncated, so a stored "8.0" becomes 8.
            _sizeindex = (int) Double.parseDouble(fields[0]);
            _diff = (int) Double.parseDouble(fields[1]);
            _puzzleindex = (int) Double.parseDouble(fields[2]);
            _mirrorhorizontal = (int) Double.parseDouble(fields[3]);
            _mirrorvertical = (int) Double.parseDouble(fields[4]);
            _rotations = (int) Double.parseDouble(fields[5]);
            _savedboard = fields[6];
            // Settings are saved again only after every field has been read, so a partial state is
            // never written back.
            _savesettings();
            _updateinfolabels();
        }
        return "";
    }
    public String _buildhtmlpage(String filename) throws Exception{
        String content = "";
        content = File.ReadString(_assetdir,filename);
        // Font sizes scale with _basefontsize and shrink as _scale grows. For example, _basefontsize
        // 40 and _scale 2 give a body size of 1 and a title size of 2. The title uses the body's
        // colours swapped: _backcolor for text and _primarycolor for background.
        content = content.replace("[textcolor]",_primarycolor).replace("[fontsize]",BA.NumberToString((_basefontsize * 0.05) / _scale)).replace("[backgroundcolor]",_backcolor).replace("[titlecolor]",_backcolor).replace("[titlefontsize]",BA.NumberToString((_basefontsize * 0.1) / _scale)).replace("[titlebackgroundcolor]",_primarycolor).replace("[titlebordercolor]",_bordercolor).replace("[path]",B4XViewWrapper.XUI.FileUri(_assetdir,""));
        // Pages whose name contains "leaderboard" are only returned, so _infowebview keeps its
        // current page.
        if (filename.contains("leaderboard") == false) {
            _infowebview.LoadHtml(content);
        };
        return content;
    }
    /**
     * step indexes _movehistory and must be within its range. _historyindex is set before the board
     * loads.
     */
    public String _loadhistorystep(int step) throws Exception{
        String state = BA.ObjectToString(_movehistory.Get(step));
        _historyindex = step;
        _loadboard(state);
        // Button 6 shows the step 1-based, so step 0 displays "1".
        _buttons[(int) (6)].setText(BA.ObjectToCharSequence(_historyindex+1));
        _updatenavcolors(true);
        _isboardsolved();
        return "";
    }
    /**
     * Locks every filled cell that is not tagged "base". It colours the cell with _lockedcolor and
     * appends "locked" to its tag. A single space marks an empty cell.
     */
    public String _markfixedcells() throws Exception{
        anywheresoftware.b4a.objects.LabelWrapper cell = new anywheresoftware.b4a.objects.LabelWrapper();
        int cellIndex = 0;
        String tag = "";
        cellIndex = 0;
        {
            for(cellIndex = (int) (0); cellIndex<=_count-1; cellIndex++){
                cell.setObject((TextView) (_cells[cellIndex].getObject()));
                tag = BA.ObjectToString(cell.getTag());
                if (tag.contains("base") == false && cell.getText().equals(" ") == false) {
                    cell.setTextColor(_hextocolor(_lockedcolor));
                    cell.setTag((Object) (tag + "locked"));
                };
            }
        }
        ;
        return "";
    }
    public String _logo_click() throws Exception{
        _logotaps += 1;
        // the tenth tap on the logo shows panel 3
        if (_logotaps==10) {
            _logotaps = 0;
            // The code field is prefilled with the player code in upper case.
            _codescreen.setText(BA.ObjectToCharSequence(_code.toUpperCase()));
            _showpanel((int) (3));
        };
        return "";
    }
    // orientation 1 highlights rows a and b, any other value columns a and b
    public String _drawborder(int a,int b,int orientation) throws Exception{
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper boundingRect = null;
        boundingRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
        // Nothing is drawn or recorded while error display is off.
        if (_errormode == 0) {
            return "";
        };
        if (orientation==1) {
            // Row a spans y from a*_cellsize to (a+1)*_cellsize. For example, _cellsize 80 and a 2
            // give 160 to 240.
            boundingRect.Initialize((int) (0),(int) (a*_cellsize),(int) (_size*_cellsize),(int) ((a+1)*_cellsize));
            // The red fill is drawn first so the border stroke stays visible on top. The stroke
            // width is 7.5% of a cell, which is 6 for a cell size of 80.
            _canvas.DrawRect((android.graphics.Rect)(boundingRect.getObject()),Common.Colors.Red,true,(float) (0));
            _canvas.DrawRect((android.graphics.Rect)(boundingRect.getObject()),_hextocolor(_bordercolor),false,(float) (_cellsize*0.075));
            // Each highlight is recorded as "left-top-right-bottom-h". For example, _size 8,
            // _cellsize 80 and a 2 give "0-160-640-240-h".
            _lines.Add((Object)(BA.NumberToString(0)+"-"+BA.NumberToString(a*_cellsize)+"-"+BA.NumberToString(_size*_cellsize)+"-"+BA.NumberToString((a+1)*_cellsize)+"-h"));
            {
                final int step38 = 1;
                final int limit38 = _size;
                // i runs from 0 to _size inclusive. That draws _size+1 dividers, including
                // both outer edges.
                for (int i = (int) (0) ; (step38 > 0 && i <= limit38) || (step38 < 0 && i >= limit38); i = ((int)(0 + i + step38)) ) {
                    _canvas.DrawLine((float) (i*_cellsize),(float) (a*_cellsize),(float) (i*_cellsize),(float) ((a+1)*_cellsize),_hextocolor(_bordercolor),(float) (_cellsize*0.075));
                }
            }
;
            // When a equals b, only one line is drawn and recorded.
            if (a!=b) {
                boundingRect.Initialize((int) (0),(int) (b*_cellsize),(int) (_size*_cellsize),(int) ((b+1)*_cellsize));
                _canvas.DrawRect((android.graphics.Rect)(boundingRect.getObject()),Common.Colors.Red,true,(float) (0));
                _canvas.DrawRect((android.graphics.Rect)(boundingRect.getObject()),_hextocolor(_bordercolor),false,(float) (_cellsize*0.075));
                _lines.Add((Object)(BA.NumberToString(0)+"-"+BA.NumberToString(b*_cellsize)+"-"+BA.NumberToString(_size*_cellsize)+"-"+BA.NumberToString((b+1)*_cellsize)+"-h"));
                {
                    final int step44 = 1;
                    final int limit44 = _size;
                    for (int i = (int) (0) ; (step44 > 0 && i <= limit44) || (step44 < 0 && i >= limit44); i = ((int)(0 + i + step44)) ) {
                        _canvas.DrawLine((float) (i*_cellsize),(float) (b*_cellsize),(float) (i*_cellsize),(float) ((b+1)*_cellsize),_hextocolor(_bordercolor),(float) (_cellsize*0.075));
                    }
                }
;
            };
        }else {
            boundingRect.Initialize((int) (a*_cellsize),(int) (0),(int) ((a+1)*_cellsize),(int) (_size*_cellsize));
            _canvas.DrawRect((android.graphics.Rect)(boundingRect.getObject()),Common.Colors.Red,true,(float) (0));
            _canvas.DrawRect((android.graphics.Rect)(boundingRect.getObject()),_hextocolor(_bordercolor),false,(float) (_cellsize*0.075));
            // Vertical highlights are recorded the same way but end in "-v".
            _lines.Add((Object)(BA.NumberToString(a*_cellsize)+"-"+BA.NumberToString(0)+"-"+BA.NumberToString((a+1)*_cellsize)+"-"+BA.NumberToString(_size*_cellsize)+"-v"));
            {
                final int step52 = 1;
                final int limit52 = _size;
                for (int i = (int) (0) ; (step52 > 0 && i <= limit52) || (step52 < 0 && i >= limit52); i = ((int)(0 + i + step52)) ) {
                    _canvas.DrawLine((float) (a*_cellsize),(float) (i*_cellsize),(float) ((a+1)*_cellsize),(float) (i*_cellsize),_hextocolor(_bordercolor),(float) (_cellsize*0.075));
                }
            }
;
            if (a!=b) {
                boundingRect.Initialize((int) (b*_cellsize),(int) (0),(int) ((b+1)*_cellsize),(int) (_size*_cellsize));
                _canvas.DrawRect((android.graphics.Rect)(boundingRect.getObject()),Common.Colors.Red,true,(float) (0));
                _canvas.DrawRect((android.graphics.Rect)(boundingRect.getObject()),_hextocolor(_bordercolor),false,(float) (_cellsize*0.075));
                _lines.Add((Object)(BA.NumberToString(b*_cellsize)+"-"+BA.NumberToString(0)+"-"+BA.NumberToString((b+1)*_cellsize)+"-"+BA.NumberToString(_size*_cellsize)+"-v"));
                {
                    final int step58 = 1;
                    final int limit58 = _size;
                    for (int i = (int) (0) ; (step58 > 0 && i <= limit58) || (step58 < 0 && i >= limit58); i = ((int)(0 + i + step58)) ) {
                        _canvas.DrawLine((float) (b*_cellsize),(float) (i*_cellsize),(float) ((b+1)*_cellsize),(float) (i*_cellsize),_hextocolor(_bordercolor),(float) (_cellsize*0.075));
                    }
                }
;
            };
        };
        // The panel is invalidated so the canvas drawing appears.
        _gridpanel.Invalidate();
        return "";
    }
    public String _menu_click() throws Exception{
        anywheresoftware.b4a.objects.LabelWrapper l = new anywheresoftware.b4a.objects.LabelWrapper();
        l.setObject((TextView) (Common.Sender(ba)));
        // Tag -1 maps to case 0 and tags 0 to 4 to cases 1 to 5. Any other tag runs no case but still plays the tick.
        switch (BA.switchObjectToInt(l.getTag(),-1,0,1,2,3,4)) {
            case 0: {
                _showpanel((int) (0));
                break;
            }
            case 1: {
                _startgame();
                break;
            }
            case 2: {
                _cycleboardsize();
                break;
            }
            case 3: {
                _cycledifficulty();
                break;
            }
            case 4: {
                _cycletheme();
                break;
            }
            case 5: {
                main._adsmanager._manager_removeads();
                break;
            }
        }
;
        _playticksound();
        return "";
    }
    public String _menulongclickinfo_click() throws Exception{
        // Slides the dialog straight up until its bottom edge is at the top, keeping its left
        // position.
        _tween._animate((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_holdhintstrip.getObject()))),_holdhintstrip.getLeft(),(int) (-_holdhintstrip.getHeight()),(float) (0.5),(float) (0),"easeOut","");
        _config.Put((Object)("holdinfoaccepted"),(Object)(1));
        _savesettings();
        return "";
    }
    public String _opendeveloperpage() throws Exception{
        _pi = new Phone.PhoneIntents();
        try {
            // The store app scheme is tried first. The web page is the fallback when that fails.
            // Both failures are only logged, never rethrown.
            Common.StartActivity(ba,_pi.OpenBrowser("market://search?q=pub:Sample+Developer"));
        } catch (Exception e4) {
			ba.setLastException(e4);Common.Log(BA.ObjectToString(Common.LastException(ba)));
            try {
                Common.StartActivity(ba,_pi.OpenBrowser("https://play.google.com/store/apps/developer?id=Sample+Developer"));
            } catch (Exception e6) {
			ba.setLastException(e6);Common.Log(BA.ObjectToString(Common.LastException(ba)));
            } 
        } 
        return "";
    }
    public String _reloadboard() throws Exception{
        // The flag is set before the call, so _startgame runs with _active true.
        _active = true;
        _startgame();
        return "";
    }
    public String _togglesidepanel() throws Exception{
        // Left 0 counts as shown. Any other position counts as hidden and snaps back to 0. Hiding
        // moves the panel one full screen width to the left.
        if (_buttonbar.getLeft()==0) {
            _buttonbar.setLeft((int) (-Common.PerXToCurrent((float) (100),ba)));
        }else {
            _buttonbar.setLeft((int) (0));
        };
        return "";
    }
    public String _personaladssetting_click() throws Exception{
        // The shared flag is flipped first, so the label and the saved setting both reflect the
        // new value.
        main._showpersonalads = Common.Not(main._showpersonalads);
        _updatebracketlabel();
        _showpersonalads = main._showpersonalads;
        _config.Put((Object)("showpersonalads"),(Object)(_showpersonalads));
        _savesettings();
        return "";
    }
    public String _playticksound() throws Exception{
        // The tick plays only while _soundmode is 0.
        if (_soundmode==0) {
            _sp._playsound("tick");
        };
        return "";
    }
    public String _pnladsblocked_click() throws Exception{
        _adspanel.setVisible(Common.False);
        return "";
    }
    public String _pnlreview_click() throws Exception{
        _ratingpanel.setVisible(Common.False);
        return "";
    }
    
// Each cell takes two characters: the symbol, then "L" if the cell is locked.
public String  _loadboard(String _encoded) throws Exception{
int _i = 0;
if ((_encoded).equals("") == false) { 
{
final int step2 = 2;
final int limit2 = (int) (_encoded.length()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Cells tagged "base" keep their symbol and tag, and only the other cells are loaded.
if (__c.Not(BA.ObjectToString(_cells[(int) (_i/(double)2)].getTag()).contains("base"))) { 
_arraydata[(int) (_i/(double)2)] = _encoded.substring(_i,(int) (_i+1));
_cells[(int) (_i/(double)2)].setText(BA.ObjectToCharSequence(_encoded.substring(_i,(int) (_i+1))));
// The string must have even length, or charAt(_i+1) reads past the end on the last pair.
if (_encoded.charAt((int) (_i+1))==BA.ObjectToChar("L")) { 
_cells[(int) (_i/(double)2)].setTag((Object)(BA.ObjectToString(_cells[(int) (_i/(double)2)].getTag())+"locked"));
_cells[(int) (_i/(double)2)].setTextColor(_hextocolor(_lockedcolor));
 }else {
// Unlocked cells get their own index as tag, which _oncelltapped reads back to find the _arraydata
// slot.
_cells[(int) (_i/(double)2)].setTag((Object)(_i/(double)2));
_cells[(int) (_i/(double)2)].setTextColor(_hextocolor(_backcolor));
 };
 };
 }
};
 };
return "";
}
// Reads n bits from _puzzledata, most significant bit first.
public int  _readbits(int _n) throws Exception{
byte _tmp = (byte)0;
int _i = 0;
_tmp = (byte) (0);
{
final int step2 = 1;
final int limit2 = _n;
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// _tmp is a byte, so n above 8 loses the high bits, and an 8-bit result of 128 or more is returned
// negative. Example: from byte 0xB4 at _bitoffset 0, n=3 gives binary 101 = 5 and leaves _bitoffset at
// 3.
_tmp = (byte) (__c.Bit.And(__c.Bit.Or((int) (_tmp*2),__c.Bit.And(__c.Bit.ShiftRight(_puzzledata[_byteoffset],(int) (7-_bitoffset)),(int) (1))),255));
// _bitoffset wraps from 7 to 0, and only then does _byteoffset move on to the next byte.
_bitoffset = __c.Bit.And(_bitoffset+1,(int) (7));
if (_bitoffset==0) { 
_byteoffset = (int) (_byteoffset+1);};
 }
};
return _tmp;
}
public String  _applycolors() throws Exception{
int _i = 0;
LabelWrapper _t = null;
BA.IterableList _tv = null;
_activity.setColor(_hextocolor(_backcolor));
_boardpanel.setColor(_hextocolor(_backcolor));
_logolabel.SetColorAndBorder(_hextocolor(_backcolor),__c.DipToCurrent((int) (2)),_hextocolor(_bordercolor),(int) (0));
_logolabel.setTextColor(_hextocolor(_primarycolor));
{
final int step3 = 1;
final int limit3 = (int) (_menuitems.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_menuitems[_i].setTextColor(_hextocolor(_backcolor));
_menuitems[_i].SetColorAndBorder(_hextocolor(_primarycolor),__c.DipToCurrent((int) (2)),_hextocolor(_bordercolor),(int) (0));
 }
};
_dialog.SetColorAndBorder(_hextocolor(_backcolor),__c.DipToCurrent((int) (2)),_hextocolor(_bordercolor),(int) (0));
_lbltitle.setTextColor(_hextocolor(_bordercolor));
{
final int step10 = 1;
final int limit10 = (int) (_dialogbtns.length-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_dialogbtns[_i].setTextColor(_hextocolor(_backcolor));
_dialogbtns[_i].SetColorAndBorder(_hextocolor(_primarycolor),__c.DipToCurrent((int) (2)),_hextocolor(_bordercolor),(int) (0));
 }
};
_completed.SetColorAndBorder(_hextocolor(_backcolor),__c.DipToCurrent((int) (2)),_hextocolor(_bordercolor),(int) (0));
_titlelabel.setTextColor(_hextocolor(_bordercolor));
_messlabel.setTextColor(_hextocolor(_bordercolor));
{
final int step16 = 1;
final int limit16 = (int) (_completedbtns.length-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_completedbtns[_i].setTextColor(_hextocolor(_backcolor));
_completedbtns[_i].SetColorAndBorder(_hextocolor(_primarycolor),__c.DipToCurrent((int) (2)),_hextocolor(_bordercolor),(int) (0));
 }
};
_infopanel.setColor(_hextocolor(_backcolor));
_personaladsbox.setTextColor(_hextocolor(_primarycolor));
_personaladslabel.setTextColor(_hextocolor(_primarycolor));
_infoclosebutton.setTextColor(_hextocolor(_backcolor));
_infoclosebutton.SetColorAndBorder(_hextocolor(_primarycolor),__c.DipToCurrent((int) (2)),_hextocolor(_bordercolor),(int) (0));
_backbutton.setTextColor(_hextocolor(_bordercolor));
{
final int step22 = 1;
final int limit22 = (int) (_statslabels.length-1);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
_statslabels[_i].setTextColor(_hextocolor(_bordercolor));
 }
};
_codepanel.setColor(_hextocolor(_backcolor));
_t = new LabelWrapper();
_tv = _codepanel.GetAllViewsRecursive();
{
final int step27 = 1;
final int limit27 = (int) (_tv.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
// Every view under _codepanel must be a TextView, or this cast throws.
_t.setObject((TextView)(_tv.Get(_i)));
_t.setTextColor(_hextocolor(_bordercolor));
 }
};
{
final int step31 = 1;
final int limit31 = (int) (_barbuttons.length-1);
_i = (int) (0) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_barbuttons[_i].setTextColor(_hextocolor(_primarycolor));
 }
};
{
final int step33 = 1;
// The bound comes from _buttonlabels, so _buttons needs at least that many entries.
final int limit33 = (int) (_buttonlabels.length-1);
_i = (int) (0) ;
for (;_i <= limit33 ;_i = _i + step33 ) {
_buttons[_i].setTextColor(_hextocolor(_bordercolor));
 }
};
return "";
}
// Cycles the next queued cell through " " -> "0" -> "1" -> " ".
public String  _oncelltapped() throws Exception{
LabelWrapper _l = null;
String _tmp = "";
_l = new LabelWrapper();
// Once the queue _tapqueue[_tapindex.._tapcount) is used up, the board is left unchanged, but the
// selector colors and the solved check still run.
if (_tapindex<_tapcount && _tapcount>0) { 
_l.setObject((TextView)(_cells[_tapqueue[_tapindex]].getObject()));
switch (BA.switchObjectToInt(_l.getText()," ","0","1")) {
case 0: {
_tmp = "0";
 break; }
case 1: {
_tmp = "1";
 break; }
case 2: {
_tmp = " ";
 break; }
// Any other text clears the cell to empty.
default: {
_tmp = "";
 break; }
}
;
_l.setText(BA.ObjectToCharSequence(_tmp));
// The tag must be numeric, as _loadboard sets it for unlocked cells.
_arraydata[(int) (BA.ObjectToNumber(_l.getTag()))] = _tmp;
_tapindex = (int) (_tapindex+1);
 };
_updateselectorcolors();
_isboardsolved();
return "";
}
public String  _remove_ads() throws Exception{
_menuitems[(int) (4)].setVisible(__c.False);
return "";
}
public String  _undomove() throws Exception{
// An empty history has nothing to undo. If the removed entry was the last,
// the pointer steps back so it stays on an existing entry.
if (_movehistory.getSize()==0) return "";
_movehistory.RemoveAt(_historyindex);
if (_movehistory.getSize()<=_historyindex) { 
_historyindex = (int) (_historyindex-1);
 };
_buttons[(int) (6)].setText(BA.ObjectToCharSequence("-"));
_updatenavcolors(__c.False);
return "";
}
// Each entry of _lines is "left-top-right-bottom-orientation".
public String  _drawgrid() throws Exception{
int _i = 0;
int _elements = 0;
CanvasWrapper.RectWrapper _r = null;
_r = new CanvasWrapper.RectWrapper();
String[] _coords = new String[(int) (0)];
Arrays.fill(_coords,"");
{
final int step4 = 1;
final int limit4 = (int) (_lines.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_coords = __c.Regex.Split("-",BA.ObjectToString(_lines.Get(_i)));
_r.Initialize((int) (Double.parseDouble(_coords[(int) (0)])),(int) (Double.parseDouble(_coords[(int) (1)])),(int) (Double.parseDouble(_coords[(int) (2)])),(int) (Double.parseDouble(_coords[(int) (3)])));
_canvas.DrawRect((Rect)(_r.getObject()),_hextocolor(_primarycolor),__c.True,(float) (0));
// The border and divider stroke is 7.5% of the cell size, so _cellsize 40 gives 3.
_canvas.DrawRect((Rect)(_r.getObject()),_hextocolor(_bordercolor),__c.False,(float) (_cellsize*0.075));
{
final int step12 = 1;
// This runs _size+1 times so both outer edges get a line. With _size 6 and _cellsize 40, lines fall at
// 0, 40, ... 240.
final int limit12 = _size;
_elements = (int) (0) ;
for (;_elements <= limit12 ;_elements = _elements + step12 ) {
// An "h" strip is one cell tall and gets vertical dividers, while any other strip is one cell wide
// and gets horizontal ones.
if ((_coords[(int) (4)]).equals("h")) { 
_canvas.DrawLine((float) (_elements*_cellsize),(float) (Double.parseDouble(_coords[(int) (1)])),(float) (_elements*_cellsize),(float) (Double.parseDouble(_coords[(int) (1)])+_cellsize),_hextocolor(_bordercolor),(float) (_cellsize*0.075));
 }else {
_canvas.DrawLine((float) (Double.parseDouble(_coords[(int) (0)])),(float) (_elements*_cellsize),(float) (Double.parseDouble(_coords[(int) (0)])+_cellsize),(float) (_elements*_cellsize),_hextocolor(_bordercolor),(float) (_cellsize*0.075));
 };
 }
};
 }
};
_gridpanel.Invalidate();
// Clearing the list keeps the next call from redrawing coordinates that were already drawn.
_lines.Clear();
return "";
}
public String  _resetgame() throws Exception{
int _i = 0;
// Without a board there is nothing to restart.
if (_count==0) return "";
_dialog.setVisible(__c.False);
_active = __c.True;
{
final int step3 = 1;
final int limit3 = (int) (_count-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_cells[_i].setText(BA.ObjectToCharSequence(_arraydata[_i]));
// Disabled cells keep their _arraydata value, and only enabled ones are blanked.
if (_cells[_i].getEnabled()) { 
_arraydata[_i] = " ";
_cells[_i].setText(BA.ObjectToCharSequence(" "));
 };
 }
};
_restorecells();
// The history restarts with the reset board as its only state.
_movehistory.Clear();
_historyindex = (int) (0);
_pushhistorystate();
// This empties the tap queue that _oncelltapped works through.
_tapcount = (int) (0);
_tapindex = (int) (0);
_updateselectorcolors();
_isboardsolved();
return "";
}
public String  _hidedialog() throws Exception{
// a solved board stays closed to taps
_active = __c.Not(_isboardsolved());
_dialog.setVisible(__c.False);
return "";
}
// Rotates the square grid stored row by row in _grid by 90 degrees in place.
public String  _rotategrid(String[] _grid,int _cellcount) throws Exception{
int _n = 0;
int _i = 0;
int _j = 0;
String _tmp = "";
// The root is truncated, so _cellcount must be a perfect square.
_n = (int) (__c.Sqrt(_cellcount));
{
final int step2 = 1;
// Looping floor(n/2) by ceil(n/2) visits each cycle of four cells exactly once, and for odd n the
// center cell stays put. With n=5 this is 6 iterations moving 24 cells.
final int limit2 = (int) (__c.Floor(_n/(double)2)-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (__c.Ceil(_n/(double)2)-1);
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
// Cell (row j, col i) takes the value from (row n-1-i, col j), which turns the grid clockwise.
_tmp = _grid[(int) (_j*_n+_i)];
_grid[(int) (_j*_n+_i)] = _grid[(int) ((_n-1-_i)*_n+_j)];
_grid[(int) ((_n-1-_i)*_n+_j)] = _grid[(int) (_n-1-_i+(_n-1-_j)*_n)];
_grid[(int) (_n-1-_i+(_n-1-_j)*_n)] = _grid[(int) (_n-1-_j+_i*_n)];
_grid[(int) (_n-1-_j+_i*_n)] = _tmp;
 }
};
 }
};
return "";
}
public boolean  _hasbalancedrows() throws Exception{
for (int _row = 0; _row <= _size - 1; _row++) {
int _zeros = 0;
int _ones = 0;
for (int _col = 0; _col <= _size - 1; _col++) {
if ((_arraydata[_row*_size+_col]).equals(BA.NumberToString(0))) {
_zeros++;
}
if ((_arraydata[_row*_size+_col]).equals(BA.NumberToString(1))) {
_ones++;
}
}
// Uses floating-point division so an odd size is not rounded down. Blank cells count as neither
// value, so a partly filled row fails only once one value takes more than half the row, e.g. 4
// zeros in a 6-wide row.
if (_zeros>(_size/2.0) || _ones>(_size/2.0)) {
// Only the first unbalanced row is hinted; checking stops there.
_drawborder(_row,_row,1);
return false;
}
}
return true;
}
public boolean  _hasduplicaterows() throws Exception{
Map _seen = new Map();
_seen.Initialize();
for (int _row = 0; _row <= _size - 1; _row++) {
String _rowstring = "";
for (int _col = 0; _col <= _size - 1; _col++) {
_rowstring = _rowstring+_arraydata[_row*_size+_col];
}
if (_seen.ContainsKey(_rowstring)) {
// The hint covers both the repeated row and the earlier row it matches, whose index is stored as
// the map value.
_drawborder(_row,(int)(BA.ObjectToNumber(_seen.Get(_rowstring))),1);
return true;
}
// only completely filled rows are compared
if (!_rowstring.contains(" ")) {
_seen.Put(_rowstring,_row);
}
}
return false;
}
public boolean  _hasthreeinarow() throws Exception{
for (int _row = 0; _row <= _size - 1; _row++) {
// Stops at gridsize-3 so that col+2 stays inside the row.
for (int _col = 0; _col <= _size - 3; _col++) {
// Runs of blanks are ignored. Only rows are scanned here, not columns.
if (!(_arraydata[_row*_size+_col]).equals(" ")
&& (_arraydata[_row*_size+_col]).equals(_arraydata[_row*_size+(_col+1)])
&& (_arraydata[_row*_size+_col]).equals(_arraydata[_row*_size+(_col+2)])) {
_drawborder(_row,_row,1);
return true;
}
}
}
return false;
}
public String  _savegamestate() throws Exception{
// Nothing is saved while the in-game menu is open, because opening it clears _active.
if (_active) {
// semicolon separated header values followed by the encoded board; size and difficulty are the
// board's own, since the menu may have changed them after it was dealt
String _state = BA.NumberToString(Arrays.binarySearch(_boardsides,_size))+";"+BA.NumberToString(_puzzleset)+";"+BA.NumberToString(_puzzleindex)+";"
+BA.NumberToString(_mirrorhorizontal)+";"+BA.NumberToString(_mirrorvertical)+";"
+BA.NumberToString(_rotations)+";";
_state = _state+_encodeboard();
_config.Put("gamestate",_state);
_savesettings();
}
return "";
}
public String  _savesettings() throws Exception{
try {
RandomAccessFile _raf = new RandomAccessFile();
_raf.Initialize(_internaldir,"settings.ini",false);
// Rewrites the whole settings map from offset 0.
_raf.WriteB4XObject(_config.getObject(),0L);
_raf.Flush();
_raf.Close();
}
catch (Exception e) {
// A failed write is only logged and not rethrown, so callers continue with unsaved settings.
ba.setLastException(e);
Common.Log(Common.LastException(ba).getMessage());
}
return "";
}
public String  _pushhistorystate() throws Exception{
_movehistory.Add(_encodeboard());
// Any new move makes the newest entry the undo position.
_historyindex = _movehistory.getSize()-1;
_updatenavcolors(true);
return "";
}
public String  _cycledifficulty() throws Exception{
// The modulo wraps back to 0 after the last entry. The other cycle methods wrap the same way.
_diff = (_diff+1)%_difficulties.length;
_config.Put("difficulty",_diff);
_savesettings();
_updateinfolabels();
return "";
}
public String  _cycleerrormode() throws Exception{
_errormode = (_errormode+1)%_errormodes.length;
_config.Put("error",_errormode);
// Mode 0 clears existing highlights. The check at the end then redraws them for the other modes.
if (_errormode==0) {
_drawgrid();
}
_updateinfolabels();
_savesettings();
_isboardsolved();
return "";
}
public String  _setviewpadding(ConcreteViewWrapper _view,int _l,int _t) throws Exception{
JavaObject _jo = new JavaObject();
_jo.setObject(_view.getObject());
// The right and bottom padding are always set to 0.
_jo.RunMethod("setPadding",new Object[]{_l,_t,0,0});
return "";
}
public void  _setscore() throws Exception{
new ResumableSub_setScore(this).resume(ba, null);
}
public String  _cycleboardsize() throws Exception{
_sizeindex = (_sizeindex+1)%_boardsizes.length;
_config.Put("size",_sizeindex);
_savesettings();
_updateinfolabels();
_sound = false;
return "";
}
public String  _togglesound() throws Exception{
// Alternates between 0 and 1.
_soundmode = (_soundmode+1)%2;
_config.Put("sound",_soundmode);
_savesettings();
_updateinfolabels();
return "";
}
public String  _cycletheme() throws Exception{
_theme = (_theme+1)%_themes.length;
_config.Put("theme",_theme);
_savesettings();
_parsethemeconfig();
_applycolors();
_updateinfolabels();
_sound = false;
return "";
}
public String  _parsethemeconfig() throws Exception{
// The entry needs at least six comma-separated fields. Field 0 is not read here.
String[] _temptheme = Regex.Split(",",_themes[_theme]);
_bordercolor = _temptheme[1];
_primarycolor = _temptheme[2];
_lockedcolor = _temptheme[3];
_givencolor = _temptheme[4];
_backcolor = _temptheme[5];
return "";
}
public String  _sharetext(String _title,String _text,String _subject) throws Exception{
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.TEXT",_text);
_intent.WrapAsIntentChooser(_title);
Common.StartActivity(ba,_intent.getObject());
return "";
}
public String  _sharegame() throws Exception{
_sharetext("Share "+_gamename,"I'm currently playing "+_gamename+". You can install if for free at Google Play Store (https://play.google.com/store/apps/details?id=com.syremex."+_gamename.toLowerCase()+")","");
return "";
}
public String  _showprivacypolicyifneeded() throws Exception{
// Only acts when the count is exactly 6, and only once, because _showprivacypolicy stores the
// "privacypolicyshown" key.
if (_tween._moves.getSize()==6) {
if (!_config.ContainsKey("privacypolicyshown")) {
if (main._privacypolicyrequired) {
_infoshown = true;
_showprivacypolicy();
}
}
}
return "";
}
public String  _showhowtoplay() throws Exception{
_infowebview.setHeight(_pageheight);
_personaladsbox.setVisible(false);
_personaladslabel.setVisible(false);
_buildhtmlpage("how_to_play.html");
return "";
}
public String  _showingamemenu_click() throws Exception{
_playticksound();
_active = false;
_dialog.setVisible(true);
return "";
}
public String  _showingamemenu_longclick() throws Exception{
_tween._animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
(View) _controlinfopanel.getObject()),0,0,0.5F,0.0F,"easeOut","");
return "";
}
public String  _showpanel(int _panelindex) throws Exception{
// move every panel out of view, then show the selected one
for (int _i = 0; _i <= _screens.length-1; _i++) {
// Placing a panel at the board's width moves it past the right edge. _panelindex must be within
// the bounds of _screens.
_screens[_i].setLeft(_boardpanel.getWidth());
}
_screens[_panelindex].setLeft(0);
return "";
}
public String  _showprivacypolicy() throws Exception{
_updatebracketlabel();
_infowebview.setHeight(_privacypageheight);
_personaladsbox.setVisible(true);
_personaladslabel.setVisible(true);
_buildhtmlpage("privacy_policy.html");
_config.Put("privacypolicyshown",1);
_savesettings();
return "";
}
	/**
	 * Each finished page load moves the info panel back to 0,0 if it is already shown. Otherwise
	 * it shows panel 1. The result is always an empty string.
	 */
	public String _wvinfo_pagefinished (String _url) throws Exception{
		if (_infoshown==true){
			_tween._animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _infopanel.getObject()),(int) (0),(int) (0),(float) (0.5),(float) (0),"easeOut","");
		}else{
			_showpanel((int) (1));
		}
		return "";
	}

	@Override
	public Object callSub(String method, Object sender, Object[] args) throws Exception {
		// The sender is recorded before reporting that no sub matches, and every name gets
		// SubNotFound.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

// Each resumable sub is a state machine that returns while waiting for its HTTP job and resumes with the finished job.
public static class ResumableSub_updateLeaderboard extends BA.ResumableSub {
public ResumableSub_updateLeaderboard(binarypuzzle_game parent) {
this.parent = parent;
}
binarypuzzle_game parent;
httpjob _dlj = null;
String _content = "";
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // A break only leaves the switch, so the loop steps through states until a return, either to
    // wait for the job or at state -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dlj = new httpjob();
_content = "";
_dlj._initialize(ba,"",parent);
_dlj._download(parent._scoreserver+"?op=getlist");
_dlj._getrequest().SetHeader("User-Agent",parent._appname+"/gL/"+parent._code.toLowerCase());
_dlj._getrequest().SetHeader("APP",parent._appname);
// The timeout is in milliseconds, so 5000 is five seconds.
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, _dlj);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_dlj._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_content = _dlj._getstring();
parent._showleaderboard(_content);
 if (true) break;

case 4:
this.state = -1;
;
// The job is released on both the success and the failure path.
_dlj._release();
 if (true) break;

            }
        }
    }
}
public static class ResumableSub_setScore extends BA.ResumableSub {
public ResumableSub_setScore(binarypuzzle_game parent) {
this.parent = parent;
}
binarypuzzle_game parent;
httpjob _dlj = null;
String _content = "";
String[] _data = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dlj = new httpjob();
_content = "";
_data = new String[(int) (0)];
java.util.Arrays.fill(_data,"");
if (true) break;

case 1:
// Nothing is sent while no code has been received yet.
this.state = 12;
if (!parent._code.equals(BA.NumberToString(0))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_dlj._initialize(ba,"",parent);
_dlj._download(parent._scoreserver+"?op=updatescore&score="+BA.NumberToString(parent._score));
// The pending submit score travels in the User-Agent header, after the lowercased player code.
_dlj._getrequest().SetHeader("User-Agent",parent._appname+"/sS/"+parent._code.toLowerCase()+"/"+BA.NumberToString(parent._submitscore));
_dlj._getrequest().SetHeader("App",parent._appname);
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, _dlj);
this.state = 13;
return;
case 13:
this.state = 4;
_j = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 11;
if (_dlj._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_content = _dlj._getstring();
if (true) break;

case 7:
this.state = 10;
if (_content.contains("score") && _content.contains("ranking")) { 
this.state = 9;
}if (true) break;

case 9:
// The reply is a comma separated list of key=value pairs.
this.state = 10;
// Parsing needs at least four pairs, each holding an "=". A shorter reply throws here even after
// the substring check.
_data = parent.__c.Regex.Split(",",_content);
// The value is parsed as a double and truncated, so "120.9" becomes 120.
parent._score = (int) Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)]);
parent._ranking = (int) Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (1)])[(int) (1)]);
parent._statslabels[(int) (1)].setText(BA.ObjectToCharSequence(parent._score));
parent._config.Put((Object)("score"),(Object)(parent._score));
parent._statslabels[(int) (3)].setText(BA.ObjectToCharSequence(parent._ranking));
parent._config.Put((Object)("ranking"),(Object)(parent._ranking));
// Field 2 of the reply is skipped. For "score=120,ranking=7,a=1,b=42" the score becomes 120, the ranking
// 7, and the players label (_statslabels[5]) shows "42".
parent._statslabels[(int) (5)].setText(BA.ObjectToCharSequence(parent.__c.Regex.Split("=",_data[(int) (3)])[(int) (1)]));
// The pending submit score is cleared only after a reply parses. On failure it stays and is sent
// again next time.
parent._submitscore = (int) (0);
parent._config.Put((Object)("submitscore"),(Object)(parent._submitscore));
// Saved once, after every _config entry has been updated.
parent._savesettings();
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 12;
;
_dlj._release();
// The interstitial callback runs whether or not the upload succeeded, but is skipped entirely when
// no code has been received, because state 1 jumps straight to 12.
parent.__c.CallSubNew2(ba,(Object)(main.getObject()),"Callback","showInterstitial");
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_getScore extends BA.ResumableSub {
public ResumableSub_getScore(binarypuzzle_game parent) {
this.parent = parent;
}
binarypuzzle_game parent;
httpjob _dlj = null;
String _content = "";
String[] _data = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dlj = new httpjob();
_content = "";
_data = new String[(int) (0)];
java.util.Arrays.fill(_data,"");
if (true) break;

case 1:
// Nothing is requested while no code has been received yet.
this.state = 12;
if (!parent._code.equals(BA.NumberToString(0))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_dlj._initialize(ba,"",parent);
_dlj._download(parent._scoreserver+"?op=getdata");
_dlj._getrequest().SetHeader("User-Agent",parent._appname+"/gS/"+parent._code.toLowerCase());
_dlj._getrequest().SetHeader("App",parent._appname);
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, _dlj);
this.state = 13;
return;
case 13:
this.state = 4;
_j = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 11;
if (_dlj._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_content = _dlj._getstring();
if (true) break;

case 7:
this.state = 10;
if (_content.contains("score") && _content.contains("ranking")) { 
this.state = 9;
}if (true) break;

case 9:
// The reply is a comma separated list of key=value pairs.
this.state = 10;
_data = parent.__c.Regex.Split(",",_content);
parent._score = (int) Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)]);
parent._ranking = (int) Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (1)])[(int) (1)]);
parent._statslabels[(int) (1)].setText(BA.ObjectToCharSequence(parent._score));
parent._config.Put((Object)("score"),(Object)(parent._score));
parent._statslabels[(int) (3)].setText(BA.ObjectToCharSequence(parent._ranking));
parent._config.Put((Object)("ranking"),(Object)(parent._ranking));
parent._statslabels[(int) (5)].setText(BA.ObjectToCharSequence(parent.__c.Regex.Split("=",_data[(int) (3)])[(int) (1)]));
// Unlike the score upload, this neither clears the submit score nor triggers the interstitial.
parent._savesettings();
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 12;
;
_dlj._release();
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_getCode extends BA.ResumableSub {
public ResumableSub_getCode(binarypuzzle_game parent) {
this.parent = parent;
}
binarypuzzle_game parent;
httpjob _dlj = null;
String _content = "";
String[] _data = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dlj = new httpjob();
_content = "";
_data = new String[(int) (0)];
java.util.Arrays.fill(_data,"");
_dlj._initialize(ba,"",parent);
// Unlike the other requests, this one goes to the bare address with no op parameter and sends no
// code.
_dlj._download(parent._scoreserver);
_dlj._getrequest().SetHeader("User-Agent",parent._appname+"/gC");
_dlj._getrequest().SetHeader("APP",parent._appname);
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, _dlj);
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 8;
if (_dlj._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_content = _dlj._getstring();
if (true) break;

case 4:
this.state = 7;
if (_content.contains("code")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_data = parent.__c.Regex.Split(",",_content);
// The value of the first pair becomes the player code, whatever that pair's own name is.
parent._code = parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)];
 if (true) break;

case 7:
this.state = 8;
;
// Reached only after a successful request. If the reply holds no "code", the existing code is saved
// unchanged. A failed request saves nothing.
parent._config.Put((Object)("code"),(Object)(parent._code));
parent._savesettings();
 if (true) break;

case 8:
this.state = -1;
;
_dlj._release();
 if (true) break;

            }
        }
    }
}
public String  _class_globals() throws Exception{
_gamename = "Binairo";
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_font = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_boardpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
_infopanel = new anywheresoftware.b4a.objects.PanelWrapper();
_gridpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_codepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_dialog = new anywheresoftware.b4a.objects.B4XViewWrapper();
_completed = new anywheresoftware.b4a.objects.B4XViewWrapper();
// the screens in _showpanel's order: menu, info, board, code
_screens = new anywheresoftware.b4a.objects.PanelWrapper[]{_menupanel,_infopanel,_boardpanel,_codepanel};
_adspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_adsimg = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ratingpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_ratingimg = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sp = new com.syremex.binairo.x2soundpool();
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_statstexts = new String[]{"score","0","ranking","0","players","-"};
_statslabels = new anywheresoftware.b4a.objects.B4XViewWrapper[6];
_backbutton = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ingamemenuarea = new anywheresoftware.b4a.objects.PanelWrapper();
// four entries per board size, one per difficulty
_points = new int[]{10,15,20,25,20,30,40,50,30,45,60,75,40,60,80,100};
_boardsides = new int[]{6,8,10,12};
_buttonlabels = new String[]{"\u21b6","?","\u2713","\u2699","\u25a0","\u2190","-","\u2192"};
_buttons = new anywheresoftware.b4a.objects.B4XViewWrapper[8];
_movehistory = new anywheresoftware.b4a.objects.collections.List();
_lines = new anywheresoftware.b4a.objects.collections.List();
_cellspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_titlelabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_messlabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_completedbuttons = new String[]{"new board","main menu"};
_completedbtns = new anywheresoftware.b4a.objects.B4XViewWrapper[2];
_lbltitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_dialogbuttons = new String[]{"continue","restart board","new board","main menu"};
_dialogbtns = new anywheresoftware.b4a.objects.B4XViewWrapper[4];
_controlinfopanel = new anywheresoftware.b4a.objects.PanelWrapper();
_controlinfoimage = new anywheresoftware.b4a.objects.B4XViewWrapper();
_holdhintstrip = new anywheresoftware.b4a.objects.PanelWrapper();
_holdhintlabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_holdhintshadow = new anywheresoftware.b4a.objects.B4XViewWrapper();
_timer = new anywheresoftware.b4a.objects.Timer();
_codescreen = new anywheresoftware.b4a.objects.B4XViewWrapper();
_codebuttonlabels = new String[]{"ok","del","menu","undo"};
_codebuttons = new anywheresoftware.b4a.objects.B4XViewWrapper[4];
_codekeys = "0123456789ABCDEF";
// the score server's address is a setting shipped with the assets
_scoreserver = File.ReadString(File.getDirAssets(),"scoreserver.txt").trim();
_appname = _gamename;
// name,border,primary,locked,given,back
_themes = new String[]{"ink,E07A5F,3D405B,F2CC8F,81B29A,F4F1DE","ocean,0B3954,087E8B,FFD166,0B3954,F2F7F7","night,F4A259,D8DEE9,BF616A,5E81AC,1E222A"};
_menuitems = new anywheresoftware.b4a.objects.B4XViewWrapper[5];
_logolabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_creditslabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_menutitles = new String[]{"start game","size","difficulty","theme","remove ads"};
_boardsizes = new String[]{"6x6","8x8","10x10","12x12"};
_difficulties = new String[]{"easy","medium","hard","expert"};
_errormodes = new String[]{"off","on"};
_tween = new com.syremex.binairo.binairypuzzle_tween();
_tapqueue = new short[0];
_buttonbar = new anywheresoftware.b4a.objects.PanelWrapper();
_barbuttons = new anywheresoftware.b4a.objects.B4XViewWrapper[10];
_baritemlabels = new String[]{"\u21b6","?","\u21bb","\u2713","\u2139","\u27a6","\u2699","\u2605","\u2715","\u2139"};
_checkboxglyphs = new String[]{"[","]"};
_config = new anywheresoftware.b4a.objects.collections.Map();
_infowebview = new anywheresoftware.b4a.objects.WebViewWrapper();
_infoclosebutton = new anywheresoftware.b4a.objects.B4XViewWrapper();
_personaladsbox = new anywheresoftware.b4a.objects.B4XViewWrapper();
_personaladslabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_settingsdialog = new anywheresoftware.b4a.objects.B4XViewWrapper();
_settingsbtns = new anywheresoftware.b4a.objects.B4XViewWrapper[3];
// the builders draw with the first theme until _initcolors applies the saved one
_parsethemeconfig();
return "";
}
public String  _initcolors() throws Exception{
_parsethemeconfig();
_applycolors();
return "";
}
public String  _startgame() throws Exception{
int _i = 0;
// from the menu a saved game comes back; a new board is dealt otherwise
if (_active==__c.False) { 
_loadgamestate();
 }else {
_savedboard = "";
 };
_size = _boardsides[_sizeindex];
_count = (int) (_size*_size);
_cellsize = (int) (__c.PerXToCurrent((float) (96),ba)/(double)_size);
_arraydata = new String[_count];
_cells = new anywheresoftware.b4a.objects.B4XViewWrapper[_count];
// one puzzle file per size and difficulty
_puzzleset = _diff;
if ((_savedboard).equals("")) { 
_fname = BA.NumberToString(_size)+"."+BA.NumberToString(_puzzleset);
_puzzledata = __c.Bit.InputStreamToBytes(File.OpenInput(_assetdir,_fname).getObject());
_bitoffset = (int) (0);
_byteoffset = (int) (0);
// the 15-bit header holds how many puzzles the file has
_puzzleindex = __c.Rnd((int) (0),(int) (_readbits((int) (7))*256+__c.Bit.And(_readbits((int) (8)),(int) (255))));
 };
_getpuzzle();
drawBoard();
for (_i = (int) (0) ; _i <= _count-1; _i++) {
_cells[_i].setText(BA.ObjectToCharSequence(_arraydata[_i]));
// the givens are fixed cells that taps don't change
if (!_arraydata[_i].equals(" ")) { 
_cells[_i].setTag((Object)("base"));
_cells[_i].setEnabled(__c.False);
 };
}
;
_loadboard(_savedboard);
_updateselectorcolors();
_completed.setVisible(__c.False);
_dialog.setVisible(__c.False);
_lines.Clear();
_showpanel((int) (2));
_movehistory.Clear();
_pushhistorystate();
_active = __c.True;
if (_holdhintstrip.IsInitialized() && _config.ContainsKey("holdinfoaccepted")==Common.False) { 
_tween._animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_holdhintstrip.getObject())),(int) (0),(int) (0),(float) (0.5),(float) (0.5),"easeOut","");
 };
return "";
}
public String  _checkcell(int _cellindex) throws Exception{
// every move is kept in the history
_pushhistorystate();
return "";
}
public String  _updateselectorcolors() throws Exception{
int _i = 0;
String _tag = "";
for (_i = (int) (0) ; _i <= _count-1; _i++) {
_tag = BA.ObjectToString(_cells[_i].getTag());
if (_tag.contains("base")) { 
_cells[_i].setTextColor(_hextocolor(_givencolor));
 }else if (_tag.contains("locked")) { 
_cells[_i].setTextColor(_hextocolor(_lockedcolor));
 }else {
_cells[_i].setTextColor(_hextocolor(_backcolor));
 };
}
;
return "";
}
public String  _restorecells() throws Exception{
int _i = 0;
// the player's cells lose their locks and get their index back as tag
for (_i = (int) (0) ; _i <= _count-1; _i++) {
if (_cells[_i].getEnabled()) { 
_cells[_i].setTag((Object)(_i));
 };
}
;
return "";
}
public String  _updatenavcolors(boolean _showposition) throws Exception{
if (_showposition) { 
_buttons[(int) (6)].setText(BA.ObjectToCharSequence(_historyindex+1));
 };
// back and forward are dimmed where the history has nothing more
if (_historyindex>0) { 
_buttons[(int) (5)].setTextColor(_hextocolor(_bordercolor));
 }else {
_buttons[(int) (5)].setTextColor(_hextocolor(_givencolor));
 };
if (_historyindex<_movehistory.getSize()-1) { 
_buttons[(int) (7)].setTextColor(_hextocolor(_bordercolor));
 }else {
_buttons[(int) (7)].setTextColor(_hextocolor(_givencolor));
 };
return "";
}
public String  _updatestats() throws Exception{
_countads = (int) (_countads+1);
return "";
}
// hint and check run the rule checks with the error display on for this one check
public String  _showhint() throws Exception{
int _mode = _errormode;
_errormode = (int) (1);
_isboardsolved();
_errormode = _mode;
return "";
}
public String  _checkboard() throws Exception{
_showhint();
if (_lines.getSize()>0) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("THERE IS A MISTAKE"),__c.False);
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("NO MISTAKES SO FAR"),__c.False);
 };
return "";
}
public String  _lockfilledcells() throws Exception{
// locks every filled cell and keeps that as a history step
_markfixedcells();
_pushhistorystate();
return "";
}
public String  _moverestore() throws Exception{
// back to the newest history step
if (_movehistory.getSize()>0) { 
_loadhistorystep((int) (_movehistory.getSize()-1));
 };
return "";
}
public String  _showmenu() throws Exception{
_showpanel((int) (0));
return "";
}
public String  _showinfo() throws Exception{
_togglesidepanel();
_showhowtoplay();
return "";
}
public String  _showsettings() throws Exception{
int _i = 0;
if (_settingsdialog.IsInitialized()==__c.False) { 
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(ba,"");
_settingsdialog.setObject((Object)(_pnl.getObject()));
_activity.AddView((View)(_settingsdialog.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-__c.PerXToCurrent((float) (75),ba))/(double)2),(int) (__c.PerXToCurrent((float) (15),ba)+(__c.PerXToCurrent((float) (100),ba)-__c.PerXToCurrent((float) (75),ba))/(double)2),__c.PerXToCurrent((float) (75),ba),__c.PerXToCurrent((float) (75),ba));
for (_i = (int) (0) ; _i <= _settingsbtns.length-1; _i++) {
LabelWrapper _c = new LabelWrapper();
_c.Initialize(ba,"settingsMenu");
_settingsbtns[_i] = new B4XViewWrapper();
_settingsbtns[_i].setObject((Object)(_c.getObject()));
_settingsbtns[_i].setTag((Object)(_i));
_settingsbtns[_i].setFont(_font);
_settingsbtns[_i].setTextSize((float) (__c.PerXToCurrent((float) (5.5),ba)/(double)_scale));
_settingsbtns[_i].SetTextAlignment("CENTER","CENTER");
_settingsdialog.AddView((View)(_settingsbtns[_i].getObject()),(int) (_settingsdialog.getWidth()*0.125),(int) (__c.PerXToCurrent((float) (10),ba)+__c.PerXToCurrent((float) (20),ba)*_i),(int) (_settingsdialog.getWidth()*0.75),__c.PerXToCurrent((float) (13),ba));
}
;
_settingsbtns[(int) (2)].setText(BA.ObjectToCharSequence("BACK"));
 };
_settingsdialog.SetColorAndBorder(_hextocolor(_backcolor),__c.DipToCurrent((int) (2)),_hextocolor(_bordercolor),(int) (0));
for (_i = (int) (0) ; _i <= _settingsbtns.length-1; _i++) {
_settingsbtns[_i].setTextColor(_hextocolor(_backcolor));
_settingsbtns[_i].SetColorAndBorder(_hextocolor(_primarycolor),__c.DipToCurrent((int) (2)),_hextocolor(_bordercolor),(int) (0));
}
;
_updateinfolabels();
_settingsdialog.setVisible(__c.True);
return "";
}
public String  _settingsmenu_click() throws Exception{
B4XViewWrapper _btn = new B4XViewWrapper();
_btn.setObject(__c.Sender(ba));
switch (BA.switchObjectToInt(_btn.getTag(),(Object)(0),(Object)(1),(Object)(2))) {
case 0: {
_togglesound();
 break; }
case 1: {
_cycleerrormode();
 break; }
case 2: {
_settingsdialog.setVisible(__c.False);
 break; }
}
;
_playticksound();
return "";
}
public String  _updateinfolabels() throws Exception{
_menuitems[(int) (1)].setText(BA.ObjectToCharSequence((_menutitles[(int) (1)]+" "+_boardsizes[_sizeindex]).toUpperCase()));
_menuitems[(int) (2)].setText(BA.ObjectToCharSequence((_menutitles[(int) (2)]+" "+_difficulties[_diff]).toUpperCase()));
_menuitems[(int) (3)].setText(BA.ObjectToCharSequence((_menutitles[(int) (3)]+" "+Regex.Split(",",_themes[_theme])[(int) (0)]).toUpperCase()));
_statslabels[(int) (1)].setText(BA.ObjectToCharSequence(_score));
_statslabels[(int) (3)].setText(BA.ObjectToCharSequence(_ranking));
if (_settingsdialog.IsInitialized()) { 
// sound mode 0 is on
if (_soundmode==0) { 
_settingsbtns[(int) (0)].setText(BA.ObjectToCharSequence("SOUND ON"));
 }else {
_settingsbtns[(int) (0)].setText(BA.ObjectToCharSequence("SOUND OFF"));
 };
_settingsbtns[(int) (1)].setText(BA.ObjectToCharSequence(("errors "+_errormodes[_errormode]).toUpperCase()));
 };
return "";
}
public String  _updatebracketlabel() throws Exception{
if (main._showpersonalads) { 
_personaladsbox.setText(BA.ObjectToCharSequence(_checkboxglyphs[(int) (1)]));
 }else {
_personaladsbox.setText(BA.ObjectToCharSequence(_checkboxglyphs[(int) (0)]));
 };
return "";
}
public String  _codekey_click() throws Exception{
B4XViewWrapper _key = new B4XViewWrapper();
_key.setObject(__c.Sender(ba));
_codescreen.setText(BA.ObjectToCharSequence(_codescreen.getText()+_key.getText()));
return "";
}
public String  _deletelastchar() throws Exception{
if (_codescreen.getText().length()>0) { 
_codescreen.setText(BA.ObjectToCharSequence(_codescreen.getText().substring((int) (0),(int) (_codescreen.getText().length()-1))));
 };
return "";
}
public String  _savesharecode() throws Exception{
// an empty entry is not taken as a code
if (_codescreen.getText().length()>0) { 
_code = _codescreen.getText().toLowerCase();
_config.Put((Object)("code"),(Object)(_code));
_savesettings();
_getscore();
_showpanel((int) (0));
 };
return "";
}
public String  _backupcode() throws Exception{
_codescreen.setText(BA.ObjectToCharSequence(_code.toUpperCase()));
return "";
}
public String  _getstats() throws Exception{
_getscore();
_leaderboard_click();
return "";
}
public String  _prevnexttab(int _tab) throws Exception{
_updateleaderboard();
return "";
}
public void  _updateleaderboard() throws Exception{
new ResumableSub_updateLeaderboard(this).resume(ba, null);
}
public String  _showleaderboard(String _content) throws Exception{
_infowebview.setHeight(_pageheight);
_personaladsbox.setVisible(__c.False);
_personaladslabel.setVisible(__c.False);
_infowebview.LoadHtml(_buildhtmlpage("leaderboard.html").replace("[score]",BA.NumberToString(_score)).replace("[ranking]",BA.NumberToString(_ranking)).replace("[leaderboard]",_content));
return "";
}
}
