package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * This class lays a tappable panel over a view, shows a growing, fading halo where it is tapped
 * and then raises the caller's eventPrefix_Click.
 */
public class rippleoverlay extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This map is shared by every instance and is loaded only by the first one to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance, so calling Initialize again reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.rippleoverlay");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, Class_Globals is called through reflection. Otherwise it is raised as an
        // event. Either way, every field is reset to its default.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.minegames.rippleoverlay.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _callingmodule = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _callingactivity = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _holdingpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _overlaypanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _accessibilitybutton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _viewoverlayed = null;
public String _tagstring = "";
public String _eventprefix = "";
public int _halocolor = 0;
/**
 * This is in pixels as given. The ripple bitmap and the final ripple size are twice this value.
 */
public int _haloradiussize = 0;
public int _animationduration = 0;
public boolean _displayonactivity = false;
/**
 * This is compared with free heap bytes before each ripple.
 */
public int _memorylowerlimit = 0;
public long _lasttouched = 0L;
/**
 * These are overwritten on every down action and read on the following up.
 */
public int _xstart = 0;
public int _ystart = 0;
public boolean _usetouchactiontostart = false;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _ripplebmp = null;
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
/**
 * freeMemory is read through reflection on java.lang.Runtime. The long result passes through a
 * double, and the int cast saturates at Integer.MAX_VALUE instead of wrapping.
 */
public int  _getfreemem() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rt = null;
 //BA.debugLineNum = 323;BA.debugLine="Dim rt As Reflection";
