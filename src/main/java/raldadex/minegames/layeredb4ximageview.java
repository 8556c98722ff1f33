/*
 * Stacks views as layers inside a host panel and turns touches on a transparent overlay above them
 * into click, double-click and long-click callbacks on a parent module. _initialize must run
 * first: it sets up the framework context, adds the full-size overlay panel, and initializes the
 * layer lists and tag map that the add methods fill. Each add method puts an image, color,
 * image-view or text view into the panel, appends it and its properties to two index-aligned
 * lists, records it under a tag, and raises the overlay back to the top. The timed variants wait
 * with Sleep and then remove the last layer. The touch handler, the long-click check and the timer
 * ticks share _touchdown, the scroll flags in b4ximageviewhelper and the click timing fields.
 */
package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class layeredb4ximageview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _parentpanel = null;
    public B4XViewWrapper _clickoverlaypanel = null;
    /**
     * Only stored and returned by _sethighlightlayer and _gethighlightlayer; nothing in this class
     * reads it to change drawing.
     */
    public int _thehighlightlayer = 0;
    public Object _parentmodule = null;
    public String _parentevent = "";
    public Object _tagobject = null;
    public String _textdata = "";
    /**
     * Holds one entry per layer in stacking order. Image layers store the b4ximageview object,
     * while color, image-view and text layers store the raw Android view, so readers must check
     * which kind an index holds.
     */
    public List _layerlist = null;
    /**
     * Kept index-aligned with _layerlist: every add appends to both and _removelayer removes the
     * same index from both. _setlayerborder relies on this to find a layer's stored Color.
     */
    public List _layerpropertylist = null;
    /**
     * Gets a file name only from _addbmplayer2, in load order. Its indexes do not track layer
     * indexes, and removing a layer does not shorten it.
     */
    public List _filenamelist = null;
    public boolean _clickingenabled = false;
    /**
     * Maps the caller's tag to the stored view or b4ximageview, so _getlayerbytag can find a layer
     * without knowing its index; a repeated tag replaces the earlier entry.
     */
    public map_b4x _layertagmap = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Time of the last touch-down; a release sooner than _longpressdelay after it counts as a
     * click.
     */
    public long _touchstarttime = 0L;
    /**
     * True from touch-down until a move, release or click clears it; the long-click check reads it
     * after its delay to see whether the finger is still down.
     */
    public boolean _touchdown = false;
    public int _longpressdelay = 0;
    /**
     * Minimum free heap, in bytes as returned by Runtime.freeMemory, that must remain before a
     * ripple halo is drawn.
     */
    public int _memorylowerlimit = 0;
    /**
     * Holds the most recently created b4ximageview; both add-to-parent helpers return this field,
     * so each new layer overwrites it.
     */
    public b4ximageview _b4ximageview_foradding = null;
    public panelhelper._rippleoverlayproperties _rippleoverlayinfo = null;
    /**
     * Touch-down coordinates, used to measure how far a move has travelled.
     */
    public int _xmovestart = 0;
    public int _ymovestart = 0;
    /**
     * Time of the last move judged as scrolling; ClickDisableTimer compares against it to decide
     * when scrolling has ended.
     */
    public long _lastmovetime = 0L;
    public Timer _clickdisabletimer = null;
    /**
     * Time of the previous tap, used by _handleclick to detect a second tap within
     * _doubleclickdelay.
     */
    public long _lastclicktime = 0L;
    public int _doubleclickdelay = 0;
    /**
     * One-shot timer that delays the single click while waiting for a possible second tap.
     */
    public Timer _timer1 = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public dbutils _dbutils = null;
    public adocumentation _adocumentation = null;
    public stringhelper _stringhelper = null;
    public labelsextra _labelsextra = null;
    public b4ximageviewhelper _b4ximageviewhelper = null;
    public changelog _changelog = null;
    public colorsextra _colorsextra = null;
    public comparisonhelper _comparisonhelper = null;
    public datetimehelper _datetimehelper = null;
    public dbutils2 _dbutils2 = null;
    public globalvars _globalvars = null;
    public imagemodule _imagemodule = null;
    public kvs_helper _kvs_helper = null;
    public layeredgridresponsehelper _layeredgridresponsehelper = null;
    public listhelper _listhelper = null;
    public misc _misc = null;
    public panelhelper _panelhelper = null;
    public scoringmodule _scoringmodule = null;
    public scrollviewhelper _scrollviewhelper = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
    /**
     * Styling for one layer. A layer add method applies borders and rounding only when
     * IsInitialized is true, so an uninitialized instance still adds the layer, unstyled. Padding
     * is an inset applied on all four sides.
     */
    public static class _layerborderandcolorproperties{
        public boolean IsInitialized;
        public int Color;
        public boolean Circular;
        public int BorderSize;
        public int BorderColor;
        public boolean BorderRadiusByHeight;
        public int Padding;
        /**
         * Sets IsInitialized and zeros every other field, so a caller sets only the fields it
         * needs afterwards.
         */
        public void Initialize() {
            IsInitialized = true;
            Color = 0;
            Circular = false;
            BorderSize = 0;
            BorderColor = 0;
            BorderRadiusByHeight = false;
            Padding = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
/**
 * Creates the framework context once per instance and loads the shared sub table only on the first
 * instance. It then runs _class_globals to set the field defaults, which means _initialize must
 * call this before touching any field.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "raldadex.minegames.layeredb4ximageview");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    // In shell mode the globals sub is called by reflection instead of through an event, and
    // initialization stops there.
    if (BA.isShellModeRuntimeCheck(ba)) {
        this.getClass().getMethod("_class_globals", layeredb4ximageview.class).invoke(this, new Object[] {null});
        return;
    }
    ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Builds a b4ximageview inset by Padding from the parent panel, styles it, registers it in both
 * lists and the tag map, and returns it. Nothing is drawn until _setlayerimage gives it a bitmap.
 */
public b4ximageview _addb4ximageviewlayer(_layerborderandcolorproperties _otherproperties,Object _thetag) throws Exception{
b4ximageview _tempb4ximageview = null;
anywheresoftware.b4a.objects.B4XViewWrapper _roundedimageview = null;
_tempb4ximageview = new b4ximageview();
_tempb4ximageview._initialize(ba,layeredb4ximageview.this,"LayeredImage");
// The inset gives, for example with Padding 10 on a 200x100 parent, a view at (10,10) sized
// 180x80. The resize mode is always FILL_NO_DISTORTIONS here.
_tempb4ximageview = _addb4ximageviewtoparentmanual(_parentpanel,_otherproperties.Padding,_otherproperties.Padding,(int) (_parentpanel.getWidth()-_otherproperties.Padding*2),(int) (_parentpanel.getHeight()-_otherproperties.Padding*2),"FILL_NO_DISTORTIONS",_otherproperties.Circular);
try {
// Styling is skipped entirely when the properties were never initialized.
if (_otherproperties.IsInitialized) { 
int _maxvalue = 0;
if (_tempb4ximageview._mbase.getHeight()>_tempb4ximageview._mbase.getWidth()) { 
_maxvalue = _tempb4ximageview._mbase.getHeight();}
else {
_maxvalue = _tempb4ximageview._mbase.getWidth();};
_roundedimageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_roundedimageview = _tempb4ximageview._mbase;
// A non-circular layer gets a flat color and border with radius 0; circular layers are left to
// _setroundedimage.
if (_otherproperties.Circular==anywheresoftware.b4a.keywords.Common.False) { 
_roundedimageview.SetColorAndBorder(_otherproperties.Color,_otherproperties.BorderSize,_otherproperties.BorderColor,(int) (0));
 };
_tempb4ximageview._setroundedimage(_otherproperties.Circular);
 };
 } 
       catch (Exception e) {
			// A styling failure is recorded but not rethrown, so the layer is still added.
			ba.setLastException(e);
 };
// These three registrations must stay together so list indexes and the tag map agree.
_layerlist.Add((Object)(_tempb4ximageview));
_layerpropertylist.Add((Object)(_otherproperties));
_layertagmap._put(_thetag,(Object)(_tempb4ximageview));
_tempb4ximageview._tag = _thetag;
// New layers are added above the overlay, so it is raised again to keep receiving touches.
_bringclickoverlaytofront();
try {
// An update failure is logged and the view is still returned.
_tempb4ximageview._update();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("389587742",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return _tempb4ximageview;
}
/**
 * Same steps as _addb4ximageviewlayer, but the image view comes from the layout-based helper
 * instead of being built in code.
 */
public b4ximageview _addb4ximageviewlayerfromlayout(_layerborderandcolorproperties _otherproperties,Object _thetag) throws Exception{
b4ximageview _tempb4ximageview = null;
anywheresoftware.b4a.objects.B4XViewWrapper _roundedimageview = null;
_tempb4ximageview = new b4ximageview();
_tempb4ximageview._initialize(ba,layeredb4ximageview.this,"LayeredImage");
// Uses the same Padding inset and FILL_NO_DISTORTIONS mode as the manual variant.
_tempb4ximageview = _addb4ximageviewtoparentuselayout(_parentpanel,_otherproperties.Padding,_otherproperties.Padding,(int) (_parentpanel.getWidth()-_otherproperties.Padding*2),(int) (_parentpanel.getHeight()-_otherproperties.Padding*2),"FILL_NO_DISTORTIONS",_otherproperties.Circular);
try {
if (_otherproperties.IsInitialized) { 
int _maxvalue = 0;
if (_tempb4ximageview._mbase.getHeight()>_tempb4ximageview._mbase.getWidth()) { 
_maxvalue = _tempb4ximageview._mbase.getHeight();}
else {
_maxvalue = _tempb4ximageview._mbase.getWidth();};
_roundedimageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_roundedimageview = _tempb4ximageview._mbase;
if (_otherproperties.Circular==anywheresoftware.b4a.keywords.Common.False) { 
_roundedimageview.SetColorAndBorder(_otherproperties.Color,_otherproperties.BorderSize,_otherproperties.BorderColor,(int) (0));
 };
_tempb4ximageview._setroundedimage(_otherproperties.Circular);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
_layerlist.Add((Object)(_tempb4ximageview));
_layerpropertylist.Add((Object)(_otherproperties));
_layertagmap._put(_thetag,(Object)(_tempb4ximageview));
_tempb4ximageview._tag = _thetag;
_bringclickoverlaytofront();
try {
_tempb4ximageview._update();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("389653278",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return _tempb4ximageview;
}
/**
 * Adds a transparent host panel to the parent at the given bounds and builds a b4ximageview on it
 * in code. It passes the properties a designer would supply, then stores the result in
 * _b4ximageview_foradding and returns it.
 */
public b4ximageview _addb4ximageviewtoparentmanual(anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _left,int _top,int _width,int _height,String _resizemode,boolean _round) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b4ximageview_loadinglabel = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
Map _designer = null;
_b4ximageview_loadinglabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4ximageview_loadinglabel = _xui.CreatePanel(ba,"");
_b4ximageview_loadinglabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// This makes the whole parent panel transparent, replacing any color set by _initialize or
// _setbackgroundcolor.
_parent.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_parent.AddView((android.view.View)(_b4ximageview_loadinglabel.getObject()),_left,_top,_width,_height);
_b4ximageview_foradding = new b4ximageview();
_b4ximageview_foradding._initialize(ba,layeredb4ximageview.this,"LayeredImage");		
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// designer properties normally supplied by a layout file
_designer = new Map();
_designer.Initialize();
_designer.Put((Object)("Round"),(Object)(_round));
_designer.Put((Object)("ResizeMode"),(Object)(_resizemode));
_designer.Put((Object)("BackgroundColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Transparent));
// The host panel becomes the base view, and a fresh label stands in for the designer's label
// argument.
_b4ximageview_foradding._designercreateview(_b4ximageview_loadinglabel.getObject(),_lbl,_designer);
_b4ximageview_foradding._mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_b4ximageview_foradding._mbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_b4ximageview_foradding._setresizemode(_resizemode);
_b4ximageview_foradding._setroundedimage(_round);
return _b4ximageview_foradding;
}
/**
 * Adds a host panel and loads the B4XImageViewLayout layout into it. It then applies the resize
 * mode and rounding to whatever _b4ximageview_foradding holds after the layout loads, and returns
 * that object.
 */
public b4ximageview _addb4ximageviewtoparentuselayout(anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _left,int _top,int _width,int _height,String _resizemode,boolean _round) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b4ximageview_loadinglabel = null;
anywheresoftware.b4a.keywords.Common.LogImpl("389456641","AddB4XImageViewToParent",0);
_b4ximageview_loadinglabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4ximageview_loadinglabel = _xui.CreatePanel(ba,"");
_parent.AddView((android.view.View)(_b4ximageview_loadinglabel.getObject()),_left,_top,_width,_height);
// The host panel must already be in the parent before LoadLayout so the layout is sized to the
// given bounds.
_b4ximageview_loadinglabel.LoadLayout("B4XImageViewLayout",ba);
_b4ximageview_foradding._setresizemode(_resizemode);
_b4ximageview_foradding._setroundedimage(_round);
return _b4ximageview_foradding;
}
/**
 * Adds an image layer and fills it with the bitmap. The new layer is the last entry, so index
 * size-1 targets it.
 */
public b4ximageview _addbmplayer(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _imagebmp,boolean _keepaspectratio,_layerborderandcolorproperties _otherproperties,Object _tag) throws Exception{
b4ximageview _tempb4ximageview = null;
_tempb4ximageview = _addb4ximageviewlayer(_otherproperties,_tag);
_setlayerimage((int) (_layerlist.getSize()-1),_imagebmp,_keepaspectratio);
_bringclickoverlaytofront();
return _tempb4ximageview;
}
/**
 * Loads the bitmap from the assets folder at full size, records the file name, and delegates to
 * _addbmplayer.
 */
public b4ximageview _addbmplayer2(String _imagefilename,boolean _keepaspectratio,_layerborderandcolorproperties _otherproperties,Object _tag) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _loadedbmp = null;
_loadedbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_loadedbmp = _xui.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilename);
_filenamelist.Add((Object)(_imagefilename));
return _addbmplayer(_loadedbmp,_keepaspectratio,_otherproperties,_tag);
}
/**
 * Adds the bitmap layer, waits _timetoshowms without blocking, then removes the last layer.
 */
public void  _addbmplayerwithtimeout(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _imagebmp,boolean _keepaspectratio,int _timetoshowms,_layerborderandcolorproperties _otherproperties,Object _tag) throws Exception{
ResumableSub_AddBmpLayerWithTimeout rsub = new ResumableSub_AddBmpLayerWithTimeout(this,_imagebmp,_keepaspectratio,_timetoshowms,_otherproperties,_tag);
rsub.resume(ba, null);
}
/**
 * Resumable state machine: state 0 adds and sleeps, and the later resume runs state 2 to remove
 * and state 3 to finish.
 */
public static class ResumableSub_AddBmpLayerWithTimeout extends BA.ResumableSub {
public ResumableSub_AddBmpLayerWithTimeout(layeredb4ximageview parent,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _imagebmp,boolean _keepaspectratio,int _timetoshowms,_layerborderandcolorproperties _otherproperties,Object _tag) {
this.parent = parent;
this._imagebmp = _imagebmp;
this._keepaspectratio = _keepaspectratio;
this._timetoshowms = _timetoshowms;
this._otherproperties = _otherproperties;
this._tag = _tag;
}
layeredb4ximageview parent;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _imagebmp;
boolean _keepaspectratio;
int _timetoshowms;
_layerborderandcolorproperties _otherproperties;
Object _tag;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume loops through states until one returns; -1 means done.
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
// show the layer for the given time, then remove it again
parent._addbmplayer(_imagebmp,_keepaspectratio,_otherproperties,_tag);
// Sleep schedules a later resume of this object, so setting state 2 and returning hands control
// back to the caller at once.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_timetoshowms);
this.state = 2;
return;
case 2:
this.state = 3;
// Removes whichever layer is last when the wait ends. It does not use a stored reference to the
// one added in state 0.
parent._removelayer((int) (parent._layerlist.getSize()-1));
parent._bringclickoverlaytofront();
break;

case 3:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Same as _addbmplayerwithtimeout, but loads the bitmap from the assets file named by the caller.
 */
public void  _addbmplayerwithtimeout2(final String _imagefilename,final boolean _keepaspectratio,final int _timetoshowms,final _layerborderandcolorproperties _otherproperties,final Object _tag) throws Exception{
ResumableSub_AddBmpLayerWithTimeout2 rsub = new ResumableSub_AddBmpLayerWithTimeout2(this,_imagefilename,_keepaspectratio,_timetoshowms,_otherproperties,_tag);
rsub.resume(ba, null);
}
/**
 * Same state flow as the bitmap timeout: add and sleep in state 0, remove the last layer in state
 * 2.
 */
public static class ResumableSub_AddBmpLayerWithTimeout2 extends BA.ResumableSub {
public ResumableSub_AddBmpLayerWithTimeout2(layeredb4ximageview parent,String _imagefilename,boolean _keepaspectratio,int _timetoshowms,_layerborderandcolorproperties _otherproperties,Object _tag) {
this.parent = parent;
this._imagefilename = _imagefilename;
this._keepaspectratio = _keepaspectratio;
this._timetoshowms = _timetoshowms;
this._otherproperties = _otherproperties;
this._tag = _tag;
}
layeredb4ximageview parent;
String _imagefilename;
boolean _keepaspectratio;
int _timetoshowms;
_layerborderandcolorproperties _otherproperties;
Object _tag;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
parent._addbmplayer2(_imagefilename,_keepaspectratio,_otherproperties,_tag);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_timetoshowms);
this.state = 2;
return;
case 2:
this.state = 3;
// As in the other timed variants, the layer at the end of the list at resume time is the one
// removed.
parent._removelayer((int) (parent._layerlist.getSize()-1));
parent._bringclickoverlaytofront();
break;

case 3:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Adds a circular, transparent image layer inset by 20 dip under the tag "roundimage", and returns
 * the resulting layer wrapped as a view.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _addbmproundlayer(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _imagebmp,boolean _keepaspectratio) throws Exception{
_layerborderandcolorproperties _roundimageproperties = null;
_roundimageproperties = new _layerborderandcolorproperties();
_roundimageproperties.Initialize();
_roundimageproperties.Color = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_roundimageproperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_roundimageproperties.Circular = anywheresoftware.b4a.keywords.Common.True;
// DipToCurrent scales 20 to device pixels, so the inset is the same physical size on every screen
// density.
_roundimageproperties.Padding = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_bringclickoverlaytofront();
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _addbmplayer(_imagebmp,_keepaspectratio,_roundimageproperties,(Object)("roundimage")));
}
/**
 * Adds a plain colored panel inset by Padding and registers the panel's view in the lists and tag
 * map. Unlike image layers, this does not check IsInitialized.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _addcolorlayer(_layerborderandcolorproperties _otherproperties,Object _tag) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _tempcolorview = null;
int _maxvalue = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _roundedimageview = null;
_tempcolorview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tempcolorview = _xui.CreatePanel(ba,"LayeredImage");
_tempcolorview.setColor(_otherproperties.Color);
_parentpanel.AddView((android.view.View)(_tempcolorview.getObject()),_otherproperties.Padding,_otherproperties.Padding,(int) (_parentpanel.getWidth()-_otherproperties.Padding*2),(int) (_parentpanel.getHeight()-_otherproperties.Padding*2));
// Only circular color layers get a border. Non-circular ones keep just the color set by setColor.
if (_otherproperties.Circular) { 
_maxvalue = 0;
if (_tempcolorview.getHeight()>_tempcolorview.getWidth()) { 
_maxvalue = _tempcolorview.getHeight();}
else {
_maxvalue = _tempcolorview.getWidth();};
_roundedimageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_roundedimageview = _tempcolorview;
// The radius is half the larger side; a 180x80 panel gets radius 90, which rounds the short sides
// fully.
_roundedimageview.SetColorAndBorder(_otherproperties.Color,_otherproperties.BorderSize,_otherproperties.BorderColor,(int) (_maxvalue/2d));
 };
_layerlist.Add((Object)(_tempcolorview.getObject()));
_layerpropertylist.Add((Object)(_otherproperties));
_layertagmap._put(_tag,(Object)(_tempcolorview.getObject()));
_tempcolorview.setTag(_tag);
_bringclickoverlaytofront();
return _tempcolorview;
}
/**
 * Shows a color layer for _timetoshowms and then removes the last layer and the tag's map entry.
 */
public void  _addcolorlayerwithtimeout(_layerborderandcolorproperties _otherproperties,int _timetoshowms,Object _tag) throws Exception{
ResumableSub_AddColorLayerWithTimeout rsub = new ResumableSub_AddColorLayerWithTimeout(this,_otherproperties,_timetoshowms,_tag);
rsub.resume(ba, null);
}
/**
 * Resumable flow: add and sleep in state 0, then in state 2 remove the last layer and forget the
 * tag.
 */
public static class ResumableSub_AddColorLayerWithTimeout extends BA.ResumableSub {
public ResumableSub_AddColorLayerWithTimeout(layeredb4ximageview parent,_layerborderandcolorproperties _otherproperties,int _timetoshowms,Object _tag) {
this.parent = parent;
this._otherproperties = _otherproperties;
this._timetoshowms = _timetoshowms;
this._tag = _tag;
}
layeredb4ximageview parent;
_layerborderandcolorproperties _otherproperties;
int _timetoshowms;
Object _tag;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
parent._addcolorlayer(_otherproperties,_tag);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_timetoshowms);
this.state = 2;
return;
case 2:
this.state = 3;
parent._removelayer((int) (parent._layerlist.getSize()-1));
// This timed variant also drops the tag from _layertagmap, so _getlayerbytag no longer finds it
// after the wait.
parent._layertagmap._remove(_tag);
parent._bringclickoverlaytofront();
break;

case 3:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Adds an empty Android ImageView inset by Padding, optionally colored and bordered, and returns
 * it wrapped as a view. It stores the raw view, so image setters that expect a b4ximageview cannot
 * target this index.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _addimageviewlayer(_layerborderandcolorproperties _otherproperties,Object _tag) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _tempimageview = null;
anywheresoftware.b4a.objects.B4XViewWrapper _roundedimageview = null;
int _maxvalue = 0;
_tempimageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_tempimageview.Initialize(ba,"LayeredImage");
_parentpanel.AddView((android.view.View)(_tempimageview.getObject()),_otherproperties.Padding,_otherproperties.Padding,(int) (_parentpanel.getWidth()-_otherproperties.Padding*2),(int) (_parentpanel.getHeight()-_otherproperties.Padding*2));
try {
if (_otherproperties.IsInitialized) { 
_roundedimageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The view is wrapped so the cross-platform SetColorAndBorder can be applied to the plain
// ImageView.
_roundedimageview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_tempimageview.getObject()));
_maxvalue = 0;
if (_tempimageview.getHeight()>_tempimageview.getWidth()) { 
_maxvalue = _tempimageview.getHeight();}
else {
_maxvalue = _tempimageview.getWidth();};
// Circular uses half the larger side as radius, for example 90 for 180x80; otherwise the corners
// stay square.
if (_otherproperties.Circular) { 
_roundedimageview.SetColorAndBorder(_otherproperties.Color,_otherproperties.BorderSize,_otherproperties.BorderColor,(int) (_maxvalue/2d));
 }else {
_roundedimageview.SetColorAndBorder(_otherproperties.Color,_otherproperties.BorderSize,_otherproperties.BorderColor,(int) (0));
 };
 };
 } 
       catch (Exception e) {
			// Styling failures are recorded, and the view is still registered and returned.
			ba.setLastException(e);
 };
_layerlist.Add((Object)(_tempimageview.getObject()));
_layerpropertylist.Add((Object)(_otherproperties));
_layertagmap._put(_tag,(Object)(_tempimageview.getObject()));
_tempimageview.setTag(_tag);
_bringclickoverlaytofront();
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_tempimageview.getObject()));
}
/**
 * Adds a single-line, centered label inset by Padding with the given text, text color and
 * background, then registers it like the other layers and returns the wrapped label.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _addtextlayer(String _textval,int _desiredcolor,int _textsize,_layerborderandcolorproperties _otherproperties,Object _tag) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _templabelview = null;
anywheresoftware.b4a.objects.B4XViewWrapper _roundedimageview = null;
int _maxvalue = 0;
_templabelview = new anywheresoftware.b4a.objects.LabelWrapper();
_templabelview.Initialize(ba,"LayeredImage");
_templabelview.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_parentpanel.AddView((android.view.View)(_templabelview.getObject()),_otherproperties.Padding,_otherproperties.Padding,(int) (_parentpanel.getWidth()-_otherproperties.Padding*2),(int) (_parentpanel.getHeight()-_otherproperties.Padding*2));
_templabelview.setText(BA.ObjectToCharSequence(_textval));
_roundedimageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_roundedimageview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_templabelview.getObject()));
_roundedimageview.setTextColor(_desiredcolor);
_roundedimageview.setColor(_otherproperties.Color);
_roundedimageview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_templabelview.getObject()));
// a text size of 0 means fit the text to the label
if (_textsize==0) { 
// Autosizing receives the label itself and its current text, so the text must already be set, as
// it is above.
_labelsextra._autosizetext(ba,_templabelview,_templabelview.getText());
 }else {
_roundedimageview.setTextSize((float) (_textsize));
 };
// Centers the text both horizontally and vertically within the label.
_roundedimageview.SetTextAlignment("CENTER","CENTER");
_maxvalue = 0;
if (_templabelview.getHeight()>_templabelview.getWidth()) { 
_maxvalue = _templabelview.getHeight();}
else {
_maxvalue = _templabelview.getWidth();};
_roundedimageview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_templabelview.getObject()));
// The radius starts at 0, so a label that is neither circular nor BorderRadiusByHeight gets square
// corners.
int _roundedradius = (int) (0);
if (_otherproperties.Circular) { 
_roundedradius = (int) ((_maxvalue)/2d);
 };
// Checked after Circular, so it wins: a 180x40 label with both flags gets radius 20, not 90.
if (_otherproperties.BorderRadiusByHeight) { 
_roundedradius = (int) ((_templabelview.getHeight())/2d);
 };
// The border and background color are applied together with the chosen radius.
_roundedimageview.SetColorAndBorder(_otherproperties.Color,_otherproperties.BorderSize,_otherproperties.BorderColor,_roundedradius);
_layerlist.Add((Object)(_templabelview.getObject()));
_layerpropertylist.Add((Object)(_otherproperties));
_layertagmap._put(_tag,(Object)(_templabelview.getObject()));
_templabelview.setTag(_tag);
_bringclickoverlaytofront();
return _roundedimageview;
}
/**
 * Shows a text layer for _timetoshowms, then removes the last layer; the tag stays in the tag map.
 */
public void  _addtextlayerwithtimeout(String _textval,int _desiredcolor,int _textsize,_layerborderandcolorproperties _otherproperties,int _timetoshowms,Object _tag) throws Exception{
ResumableSub_AddTextLayerWithTimeout rsub = new ResumableSub_AddTextLayerWithTimeout(this,_textval,_desiredcolor,_textsize,_otherproperties,_timetoshowms,_tag);
rsub.resume(ba, null);
}
/**
 * Resumable flow: state 0 adds the label and sleeps, and state 2 removes the last layer.
 */
public static class ResumableSub_AddTextLayerWithTimeout extends BA.ResumableSub {
public ResumableSub_AddTextLayerWithTimeout(layeredb4ximageview parent,String _textval,int _desiredcolor,int _textsize,_layerborderandcolorproperties _otherproperties,int _timetoshowms,Object _tag) {
this.parent = parent;
this._textval = _textval;
this._desiredcolor = _desiredcolor;
this._textsize = _textsize;
this._otherproperties = _otherproperties;
this._timetoshowms = _timetoshowms;
this._tag = _tag;
}
layeredb4ximageview parent;
String _textval;
int _desiredcolor;
int _textsize;
_layerborderandcolorproperties _otherproperties;
int _timetoshowms;
Object _tag;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
parent._addtextlayer(_textval,_desiredcolor,_textsize,_otherproperties,_tag);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_timetoshowms);
this.state = 2;
return;
case 2:
this.state = 3;
parent._removelayer((int) (parent._layerlist.getSize()-1));
parent._bringclickoverlaytofront();
break;

case 3:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Called after each add and remove so the overlay stays topmost and keeps catching touches.
 */
public String  _bringclickoverlaytofront() throws Exception{
_clickoverlaypanel.BringToFront();
return "";
}
/**
 * Returns true when free heap is above _memorylowerlimit; the halo effects are skipped otherwise.
 */
public boolean  _checkbitmapmemory() throws Exception{
if (_getfreemem()>_memorylowerlimit) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Sets the field defaults. Long press is 300 ms, the memory floor is 5000 bytes and the
 * double-click delay is 0, which makes every tap a single click until it is changed.
 */
public String  _class_globals() throws Exception{
_parentpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clickoverlaypanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_thehighlightlayer = 0;
_parentmodule = new Object();
_parentevent = "";
_tagobject = new Object();
_textdata = "";
_layerlist = new anywheresoftware.b4a.objects.collections.List();
_layerpropertylist = new anywheresoftware.b4a.objects.collections.List();
_filenamelist = new anywheresoftware.b4a.objects.collections.List();
_clickingenabled = anywheresoftware.b4a.keywords.Common.True;
_layertagmap = new map_b4x();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_touchstarttime = (long) (0);
_touchdown = anywheresoftware.b4a.keywords.Common.False;
_longpressdelay = (int) (300);
_memorylowerlimit = (int) (5000);
_b4ximageview_foradding = new b4ximageview();
_rippleoverlayinfo = new panelhelper._rippleoverlayproperties();
_xmovestart = (int) (0);
_ymovestart = (int) (0);
_lastmovetime = (long) (0);
_clickdisabletimer = new Timer();
_lastclicktime = (long) (0);
_doubleclickdelay = (int) (0);
_timer1 = new Timer();
return "";
}
/**
 * Runs every 300 ms while a scroll is in progress. Once 200 ms pass with no further scroll-sized
 * move, it clears the shared scrolling flag and stops itself.
 */
public String  _clickdisabletimer_tick() throws Exception{
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastmovetime>200) { 
_b4ximageviewhelper._parentscrolling = anywheresoftware.b4a.keywords.Common.False;
_clickdisabletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Handles touches on the overlay panel, which sits above every layer. Down starts the long-click
 * check, a large move inside a scroll view marks scrolling, and a quick release inside the panel
 * becomes a click.
 */
public String  _clickoverlaypanel_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The sender's tag is read into _id but not used further here.
_sender = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
String _id = BA.ObjectToString(_sender.getTag());
// actions: 0 = down, 2 = move, 1 = up
switch (BA.switchObjectToInt(_action,0,2,1)) {
// switchObjectToInt returns the position of the matching value in the list 0,2,1, so case 1
// handles action 2 (move) and case 2 handles action 1 (up).
case 0:
_touchstarttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_touchdown = anywheresoftware.b4a.keywords.Common.True;
_xmovestart = (int) (_x);
_ymovestart = (int) (_y);
// Starts the delayed long-click check, which reads _touchdown after _longpressdelay.
_layeredimage_longclick_check();
 break;
// Move: scroll detection applies only when the helper reports a scroll-view parent.
case 1:
// a move of more than an eighth of the panel inside a scroll view counts as scrolling
if (_b4ximageviewhelper._parentisscrollview) { 
// The threshold is an eighth of the overlay: on a 400x240 overlay, a move of more than 50 px
// sideways or 30 px vertically counts as scrolling.
if (anywheresoftware.b4a.keywords.Common.Abs(_x-_xmovestart)>_clickoverlaypanel.getWidth()/(double)8 || anywheresoftware.b4a.keywords.Common.Abs(_y-_ymovestart)>_clickoverlaypanel.getHeight()/(double)8) { 
_lastmovetime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_touchdown = anywheresoftware.b4a.keywords.Common.False;
_b4ximageviewhelper._parentscrolling = anywheresoftware.b4a.keywords.Common.True;
// The timer is created lazily on first use and is not re-enabled while already running.
if (_clickdisabletimer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_clickdisabletimer.Initialize(ba,"ClickDisableTimer",(long) (300));
 };
if (_clickdisabletimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_clickdisabletimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
 };
 };
// A move that stays under the threshold, or any move outside a scroll view, clears the scrolling
// flag.
_b4ximageviewhelper._parentscrolling = anywheresoftware.b4a.keywords.Common.False;
 break;
// Up: clearing _touchdown here stops a pending long-click check from firing.
case 2:
_touchdown = anywheresoftware.b4a.keywords.Common.False;
if (_b4ximageviewhelper._parentisscrollview==anywheresoftware.b4a.keywords.Common.False) { 
_b4ximageviewhelper._parentisscrollview = anywheresoftware.b4a.keywords.Common.False;
 };
// A release outside the overlay bounds (strictly between 0 and its size) is ignored.
if (_x>0 && _x<_clickoverlaypanel.getWidth() && _y>0 && _y<_clickoverlaypanel.getHeight()) { 
// A release at or after _longpressdelay is not a click, since the long-click check handles it. For
// example, with 300 ms a press lasting 250 ms clicks and one lasting 350 ms does not.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_touchstarttime<_longpressdelay && anywheresoftware.b4a.keywords.Common.Not(_b4ximageviewhelper._parentscrolling)) { 
_handleclick(_x,_y);
 };
 };
 break;
}
return "";
}
/**
 * The description text is only stored and returned here.
 */
public String  _getdescription() throws Exception{
return _textdata;
}
public boolean  _getenabled() throws Exception{
return _clickingenabled;
}
/**
 * Calls Runtime.getRuntime().freeMemory() by reflection and narrows the byte count to an int.
 */
public int  _getfreemem() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return (int) (anywheresoftware.b4a.BA.ObjectToNumber(_r.RunMethod("freeMemory")));
}
public int  _gethighlightlayer() throws Exception{
return _thehighlightlayer;
}
/**
 * Looks the tag up in _layertagmap and wraps the stored object as a view.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _getlayerbytag(Object _tag) throws Exception{
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _layertagmap._get(_tag));
}
public Object  _gettag() throws Exception{
return _tagobject;
}
/**
 * Decides between a single click and a double click using the time since the previous tap, and
 * updates _lastclicktime for the next tap.
 */
public String  _handleclick(float _x,float _y) throws Exception{
long _now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Elapsed milliseconds since the previous tap; on the first tap _lastclicktime is 0, so this is
// large.
long _timesinceprevoustap = _now-_lastclicktime;
// without a double click delay every tap is a single click
if (_doubleclickdelay<=0) { 
// The halo needs ripple enabled, enough free memory and clicking enabled. It is centered on the
// overlay with a radius of half its width.
if (_rippleoverlayinfo.Enabled) { 
if (_checkbitmapmemory()) { 
if (_clickingenabled) { 
_panelhelper._createhaloeffect(ba,_clickoverlaypanel,(int) (_clickoverlaypanel.getWidth()/(double)2),(int) (_clickoverlaypanel.getHeight()/(double)2),-1,(int) (_clickoverlaypanel.getWidth()/(double)2),_rippleoverlayinfo.Duration,_rippleoverlayinfo.Async);
 };
 };
 };
// With no double-click delay the click event is raised at once and the timer is never used.
_layeredimage_click();
_lastclicktime = _now;
return "";
 };
// For example, with a 250 ms delay, taps 200 ms apart give a double click, while taps 300 ms apart
// restart the wait for a second tap.
if (_timesinceprevoustap<=_doubleclickdelay) { 
_layeredimage_doubleclick();
 }else {
// wait for a possible second tap before raising the single click
_timer1.Initialize(ba,"Timer1",(long) (_doubleclickdelay));
// Timer1_Tick raises the single click when the delay ends, unless a double click disables the
// timer first.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_lastclicktime = _now;
return "";
}
/**
 * Must be called before any add method. It wires the callback target, event prefix and tag, places
 * the overlay and background, and initializes the containers every layer method appends to.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,anywheresoftware.b4a.objects.B4XViewWrapper _panel,String _eventname,int _backgroundcolor,Object _tag,panelhelper._rippleoverlayproperties _rippleproperties) throws Exception{
innerInitialize(_ba);
_parentmodule = _module;
_parentevent = _eventname;
_parentpanel = _panel;
_tagobject = _tag;
_rippleoverlayinfo = _rippleproperties;
// The event prefix "ClickOverlayPanel" routes this panel's touches to _clickoverlaypanel_touch.
_clickoverlaypanel = _xui.CreatePanel(ba,"ClickOverlayPanel");
// The overlay takes the panel's size at this moment, covering it from (0,0).
_parentpanel.AddView((android.view.View)(_clickoverlaypanel.getObject()),(int) (0),(int) (0),_panel.getWidth(),_panel.getHeight());
_parentpanel.setColor(_backgroundcolor);
// Both lists and the tag map are initialized here, so adding a layer before _initialize would
// fail.
_layerlist.Initialize();
_layerpropertylist.Initialize();
_filenamelist.Initialize();
_layertagmap._initialize(ba);
return "";
}
/**
 * Raises <event>_Click on the parent module, passing this object, unless clicking is disabled or
 * no matching one-argument sub exists.
 */
public String  _layeredimage_click() throws Exception{
_touchdown = anywheresoftware.b4a.keywords.Common.False;
if (_clickingenabled==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
// CallSubDelayed2 posts the call instead of running it inside the touch handler.
if (_xui.SubExists(ba,_parentmodule,_parentevent+"_click",(int) (1))) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_parentmodule,_parentevent+"_click",this);}
return "";
}
/**
 * Starts the resumable double-click handler.
 */
public void  _layeredimage_doubleclick() throws Exception{
ResumableSub_LayeredImage_DoubleClick rsub = new ResumableSub_LayeredImage_DoubleClick(this);
rsub.resume(ba, null);
}
/**
 * Resumable flow: cancel the pending single click, stop if disabled, optionally draw the halo,
 * yield once, then raise <event>_DoubleClick if the parent has it.
 */
public static class ResumableSub_LayeredImage_DoubleClick extends BA.ResumableSub {
public ResumableSub_LayeredImage_DoubleClick(layeredb4ximageview parent) {
this.parent = parent;
}
layeredb4ximageview parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
// Disabling Timer1 cancels the single click that the first tap scheduled.
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
break;

case 1:
this.state = 6;
// When clicking is disabled, state 3 returns with nothing else done.
if (parent._clickingenabled==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 14;
// With ripple disabled, the flow jumps straight to the event check in state 14 and skips the zero
// sleep.
if (parent._rippleoverlayinfo.Enabled) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
if (parent._checkbitmapmemory()) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
parent._panelhelper._createhaloeffect(ba,parent._clickoverlaypanel,(int) (parent._clickoverlaypanel.getWidth()/(double)2),(int) (parent._clickoverlaypanel.getHeight()/(double)2),parent._xui.Color_White,(int) (parent._clickoverlaypanel.getWidth()/(double)2),parent._rippleoverlayinfo.Duration,parent._rippleoverlayinfo.Async);
break;

case 13:
this.state = 14;
// Sleep(0) yields once so the halo can start before the event is raised.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 18;
return;
case 18:
this.state = 14;
break;

case 14:
this.state = 17;
// The event is raised only if the parent module has a one-argument <event>_doubleclick sub.
if (parent._xui.SubExists(ba,parent._parentmodule,parent._parentevent+"_doubleclick",(int) (1))) {
this.state = 16;
}
break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent._parentmodule,parent._parentevent+"_doubleclick",parent);
break;

case 17:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Starts the resumable long-click handler.
 */
public void  _layeredimage_longclick() throws Exception{
ResumableSub_LayeredImage_LongClick rsub = new ResumableSub_LayeredImage_LongClick(this);
rsub.resume(ba, null);
}
/**
 * Resumable flow like the double click without the timer step: stop if disabled, optionally show a
 * white halo and yield, then raise <event>_LongClick if it exists.
 */
public static class ResumableSub_LayeredImage_LongClick extends BA.ResumableSub {
public ResumableSub_LayeredImage_LongClick(layeredb4ximageview parent) {
this.parent = parent;
}
layeredb4ximageview parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent._clickingenabled==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 14;
if (parent._rippleoverlayinfo.Enabled) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
if (parent._checkbitmapmemory()) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
parent._panelhelper._createhaloeffect(ba,parent._clickoverlaypanel,(int) (parent._clickoverlaypanel.getWidth()/(double)2),(int) (parent._clickoverlaypanel.getHeight()/(double)2),parent._xui.Color_White,(int) (parent._clickoverlaypanel.getWidth()/(double)2),parent._rippleoverlayinfo.Duration,parent._rippleoverlayinfo.Async);
break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 18;
return;
case 18:
this.state = 14;
break;

case 14:
this.state = 17;
if (parent._xui.SubExists(ba,parent._parentmodule,parent._parentevent+"_longclick",(int) (1))) {
this.state = 16;
}
break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent._parentmodule,parent._parentevent+"_longclick",parent);
break;

case 17:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Started on every touch-down; decides after _longpressdelay whether the press was a long click.
 */
public void  _layeredimage_longclick_check() throws Exception{
ResumableSub_LayeredImage_LongClick_Check rsub = new ResumableSub_LayeredImage_LongClick_Check(this);
rsub.resume(ba, null);
}
/**
 * Resumable flow: state 0 sleeps for _longpressdelay, and the resume at state 7 leads to the check
 * in state 1.
 */
public static class ResumableSub_LayeredImage_LongClick_Check extends BA.ResumableSub {
public ResumableSub_LayeredImage_LongClick_Check(layeredb4ximageview parent) {
this.parent = parent;
}
layeredb4ximageview parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
// still pressed after the delay and not scrolling: it is a long click
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,parent._longpressdelay);
// The check runs only after the sleep, so a release or move during the delay, which clears
// _touchdown, prevents the long click.
this.state = 7;
return;
case 7:
this.state = 1;
break;

case 1:
this.state = 6;
// A long click needs the finger still down and no scrolling reported by the helper.
if (parent._touchdown==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(parent._b4ximageviewhelper._parentscrolling) && anywheresoftware.b4a.keywords.Common.Not(parent._b4ximageviewhelper._parentscrolling)) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
parent._layeredimage_longclick();
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Removes the view at the given index from its parent and drops that index from both lists. The
 * tag map entry is not touched here, and failures such as a bad index are logged instead of
 * thrown.
 */
public String  _removelayer(int _layernumber) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _layeritem = null;
anywheresoftware.b4a.keywords.Common.LogImpl("390767361","should try to remove",0);
try {
_layeritem = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Image layers are stored as b4ximageview objects, so their base view is removed; other layers are
// stored as views and are removed directly.
_layeritem = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_layerlist.Get(_layernumber) instanceof b4ximageview) ? ((b4ximageview)(_layerlist.Get(_layernumber)))._mbase.getObject() : _layerlist.Get(_layernumber));
_layeritem.RemoveViewFromParent();
// Later layers shift down by one index after this removal, so callers holding indexes must adjust
// them.
_layerlist.RemoveAt(_layernumber);
_layerpropertylist.RemoveAt(_layernumber);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("390767368",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * The entry at the given index must be a b4ximageview; its base view is shown or hidden.
 */
public String  _setb4ximageviewlayervisibility(int _layereventstopper,boolean _defaultshow) throws Exception{
b4ximageview _replay = null;
_replay = (b4ximageview)(_layerlist.Get(_layereventstopper));
_replay._mbase.setVisible(_defaultshow);
return "";
}
/**
 * Colors the parent panel behind all layers.
 */
public String  _setbackgroundcolor(int _backgroundcolor) throws Exception{
_parentpanel.setColor(_backgroundcolor);
return "";
}
public String  _setdescription(String _newtextdata) throws Exception{
_textdata = _newtextdata;
return "";
}
/**
 * When false, the click handlers return early and no halos are drawn, but touches are still
 * tracked.
 */
public String  _setenabled(boolean _enabled) throws Exception{
_clickingenabled = _enabled;
return "";
}
public String  _sethighlightlayer(int _whichlayer) throws Exception{
_thehighlightlayer = _whichlayer;
return "";
}
/**
 * Restyles one layer's border while keeping the background Color saved when the layer was added.
 * The new border is not written back to _layerpropertylist.
 */
public String  _setlayerborder(int _layernumber,int _bordercolor,int _borderwidth,int _borderradius) throws Exception{
_layerborderandcolorproperties _prevprops = null;
anywheresoftware.b4a.objects.B4XViewWrapper _tmpview = null;
_prevprops = (_layerborderandcolorproperties)(_layerpropertylist.Get(_layernumber));
_tmpview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tmpview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _layerlist.Get(_layernumber));
// Applies the saved color with the new border width, color and radius in one call.
_tmpview.SetColorAndBorder(_prevprops.Color,_borderwidth,_bordercolor,_borderradius);
return "";
}
/**
 * Sets the background color of the stored object at that index, wrapped as a view.
 */
public String  _setlayercolor(int _layernumber,int _thecolor) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _tmpview = null;
_tmpview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tmpview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _layerlist.Get(_layernumber));
_tmpview.setColor(_thecolor);
return "";
}
/**
 * Resizes the bitmap to the layer's base size and sets it in FILL mode; the entry at the index
 * must be a b4ximageview. With keepAspectRatio, Resize keeps proportions inside that box.
 */
