/*
 * The Android entry activity, which hands its lifecycle to static handlers. onCreate builds a
 * layout and a BA and calls `_activity_create`, onPause calls `_activity_pause`, and `_callback`
 * receives named actions. The static fields live for the whole process, so the purchases object is
 * built only on the first create, while a new game object is built on every create.
 */
package com.syremex.binairo;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The program's activity: it creates the game screen and holds the process globals that the
 * other classes read.
 */
public class main extends Activity {
public static boolean _remove_ads = false;
public static int _adsstate = 0;
public static boolean _showpersonalads = true;
public static boolean _privacypolicyrequired = true;
public static _appstatetype _appstate = new _appstatetype();
public static com.syremex.binairo.inapppurchases _adsmanager = null;
public static com.syremex.binairo.binarypuzzle_game _game = null;
public static class _appstatetype {
public boolean _adsremoved = false;
}
public static Object getObject() {
return main.class;
}
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
BALayout layout = new BALayout(this);
setContentView(layout);
BA ba = new BA(this, null, null, "com.syremex.binairo.main");
ActivityWrapper activity = new ActivityWrapper();
activity.setObject(layout);
try {
// First time is judged by whether the static purchases object exists, so a recreated activity in
// the same process skips building it.
_activity_create(ba, activity, _adsmanager == null);
} catch (Exception e) {
// Lifecycle methods cannot throw checked exceptions, so failures are rethrown unchecked.
throw new RuntimeException(e);
}
}
@Override
protected void onPause() {
super.onPause();
try {
// Every pause saves the game, whether or not the activity is finishing.
_activity_pause(isFinishing());
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public static String _activity_create(BA ba, ActivityWrapper activity, boolean _firsttime) throws Exception{
if (_firsttime) {
_adsmanager = new com.syremex.binairo.inapppurchases();
_adsmanager._initialize(ba);
 };
_game = new com.syremex.binairo.binarypuzzle_game();
_game._initialize(ba, activity);
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
_game._savegamestate();
return "";
}
public static String _callback(String _action) throws Exception{
// Any other action name matches no case and does nothing.
switch (BA.switchObjectToInt(_action,"showInterstitial","Purchased_NoAds")) {
case 0: {
// Ad stand-in: this build has no ad service, so the interstitial is only logged.
anywheresoftware.b4a.keywords.Common.Log("showInterstitial: no ad service in this build");
 break; }
case 1: {
_remove_ads = true;
_appstate._adsremoved = true;
_game._remove_ads();
 break; }
}
;
return "";
}
}
