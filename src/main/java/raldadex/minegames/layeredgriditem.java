/*
 * Represents one cell of a grid. It wraps a layered image view that sits on a holder panel, builds
 * image, text and optional circle layers on it, and forwards clicks and long clicks to the parent
 * module as GridItem_Click and GridItem_LongClick, passing the item and its tag. _initialize must
 * run first because it creates _layeredview and stores _parentgrid. One of the init*item methods
 * then builds the layers, and only after that can the text, image, badge and highlight methods act
 * on them. _highlight and _highlightend also keep the parent grid's list of highlighted items in
 * step with the _highlighted flag.
 */
package raldadex.minegames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class layeredgriditem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance to initialize fills it, and
     * every later instance reuses it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs class_globals on every call, so every field
     * is reset to its default each time this runs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.layeredgriditem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run the class_globals sub; the shell-mode check only decides whether it is
        // reached through reflection or through raiseEvent2.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.minegames.layeredgriditem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    /**
     * Module that receives GridItem_Click and GridItem_LongClick through CallSubNew3; set from the
     * parentobject argument of _initialize.
     */
    public Object _parentmodule = null;
    /**
     * Panel that hosts the item; all position and size getters and setters read or write it
     * directly.
     */
    public anywheresoftware.b4a.objects.B4XViewWrapper _holderpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _heldpanel = null;
    /**
     * First image layer; _setbackground, _getbackground, _setimagefilename and badge id 1 act on
     * it.
     */
    public b4ximageview _itemimageview = null;
    public b4ximageview _itemroundimageview = null;
    public b4ximageview _itemimageview2 = null;
    public b4ximageview _itemimageview3 = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _imagebackgroundcolorview = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _labelholder = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _clickpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _feedbackpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _itemlabel = null;
    public int _index = 0;
    public String _thetag = "";
    public int _itemwidth = 0;
    public int _itemheight = 0;
    public boolean _highlighted = false;
    public boolean _roundcorners = false;
    public int _paddingsize = 0;
    /**
     * Base fill colour; the init*item methods paint layers with it, and _highlightend restores it
     * after a highlight.
     */
    public int _thisbackgroundcolor = 0;
    public String _imagefile = "";
    /**
     * Together with _thetextsize and the general properties below, used only when _settext has to
     * create a text layer that no init method built.
     */
    public int _thetextcolor = 0;
    public int _thetextsize = 0;
    public int _thel = 0;
    public layeredb4ximageview._layerborderandcolorproperties _generallayerborderandcolorproperties = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    /**
     * Copied onto the layered view as its long-press delay during _initialize.
     */
    public int _thelongpressdelay = 0;
    public layeredb4ximageview _layeredview = null;
    public layeredgridresponse _parentgrid = null;
    public int _extraint1 = 0;
    public int _extraint2 = 0;
    public int _extraint3 = 0;
    public int _extraint4 = 0;
    public String _extrastring1 = "";
    public String _extrastring2 = "";
    public String _extrastring3 = "";
    public String _extrastring4 = "";
    public map_b4x _extramapb4x = null;
    public anywheresoftware.b4a.objects.collections.List _extralist = null;
    public badger _badger1 = null;
    /**
     * View that holds the current badge; _setbadge points it at one of the image layers.
     */
    public anywheresoftware.b4a.objects.B4XViewWrapper _badgeview1 = null;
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
 * Resets every field to its default and gives each wrapper a fresh object. Because innerInitialize
 * runs this first, the assignments in _initialize must follow it. A fresh _itemlabel reports
 * itself as not initialized, which is how _settext detects that no text layer exists yet.
 */
