/*
 * Draws a horizontal row of star images that the user sets by touch, and reports rating changes to
 * a callback. Setup runs through _initialize, which stores the callback and event name, and then
 * _designercreateview, which reads MaxRating, CurrentRating and StarPadding, adds one empty image
 * view per star to a background panel and hooks up touch handling. Layout goes from _base_resize
 * to _ensuresizedbitmaps, which scales the active and grey source images and caches them per size,
 * and then to _buildranking, which gives each view an active or inactive bitmap. Touches pass
 * through _checkranting, which maps the x coordinate to a star and raises RatingChange;
 * RatingChanged is raised on release.
 */
package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class asratingbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances: the first innerInitialize fills it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _xbackgroundview = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _xbmp_image = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _xbmp_grey_image = null;
    /**
     * Count of stars drawn active: the star at 0-based index i is active when i+1 <= this value,
     * so 0 shows none and any value at or above _g_maxrating shows all.
     */
    public int _current_ranking = 0;
    /**
     * Number of stars, and so of child views in _xbackgroundview; at 0, drawing and scaling return
     * early.
     */
    public int _g_maxrating = 0;
    /**
     * Pixels taken off each star's section width and off the view height before the images are
     * scaled; _ini_props sets it from the StarPadding property times the XUI scale.
     */
    public float _starpadding = 0f;
    /**
     * Scaled copies of the active and grey source images for the current size, reused while the
     * size stays within half a pixel.
     */
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _sizedactivebitmap = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _sizedinactivebitmap = null;
    /**
     * Actual pixel size of the scaled active bitmap, which _base_resize uses to centre each star
     * in its section.
     */
    public float _sizedbitmapwidth = 0f;
    public float _sizedbitmapheight = 0f;
    public float _calculatedwidth = 0f;
    public float _calculatedheight = 0f;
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
     * Creates the BA context on the first call and loads the sub table once per class; either
     * branch then runs class_globals, so field defaults are in place before _initialize stores the
     * callback.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.asratingbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", raldadex.minegames.asratingbar.class).invoke(this, new Object[] {null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Stretches the background panel to the new size and, when an image and at least one star exist,
 * places each star in its own section. Example: width 300, 5 stars and a 52 px bitmap give 60 px
 * sections and a left edge of 60*i+4.
 */
public String  _base_resize(double _width,double _height) throws Exception{
float _sectionwidth = 0f;
anywheresoftware.b4a.objects.B4XViewWrapper _ximageview = null;
float _imgleft = 0f;
float _imgtop = 0f;
_xbackgroundview.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
if (_xbmp_image.IsInitialized() && _g_maxrating>0) { 
_ensuresizedbitmaps((float) (_width),(float) (_height));
if (_sizedbitmapwidth>0 && _sizedbitmapheight>0) { 
// Each star is centred within its own equal-width section
_sectionwidth = (float) (_width/(double)_g_maxrating);
{
final int step21 = 1;
final int limit21 = (int) (_g_maxrating-1);
for (int i = (int) (0) ; (step21 > 0 && i <= limit21) || (step21 < 0 && i >= limit21); i = ((int)(0 + i + step21)) ) {
// Child index equals star index because _designercreateview adds the views in order.
_ximageview = _xbackgroundview.GetView((int) (i));
_imgleft = (float) (_sectionwidth*i+(_sectionwidth-_sizedbitmapwidth)/2.0);
// Centres vertically, e.g. height 60 with a 52 px bitmap gives top 4.
_imgtop = (float) (_height/2.0-_sizedbitmapheight/2.0);
_ximageview.SetLayoutAnimated((int) (0),(int) (_imgleft),(int) (_imgtop),(int) (_sizedbitmapwidth),(int) (_sizedbitmapheight));
 }
};
 };
 };
// Runs even when no image is set, in which case _buildranking returns at once.
_buildranking();
return "";
}
/**
 * Assigns bitmaps to the star views from _current_ranking, scaling against _mbase's current size;
 * _updatelayout sets that size before resizing, so the cache in _ensuresizedbitmaps sees the same
 * size.
 */
public String  _buildranking() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _ximageview = null;
if (_xbmp_image.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _g_maxrating==0) { 
return "";};
_ensuresizedbitmaps(_mbase.getWidth(),_mbase.getHeight());
// Leaves the views untouched if scaling produced nothing, as when the grey image was never set.
if (_sizedactivebitmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _sizedinactivebitmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
// Stars up to the current rating are active, the rest inactive
{
final int step3 = 1;
final int limit3 = (int) (_g_maxrating-1);
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
_ximageview = _xbackgroundview.GetView((int) (i));
// Example: rating 3 of 5 makes indexes 0 to 2 active and 3 to 4 inactive.
if (i+1<=_current_ranking) { 
_ximageview.SetBitmap((android.graphics.Bitmap)(_sizedactivebitmap.getObject()));
 }else {
_ximageview.SetBitmap((android.graphics.Bitmap)(_sizedinactivebitmap.getObject()));
 }; }
};
return "";
}
/**
 * Walks the sections left to right with both bounds inclusive, so an x exactly on a boundary picks
 * the lower star. Example: width 300, 5 stars, x = 130 lies in [120, 180] at i = 2, giving rating
 * 3.
 */
