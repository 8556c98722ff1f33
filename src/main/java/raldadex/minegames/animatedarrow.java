/*
 * Draws an animated arrow onto a transparent 200x200 dip panel that is placed over a caller's
 * view. Initialize creates the panel and binds a B4XCanvas to it, and Show then positions the
 * panel, animates the shaft and two head strokes, waits, fades the panel out, removes it and
 * releases the canvas. Every stroke goes through DrawLineAnimated, which draws a line in equal
 * segments with a Sleep between them. Because it returns to its caller at its first Sleep, several
 * strokes can animate at once. Initialize must run before Show.
 */
package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class animatedarrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table is loaded once for the class and then shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on first use, so a repeated call just reruns class
        // globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.animatedarrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals method is invoked by reflection. Otherwise it is raised as an
        // event, and either way _xui, _base and _cvs are reset.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", raldadex.minegames.animatedarrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
public float _strokewidth = 0f;
public int _strokecolor = 0;
public b4a.example.dateutils _dateutils = null;
public raldadex.minegames.main _main = null;
public raldadex.minegames.dbutils _dbutils = null;
public raldadex.minegames.adocumentation _adocumentation = null;
public raldadex.minegames.stringhelper _stringhelper = null;
public raldadex.minegames.labelsextra _labelsextra = null;
public raldadex.minegames.b4ximageviewhelper _b4ximageviewhelper = null;
public raldadex.minegames.changelog _changelog = null;
public raldadex.minegames.colorsextra _colorsextra = null;
public raldadex.minegames.comparisonhelper _comparisonhelper = null;
public raldadex.minegames.datetimehelper _datetimehelper = null;
public raldadex.minegames.dbutils2 _dbutils2 = null;
public raldadex.minegames.globalvars _globalvars = null;
public raldadex.minegames.imagemodule _imagemodule = null;
public raldadex.minegames.kvs_helper _kvs_helper = null;
public raldadex.minegames.layeredgridresponsehelper _layeredgridresponsehelper = null;
public raldadex.minegames.listhelper _listhelper = null;
public raldadex.minegames.misc _misc = null;
public raldadex.minegames.panelhelper _panelhelper = null;
public raldadex.minegames.scoringmodule _scoringmodule = null;
public raldadex.minegames.scrollviewhelper _scrollviewhelper = null;
public raldadex.minegames.starter _starter = null;
public raldadex.minegames.b4xpages _b4xpages = null;
public raldadex.minegames.b4xcollections _b4xcollections = null;
public raldadex.minegames.httputils2service _httputils2service = null;
public raldadex.minegames.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_base = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
// The stroke is 4 dip, converted to pixels for the current screen density, and it is used for
// every segment.
_strokewidth = (float) (__c.DipToCurrent((int) (4)));
_strokecolor = (int) (0xfffffa00);
return "";
}
/**
 * Returns as soon as the first segment is drawn and Sleep is reached. The rest of the line
 * finishes asynchronously, so callers cannot wait for the line to complete.
 */
