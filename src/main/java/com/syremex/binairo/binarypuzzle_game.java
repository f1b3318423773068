package com.syremex.binairo;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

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
public anywheresoftware.b4a.objects.PanelWrapper _headerpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _infopanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _gridpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _codepanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _completed = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _adspanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _adsimg = null;
public int _countads = 0;
public int _delay = 0;
public anywheresoftware.b4a.objects.PanelWrapper _ratingpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ratingimg = null;
public double _scale = 0;
public com.syremex.binairo.x2soundpool _sp = null;
public anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
public int _xcount = 0;
public int _zero = 0;
public byte[] _xstring = null;
public int _valor = 0;
public String _fname = "";
public int _bw = 0;
public int _bh = 0;
public int _s = 0;
public int _spacing = 0;
public String[] _arraydata = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _images = null;
public String[] _datapage = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _outcoords = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imgback = null;
public anywheresoftware.b4a.objects.PanelWrapper _gridpanel2 = null;
public int[] _points = null;
public int _size = 0;
public int _index = 0;
public int _maxindex = 0;
public String _levelname = "";
public int[] _order = null;
public boolean _active = false;
public boolean _sound = false;
public String[] _buttonlabels = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _buttons = null;
public anywheresoftware.b4a.objects.collections.List _arrayundo = null;
public int _x = 0;
public anywheresoftware.b4a.objects.collections.List _lines = null;
public int _count = 0;
public int _newsize = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnldrawing = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _messlabel = null;
public String[] _completedbuttons = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _borders = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitle = null;
public String[] _dialogbuttons = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _dialogbtns = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _close = null;
public anywheresoftware.b4a.objects.PanelWrapper _dlg = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _namepage = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _helppage = null;
public anywheresoftware.b4a.objects.Timer _timer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _codescreen = null;
public String[] _arraykeys = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _keys = null;
public String _value = "";
public String _appname = "";
public String _appname2 = "";
public int _percent = 0;
public String _title = "";
public String _text = "";
public String _colblock = "";
public String _colblock2 = "";
public String _coltext = "";
public String[] _result = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _keysboric = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvolverboton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblversion = null;
public String[] _itemstring = null;
public String[] _itemstring2 = null;
public String[] _itemscodeversion = null;
public String[] _finalizecode = null;
public com.syremex.binairo.binairypuzzle_tween _tween = null;
public short[] _arraymj = null;
public int _counttime = 0;
public int _time1 = 0;
public anywheresoftware.b4a.objects.PanelWrapper _boardpan = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _barbuttons = null;
public String[] _baritemlabels = null;
public String[] _parentheses = null;
public int _boardsize = 0;
public int _diff = 0;
public int _countplay = 0;
public int _soundmode = 0;
public String _ui = "";
public int _score = 0;
public int _submitscore = 0;
public int _levelscount = 0;
public int _checkmode = 0;
public boolean _breading = false;
public anywheresoftware.b4a.objects.collections.Map _config = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public int _headerh = 0;
public int _fontsize = 0;
public int _timer1 = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _footerpan = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblremovead = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _texturl = null;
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
_restartlevel();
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
// _boardsize is an index into _order, not the side length itself.
_size = _order[_boardsize];
 // each cell's value followed by L (locked) or U (unlocked)
{
final int limit5 = (int) ((_size*_size)-1);
for (_a = (int) (0) ; _a <= limit5; _a++) {
_t = _t+_arraydata[_a];
// Matches any tag containing "lock", which covers the "locked" suffix added on long click.
if (BA.ObjectToString(_images[_a].getTag()).contains("lock")) { 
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
_clearboard();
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
// Points hold four entries per board size, one per difficulty; for example _boardsize 2 and _diff
// 1 read index 9.
_score = (int) (_score+_points[(int) (_boardsize*4+_diff)]);
_config.Put((Object)("score"),(Object)(_score));
_submitscore = (int) (_submitscore+_points[(int) (_boardsize*4+_diff)]);
_config.Put((Object)("submitscore"),(Object)(_submitscore));
// The saved game state is removed so a solved board is not restored later.
if (_config.ContainsKey((Object)("gamestate"))) { 
_config.Remove((Object)("gamestate"));
 };
_saveconfig();
_outcoords[(int) (1)].setText(BA.ObjectToCharSequence(_score));
_completed.setVisible(__c.True);
if (_soundmode==0) { 
_sp._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3("levelcompleted");
 };
_updatestats();
_checkads();
_timer.setEnabled(__c.False);
_sendscore();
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
_cell.setTextColor(_parsecolor(_colblock));
_cell.setTag((Object)(_tag+"locked"));
 }else {
_cell.setTextColor(_parsecolor(_coltext));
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
// In check mode 0 an empty cell ends the check before any rule test, and before the lines are
// redrawn.
if (_checkmode==0) { 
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
_drawlines();
 };
if (_hastriplerows()) { 
return __c.False;
 };
if (_hasduplicaterows()) { 
return __c.False;
 };
if (!_rowsbalanced()) { 
return __c.False;
 };
if (!_columnsbalanced()) { 
return __c.False;
 };
if (_hastriplecolumns()) { 
return __c.False;
 };
if (_hasduplicatecolumns()) { 
return __c.False;
 };
{
// A full board is still required in every check mode, so a partly filled board that breaks no rule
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
}
