package com.syremex.binairo;

import android.graphics.Rect;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.util.Arrays;

public class binarypuzzle_game extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public ActivityWrapper _activity = null;
    public PanelWrapper _boardpanel = null;
    public PanelWrapper _infopanel = null;
    public PanelWrapper _gridpanel = null;
    public PanelWrapper _codepanel = null;
    public B4XViewWrapper _dialogview = null;
    public B4XViewWrapper _completedpanel = null;
    public int _bitidx = 0;
    public int _lastidx = 0;
    public byte[] _ba = null;
    public String[] _gamestr = null;
    public B4XViewWrapper[] _slbl = null;
    public B4XViewWrapper[] _boardbase = null;
    public B4XViewWrapper _btn_home = null;
    public int _grid = 0;
    public boolean _gamerunning = false;
    public String[] _symbols = null;
    public B4XViewWrapper[] _cnt1 = null;
    public List _movestrh = null;
    public int _currentmoveh = 0;
    public List _cvs_coords = null;
    public int _nobcells = 0;
    public int _sch = 0;
    public CanvasWrapper _cvs = null;
    public B4XViewWrapper _topscrsize = null;
    public B4XViewWrapper _botscrsize = null;
    public B4XViewWrapper[] _slbl2 = null;
    public B4XViewWrapper _grid_info = null;
    public B4XViewWrapper[] _dialogbtns = null;
    public String _selclr = "";
    public String _fntclr = "";
    public String _lckdclr = "";
    public String _backclr = "";
    public B4XViewWrapper[] _slbl1 = null;
    public B4XViewWrapper _hv = null;
    public short[] _tmpar = null;
    public int _lenc = 0;
    public int _bestcase = 0;
    public B4XViewWrapper[] _cnt = null;
    public B4XViewWrapper _adsuse = null;
    public B4XViewWrapper _alpha = null;
    public B4XViewWrapper _hv2 = null;
    