public void  _drawlineanimated(int _duration,int _steps,float _startx,float _starty,float _endx,float _endy,boolean _invalidate) throws Exception{
ResumableSub_DrawLineAnimated rsub = new ResumableSub_DrawLineAnimated(this,_duration,_steps,_startx,_starty,_endx,_endy,_invalidate);
rsub.resume(ba, null);
}
public static class ResumableSub_DrawLineAnimated extends BA.ResumableSub {
public ResumableSub_DrawLineAnimated(raldadex.minegames.animatedarrow parent,int _duration,int _steps,float _startx,float _starty,float _endx,float _endy,boolean _invalidate) {
this.parent = parent;
this._duration = _duration;
this._steps = _steps;
this._startx = _startx;
this._starty = _starty;
this._endx = _endx;
this._endy = _endy;
this._invalidate = _invalidate;
}
raldadex.minegames.animatedarrow parent;
int _duration;
int _steps;
float _startx;
float _starty;
float _endx;
float _endy;
boolean _invalidate;
float _len = 0f;
float _angle = 0f;
float _x1 = 0f;
float _x2 = 0f;
float _y1 = 0f;
float _y2 = 0f;
int _i = 0;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The segment length is the distance divided by steps. For example, (0,0) to (30,40) with 20 steps
// gives 50/20 = 2.5, and the angle from ATan2D is about 53.13 degrees. The division is done in
// floating point, so a steps value of 0 does not throw.
_len = (float) (parent.__c.Sqrt(parent.__c.Power(_endx-_startx,2)+parent.__c.Power(_endy-_starty,2))/(double)_steps);
_angle = (float) (parent.__c.ATan2D(_endy-_starty,_endx-_startx));
_x1 = 0f;
_x2 = 0f;
_y1 = 0f;
_y2 = 0f;
if (true) break;

case 1:
//for
this.state = 8;
step4 = 1;
// The loop runs i = 0 to steps-1. When steps is 0 or less, limit4 is below 0 and nothing is drawn.
limit4 = (int) (_steps-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 4;
// Segment i runs from distance len*i to len*(i+1) along the angle, so the segments join end to end
// and the last one ends at (endx, endy).
_x1 = (float) (_startx+_len*_i*parent.__c.CosD(_angle));
_x2 = (float) (_startx+_len*(_i+1)*parent.__c.CosD(_angle));
_y1 = (float) (_starty+_len*_i*parent.__c.SinD(_angle));
_y2 = (float) (_starty+_len*(_i+1)*parent.__c.SinD(_angle));
parent._cvs.DrawLine(_x1,_y1,_x2,_y2,parent._strokecolor,parent._strokewidth);
 if (true) break;

case 4:
//if
this.state = 7;
// Only calls with invalidate set refresh the canvas. A call drawn with it off becomes visible when
// another concurrent stroke invalidates.
if (_invalidate) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._cvs.Invalidate();
 if (true) break;

case 7:
this.state = 10;
// Per-step delay is duration/steps, truncated to int: 300/20 gives 15 ms, and 100/30 gives 3 ms.
parent.__c.Sleep(ba,this,(int) (_duration/(double)_steps));
this.state = 11;
return;
case 11:
this.state = 10;
;
 if (true) break;

case 8:
//end for
this.state = -1;
;
if (true) break;

case 9:
//for
this.state = 8;
if (this.step4 > 0 && _i <= limit4 || this.step4 < 0 && _i >= limit4) this.state = 3;
 if (true) break;

case 10:
this.state = 9;
// This advances i by step4 (always 1 here) and then returns to the bound check in case 9.
_i = ((int)(0 + _i + step4));
if (true) break;
        }
    }
}
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// The panel is disabled, and the canvas is bound to it, so the canvas target rect matches the
// 200x200 dip size.
_base = _xui.CreatePanel(this.ba,"");
_base.SetLayoutAnimated((int) (0),(int) (0),(int) (0),__c.DipToCurrent((int) (200)),__c.DipToCurrent((int) (200)));
_base.setEnabled(__c.False);
_cvs.Initialize(_base);
return "";
}
public void  _show(anywheresoftware.b4a.objects.B4XViewWrapper _parent,float _targetx,float _targety,float _angle,int _visibleduration) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_parent,_targetx,_targety,_angle,_visibleduration);
rsub.resume(ba, null);
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(raldadex.minegames.animatedarrow parent,anywheresoftware.b4a.objects.B4XViewWrapper _parent,float _targetx,float _targety,float _angle,int _visibleduration) {
this.parent = parent;
this._parent = _parent;
this._targetx = _targetx;
this._targety = _targety;
this._angle = _angle;
this._visibleduration = _visibleduration;
}
raldadex.minegames.animatedarrow parent;
anywheresoftware.b4a.objects.B4XViewWrapper _parent;
float _targetx;
float _targety;
float _angle;
int _visibleduration;
float _radius = 0f;
float _cx = 0f;
float _cy = 0f;
float _arrowheadlen = 0f;
float _arrowangle = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// an angle of 0 points the arrow upwards
_angle = (float) (_angle-90);
// The radius is half the canvas width. For an angle of 0, the angle becomes -90, CosD gives 0 and
// SinD gives -1, so cx = targetx and cy = targety + radius, which puts the panel centre below the
// target.
_radius = (float) (parent._cvs.getTargetRect().getWidth()/(double)2);
_cx = (float) (_targetx-_radius*parent.__c.CosD(_angle));
_cy = (float) (_targety-_radius*parent.__c.SinD(_angle));
_parent.AddView((android.view.View)(parent._base.getObject()),(int) (_cx-_radius),(int) (_cy-_radius),(int) (_radius*2),(int) (_radius*2));
// Converts the target into panel-local coordinates. In the upward case it becomes (radius, 0), the
// top centre of the panel, so the shaft runs from the centre to the top edge.
_targetx = (float) (_targetx-(_cx-_radius));
_targety = (float) (_targety-(_cy-_radius));
parent._cvs.ClearRect(parent._cvs.getTargetRect());
parent._drawlineanimated((int) (300),(int) (20),_radius,_radius,_targetx,_targety,parent.__c.True);
_arrowheadlen = (float) (parent.__c.DipToCurrent((int) (40)));
_arrowangle = (float) (30);
// Waits 250 ms while the 300 ms shaft animation is still running, so the head starts drawing
// before the shaft finishes.
parent.__c.Sleep(ba,this,(int) (250));
this.state = 1;
return;
case 1:
this.state = -1;
;
// SinD(90-30-angle) equals CosD(angle+30), so this barb starts 40 dip back along angle+30. The
// next barb uses angle-30, giving two barbs at 30 degrees either side of the shaft. In the upward
// case the barbs start at (tx-20, ty+34.6) and (tx+20, ty+34.6). Only the second barb invalidates,
// which also shows this one.
parent._drawlineanimated((int) (300),(int) (20),(float) (_targetx-_arrowheadlen*parent.__c.SinD(90-_arrowangle-_angle)),(float) (_targety-_arrowheadlen*parent.__c.CosD(90-_arrowangle-_angle)),_targetx,_targety,parent.__c.False);
parent._drawlineanimated((int) (300),(int) (20),(float) (_targetx-_arrowheadlen*parent.__c.CosD(_angle-_arrowangle)),(float) (_targety-_arrowheadlen*parent.__c.SinD(_angle-_arrowangle)),_targetx,_targety,parent.__c.True);
// Waits 300 ms for the head strokes to finish, then keeps the arrow on screen for visibleduration.
parent.__c.Sleep(ba,this,(int) (300+_visibleduration));
this.state = 2;
return;
case 2:
this.state = -1;
;
parent._base.SetVisibleAnimated((int) (100),parent.__c.False);
// Waits for the 100 ms fade to end before the panel is removed.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 3;
return;
case 3:
this.state = -1;
;
parent._base.RemoveViewFromParent();
// The canvas is released after removal, so drawing again needs a new Initialize.
parent._cvs.Release();
 if (true) break;
        }
    }
}
}
/**
 * Records the sender and reports every name as not found, so no sub of this class is dispatched by
 * name here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