_rt = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLineNum = 324;BA.debugLine="rt.Target = rt.RunStaticMethod(\"java.lang.Runtime\",";
_rt.Target = _rt.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
// Free heap memory reported by the runtime, as an int
return (int) BA.ObjectToNumber(_rt.RunMethod("freeMemory"));
}
public String  _ab_click() throws Exception{
 //BA.debugLineNum = 175;BA.debugLine="Sub ab_Click";
 //BA.debugLineNum = 176;BA.debugLine="Log(\"Accessibility Click: \" & tagString.SmartStrin";
anywheresoftware.b4a.keywords.Common.LogImpl("3109969410","Accessibility Click: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tagstring)),0);
 //BA.debugLineNum = 177;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 11;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 12;BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLineNum = 13;BA.debugLine="Private callingModule As Object";
_callingmodule = new Object();
 //BA.debugLineNum = 14;BA.debugLine="Private callingActivity As B4XView";
_callingactivity = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Private holdingPanel As B4XView";
_holdingpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Private overlayPanel As B4XView";
_overlaypanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 17;BA.debugLine="Private accessibilityButton As B4XView";
_accessibilitybutton = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 18;BA.debugLine="Private viewOverlayed As B4XView";
_viewoverlayed = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 19;BA.debugLine="Private tagString As String";
_tagstring = "";
 //BA.debugLineNum = 20;BA.debugLine="Private eventPrefix As String";
_eventprefix = "";
 //BA.debugLineNum = 21;BA.debugLine="Private haloColor As Int";
_halocolor = 0;
 //BA.debugLineNum = 22;BA.debugLine="Private haloRadiusSize As Int";
_haloradiussize = 0;
 //BA.debugLineNum = 23;BA.debugLine="Private animationDuration As Int";
_animationduration = 0;
 //BA.debugLineNum = 24;BA.debugLine="Private displayOnActivity As Boolean";
_displayonactivity = false;
 //BA.debugLineNum = 25;BA.debugLine="Private memoryLowerLimit As Int";
_memorylowerlimit = 0;
 //BA.debugLineNum = 26;BA.debugLine="Private lastTouched As Long = 0";
_lasttouched = (long) (0);
 //BA.debugLineNum = 27;BA.debugLine="Private xStart, yStart As Int 'Will set to the val";
_xstart = 0;
_ystart = 0;
 //BA.debugLineNum = 28;BA.debugLine="Private useTouchActionToStart As Boolean";
_usetouchactiontostart = false;
 //BA.debugLineNum = 29;BA.debugLine="Private rippleBmp As B4XBitmap 'B4XBitmap for the";
_ripplebmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
 //BA.debugLineNum = 30;BA.debugLine="End Sub";
return "";
}
/**
 * Copies the settings, optionally derives haloColor, builds the overlay views and draws the ripple
 * bitmap once. With autoHaloColor, a transparent view (color 0) keeps haloColor1. A dark view gets
 * a colour 40 lighter and a light view one 40 darker. The holding panel and the overlaid view are
 * left disabled.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _cm,anywheresoftware.b4a.objects.B4XViewWrapper _callingactive,anywheresoftware.b4a.objects.B4XViewWrapper _viewoverlay,String _eventprefix1,int _halocolor1,int _haloradiussize1,boolean _darklight,int _strokewidth,boolean _touchtostart,boolean _displayonactive,boolean _autohalocolor,int _animdur,int _memorylower,String _tagstr) throws Exception{
innerInitialize(_ba);
// A transparent, disabled button with tagString as its text is added under the overlay panel at
// the same bounds. The overlay panel is brought to front afterwards, so it stays on top and
// receives the taps.
anywheresoftware.b4a.objects.ButtonWrapper _updatebutton = null;
// The overlay extends past the view by strokeWidth dips on every side. For example, a view at left
// 100 and width 200 with strokeWidth 2 on a 1.0-density screen gives left 98 and width 204.
int _overlayleft = 0;
int _overlaytop = 0;
int _overlaywidth = 0;
int _overlayheight = 0;
// Touch-to-start builds the panel with event name "OverlayPanel", so its events come to
// overlayPanel_Touch. Otherwise the name "OverlayPanel2" routes taps to overlayPanel2_Click.
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
 //BA.debugLineNum = 60;BA.debugLine="Public Sub Initialize(cm As Object, callingActive";
 //BA.debugLineNum = 61;BA.debugLine="If Api < 21 Then";
if (raldadex.minegames.globalvars._api<21) { 
// Below API 21 nothing is built, so every field keeps its Class_Globals default and RemoveView
// finds nothing initialized.
if (true) return "";
 };
 //BA.debugLineNum = 63;BA.debugLine="callingModule = cm";
_callingmodule = _cm;
 //BA.debugLineNum = 64;BA.debugLine="callingActivity = callingActive";
_callingactivity = _callingactive;
 //BA.debugLineNum = 65;BA.debugLine="holdingPanel = viewOverlay.Parent 'viewOverlayed.";
_holdingpanel = _viewoverlay.getParent();
 //BA.debugLineNum = 66;BA.debugLine="viewOverlayed = viewOverlay";
_viewoverlayed = _viewoverlay;
 //BA.debugLineNum = 67;BA.debugLine="eventPrefix = eventPrefix1";
_eventprefix = _eventprefix1;
_haloradiussize = _haloradiussize1;
 //BA.debugLineNum = 69;BA.debugLine="useTouchActionToStart = touchToStart";
_usetouchactiontostart = _touchtostart;
 //BA.debugLineNum = 70;BA.debugLine="displayOnActivity = displayOnActive";
_displayonactivity = _displayonactive;
 //BA.debugLineNum = 71;BA.debugLine="animationDuration = animDur";
_animationduration = _animdur;
 //BA.debugLineNum = 72;BA.debugLine="memoryLowerLimit = memoryLower";
_memorylowerlimit = _memorylower;
 //BA.debugLineNum = 73;BA.debugLine="tagString = tagStr";
_tagstring = _tagstr;
 //BA.debugLineNum = 75;BA.debugLine="haloColor = haloColor1";
_halocolor = _halocolor1;
 //BA.debugLineNum = 76;BA.debugLine="If autoHaloColor Then";
if (_autohalocolor) { 
 //BA.debugLineNum = 77;BA.debugLine="If viewOverlayed.Color <> 0 Then";
if (_viewoverlayed.getColor()!=0) { 
 //BA.debugLineNum = 78;BA.debugLine="If iscolordark(viewOverlayed.Color) Then";
if (raldadex.minegames.panelhelper._iscolordark(ba,_viewoverlayed.getColor())) { 
 //BA.debugLineNum = 79;BA.debugLine="haloColor = color_lighten(viewOverlayed.Color,";
_halocolor = raldadex.minegames.panelhelper._color_lighten(ba,_viewoverlayed.getColor(),(int) (40));
 }else {
 //BA.debugLineNum = 81;BA.debugLine="haloColor = color_darken(viewOverlayed.Color,4";
_halocolor = raldadex.minegames.panelhelper._color_darken(ba,_viewoverlayed.getColor(),(int) (40));
 };
 };
 };
 //BA.debugLineNum = 85;BA.debugLine="Dim overlayLeft = viewOverlayed.Left - 1dip * st";
_overlayleft = (int) (_viewoverlayed.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))*_strokewidth);
 //BA.debugLineNum = 86;BA.debugLine="Dim overlayTop = viewOverlayed.Top - 1dip * stro";
_overlaytop = (int) (_viewoverlayed.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))*_strokewidth);
 //BA.debugLineNum = 87;BA.debugLine="Dim overlayWidth = viewOverlayed.Width + 2dip *";
_overlaywidth = (int) (_viewoverlayed.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*_strokewidth);
 //BA.debugLineNum = 88;BA.debugLine="Dim overlayHeight = viewOverlayed.Height + 2dip";
_overlayheight = (int) (_viewoverlayed.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*_strokewidth);
 //BA.debugLineNum = 90;BA.debugLine="Dim updateButton As Button";
_updatebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 91;BA.debugLine="updateButton.Initialize(\"AB\")";
_updatebutton.Initialize(ba,"AB");
 //BA.debugLineNum = 92;BA.debugLine="accessibilityButton = updateButton";
_accessibilitybutton = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_updatebutton.getObject())));
 //BA.debugLineNum = 93;BA.debugLine="accessibilityButton.Color = 0";
_accessibilitybutton.setColor((int) (0));
 //BA.debugLineNum = 94;BA.debugLine="accessibilityButton.TextColor = 0";
_accessibilitybutton.setTextColor((int) (0));
 //BA.debugLineNum = 95;BA.debugLine="accessibilityButton.Tag = \"SkipTheme\"";
_accessibilitybutton.setTag((Object)("SkipTheme"));
 //BA.debugLineNum = 96;BA.debugLine="accessibilityButton.Text = tagString";
_accessibilitybutton.setText(BA.ObjectToCharSequence(_tagstring));
 //BA.debugLineNum = 97;BA.debugLine="accessibilityButton.Enabled = False";
_accessibilitybutton.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 98;BA.debugLine="holdingPanel.AddView(accessibilityButton, overla";
_holdingpanel.AddView((android.view.View)(_accessibilitybutton.getObject()),_overlayleft,_overlaytop,_overlaywidth,_overlayheight);
 //BA.debugLineNum = 101;BA.debugLine="holdingPanel.Enabled = False 'Disable the holdin";
_holdingpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 102;BA.debugLine="viewOverlayed.Enabled = False";
_viewoverlayed.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 105;BA.debugLine="Dim p As B4XView = xui.CreatePanel(IIf(useTouchA";
_p = (anywheresoftware.b4a.objects.B4XViewWrapper)(_xui.CreatePanel(ba,BA.ObjectToString(((_usetouchactiontostart)?((Object)("OverlayPanel")):((Object)("OverlayPanel2"))))));
 //BA.debugLineNum = 106;BA.debugLine="holdingPanel.AddView(p, overlayLeft, overlayTop";
_holdingpanel.AddView((android.view.View)(_p.getObject()),_overlayleft,_overlaytop,_overlaywidth,_overlayheight);
 //BA.debugLineNum = 108;BA.debugLine="overlayPanel = p 'Set the panel that will conta";
_overlaypanel = _p;
 //BA.debugLineNum = 110;BA.debugLine="overlayPanel.BringToFront";
_overlaypanel.BringToFront();
 //BA.debugLineNum = 112;BA.debugLine="precalculateRippleBitmap()";
_precalculateripplebitmap();
 //BA.debugLineNum = 113;BA.debugLine="End Sub";
return "";
}
/**
 * This is true only when the free heap is strictly above memoryLowerLimit.
 */
public boolean  _ismemoryavailable() throws Exception{
 //BA.debugLineNum = 307;BA.debugLine="Private Sub IsMemoryAvailable() As Boolean";
 //BA.debugLineNum = 308;BA.debugLine="Return GetFreeMem > memoryLowerLimit";
return _getfreemem()>_memorylowerlimit;
}
/**
 * Action 0 (down) records where the touch started, truncated to whole pixels. With touch-to-start,
 * only an up (1) within 10dip of that start on both axes fires the event, so a drag across the
 * overlay does nothing. Otherwise any action fires, but only if at least 1500 ms have passed since
 * the last trigger.
 */
public String  _overlaypanel_touch(int _action,float _x,float _y) throws Exception{
 //BA.debugLineNum = 180;BA.debugLine="Private Sub overlayPanel_Touch (Action As Int, X A";
 //BA.debugLineNum = 181;BA.debugLine="If Action = 0 Then 'Down";
if (_action==0) { 
 //BA.debugLineNum = 182;BA.debugLine="xStart = X";
_xstart = (int) (_x);
 //BA.debugLineNum = 183;BA.debugLine="yStart = Y";
_ystart = (int) (_y);
 };
 //BA.debugLineNum = 187;BA.debugLine="If useTouchActionToStart Then";
if (_usetouchactiontostart) { 
 //BA.debugLineNum = 188;BA.debugLine="If Action <> 1 Then Return 'Up";
if (_action!=1) { 
if (true) return "";};
 //BA.debugLineNum = 189;BA.debugLine="If Abs(xStart - X) < 10dip And Abs(yStart - Y)";
if (anywheresoftware.b4a.keywords.Common.Abs(_xstart-_x)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)) && anywheresoftware.b4a.keywords.Common.Abs(_ystart-_y)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))) { 
 //BA.debugLineNum = 191;BA.debugLine="triggerEvent(X, Y)";
_triggerevent(_x,_y);
 };
 }else {
 //BA.debugLineNum = 194;BA.debugLine="If DateTime.Now - lastTouched <= 1500 Then";
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lasttouched<=1500) { 
// lastTouched is set in triggerEvent, so one gesture's down, move and up events fire at most once
// per 1.5 seconds. It starts at 0, so the first touch always passes.
if (true) return "";};
 //BA.debugLineNum = 195;BA.debugLine="triggerEvent(X, Y)";
