/*
 * Moves views by frames. `animate` records the view's current left and top and queues a move. One
 * shared timer, which `animate` starts, advances every queued move by a fixed interval on each
 * tick and places the view by its eased progress. When a move completes, the tick removes it and
 * raises its callback on the caller's BA. `initialize` must run first, since it builds the list
 * and the timer.
 */
package com.syremex.binairo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Moves a view's left and top to a new place over the given seconds after the given delay, one
 * step per frame, then calls the named sub of the class that initialized it.
 */
public class binairypuzzle_tween extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syremex.binairo.binairypuzzle_tween");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // This runs on every initialize, so a second call replaces the list and the timer and
        // drops any queued moves.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
// the moves that are waiting or running
public anywheresoftware.b4a.objects.collections.List _moves = null;
public anywheresoftware.b4a.objects.Timer _frames = null;
public BA _callerba = null;
public int _interval = 0;
public static class _move {
public anywheresoftware.b4a.objects.ConcreteViewWrapper view;
public int fromX, fromY, toX, toY, duration, delay, elapsed;
public String easing, callback;
}
public String  _class_globals() throws Exception{
_moves = new anywheresoftware.b4a.objects.collections.List();
_frames = new anywheresoftware.b4a.objects.Timer();
return "";
}
public String  _initialize(BA _ba,int _fps) throws Exception{
innerInitialize(_ba);
_callerba = _ba;
// fps must be above zero; 60 gives 16 ms, which is used both as the timer period and as each
// tick's time step.
_interval = (int) (1000/_fps);
_moves.Initialize();
_frames.Initialize(ba,"frames",(long) (_interval));
return "";
}
public String  _animate(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _x,int _y,float _seconds,float _delay,String _easing,String _callback) throws Exception{
_move _m = new _move();
_m.view = _view;
_m.fromX = _view.getLeft();
_m.fromY = _view.getTop();
_m.toX = _x;
_m.toY = _y;
_m.duration = (int) (_seconds*1000);
_m.delay = (int) (_delay*1000);
_m.easing = _easing;
_m.callback = _callback;
_moves.Add((Object)(_m));
_frames.setEnabled(__c.True);
return "";
}
public String  _frames_tick() throws Exception{
int _i = 0;
_move _m = null;
double _t = 0;
while (_i < _moves.getSize()) {
_m = (_move) _moves.Get(_i);
_m.elapsed = _m.elapsed+_interval;
if (_m.elapsed < _m.delay) { 
_i = _i+1;
continue;
 };
// Max keeps the divisor at least 1. With 16 ms frames and a 500 ms duration, tick ten gives
// 160/500 = 0.32; easeIn makes that 0.1024, easeOut makes it 0.5376, and any other easing name
// stays linear.
_t = __c.Min(1, (_m.elapsed-_m.delay)/(double) __c.Max(1, _m.duration));
switch (BA.switchObjectToInt(_m.easing,"easeIn","easeOut")) {
case 0: {
_t = _t*_t;
 break; }
case 1: {
_t = 1-(1-_t)*(1-_t);
 break; }
}
;
_m.view.setLeft((int) (_m.fromX+(_m.toX-_m.fromX)*_t));
_m.view.setTop((int) (_m.fromY+(_m.toY-_m.fromY)*_t));
if (_m.elapsed-_m.delay >= _m.duration) { 
// Not advancing i lets the move that shifts into slot i be handled in this same tick.
_moves.RemoveAt(_i);
if (!_m.callback.equals("")) { 
_callerba.raiseEvent(null, _m.callback.toLowerCase());
 };
 }else {
_i = _i+1;
 };
}
;
if (_moves.getSize()==0) { 
_frames.setEnabled(__c.False);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
