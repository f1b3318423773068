package com.syremex.binairo;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;

public class binarypuzzle_game extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public PanelWrapper infoPanel = null;
	public B4XViewWrapper[] borderViews = null;
	public String appName = "";
	public String appName2 = "";
	public binairypuzzle_tween _tween = null;
	public String lastKey = "";
	public int score = 0;
	public int submitScore = 0;
	public int ranking = 0;
	public Map settings = null;
	public main _main = null;
	public boolean infoShown = false;

	/**
	 * Each finished page load moves the info panel back to 0,0 if it is already shown. Otherwise
	 * it shows panel 1. The result is always an empty string.
	 */
	public String _wvinfo_pagefinished (String _url) throws Exception{
		if (infoShown==true){
			_tween._moveto((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) infoPanel.getObject()),(int) (0),(int) (0),(float) (0.5),(float) (0),"easeOut","");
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
_dlj._download(parent.appName+"?op=getlist");
_dlj._getrequest().SetHeader("User-Agent",parent.appName2+"/gL/"+parent.lastKey.toLowerCase());
_dlj._getrequest().SetHeader("APP",parent.appName2);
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
if (!parent.lastKey.equals(BA.NumberToString(0))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_dlj._initialize(ba,"",parent);
_dlj._download(parent.appName+"?op=updatescore&score="+BA.NumberToString(parent.score));
// The pending submit score travels in the User-Agent header, after the lowercased key.
_dlj._getrequest().SetHeader("User-Agent",parent.appName2+"/sS/"+parent.lastKey.toLowerCase()+"/"+BA.NumberToString(parent.submitScore));
_dlj._getrequest().SetHeader("App",parent.appName2);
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
parent.score = (int) Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)]);
parent.ranking = (int) Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (1)])[(int) (1)]);
parent.borderViews[(int) (1)].setText(BA.ObjectToCharSequence(parent.score));
parent.settings.Put((Object)("score"),(Object)(parent.score));
parent.borderViews[(int) (3)].setText(BA.ObjectToCharSequence(parent.ranking));
parent.settings.Put((Object)("ranking"),(Object)(parent.ranking));
// Field 2 of the reply is skipped. For "score=120,ranking=7,a=1,b=42", score becomes 120, ranking
// 7, and the fifth border view shows "42".
parent.borderViews[(int) (5)].setText(BA.ObjectToCharSequence(parent.__c.Regex.Split("=",_data[(int) (3)])[(int) (1)]));
// The pending submit score is cleared only after a reply parses. On failure it stays and is sent
// again next time.
parent.submitScore = (int) (0);
parent.settings.Put((Object)("submitscore"),(Object)(parent.submitScore));
// Saved once, after every settings entry has been updated.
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
if (!parent.lastKey.equals(BA.NumberToString(0))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_dlj._initialize(ba,"",parent);
_dlj._download(parent.appName+"?op=getdata");
_dlj._getrequest().SetHeader("User-Agent",parent.appName2+"/gS/"+parent.lastKey.toLowerCase());
_dlj._getrequest().SetHeader("App",parent.appName2);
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
parent.score = (int) Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)]);
parent.ranking = (int) Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (1)])[(int) (1)]);
parent.borderViews[(int) (1)].setText(BA.ObjectToCharSequence(parent.score));
parent.settings.Put((Object)("score"),(Object)(parent.score));
parent.borderViews[(int) (3)].setText(BA.ObjectToCharSequence(parent.ranking));
parent.settings.Put((Object)("ranking"),(Object)(parent.ranking));
parent.borderViews[(int) (5)].setText(BA.ObjectToCharSequence(parent.__c.Regex.Split("=",_data[(int) (3)])[(int) (1)]));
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
// key.
_dlj._download(parent.appName);
_dlj._getrequest().SetHeader("User-Agent",parent.appName2+"/gC");
_dlj._getrequest().SetHeader("APP",parent.appName2);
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
// The value of the first pair becomes the key, whatever that pair's own name is.
parent.lastKey = parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)];
 if (true) break;

case 7:
this.state = 8;
;
// Reached only after a successful request. If the reply holds no "code", the existing key is saved
// unchanged. A failed request saves nothing.
parent.settings.Put((Object)("code"),(Object)(parent.lastKey));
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
}
