package com.syremex.binairo;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

public class binarypuzzle_game extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _gamename = "";
public String _internaldir = "";
public PanelWrapper _boardpanel = null;
public B4XViewWrapper _dialogview = null;
public PanelWrapper[] _panels = null;
public int _buttonheight = 0;
public int _cellsize = 0;
public int _cellmargin = 0;
public String[] _cellvalues = null;
public int _gridsize = 0;
public int _basecount = 0;
public boolean _gamerunning = false;
public boolean _adsshown = false;
public List _movehistory = null;
public int _undoindex = 0;
public PanelWrapper _infopanel2 = null;
public String _bordercolor = "";
public String _textcolor = "";
public String _lockedcolor = "";
public String _lockedcolor2 = "";
public String _backcolor = "";
public String[] _themes = null;
public String[] _boardsizes = null;
public String[] _difficulties = null;
public String[] _errormodes = null;
public binairypuzzle_tween _tween = null;
public int _boardsize = 0;
public int _difficulty = 0;
public int _currtheme = 0;
public int _issoundon = 0;
public int _errormode = 0;
public Map _settings = null;
public WebViewWrapper _helpwebview = null;
public int _howtoplayheight = 0;
public int _footerheight = 0;
public B4XViewWrapper _adscheckpara = null;
public B4XViewWrapper _personaladsspara = null;
public boolean _infoshown = false;
public main _main = null;

