package com.syremex.binairo;
import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class binarypuzzle_game extends B4AClass.ImplB4AClass  implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public ActivityWrapper _activity = null;
public String _asset_dir = "";
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper.B4XFont _font = null;
public PanelWrapper _boardpanel = null;
public PanelWrapper _info_panel = null;
public double m_scale = 0.0;
public String[] _gamebuttonstext = null;
public B4XViewWrapper[] _gamebuttons = null;
public List _moveshistory = null;
public PanelWrapper _infopanel2 = null;
public B4XViewWrapper _controlinfoimage = null;
public PanelWrapper _boxi = null;
public B4XViewWrapper _lcl = null;
public B4XViewWrapper _lclshadow = null;
public String _c_des_color = "";
public String _c_text_color = "";
public String _c_back_color = "";
public Map _settings = null;
public WebViewWrapper _wvinfo = null;
public int _z_header = 0;
public int _z_footer = 0;
public int _h_base = 0;
public B4XViewWrapper _btninfoclose = null;
public B4XViewWrapper _chkpersads = null;
public B4XViewWrapper _l_pers_ads = null;

public String  _createinfopanel() throws Exception{
_h_base = Common.PerXToCurrent(100f,ba);
// The header height leaves room for the 13%-of-width MENU button at the bottom, so the web view
// ends right where the button begins.
_z_header = Common.PerYToCurrent(100f,ba)-Common.PerXToCurrent(13f,ba);
_z_footer = Common.PerYToCurrent(100f,ba)-Common.PerXToCurrent(30f,ba);
_info_panel.Initialize(ba,"");
_info_panel.setColor(_parsecolor(_c_back_color));
// the info panel starts just right of the visible screen
_activity.AddView((View)(_info_panel.getObject()),Common.PerXToCurrent(100f,ba),(int) (0),Common.PerXToCurrent(100f,ba),Common.PerYToCurrent(100f,ba));
LabelWrapper _l = new LabelWrapper();
_l.Initialize(ba,"personalAdsSetting");
// The checkbox glyph and its caption share the "personalAdsSetting" event, so tapping either one
// fires the same handler.
_chkpersads.setObject((Object)(_l.getObject()));
_chkpersads.setText(BA.ObjectToCharSequence("]"));
_chkpersads.setTextColor(_parsecolor(_c_text_color));
_chkpersads.setFont(_font);
_chkpersads.setTextSize((float) (Common.PerXToCurrent(5.5f,ba)/m_scale));
_chkpersads.SetTextAlignment("CENTER","CENTER");
// This row sits 26%-of-width above the bottom, clear of the MENU button below it.
_info_panel.AddView((View)(_chkpersads.getObject()),Common.PerXToCurrent(2f,ba),Common.PerYToCurrent(100f,ba)-Common.PerXToCurrent(26f,ba),Common.PerXToCurrent(10f,ba),Common.PerXToCurrent(10f,ba));
_l = new LabelWrapper();
_l.Initialize(ba,"personalAdsSetting");
_l_pers_ads.setObject((Object)(_l.getObject()));
_l_pers_ads.setText(BA.ObjectToCharSequence("Show personalized ads".toUpperCase()));
_l_pers_ads.setTextColor(_parsecolor(_c_text_color));
_l_pers_ads.setFont(_font);
_l_pers_ads.setTextSize((float) (Common.PerXToCurrent(5.5f,ba)/m_scale));
_l_pers_ads.SetTextAlignment("CENTER","LEFT");
_info_panel.AddView((View)(_l_pers_ads.getObject()),Common.PerXToCurrent(15f,ba),Common.PerYToCurrent(100f,ba)-Common.PerXToCurrent(26f,ba),Common.PerXToCurrent(85f,ba),Common.PerXToCurrent(10f,ba));
_l = new LabelWrapper();
_l.Initialize(ba,"btnInfoClose");
_btninfoclose.setObject((Object)(_l.getObject()));
_btninfoclose.setText(BA.ObjectToCharSequence("MENU"));
// Colours are inverted relative to the panel: back colour text on a text-colour fill.
_btninfoclose.setTextColor(_parsecolor(_c_back_color));
_btninfoclose.setFont(_font);
_btninfoclose.setTextSize((float) (Common.PerXToCurrent(5.5f,ba)/m_scale));
_btninfoclose.SetTextAlignment("CENTER","CENTER");
_btninfoclose.SetColorAndBorder(_parsecolor(_c_text_color),Common.DipToCurrent((int) (2)),_parsecolor(_c_des_color),(int) (0));
// Centred horizontally: (100% - 40%) / 2 = 30% of the width from the left.
_info_panel.AddView((View)(_btninfoclose.getObject()),(int) ((Common.PerXToCurrent(100f,ba)-Common.PerXToCurrent(40f,ba))/2.0),Common.PerYToCurrent(100f,ba)-Common.PerXToCurrent(13f,ba),Common.PerXToCurrent(40f,ba),Common.PerXToCurrent(13f,ba));
_wvinfo.Initialize(ba,"wvInfo");
_wvinfo.setZoomEnabled(false);
_wvinfo.setJavaScriptEnabled(false);
_wvinfo.setColor(_parsecolor(_c_back_color));
_info_panel.AddView((View)(_wvinfo.getObject()),(int) (0),(int) (0),Common.PerXToCurrent(100f,ba),_z_header);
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
_moveshistory.Initialize();
int _i = 0;
{
final int limit10 = _gamebuttonstext.length-1;
for (_i = (int) (0); _i <= limit10; _i++) {
B4XViewWrapper _button = new B4XViewWrapper();
LabelWrapper _l = new LabelWrapper();
_l.Initialize(ba,"ingameButtons");
_button.setObject((Object)(_l.getObject()));
_button.setFont(_font);
_button.setText(BA.ObjectToCharSequence(_gamebuttonstext[_i]));
_button.setTextSize((float) (0.5*_bwidth/m_scale));
_button.SetTextAlignment("CENTER","CENTER");
// The tag carries the index, so the shared "ingameButtons" handler can tell the buttons apart.
_l.setTag(_i);
// Row pitch is 0.62 of the width but buttons are 0.6 tall, leaving a small gap; _gamebuttons must
// be at least as long as _gamebuttonstext.
_boardpanel.AddView((View)(_l.getObject()),_i%_col*_bwidth,(int) (Common.PerXToCurrent(116f,ba)+Common.Floor((double) _i/_col)*_bwidth*0.62),_bwidth,(int) (_bwidth*0.6));
_gamebuttons[_i] = _button;
 }
};
return "";
}
public String  _initcontrolinfo() throws Exception{
_infopanel2.Initialize(ba,"ingamecontrolinfo");
_infopanel2.setColor(-11839422);
// starts just left of the visible screen
_boardpanel.AddView((View)(_infopanel2.getObject()),-Common.PerXToCurrent(100f,ba),(int) (0),Common.PerXToCurrent(100f,ba),Common.PerYToCurrent(100f,ba));
// Height is derived from the full width by a fixed ratio, e.g. 1080 px wide gives 1224 px tall.
int _bh = (int) (1.1342592f*Common.PerXToCurrent(100f,ba));
ImageViewWrapper _iv = new ImageViewWrapper();
_iv.Initialize(ba,"");
_controlinfoimage.setObject((Object)(_iv.getObject()));
_controlinfoimage.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_asset_dir,"ingame-control-info.png",Common.PerXToCurrent(100f,ba),_bh,true).getObject());
// Centred vertically; if _bh exceeds the screen height, the top goes negative and the image is
// clipped at both ends.
_infopanel2.AddView((View)(_controlinfoimage.getObject()),(int) (0),(int) ((Common.PerYToCurrent(100f,ba)-_bh)/2.0),Common.PerXToCurrent(100f,ba),_bh);
// Only the key's presence is checked; its stored value does not matter.
if (_settings.ContainsKey("holdinfoaccepted")==Common.False) { 
_boxi.Initialize(ba,"menulongclickinfo");
// The hint strip sits just above the top edge, one strip height out of view.
_boardpanel.AddView((View)(_boxi.getObject()),(int) (0),-Common.PerXToCurrent(10f,ba),Common.PerXToCurrent(100f,ba),Common.PerXToCurrent(10f,ba));
LabelWrapper _l = new LabelWrapper();
_l.Initialize(ba,"");
_lclshadow.setObject((Object)(_l.getObject()));
_lclshadow.setFont(_font);
_lclshadow.setText(BA.ObjectToCharSequence("@ HOLD TO SHOW BUTTON INFO..."));
_lclshadow.setTextSize((float) (Common.PerXToCurrent(5f,ba)/m_scale));
_lclshadow.setTextColor(Colors.Black);
_lclshadow.SetTextAlignment("TOP","LEFT");
// The black copy is shifted one pixel right and down and added first, so it draws as a shadow
// under the white text.
_boxi.AddView((View)(_lclshadow.getObject()),Common.PerXToCurrent(5f,ba)+1,(int) (1),Common.PerXToCurrent(100f,ba),Common.PerXToCurrent(10f,ba));
_l = new LabelWrapper();
_l.Initialize(ba,"");
_lcl.setObject((Object)(_l.getObject()));
_lcl.setFont(_font);
_lcl.setText(BA.ObjectToCharSequence("@ HOLD TO SHOW BUTTON INFO..."));
_lcl.setTextSize((float) (Common.PerXToCurrent(5f,ba)/m_scale));
_lcl.setTextColor(Colors.White);
_lcl.SetTextAlignment("TOP","LEFT");
_boxi.AddView((View)(_lcl.getObject()),Common.PerXToCurrent(5f,ba),(int) (0),Common.PerXToCurrent(100f,ba),Common.PerXToCurrent(10f,ba));
 };
return "";
}
}