_triggerevent(_x,_y);
 };
 //BA.debugLineNum = 197;BA.debugLine="End Sub";
return "";
}
/**
 * A click has no touch point, so the ripple is centred on the panel. A 300×200 panel gives (150,
 * 100).
 */
public String  _overlaypanel2_click() throws Exception{
 //BA.debugLineNum = 199;BA.debugLine="Private Sub overlayPanel2_Click";
 //BA.debugLineNum = 200;BA.debugLine="triggerEvent(overlayPanel.Width / 2, overlayPanel";
_triggerevent((float) (_overlaypanel.getWidth()/(double)2),(float) (_overlaypanel.getHeight()/(double)2));
 //BA.debugLineNum = 201;BA.debugLine="End Sub";
return "";
}
/**
 * This draws one filled circle of haloColor into a square of side 2 × haloRadiusSize, so each tap
 * reuses the same bitmap. For a radius of 30, the square is 60×60, the centre is (30,30) and the
 * circle's radius is 30. Any exception is logged and swallowed, leaving rippleBmp as it was.
 */
public String  _precalculateripplebitmap() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _tempview = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
float _xx = 0f;
float _yy = 0f;
float _dimension = 0f;
 //BA.debugLineNum = 115;BA.debugLine="Private Sub precalculateRippleBitmap";
 //BA.debugLineNum = 116;BA.debugLine="Try";