public String  _setlayerimage(int _layernumber,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _layerimage,boolean _keepaspectratio) throws Exception{
b4ximageview _resizeview = null;
_resizeview = (b4ximageview)(_layerlist.Get(_layernumber));
// Both branches are identical except for the aspect flag passed to Resize; an uninitialized bitmap
// is skipped and only an update follows.
if (_keepaspectratio) { 
if (_layerimage.IsInitialized()) { 
_resizeview._setbitmap(_layerimage.Resize(_resizeview._mbase.getWidth(),_resizeview._mbase.getHeight(),_keepaspectratio));
_resizeview._setresizemode("FILL");
 };
 }else {
if (_layerimage.IsInitialized()) { 
_resizeview._setbitmap(_layerimage.Resize(_resizeview._mbase.getWidth(),_resizeview._mbase.getHeight(),_keepaspectratio));
_resizeview._setresizemode("FILL");
 };
 };
// An update failure is logged and not rethrown.
try {
_resizeview._update();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("388866844",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Loads the asset already scaled to the parent panel's size, then passes it to _setlayerimage,
 * which resizes it again to the layer's own size.
 */
public String  _setlayerimage2(int _layernumber,String _imagefile,boolean _keepaspectratio) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _loadedbmp = null;
anywheresoftware.b4a.keywords.Common.LogImpl("388932353","trying to set layer image - layer = "+BA.NumberToString(_layernumber),0);
anywheresoftware.b4a.keywords.Common.LogImpl("388932354","imagefile = "+_imagefile,0);
_loadedbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_loadedbmp = _xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefile,_parentpanel.getWidth(),_parentpanel.getHeight(),_keepaspectratio);
_setlayerimage(_layernumber,_loadedbmp,_keepaspectratio);
return "";
}
/**
 * Like _setlayerimage but stretches the bitmap to the layer size without keeping proportions,
 * using FILL_HEIGHT mode.
 */
public String  _setlayerimage3(int _layernumber,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _layerimage) throws Exception{
b4ximageview _resizeview = null;
_resizeview = (b4ximageview)(_layerlist.Get(_layernumber));
if (_layerimage.IsInitialized()) { 
_resizeview._setbitmap(_layerimage.Resize(_resizeview._mbase.getWidth(),_resizeview._mbase.getHeight(),anywheresoftware.b4a.keywords.Common.False));
_resizeview._setresizemode("FILL_HEIGHT");
 };
try {
_resizeview._update();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("388997897",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * The tag given to _initialize can be replaced here; it is returned by _gettag.
 */
public String  _settag(Object _thetag) throws Exception{
_tagobject = _thetag;
return "";
}
public String  _timer1_tick() throws Exception{
// no second tap arrived in time: raise a single click
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The halo conditions match _handleclick's single-click path, but here the halo is drawn in white.
if (_rippleoverlayinfo.Enabled) { 
if (_checkbitmapmemory()) { 
if (_clickingenabled) { 
_panelhelper._createhaloeffect(ba,_clickoverlaypanel,(int) (_clickoverlaypanel.getWidth()/(double)2),(int) (_clickoverlaypanel.getHeight()/(double)2),_xui.Color_White,(int) (_clickoverlaypanel.getWidth()/(double)2),_rippleoverlayinfo.Duration,_rippleoverlayinfo.Async);
 };
 };
 };
// Raises the delayed single click; it is skipped inside _layeredimage_click if clicking was
// disabled meanwhile.
_layeredimage_click();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for the framework and reports SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