public boolean  _hasbalancedrows() throws Exception{
for (int _row = 0; _row <= _gridsize - 1; _row++) {
int _0 = 0;
int _1 = 0;
for (int _col = 0; _col <= _gridsize - 1; _col++) {
if ((_cellvalues[_row*_gridsize+_col]).equals(BA.NumberToString(0))) {
_0++;
}
if ((_cellvalues[_row*_gridsize+_col]).equals(BA.NumberToString(1))) {
_1++;
}
}
// Uses floating-point division so an odd size is not rounded down. Blank cells count as neither
// value, so a partly filled row fails only once one value takes more than half the row, e.g. 4
// zeros in a 6-wide row.
if (_0>(_gridsize/2.0) || _1>(_gridsize/2.0)) {
// Only the first unbalanced row is hinted; checking stops there.
_give3hints(_row,_row,1);
return false;
}
}
return true;
}
public boolean  _hasduplicaterows() throws Exception{
Map _seen = new Map();
_seen.Initialize();
for (int _row = 0; _row <= _gridsize - 1; _row++) {
String _rowstring = "";
for (int _col = 0; _col <= _gridsize - 1; _col++) {
_rowstring = _rowstring+_cellvalues[_row*_gridsize+_col];
}
if (_seen.ContainsKey(_rowstring)) {
// The hint covers both the repeated row and the earlier row it matches, whose index is stored as
// the map value.
_give3hints(_row,(int)(BA.ObjectToNumber(_seen.Get(_rowstring))),1);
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
for (int _row = 0; _row <= _gridsize - 1; _row++) {
// Stops at gridsize-3 so that col+2 stays inside the row.
for (int _col = 0; _col <= _gridsize - 3; _col++) {
// Runs of blanks are ignored. Only rows are scanned here, not columns.
if (!(_cellvalues[_row*_gridsize+_col]).equals(" ")
&& (_cellvalues[_row*_gridsize+_col]).equals(_cellvalues[_row*_gridsize+(_col+1)])
&& (_cellvalues[_row*_gridsize+_col]).equals(_cellvalues[_row*_gridsize+(_col+2)])) {
_give3hints(_row,_row,1);
return true;
}
}
}
return false;
}
public String  _savegamestate() throws Exception{
// Nothing is saved while the in-game menu is open, because opening it clears _gamerunning.
if (_gamerunning) {
// semicolon separated header values followed by the encoded board
String _state = BA.NumberToString(_boardsize)+";"+BA.NumberToString(_difficulty)+";"+BA.NumberToString(_basecount)+";"
+BA.NumberToString(_buttonheight)+";"+BA.NumberToString(_cellsize)+";"
+BA.NumberToString(_cellmargin)+";";
_state = _state+_encodeboardstate();
_settings.Put("gamestate",_state);
_savesettings();
}
return "";
}
public String  _savesettings() throws Exception{
try {
RandomAccessFile _raf = new RandomAccessFile();
_raf.Initialize(_internaldir,"settings.ini",false);
// Rewrites the whole settings map from offset 0.
_raf.WriteB4XObject(_settings.getObject(),0L);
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
_movehistory.Add(_encodeboardstate());
// Any new move makes the newest entry the undo position.
_undoindex = _movehistory.getSize()-1;
_updatenavcolors(true);
return "";
}
public String  _cycledifficulty() throws Exception{
// The modulo wraps back to 0 after the last entry. The other cycle methods wrap the same way.
_difficulty = (_difficulty+1)%_difficulties.length;
_settings.Put("difficulty",_difficulty);
_savesettings();
_updateinfolabels();
return "";
}
public String  _cycleerrormode() throws Exception{
_errormode = (_errormode+1)%_errormodes.length;
_settings.Put("error",_errormode);
// Mode 0 clears existing highlights. The check at the end then redraws them for the other modes.
if (_errormode==0) {
_clearerrorhighlights();
}
_updateinfolabels();
_savesettings();
_ispuzzlesolved();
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
_boardsize = (_boardsize+1)%_boardsizes.length;
_settings.Put("size",_boardsize);
_savesettings();
_updateinfolabels();
_adsshown = false;
return "";
}
public String  _togglesound() throws Exception{
// Alternates between 0 and 1.
_issoundon = (_issoundon+1)%2;
_settings.Put("sound",_issoundon);
_savesettings();
_updateinfolabels();
return "";
}
public String  _cycletheme() throws Exception{
_currtheme = (_currtheme+1)%_themes.length;
_settings.Put("theme",_currtheme);
_savesettings();
_parsethemeconfig();
_applycolors();
_updateinfolabels();
_adsshown = false;
return "";
}
public String  _parsethemeconfig() throws Exception{
// The entry needs at least six comma-separated fields. Field 0 is not read here.
String[] _temptheme = Regex.Split(",",_themes[_currtheme]);
_bordercolor = _temptheme[1];
_textcolor = _temptheme[2];
_lockedcolor = _temptheme[3];
_lockedcolor2 = _temptheme[4];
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
if (_tween._infopanelcount.getSize()==6) {
if (!_settings.ContainsKey("privacypolicyshown")) {
if (main._privacypolicyrequired) {
_infoshown = true;
_showprivacypolicy();
}
}
}
return "";
}
public String  _showhowtoplay() throws Exception{
_helpwebview.setHeight(_howtoplayheight);
_adscheckpara.setVisible(false);
_personaladsspara.setVisible(false);
_loadhtmlpage("how_to_play.html");
return "";
}
public String  _showingamemenu_click() throws Exception{
_playticksound();
_gamerunning = false;
_dialogview.setVisible(true);
return "";
}
public String  _showingamemenu_longclick() throws Exception{
_tween._animateview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
(View) _infopanel2.getObject()),0,0,0.5F,0.0F,"easeOut","");
return "";
}
public String  _showpanel(int _panelindex) throws Exception{
// move every panel out of view, then show the selected one
for (int _i = 0; _i <= _panels.length-1; _i++) {
// Placing a panel at the board's width moves it past the right edge. _panelindex must be within
// the bounds of _panels.
_panels[_i].setLeft(_boardpanel.getWidth());
}
_panels[_panelindex].setLeft(0);
return "";
}
public String  _showprivacypolicy() throws Exception{
_updatebracketlabel();
_helpwebview.setHeight(_footerheight);
_adscheckpara.setVisible(true);
_personaladsspara.setVisible(true);
_loadhtmlpage("privacy_policy.html");
_settings.Put("privacypolicyshown",1);
_savesettings();
return "";
}
}