public String  _checkranting(float _xval) throws Exception{
// The rating is the 1-based index of the section containing xval
{
final int step1 = 1;
final int limit1 = (int) (_g_maxrating-1);
for (int i = (int) (0) ; (step1 > 0 && i <= limit1) || (step1 < 0 && i >= limit1); i = ((int)(0 + i + step1)) ) {
if (_xval>=_mbase.getWidth()/(double)_g_maxrating*i && _xval<=_mbase.getWidth()/(double)_g_maxrating*i+_mbase.getWidth()/(double)_g_maxrating) { 
// The event and redraw fire only on a real change, so moving within one section raises nothing.
if (_current_ranking!=i+1) { 
_current_ranking = (int) (i+1);
_ratingchange(_current_ranking);
_buildranking();
 };
return "";
 };
 }
};
// Reached only when x lies left of 0 or past the right edge; the rating then drops to 0 unless it
// is already 0 or already at the maximum.
if (_current_ranking!=_g_maxrating && _current_ranking!=0) { 
_current_ranking = (int) (0);
_ratingchange((int) (0));
_buildranking();
 };
return "";
}
/**
 * Default field values; StarPadding starts at 4 dip and _ini_props replaces it.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_xbackgroundview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xbmp_image = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_xbmp_grey_image = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_current_ranking = 0;
_g_maxrating = 0;
_starpadding = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
_sizedactivebitmap = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_sizedinactivebitmap = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_sizedbitmapwidth = 0f;
_sizedbitmapheight = 0f;
_calculatedwidth = 0f;
_calculatedheight = 0f;
return "";
}
/**
 * Wraps a new ImageView as a B4XView so it can be added to the panel and given a bitmap later; the
 * string is used as its event name.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createimageview(String _assetname) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _b4ximageview = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xview = null;
_b4ximageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_b4ximageview.Initialize(ba,_assetname);
_xview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_b4ximageview.getObject()));
return _xview;
}
/**
 * The designer passes its base view and property map; properties must be read first because
 * _g_maxrating sets how many views the loop adds.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _ximgview = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_ini_props(_props);
_xbackgroundview = _xui.CreatePanel(ba,"xBackgroundView");
_mbase.AddView((android.view.View)(_xbackgroundview.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
{
final int step4 = 1;
final int limit4 = (int) (_g_maxrating-1);
for (int i = (int) (0) ; (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4)) ) {
_ximgview = _createimageview("");
// Views start with zero size; the _base_resize call at the end gives them their real bounds.
_xbackgroundview.AddView((android.view.View)(_ximgview.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
 }
};
// Route touches on the background panel to xBackgroundView_Touch
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_xbackgroundview.getObject());
_r.SetOnTouchListener(ba,"xBackgroundView_Touch");
_base_resize(_mbase.getWidth(),_mbase.getHeight());
return "";
}
/**
 * Produces the scaled star bitmaps for a given size. Example: width 300, height 60, 5 stars and 8
 * px padding give a 52 x 52 destination; Max(..., 1) keeps the size positive when padding exceeds
 * a section.
 */
