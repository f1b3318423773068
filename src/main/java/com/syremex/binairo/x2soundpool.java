/*
 * Plays short sound effects from a SoundPool sized for four streams at once and one looping music
 * track from a MediaPlayer. loadsound maps a lower-cased name to the id the pool returns, and
 * playsound later looks that id up by name. initialize must run before loading or playing, and it
 * routes the device volume keys to the music stream. The muted flag silences only effects, never
 * the music.
 */
package com.syremex.binairo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class x2soundpool extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA once and caches the sub table statically, then resets the fields through
     * class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syremex.binairo.x2soundpool");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syremex.binairo.x2soundpool.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.Map _sounds = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _musicplayer = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _soundpool = null;
public boolean _muted = false;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.syremex.binairo.main _main = null;
public String  _class_globals() throws Exception{
_sounds = new anywheresoftware.b4a.objects.collections.Map();
_musicplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_soundpool = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_muted = __c.False;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _jo = null;
_sounds.Initialize();
_soundpool.Initialize((int) (4));
_musicplayer.Initialize();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
_jo.RunMethod("setVolumeControlStream",new Object[]{(Object)(android.media.AudioManager.STREAM_MUSIC)});
return "";
}
public String  _loadsound(String _name,String _dir,String _fileName) throws Exception{
// Names are lower-cased here and when played, so "Click" and "click" share one entry. Loading the
// same name again replaces its id.
_name = _name.toLowerCase();
_sounds.Put((Object)(_name),(Object)(_soundpool.Load(_dir,_fileName)));
return "";
}
public String  _playmusic(String _dir,String _filename) throws Exception{
// Stops any current track before loading the next one. The new track loops until stopmusic or
// another playmusic call.
if (_musicplayer.IsInitialized()) { 
_musicplayer.Stop();};
_musicplayer.Load(_dir,_filename);
_musicplayer.setLooping(__c.True);
_musicplayer.Play();
return "";
}
public String  _playsound(String _sndname) throws Exception{
_playsoundatvolume(_sndname,(float) (1.0));
return "";
}
public String  _playsoundatvolume(String _sndname,float _vol) throws Exception{
if (_muted==__c.False) { 
_sndname = _sndname.toLowerCase();
// Example: playsound("Click") plays the id stored under "click" at 1.0 on both channels, with
// priority 1, loop 0 (play once) and rate 1.0.
_soundpool.Play((int) (BA.ObjectToNumber(_sounds.Get((Object)(_sndname)))),_vol,_vol,(int) (1),(int) (0),(float) (1.0));
 };
return "";
}
public String  _stopmusic() throws Exception{
if (_musicplayer.IsInitialized()) { 
_musicplayer.Stop();};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and then reports every name as not handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