try { //BA.debugLineNum = 117;BA.debugLine="Dim tempView As B4XView = xui.CreatePanel(\"\")";
_tempview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tempview = (anywheresoftware.b4a.objects.B4XViewWrapper)(_xui.CreatePanel(ba,""));
 //BA.debugLineNum = 118;BA.debugLine="tempView.SetLayoutAnimated(0, 0, 0, haloRadiusS";
_tempview.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_haloradiussize*2,_haloradiussize*2);
 //BA.debugLineNum = 119;BA.debugLine="Dim cvs As B4XCanvas";
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
 //BA.debugLineNum = 120;BA.debugLine="cvs.Initialize(tempView)";
_cvs.Initialize(_tempview);
 //BA.debugLineNum = 123;BA.debugLine="Dim xx = cvs.TargetRect.CenterX, yy = cvs.Targe";
_xx = (float) (_cvs.getTargetRect().getCenterX());
 //BA.debugLineNum = 123;BA.debugLine="Dim xx = cvs.TargetRect.CenterX, yy = cvs.Targe";
_yy = (float) (_cvs.getTargetRect().getCenterY());
 //BA.debugLineNum = 124;BA.debugLine="Dim dimension = cvs.TargetRect.Width / 2";
_dimension = (float) (_cvs.getTargetRect().getWidth()/(double)2);
 //BA.debugLineNum = 128;BA.debugLine="cvs.DrawCircle(xx, yy, dimension, haloColor, Tru";