// Each cell takes two characters: the symbol, then "L" if the cell is locked.
public String  _loadboard(String _eq) throws Exception{
int _i = 0;
if ((_eq).equals("") == false) { 
{
final int step2 = 2;
final int limit2 = (int) (_eq.length()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Cells tagged "base" keep their symbol and tag, and only the other cells are loaded.
if (__c.Not(BA.ObjectToString(_slbl[(int) (_i/(double)2)].getTag()).contains("base"))) { 
_gamestr[(int) (_i/(double)2)] = _eq.substring(_i,(int) (_i+1));
_slbl[(int) (_i/(double)2)].setText(BA.ObjectToCharSequence(_eq.substring(_i,(int) (_i+1))));
// The string must have even length, or charAt(_i+1) reads past the end on the last pair.
if (_eq.charAt((int) (_i+1))==BA.ObjectToChar("L")) { 
_slbl[(int) (_i/(double)2)].setTag((Object)(BA.ObjectToString(_slbl[(int) (_i/(double)2)].getTag())+"locked"));
_slbl[(int) (_i/(double)2)].setTextColor(_parsecolor(_lckdclr));
 }else {
// Unlocked cells get their own index as tag, which _oncelltapped reads back to find the _gamestr
// slot.
_slbl[(int) (_i/(double)2)].setTag((Object)(_i/(double)2));
_slbl[(int) (_i/(double)2)].setTextColor(_parsecolor(_backclr));
 };
 };
 }
};
 };
return "";
}
// Reads n bits from _ba, most significant bit first.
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
// negative. Example: from byte 0xB4 at _bitidx 0, n=3 gives binary 101 = 5 and leaves _bitidx at
// 3.
_tmp = (byte) (__c.Bit.And(__c.Bit.Or((int) (_tmp*2),__c.Bit.And(__c.Bit.ShiftRight(_ba[_lastidx],(int) (7-_bitidx)),(int) (1))),255));
// _bitidx wraps from 7 to 0, and only then does _lastidx move on to the next byte.
_bitidx = __c.Bit.And(_bitidx+1,(int) (7));
if (_bitidx==0) { 
_lastidx = (int) (_lastidx+1);};
 }
};
return _tmp;
}
public String  _applycolors() throws Exception{
int _i = 0;
LabelWrapper _t = null;
BA.IterableList _tv = null;
_activity.setColor(_parsecolor(_backclr));
_boardpanel.setColor(_parsecolor(_backclr));
_hv.SetColorAndBorder(_parsecolor(_backclr),__c.DipToCurrent((int) (2)),_parsecolor(_selclr),(int) (0));
_hv.setTextColor(_parsecolor(_fntclr));
{
final int step3 = 1;
final int limit3 = (int) (_slbl1.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_slbl1[_i].setTextColor(_parsecolor(_backclr));
_slbl1[_i].SetColorAndBorder(_parsecolor(_fntclr),__c.DipToCurrent((int) (2)),_parsecolor(_selclr),(int) (0));
 }
};
_dialogview.SetColorAndBorder(_parsecolor(_backclr),__c.DipToCurrent((int) (2)),_parsecolor(_selclr),(int) (0));
_grid_info.setTextColor(_parsecolor(_selclr));
{
final int step10 = 1;
final int limit10 = (int) (_dialogbtns.length-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_dialogbtns[_i].setTextColor(_parsecolor(_backclr));
_dialogbtns[_i].SetColorAndBorder(_parsecolor(_fntclr),__c.DipToCurrent((int) (2)),_parsecolor(_selclr),(int) (0));
 }
};
_completedpanel.SetColorAndBorder(_parsecolor(_backclr),__c.DipToCurrent((int) (2)),_parsecolor(_selclr),(int) (0));
_topscrsize.setTextColor(_parsecolor(_selclr));
_botscrsize.setTextColor(_parsecolor(_selclr));
{
final int step16 = 1;
final int limit16 = (int) (_slbl2.length-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_slbl2[_i].setTextColor(_parsecolor(_backclr));
_slbl2[_i].SetColorAndBorder(_parsecolor(_fntclr),__c.DipToCurrent((int) (2)),_parsecolor(_selclr),(int) (0));
 }
};
_infopanel.setColor(_parsecolor(_backclr));
_alpha.setTextColor(_parsecolor(_fntclr));
_hv2.setTextColor(_parsecolor(_fntclr));
_adsuse.setTextColor(_parsecolor(_backclr));
_adsuse.SetColorAndBorder(_parsecolor(_fntclr),__c.DipToCurrent((int) (2)),_parsecolor(_selclr),(int) (0));
_btn_home.setTextColor(_parsecolor(_selclr));
{
final int step22 = 1;
final int limit22 = (int) (_boardbase.length-1);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
_boardbase[_i].setTextColor(_parsecolor(_selclr));
 }
};
_codepanel.setColor(_parsecolor(_backclr));
_t = new LabelWrapper();
_tv = _codepanel.GetAllViewsRecursive();
{
final int step27 = 1;
final int limit27 = (int) (_tv.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
// Every view under _codepanel must be a TextView, or this cast throws.
_t.setObject((TextView)(_tv.Get(_i)));
_t.setTextColor(_parsecolor(_selclr));
 }
};
{
final int step31 = 1;
final int limit31 = (int) (_cnt.length-1);
_i = (int) (0) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_cnt[_i].setTextColor(_parsecolor(_fntclr));
 }
};
{
final int step33 = 1;
// The bound comes from _symbols, so _cnt1 needs at least that many entries.
final int limit33 = (int) (_symbols.length-1);
_i = (int) (0) ;
for (;_i <= limit33 ;_i = _i + step33 ) {
_cnt1[_i].setTextColor(_parsecolor(_selclr));
 }
};
return "";
}
// Cycles the next queued cell through " " -> "0" -> "1" -> " ".
public String  _oncelltapped() throws Exception{
LabelWrapper _l = null;
String _tmp = "";
_l = new LabelWrapper();
// Once the queue _tmpar[_bestcase.._lenc) is used up, the board is left unchanged, but the
// selector colors and the solved check still run.
if (_bestcase<_lenc && _lenc>0) { 
_l.setObject((TextView)(_slbl[_tmpar[_bestcase]].getObject()));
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
_gamestr[(int) (BA.ObjectToNumber(_l.getTag()))] = _tmp;
_bestcase = (int) (_bestcase+1);
 };
_updateselectorcolors();
_ispuzzlesolved();
return "";
}
public String  _remove_ads() throws Exception{
_slbl1[(int) (4)].setVisible(__c.False);
return "";
}
public String  _undomove() throws Exception{
// This needs a non-empty history with _currentmoveh in range. If the removed entry was the last,
// the pointer steps back so it stays on an existing entry.
_movestrh.RemoveAt(_currentmoveh);
if (_movestrh.getSize()<=_currentmoveh) { 
_currentmoveh = (int) (_currentmoveh-1);
 };
_cnt1[(int) (6)].setText(BA.ObjectToCharSequence("-"));
_updatenavcolors(__c.False);
return "";
}
// Each entry of _cvs_coords is "left-top-right-bottom-orientation".
public String  _drawgrid() throws Exception{
int _i = 0;
int _elements = 0;
CanvasWrapper.RectWrapper _r = null;
_r = new CanvasWrapper.RectWrapper();
String[] _stren = new String[(int) (0)];
Arrays.fill(_stren,"");
{
final int step4 = 1;
final int limit4 = (int) (_cvs_coords.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_stren = __c.Regex.Split("-",BA.ObjectToString(_cvs_coords.Get(_i)));
_r.Initialize((int) (Double.parseDouble(_stren[(int) (0)])),(int) (Double.parseDouble(_stren[(int) (1)])),(int) (Double.parseDouble(_stren[(int) (2)])),(int) (Double.parseDouble(_stren[(int) (3)])));
_cvs.DrawRect((Rect)(_r.getObject()),_parsecolor(_fntclr),__c.True,(float) (0));
// The border and divider stroke is 7.5% of the cell size, so _sch 40 gives 3.
_cvs.DrawRect((Rect)(_r.getObject()),_parsecolor(_selclr),__c.False,(float) (_sch*0.075));
{
final int step12 = 1;
// This runs _grid+1 times so both outer edges get a line. With _grid 6 and _sch 40, lines fall at
// 0, 40, ... 240.
final int limit12 = _grid;
_elements = (int) (0) ;
for (;_elements <= limit12 ;_elements = _elements + step12 ) {
// An "h" strip is one cell tall and gets vertical dividers, while any other strip is one cell wide
// and gets horizontal ones.
if ((_stren[(int) (4)]).equals("h")) { 
_cvs.DrawLine((float) (_elements*_sch),(float) (Double.parseDouble(_stren[(int) (1)])),(float) (_elements*_sch),(float) (Double.parseDouble(_stren[(int) (1)])+_sch),_parsecolor(_selclr),(float) (_sch*0.075));
 }else {
_cvs.DrawLine((float) (Double.parseDouble(_stren[(int) (0)])),(float) (_elements*_sch),(float) (Double.parseDouble(_stren[(int) (0)])+_sch),(float) (_elements*_sch),_parsecolor(_selclr),(float) (_sch*0.075));
 };
 }
};
 }
};
_gridpanel.Invalidate();
// Clearing the list keeps the next call from redrawing coordinates that were already drawn.
_cvs_coords.Clear();
return "";
}
public String  _resetgame() throws Exception{
int _i = 0;
_dialogview.setVisible(__c.False);
_gamerunning = __c.True;
{
final int step3 = 1;
final int limit3 = (int) (_nobcells-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_slbl[_i].setText(BA.ObjectToCharSequence(_gamestr[_i]));
// Disabled cells keep their _gamestr value, and only enabled ones are blanked.
if (_slbl[_i].getEnabled()) { 
_gamestr[_i] = " ";
_slbl[_i].setText(BA.ObjectToCharSequence(" "));
 };
 }
};
_restorecells();
// The history restarts with the reset board as its only state.
_movestrh.Clear();
_currentmoveh = (int) (0);
_pushhistorystate();
// This empties the tap queue that _oncelltapped works through.
_lenc = (int) (0);
_bestcase = (int) (0);
_updateselectorcolors();
_ispuzzlesolved();
return "";
}
public String  _hidedialog() throws Exception{
_gamerunning = __c.True;
_dialogview.setVisible(__c.False);
return "";
}
// Rotates the square grid stored row by row in _b by 90 degrees in place.
public String  _rotategrid(String[] _b,int _siz) throws Exception{
int _n = 0;
int _i = 0;
int _j = 0;
String _tmp = "";
// The root is truncated, so _siz must be a perfect square.
_n = (int) (__c.Sqrt(_siz));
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
_tmp = _b[(int) (_j*_n+_i)];
_b[(int) (_j*_n+_i)] = _b[(int) ((_n-1-_i)*_n+_j)];
_b[(int) ((_n-1-_i)*_n+_j)] = _b[(int) (_n-1-_i+(_n-1-_j)*_n)];
_b[(int) (_n-1-_i+(_n-1-_j)*_n)] = _b[(int) (_n-1-_j+_i*_n)];
_b[(int) (_n-1-_j+_i*_n)] = _tmp;
 }
};
 }
};
return "";
}
}