public String  _class_globals() throws Exception{
_parentmodule = new Object();
_holderpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_heldpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_itemimageview = new b4ximageview();
_itemroundimageview = new b4ximageview();
_itemimageview2 = new b4ximageview();
_itemimageview3 = new b4ximageview();
_imagebackgroundcolorview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelholder = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clickpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_feedbackpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_itemlabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_index = 0;
_thetag = "";
_itemwidth = 0;
_itemheight = 0;
_highlighted = false;
_roundcorners = false;
_paddingsize = 0;
_thisbackgroundcolor = 0;
_imagefile = "";
_thetextcolor = 0;
_thetextsize = 0;
_thel = 0;
_generallayerborderandcolorproperties = new layeredb4ximageview._layerborderandcolorproperties();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_thelongpressdelay = 0;
_layeredview = new layeredb4ximageview();
_parentgrid = new layeredgridresponse();
_extraint1 = 0;
_extraint2 = 0;
_extraint3 = 0;
_extraint4 = 0;
_extrastring1 = "";
_extrastring2 = "";
_extrastring3 = "";
_extrastring4 = "";
_extramapb4x = new map_b4x();
_extralist = new anywheresoftware.b4a.objects.collections.List();
_badger1 = new badger();
_badgeview1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Reads the tag from the layered view, not from _thetag. After _set_tag the two can differ.
 */
public String  _get_tag() throws Exception{
return BA.ObjectToString(_layeredview._gettag());
}
public int  _getbackcolor() throws Exception{
return _thisbackgroundcolor;
}
/**
 * Wraps the first image layer as a B4XView and returns a snapshot bitmap of what it currently
 * shows.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _getbackground() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v1 = null;
_v1 = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _itemimageview);
return _v1.Snapshot();
}
/**
 * Returns 0 until _setbadge has run at least once, because _setbadge is the only place _badger1 is
 * initialized.
 */
public int  _getbadge() throws Exception{
if (_badger1.IsInitialized()) { 
return _badger1._getbadge(_badgeview1);
 }
return 0;
}
public boolean  _getenabled() throws Exception{
return _layeredview._getenabled();
}
/**
 * Reads the live panel height rather than the cached _itemheight; the other position and size
 * getters likewise read the panel.
 */
public int  _getheight() throws Exception{
return _holderpanel.getHeight();
}
public boolean  _gethighlightedstatus() throws Exception{
return _highlighted;
}
public String  _getimagefilename() throws Exception{
return _imagefile;
}
public int  _getleft() throws Exception{
return _holderpanel.getLeft();
}
public String  _gettext() throws Exception{
return _itemlabel.getText();
}
public int  _gettextcolor() throws Exception{
return _itemlabel.getTextColor();
}
public int  _gettextsize() throws Exception{
return (int) (_itemlabel.getTextSize());
}
public int  _gettop() throws Exception{
return _holderpanel.getTop();
}
public int  _getwidth() throws Exception{
return _holderpanel.getWidth();
}
/**
 * Sets the flag, repaints, and then registers this item with the parent grid, so the grid's list
 * grows on each call.
 */
public String  _highlight(int _highlightcolor) throws Exception{
_highlighted = anywheresoftware.b4a.keywords.Common.True;
if (_roundcorners) { 
// With round corners the fill is transparent and the highlight is drawn as a border whose width
// equals the padding. The corner radius comes from comparisonhelper._isval2, given _roundcorners,
// True, half the view height and 0.
_imagebackgroundcolorview.SetColorAndBorder((int) (0),_paddingsize,_highlightcolor,(int) (BA.ObjectToNumber(comparisonhelper._isval2(ba,(Object)(_roundcorners),(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)(_imagebackgroundcolorview.getHeight()/(double)2),(Object)(0)))));
 }else {
// Without round corners the whole layered view's background takes the highlight colour.
_layeredview._setbackgroundcolor(_highlightcolor);
 };
_parentgrid._addhighlighteditem(this);
return "";
}
/**
 * Mirrors _highlight and restores _thisbackgroundcolor. Every init*item method ends with this
 * call, so a newly built item starts unhighlighted and the parent grid receives one remove call
 * for it.
 */
public String  _highlightend() throws Exception{
_highlighted = anywheresoftware.b4a.keywords.Common.False;
if (_roundcorners) { 
_imagebackgroundcolorview.SetColorAndBorder((int) (0),_paddingsize,_thisbackgroundcolor,(int) (BA.ObjectToNumber(comparisonhelper._isval2(ba,(Object)(_roundcorners),(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)(_imagebackgroundcolorview.getHeight()/(double)2),(Object)(0)))));
 }else {
_layeredview._setbackgroundcolor(_thisbackgroundcolor);
 };
_parentgrid._removehighlighteditem(this);
return "";
}
/**
 * Colours only the label, with fill and border both set to the given colour. The radius is half
 * the label height when corners are round (a 48 px label gives 24) and otherwise 5 dip. Unlike
 * _highlight, it does not notify the parent grid.
 */
public String  _highlightlabel(int _highlightcolor) throws Exception{
_highlighted = anywheresoftware.b4a.keywords.Common.True;
if (_roundcorners) { 
_itemlabel.SetColorAndBorder(_highlightcolor,(int) (0),_highlightcolor,(int) (_itemlabel.getHeight()/(double)2));
 }else {
_itemlabel.SetColorAndBorder(_highlightcolor,(int) (0),_highlightcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 };
return "";
}
/**
 * Draws with whichever colour is passed, exactly as _highlightlabel does, so the caller must
 * supply the normal colour to undo a label highlight. Only the flag differs.
 */
public String  _highlightlabelend(int _highlightcolor) throws Exception{
_highlighted = anywheresoftware.b4a.keywords.Common.False;
if (_roundcorners) { 
_itemlabel.SetColorAndBorder(_highlightcolor,(int) (0),_highlightcolor,(int) (_itemlabel.getHeight()/(double)2));
 }else {
_itemlabel.SetColorAndBorder(_highlightcolor,(int) (0),_highlightcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 };
return "";
}
/**
 * Must be the first call on a new item. innerInitialize resets all fields, so every stored value
 * is assigned after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parentobject,anywheresoftware.b4a.objects.B4XViewWrapper _holderview,int _gridappdimension_itemwidth,int _gridappdimension_itemheight,int _gridappdimension_paddingsize,int _gridappdimension_clickedcolor,String _data_gridinfo_rawhandlername,boolean _gridappdimension_isroundcorner,layeredgridresponse _gridviewparent,int _customlongpressdelay) throws Exception{
innerInitialize(_ba);
layeredb4ximageview._layerborderandcolorproperties _i = null;
_parentgrid = _gridviewparent;
// Rounded corners are turned off below API level 11
if (globalvars._api<11) { 
_gridappdimension_isroundcorner = __c.False;};
_thetag = _data_gridinfo_rawhandlername;
_itemwidth = _gridappdimension_itemwidth;
_itemheight = _gridappdimension_itemheight;
_paddingsize = _gridappdimension_paddingsize;
_parentmodule = _parentobject;
_holderpanel = _holderview;
// The argument named clickedcolor becomes the item's base background colour, not a pressed-state
// colour.
_thisbackgroundcolor = _gridappdimension_clickedcolor;
_roundcorners = _gridappdimension_isroundcorner;
// The extra map and list start empty and are left for callers to store their own data.
_extramapb4x._initialize(ba);
_extralist.Initialize();
_thelongpressdelay = _customlongpressdelay;
// The event prefix LayeredView routes the layered view's click events to _layeredview_click and
// _layeredview_longclick on this object. The holder, colour and tag fields must already be set,
// since their values are passed here.
_layeredview._initialize(ba,this,_holderpanel,"LayeredView",_thisbackgroundcolor,_thetag,_parentgrid._getrippleoverlayinfo());
_layeredview._longpressdelay = _thelongpressdelay;
// A zero double-click delay is passed to the layered view.
_layeredview._doubleclickdelay = (int) (0);
// Uses the argument, already cleared above on low API levels, rather than _roundcorners; both hold
// the same value at this point.
if (_gridappdimension_isroundcorner) { 
_i = new layeredb4ximageview._layerborderandcolorproperties();
// Adds a bitmap layer named circle, built by _circle_generate_inverse at the full item size in the
// base colour. It is added before any layer an init*item method creates.
_itemroundimageview = _layeredview._addbmplayer(b4ximageviewhelper._circle_generate_inverse(ba,_gridappdimension_itemwidth,_gridappdimension_itemheight,_gridappdimension_clickedcolor),__c.True,_i,"circle");
 };
return "";
}
/**
 * Adds the image layer first and the text layer second.
 */
public String  _initimageandtextitem(int _textsize,int _textcolor) throws Exception{
_initimageitem();
_inittextitem(_textsize,_textcolor);
return "";
}
/**
 * Builds one image layer filled with the base colour, a transparent border, the item's padding and
 * its corner mode. The layer is tagged with _thetag.
 */
public String  _initimageitem() throws Exception{
layeredb4ximageview._layerborderandcolorproperties _layerborderandcolorproperties = null;
_layerborderandcolorproperties = new layeredb4ximageview._layerborderandcolorproperties();
_layerborderandcolorproperties.Initialize();
_layerborderandcolorproperties.Color = _thisbackgroundcolor;
_layerborderandcolorproperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_layerborderandcolorproperties.Circular = _roundcorners;
_layerborderandcolorproperties.Padding = _paddingsize;
// With round corners, the border radius is taken from the layer height.
if (_roundcorners==__c.True) { 
_layerborderandcolorproperties.BorderRadiusByHeight = __c.True;
 };
_itemimageview = _layeredview._addb4ximageviewlayer(_layerborderandcolorproperties,_thetag);
_highlightend();
return "";
}
/**
 * Lays out a menu cell: two image layers from layout, with the second centred as a square above a
 * label band covering the bottom 20%. Example with a 100x120 holder and padding 10: the width
 * gives 80, the height cap gives 120*0.8-20=76, so the image is 76 square at left 12, top 10, and
 * the label sits at top 96, height 24, width 100.
 */
public String  _initmenuitem(int _textsize,int _textcolor,int _padding) throws Exception{
int _newimagesize = 0;
_inittwoimageitemwithlayout();
_newimagesize = (int) (_holderpanel.getWidth()-_padding*2);
// The image may take at most 80% of the height; the label fills the rest
if (_newimagesize>((_holderpanel.getHeight()*0.8)-(_padding*2))) { 
_newimagesize = (int) ((_holderpanel.getHeight()*0.8)-(_padding*2));
 };
// Only the second image layer is repositioned; the first keeps the geometry the layout gave it.
_itemimageview2._mbase.SetLayoutAnimated((int) (0),(int) ((_holderpanel.getWidth()-_newimagesize)/(double)2),_padding,_newimagesize,_newimagesize);
_inittextitem(_textsize,_textcolor);
_itemlabel.SetLayoutAnimated((int) (0),(int) (0),(int) (_holderpanel.getHeight()*0.8),_holderpanel.getWidth(),(int) (_holderpanel.getHeight()*0.2));
return "";
}
/**
 * The text layer has a transparent fill so that layers beneath it show through. Its text starts
 * empty.
 */
public String  _inittextitem(int _textsize,int _textcolor) throws Exception{
layeredb4ximageview._layerborderandcolorproperties _layerborderandcolorproperties = null;
_layerborderandcolorproperties = new layeredb4ximageview._layerborderandcolorproperties();
_layerborderandcolorproperties.Initialize();
_layerborderandcolorproperties.Color = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_layerborderandcolorproperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_layerborderandcolorproperties.Circular = _roundcorners;
_layerborderandcolorproperties.Padding = _paddingsize;
if (_roundcorners==__c.True) { 
_layerborderandcolorproperties.BorderRadiusByHeight = __c.True;
 };
// Assigning _itemlabel here makes IsInitialized true, so a later _settext reuses this layer
// instead of adding another.
_itemlabel = _layeredview._addtextlayer("",_textcolor,_textsize,_layerborderandcolorproperties,"text");
_highlightend();
return "";
}
/**
 * Adds three image layers, then the text layer.
 */
public String  _initthreeimageandtextitem(int _textsize,int _textcolor) throws Exception{
_initthreeimageitem();
_inittextitem(_textsize,_textcolor);
return "";
}
/**
 * All three image layers share one properties object and the same tag.
 */
public String  _initthreeimageitem() throws Exception{
layeredb4ximageview._layerborderandcolorproperties _layerborderandcolorproperties = null;
_layerborderandcolorproperties = new layeredb4ximageview._layerborderandcolorproperties();
_layerborderandcolorproperties.Initialize();
_layerborderandcolorproperties.Color = _thisbackgroundcolor;
_layerborderandcolorproperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_layerborderandcolorproperties.Circular = _roundcorners;
_layerborderandcolorproperties.Padding = _paddingsize;
if (_roundcorners==__c.True) { 
_layerborderandcolorproperties.BorderRadiusByHeight = __c.True;
 };
_itemimageview = _layeredview._addb4ximageviewlayer(_layerborderandcolorproperties,_thetag);
_itemimageview2 = _layeredview._addb4ximageviewlayer(_layerborderandcolorproperties,_thetag);
_itemimageview3 = _layeredview._addb4ximageviewlayer(_layerborderandcolorproperties,_thetag);
_highlightend();
return "";
}
public String  _inittwoimageandtextitem(int _textsize,int _textcolor) throws Exception{
_inittwoimageitem();
_inittextitem(_textsize,_textcolor);
return "";
}
/**
 * Same setup as _initimageitem, with a second image layer added after the first.
 */
public String  _inittwoimageitem() throws Exception{
layeredb4ximageview._layerborderandcolorproperties _layerborderandcolorproperties = null;
_layerborderandcolorproperties = new layeredb4ximageview._layerborderandcolorproperties();
_layerborderandcolorproperties.Initialize();
_layerborderandcolorproperties.Color = _thisbackgroundcolor;
_layerborderandcolorproperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_layerborderandcolorproperties.Circular = _roundcorners;
_layerborderandcolorproperties.Padding = _paddingsize;
if (_roundcorners==__c.True) { 
_layerborderandcolorproperties.BorderRadiusByHeight = __c.True;
 };
_itemimageview = _layeredview._addb4ximageviewlayer(_layerborderandcolorproperties,_thetag);
_itemimageview2 = _layeredview._addb4ximageviewlayer(_layerborderandcolorproperties,_thetag);
_highlightend();
return "";
}
/**
 * Same properties as _inittwoimageitem, but both layers are created through the layered view's
 * from-layout variant.
 */
public String  _inittwoimageitemwithlayout() throws Exception{
layeredb4ximageview._layerborderandcolorproperties _layerborderandcolorproperties = null;
_layerborderandcolorproperties = new layeredb4ximageview._layerborderandcolorproperties();
_layerborderandcolorproperties.Initialize();
_layerborderandcolorproperties.Color = _thisbackgroundcolor;
_layerborderandcolorproperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_layerborderandcolorproperties.Circular = _roundcorners;
_layerborderandcolorproperties.Padding = _paddingsize;
if (_roundcorners==__c.True) { 
_layerborderandcolorproperties.BorderRadiusByHeight = __c.True;
 };
_itemimageview = _layeredview._addb4ximageviewlayerfromlayout(_layerborderandcolorproperties,_thetag);
_itemimageview2 = _layeredview._addb4ximageviewlayerfromlayout(_layerborderandcolorproperties,_thetag);
_highlightend();
return "";
}
/**
 * Reached through the LayeredView event prefix. Passes this item and the sender's tag to
 * GridItem_Click in the parent module.
 */
public String  _layeredview_click(layeredb4ximageview _sender) throws Exception{
String _tag = "";
_tag = BA.ObjectToString(_sender._gettag());
__c.CallSubNew3(ba,_parentmodule,"GridItem_Click",this,(Object)(_tag));
return "";
}
/**
 * Same forwarding as the click handler, to GridItem_LongClick.
 */
public String  _layeredview_longclick(layeredb4ximageview _sender) throws Exception{
String _tag = "";
_tag = BA.ObjectToString(_sender._gettag());
__c.CallSubNew3(ba,_parentmodule,"GridItem_LongClick",this,(Object)(_tag));
return "";
}
/**
 * Changes only the layered view's tag. _thetag keeps its old value, and layers added afterwards
 * are still tagged with it.
 */
public String  _set_tag(String _value) throws Exception{
_layeredview._settag(_value);
return "";
}
/**
 * Updating _thisbackgroundcolor as well means a later _highlightend restores this new colour
 * rather than the old one.
 */
public String  _setbackcolor(int _value) throws Exception{
_thisbackgroundcolor = _value;
_layeredview._setbackgroundcolor(_value);
return "";
}
/**
 * Puts the bitmap directly on the first image layer's view.
 */
public String  _setbackground(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v1 = null;
_v1 = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _itemimageview);
_v1.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
return "";
}
/**
 * Creates the badger on first use. Ids 1 to 3 pick an image layer, and layers 2 and 3 exist only
 * after a two- or three-image init. Any other id keeps the previously chosen view, which on the
 * first call is the fresh wrapper from class_globals.
 */
public String  _setbadge(int _badgeid,int _badgevalue) throws Exception{
if (__c.Not(_badger1.IsInitialized())) { 
_badger1._initialize(ba);};
switch (_badgeid) {
case 1: {
_badgeview1 = _itemimageview._mbase;
 break; }
case 2: {
_badgeview1 = _itemimageview2._mbase;
 break; }
case 3: {
_badgeview1 = _itemimageview3._mbase;
 break; }
default: {
 break; }
}
;
// Applies the value to the chosen view at a size of 20 dip.
_badger1._setbadge(_badgeview1,_badgevalue,(int) (0),__c.DipToCurrent((int) (20)));
return "";
}
public String  _setenabled(boolean _value) throws Exception{
_layeredview._setenabled(_value);
return "";
}
/**
 * The cached height is also used by _setimagefilename as the target size when resizing.
 */
public String  _setheight(int _value) throws Exception{
_itemheight = _value;
_holderpanel.setHeight(_value);
return "";
}
/**
 * Records the name even when no file is loaded. A file is loaded only if it exists in the assets
 * folder and the name is not empty.
 */
public String  _setimagefilename(String _value) throws Exception{
BitmapDrawable _i = null;
_imagefile = _value;
if (_roundcorners==__c.False) { 
if (File.Exists(File.getDirAssets(),_value) && _value.length()>0) { 
// Square-cornered items load the bitmap into the first image layer, resized to the cached item
// size with the aspect ratio kept.
_itemimageview._setbitmap(_xui.LoadBitmapResize(File.getDirAssets(),_value,_itemwidth,_itemheight,__c.True));
 };
 };
// Round-cornered items instead set the bitmap as the label view's background, sized to the label.
// This needs a text layer to exist.
if (_roundcorners==__c.True) { 
if (File.Exists(File.getDirAssets(),_value) && _value.length()>0) { 
_i = new BitmapDrawable();
_i.Initialize((android.graphics.Bitmap)(_xui.LoadBitmapResize(File.getDirAssets(),_value,_itemlabel.getWidth(),_itemlabel.getHeight(),__c.True).getObject()));
((android.view.View)(_itemlabel.getObject())).setBackgroundDrawable(_i.getObject());
 };
 };
return "";
}
public String  _setleft(int _value) throws Exception{
_holderpanel.setLeft(_value);
return "";
}
/**
 * Replaces the ripple settings that _initialize took from the parent grid.
 */
public String  _setrippleoverlayproperties(panelhelper._rippleoverlayproperties _ripovl) throws Exception{
_layeredview._rippleoverlayinfo = _ripovl;
return "";
}
/**
 * If no init method built a text layer, one is added here using the stored text colour, text size
 * and the general layer properties; the text is then set on it.
 */
public String  _settext(String _value) throws Exception{
if (__c.Not(_itemlabel.IsInitialized())) { 
_itemlabel = _layeredview._addtextlayer(_value,_thetextcolor,_thetextsize,_generallayerborderandcolorproperties,"text");};
_itemlabel.setText(BA.ObjectToCharSequence(_value));
return "";
}
public String  _settextcolor(int _value) throws Exception{
_itemlabel.setTextColor(_value);
return "";
}
/**
 * Also stores the size so that a text layer created later by _settext uses it.
 */
public String  _settextsize(int _value) throws Exception{
_itemlabel.setTextSize((float) (_value));
_thetextsize = _value;
return "";
}
public String  _settop(int _value) throws Exception{
_holderpanel.setTop(_value);
return "";
}
public String  _setwidth(int _value) throws Exception{
_itemwidth = _value;
_holderpanel.setWidth(_value);
return "";
}
/**
 * Records the sender and reports SubNotFound for every sub name; it performs no dispatch itself.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