_cvs.DrawCircle(_xx,_yy,_dimension,_halocolor,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 //BA.debugLineNum = 131;BA.debugLine="rippleBmp = cvs.CreateBitmap 'Store the bitmap";
_ripplebmp = _cvs.CreateBitmap();
 //BA.debugLineNum = 134;BA.debugLine="cvs.Release 'Release the cvs";
_cvs.Release();
 } 
       catch (Exception e11) {
			ba.setLastException(e11); //BA.debugLineNum = 136;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3109641739",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 138;BA.debugLine="End Sub";
return "";
}
/**
 * Each view is removed only if it was created, so calling this after the early return in
 * Initialize does nothing.
 */
public String  _removeview() throws Exception{
 //BA.debugLineNum = 163;BA.debugLine="Public Sub RemoveView()";
 //BA.debugLineNum = 165;BA.debugLine="If overlayPanel.IsInitialized Then";
if (_overlaypanel.IsInitialized()) { 
 //BA.debugLineNum = 166;BA.debugLine="overlayPanel.RemoveViewFromParent";
_overlaypanel.RemoveViewFromParent();
 };
 //BA.debugLineNum = 168;BA.debugLine="If accessibilityButton.IsInitialized Then";
if (_accessibilitybutton.IsInitialized()) { 
 //BA.debugLineNum = 169;BA.debugLine="accessibilityButton.RemoveViewFromParent";
_accessibilitybutton.RemoveViewFromParent();
 };
 //BA.debugLineNum = 172;BA.debugLine="End Sub";
return "";
}
/**
 * This returns to the caller at the first Sleep, and the rest runs later on the same thread.
 */
public void  _showrippleanimation(anywheresoftware.b4a.objects.B4XViewWrapper _targetpanel,int _x,int _y) throws Exception{
 ResumableSub_ShowRippleAnimation rsub = new ResumableSub_ShowRippleAnimation(this,_targetpanel,_x,_y);
rsub.resume(ba, null);
}
public static class ResumableSub_ShowRippleAnimation extends BA.ResumableSub {
public ResumableSub_ShowRippleAnimation(raldadex.minegames.rippleoverlay parent,anywheresoftware.b4a.objects.B4XViewWrapper _targetpanel,int _x,int _y) {
this.parent = parent;
this._targetpanel = _targetpanel;
this._x = _x;
this._y = _y;
}
raldadex.minegames.rippleoverlay parent;
anywheresoftware.b4a.objects.B4XViewWrapper _targetpanel;
int _x;
int _y;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
anywheresoftware.b4a.objects.B4XViewWrapper _ripple = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
//try
if (true) break;

case 1:
//C
this.state = 6;
// Both the body and the Catch block move on to state 6, which ends the sub.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 6;
this.catchState = 5;
 //BA.debugLineNum = 217;BA.debugLine="Dim imageview As ImageView";
_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 218;BA.debugLine="imageview.Initialize(\"\")";
_imageview.Initialize(ba,"");
 //BA.debugLineNum = 220;BA.debugLine="Dim ripple As B4XView = imageview";
_ripple = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The ripple starts at zero size at (x,y) and grows to a square of side 2 × haloRadiusSize centred
// on (x,y) while fading out. For x=100, y=80 and radius 30, it ends at left 70, top 50, 60×60.
_ripple = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_imageview.getObject())));
 //BA.debugLineNum = 221;BA.debugLine="ripple.SetBitmap(rippleBmp)";
_ripple.SetBitmap((android.graphics.Bitmap)(parent._ripplebmp.getObject()));
 //BA.debugLineNum = 224;BA.debugLine="targetPanel.AddView(ripple, x, y, 0, 0)";
_targetpanel.AddView((android.view.View)(_ripple.getObject()),_x,_y,(int) (0),(int) (0));
 //BA.debugLineNum = 225;BA.debugLine="ripple.SetLayoutAnimated(animationDuration, x -";
_ripple.SetLayoutAnimated(parent._animationduration,_x-parent._haloradiussize,_y-parent._haloradiussize,parent._haloradiussize*2,parent._haloradiussize*2);
 //BA.debugLineNum = 228;BA.debugLine="ripple.SetVisibleAnimated(animationDuration, Fa";