public String  _ensuresizedbitmaps(float _width,float _height) throws Exception{
float _sectionwidth = 0f;
float _destwidth = 0f;
float _destheight = 0f;
if (_xbmp_image.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _xbmp_grey_image.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
 else if(_g_maxrating==0) { 
return "";};
_sectionwidth = (float) (_width/(double)_g_maxrating);
_destwidth = (float) (anywheresoftware.b4a.keywords.Common.Max(_sectionwidth-_starpadding,1));
_destheight = (float) (anywheresoftware.b4a.keywords.Common.Max(_height-_starpadding,1));
// Reuse the cached bitmaps when the size has not changed
if (_sizedactivebitmap.IsInitialized() && _sizedinactivebitmap.IsInitialized() && anywheresoftware.b4a.keywords.Common.Abs(_sizedbitmapwidth-_destwidth)<0.5 && anywheresoftware.b4a.keywords.Common.Abs(_sizedbitmapheight-_destheight)<0.5) { 
return "";};
// Resizing with keep-aspect fits the image inside the destination, so one side can come back
// smaller than requested; the real size is read back below.
_sizedactivebitmap = _xbmp_image.Resize((int) (_destwidth),(int) (_destheight),anywheresoftware.b4a.keywords.Common.True);
_sizedinactivebitmap = _xbmp_grey_image.Resize((int) (_destwidth),(int) (_destheight),anywheresoftware.b4a.keywords.Common.True);
// The stored real size is what _base_resize uses to centre the stars.
_sizedbitmapwidth = (float) (_sizedactivebitmap.getWidth());
_sizedbitmapheight = (float) (_sizedactivebitmap.getHeight());
_calculatedwidth = _destwidth;
_calculatedheight = _destheight;
return "";
}
/**
 * Renders one icon glyph in the Material Icons or FontAwesome font, at the given size and colour,
 * onto a 32 dip square panel and returns the result as a bitmap.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _fonttobitmap(String _icon,boolean _ismaterial,float _textsize,int _color) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize(_p);
_f = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
if (_ismaterial) { 
_f = _xui.CreateMaterialIcons(_textsize);
 }else {
_f = _xui.CreateFontAwesome(_textsize);
 };
_r = _cvs.MeasureText(_icon,_f);
// Draw the glyph centred vertically on the canvas
_cvs.DrawText(ba,_icon,_cvs.getTargetRect().getCenterX(),(int) (_cvs.getTargetRect().getCenterY()-_r.getHeight()/2.0-_r.getTop()),_f,_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bmp = _cvs.CreateBitmap();
// The canvas is released once the bitmap has been taken from it.
_cvs.Release();
return _bmp;
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getbase() throws Exception{
return _mbase;
}
public int  _getcurrentrating() throws Exception{
return _current_ranking;
}
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _getimage() throws Exception{
return _xbmp_image;
}
/**
 * MaxRating and CurrentRating are read with no default; StarPadding defaults to 4, negatives clamp
 * to 0, and the value is scaled, so 4 at scale 2 gives 8 px.
 */
public String  _ini_props(anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_g_maxrating = (int) (BA.ObjectToNumber(_props.Get((Object)("MaxRating"))));
_current_ranking = (int) (BA.ObjectToNumber(_props.Get((Object)("CurrentRating"))));
_starpadding = (float) (anywheresoftware.b4a.keywords.Common.Max(0,(float)(BA.ObjectToNumber(_props.GetDefault((Object)("StarPadding"),(Object)(4)))))*anywheresoftware.b4a.objects.B4XViewWrapper.XUI.getScale());
return "";
}
/**
 * Must run before _designercreateview; it fixes where RatingChange and RatingChanged are sent.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Calls <event>_RatingChange(star) only if the callback has a one-parameter sub of that name, so a
 * missing handler is simply skipped.
 */
public String  _ratingchange(int _star) throws Exception{
if (anywheresoftware.b4a.objects.B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_RatingChange",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_RatingChange",(Object)(_star));
 };
return "";
}
/**
 * Raised once per touch release with the final rating, even if the rating did not change during
 * the gesture.
 */
public String  _ratingchanged() throws Exception{
if (anywheresoftware.b4a.objects.B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_RatingChanged",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_RatingChanged",(Object)(_current_ranking));
 };
return "";
}
/**
 * Drops the cached scaled bitmaps so the next _ensuresizedbitmaps rescales the new source images
 * instead of reusing size-matched old ones.
 */
public String  _resetsizedbitmaps() throws Exception{
_sizedactivebitmap = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_sizedinactivebitmap = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_sizedbitmapwidth = (float) (0);
_sizedbitmapheight = (float) (0);
_calculatedwidth = (float) (0);
_calculatedheight = (float) (0);
return "";
}
/**
 * Redraws without raising either event, so a rating set from code is not reported to the callback.
 */
public String  _setcurrentrating(int _rating) throws Exception{
_current_ranking = _rating;
_buildranking();
return "";
}
/**
 * Scaling happens only when both images are initialized; the cache is cleared and the layout
 * rebuilt at the current base size.
 */
public String  _setimages(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _activeimage,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _greyimage) throws Exception{
_xbmp_image = _activeimage;
_xbmp_grey_image = _greyimage;
_resetsizedbitmaps();
_base_resize(_mbase.getWidth(),_mbase.getHeight());
return "";
}
/**
 * Moves the base view, then lays the stars out again at the new size.
 */
public String  _updatelayout(float _left,float _top,float _width,float _height) throws Exception{
_mbase.SetLayoutAnimated((int) (0),(int) (_left),(int) (_top),(int) (_width),(int) (_height));
_base_resize(_width,_height);
return "";
}
public boolean  _xbackgroundview_touch(Object _tag,int _action,float _x,float _y,Object _motionevent) throws Exception{
// Action: 0 = down, 2 = move, 1 = up
if (_action==0) { 
_checkranting(_x);
 }else if(_action==2) { 
_checkranting(_x);
 }else if(_action==1) { 
_checkranting(_x);
// Release first applies the final position, then reports the settled rating.
_ratingchanged();
 };
// Returning true consumes the touch, so move and up actions keep arriving for this panel.
return anywheresoftware.b4a.keywords.Common.True;
}
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