_ripple.SetVisibleAnimated(parent._animationduration,parent.__c.False);
 //BA.debugLineNum = 230;BA.debugLine="Sleep(animationDuration) 'Wait for the animation";
parent.__c.Sleep(ba,this,parent._animationduration);
// The animation runs for animationDuration ms before the view is removed, so removing it earlier
// would cut the animation short.
this.state = 7;
return;
case 7:
//C
this.state = 6;
 //BA.debugLineNum = 231;BA.debugLine="ripple.RemoveViewFromParent 'Remove the imageVie";
_ripple.RemoveViewFromParent();
if (true) break;

case 5:
//C
this.state = 6;
// catchState is cleared before logging, so an exception raised inside the Catch block propagates
// instead of looping back here.
this.catchState = 0;
 //BA.debugLineNum = 235;BA.debugLine="Log(LastException)";
parent.__c.LogImpl("3109772816",BA.ObjectToString(parent.__c.LastException(ba)),0);
if (true) break;

case 6:
//C
this.state = -1;
this.catchState = 0;
;
 //BA.debugLineNum = 237;BA.debugLine="End Sub";
if (true) break;

        }
        }
        catch (Exception e0) {
            // catchState 0 means no Try block is active, so the exception goes to the caller.
            // Otherwise execution jumps to the Catch state with LastException set.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Order matters here. lastTouched is stamped first so the 1500 ms throttle counts from this call.
 * The ripple is skipped when memory is low, but the click event is still raised.
 */
public void  _triggerevent(float _x,float _y) throws Exception{
 ResumableSub_TriggerEvent rsub = new ResumableSub_TriggerEvent(this,_x,_y);
rsub.resume(ba, null);
}
public static class ResumableSub_TriggerEvent extends BA.ResumableSub {
public ResumableSub_TriggerEvent(raldadex.minegames.rippleoverlay parent,float _x,float _y) {
this.parent = parent;
this._x = _x;
this._y = _y;
}
raldadex.minegames.rippleoverlay parent;
float _x;
float _y;
anywheresoftware.b4a.objects.B4XViewWrapper _targetpanel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 264;BA.debugLine="lastTouched = DateTime.Now 'Set App.lastTouched";
parent._lasttouched = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLineNum = 267;BA.debugLine="Dim targetPanel As B4XView";
_targetpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 268;BA.debugLine="If displayOnActivity Then targetPanel = callingA";
if (true) break;

case 1:
//if
this.state = 8;
// displayOnActivity draws the ripple on callingActivity instead of on the overlay panel. The x and
// y values are passed unchanged in both cases.
if (parent._displayonactivity) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 8;
_targetpanel = parent._callingactivity;
if (true) break;
if (true) break;

case 5:
//C
this.state = 8;
 //BA.debugLineNum = 269;BA.debugLine="Else targetPanel = overlayPanel";
_targetpanel = parent._overlaypanel;
 if (true) break;

case 8:
//C
this.state = 9;
;
 //BA.debugLineNum = 272;BA.debugLine="If IsMemoryAvailable Then showRippleAnimation(ta";
if (true) break;

case 9:
//if
this.state = 14;
// This is a strict comparison against free heap bytes. A limit of 0 lets any positive reading
// pass.
if (parent._ismemoryavailable()) { 
this.state = 11;
}if (true) break;

case 11:
//C
this.state = 14;
// The float coordinates are truncated to whole pixels.
parent._showrippleanimation(_targetpanel,(int) (_x),(int) (_y));
if (true) break;

case 14:
//C
this.state = 15;
// Sleep(0) hands control back to the message queue once before the event is queued. This lets the
// ripple's views start before the caller's handler runs.
;
 //BA.debugLineNum = 275;BA.debugLine="Sleep(0)";
parent.__c.Sleep(ba,this,(int) (0));
this.state = 15;
return;
// The handler name is eventPrefix followed by "_Click", so prefix "play" calls play_Click on
// callingModule. CallSubDelayed queues the call rather than running it now.
case 15:
//C
this.state = -1;
;
 //BA.debugLineNum = 276;BA.debugLine="CallSubDelayed(callingModule, eventPrefix & \"_Cli";
parent.__c.CallSubDelayed(ba,parent._callingmodule,parent._eventprefix+"_Click");

            }
        }
    }
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
