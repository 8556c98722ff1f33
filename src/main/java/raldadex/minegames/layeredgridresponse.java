/*
 * Lays out a grid of layeredgriditem cells inside a caller's panel and passes their clicks on to a
 * parent module. _initialize stores the settings and has _calculatedimensions and
 * _setsizesfromwidthandheight derive cell sizes and centering offsets from the grid type. It then
 * chooses a holder panel, and _addgriditemstoparent creates one holder panel and item per cell at
 * the rectangle _getlocfromxy computes. _adjustholderpanel and _adjustlastroworcolumn then trim
 * the holder and place an incomplete last row or column. _restoreui reruns the sizing on a new
 * parent panel, and the scroll handlers keep a shared scrolling flag in b4ximageviewhelper current
 * through a timer.
 */
package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * State is kept per instance, and _initialize must be called first. It runs innerInitialize, which
 * creates ba and the list and panel wrappers through class_globals before anything reads them.
 * callSub below dispatches the GRIDITEM_CLICK and GRIDITEM_LONGCLICK subs by name to the two
 * handlers.
 */
public class layeredgridresponse extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Sub lookup table shared by every instance; the first instance fills it through loadHtSubs
	 * and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Pixel rectangle of one cell relative to the holder panel; Initialize zeroes all four values
	 * and sets IsInitialized.
	 */
	public static class _screenlocation {
public boolean IsInitialized;
public int Left;
public int Top;
public int Width;
public int Height;

public void Initialize() {
IsInitialized = true;
Left = 0;
Top = 0;
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Column and row pair of a cell; Initialize sets both to 0.
 */
public static class _gridlocation {
public boolean IsInitialized;
public int Column;
public int Row;

public void Initialize() {
IsInitialized = true;
Column = 0;
Row = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	public Common __c = null;
	/**
	 * Prefix for the subs called on _parentmodule: with "Grid" the parent receives
	 * Grid_Item_Click, Grid_Item_LongClick, Grid_AfterItemCreated and Grid_GridCreated.
	 */
	public String _theevent="";
	public int _thegridtype=0;
	public int _thegriditemtype=0;
	public int _thegridcolor=0;
	public int _thegriditemcolor=0;
	/**
	 * Holds the round-border boolean as text from BA.ObjectToString; _addgriditem turns it back
	 * into a boolean with BA.ObjectToBoolean for each item.
	 */
	public String _theroundborder="";
	public float _theimagemaxsideratio=0f;
	/**
	 * True fills the grid row by row and false fills it column by column. This decides the order
	 * of _itemslist and whether the last row or the last column is the incomplete one.
	 */
	public boolean _thehorizontalfilled=false;
	/**
	 * Number of items to create; 0 means one item for each of the _numcols*_numrows cells.
	 */
	public int _thetotalgriditems=0;
	/**
	 * Long-press delay passed to each item; it is 300 until _initialize sets it.
	 */
	public int _thelongpressdelay=0;
	public boolean _squareitems=false;
	/**
	 * Module on which the item click, item creation and grid creation subs are called.
	 */
	public Object _parentmodule=null;
	public B4XViewWrapper _parentpanel=null;
	public B4XViewWrapper _scrollviewcontentpanel=null;
	public B4XViewWrapper _squareholderpanel=null;
	/**
	 * Panel the cell holders are added to. For the FixedCell, FitWidth and FitHeight types it is
	 * the transparent _squareholderpanel inside a scroll view; otherwise it is _parentpanel
	 * itself.
	 */
	public B4XViewWrapper _gridholderpanel=null;
	/**
	 * At most one of these three scroll views is initialized by _initialize, chosen by the
	 * directions in which the grid overflows the parent.
	 */
	public flm.b4a.scrollview2d.ScrollView2DWrapper _holdingscrollview=null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _verticalscrollview=null;
	public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _horizontalscrollview=null;
	/**
	 * Time of the latest scroll event, read by the timer tick to tell when scrolling has stopped.
	 */
	public long _lastscrolltime=0L;
	public anywheresoftware.b4a.objects.Timer _scrolltimechecktimer=null;
	public int _heightofgridholder=0;
	public int _widthofgridholder=0;
	/**
	 * Grid size in cells; _restoreui swaps the two on an orientation change.
	 */
	public int _numcols=0;
	public int _numrows=0;
	/**
	 * Cell width and height in pixels, either passed in or derived by _setsizesfromwidthandheight.
	 */
	public int _itemsidehoriz=0;
	public int _itemsidevert=0;
	/**
	 * Item click and long click are forwarded to the parent only while this is true;
	 * _class_globals sets it to false.
	 */
	public boolean _responseenabled=false;
	/**
	 * Every created item in creation order. For a full grid the index is column*_numrows+row when
	 * filling by column and row*_numcols+column when filling by row.
	 */
	public anywheresoftware.b4a.objects.collections.List _itemslist=null;
	/**
	 * Items marked as highlighted, kept free of duplicates by _addhighlighteditem.
	 */
	public anywheresoftware.b4a.objects.collections.List _highlighteditems=null;
	/**
	 * Offsets that center the grid in the parent, compared with 0 through _iflessthan_makeequal.
	 * _getlocfromxy adds them only for grid types whose items sit directly in the parent panel.
	 */
	public int _xstart=0;
	public int _ystart=0;
	/**
	 * Padding goes to each item; margin is the gap in pixels before the first cell and between
	 * neighboring cells.
	 */
	public int _itempadding=0;
	public int _itemmargin=0;
	/**
	 * Ripple settings pushed to items by _setrippleoverlayinfo and read back by
	 * _getrippleoverlayinfo.
	 */
	public panelhelper._rippleoverlayproperties _rippleoverlayinfovar=null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui=null;
	public b4a.example.dateutils _dateutils=null;
	public raldadex.minegames.main _main=null;
	public raldadex.minegames.dbutils _dbutils=null;
	public raldadex.minegames.adocumentation _adocumentation=null;
	public raldadex.minegames.stringhelper _stringhelper=null;
	public raldadex.minegames.labelsextra _labelsextra=null;
	public raldadex.minegames.b4ximageviewhelper _b4ximageviewhelper=null;
	public raldadex.minegames.changelog _changelog=null;
	public raldadex.minegames.colorsextra _colorsextra=null;
	public raldadex.minegames.comparisonhelper _comparisonhelper=null;
	public raldadex.minegames.datetimehelper _datetimehelper=null;
	public raldadex.minegames.dbutils2 _dbutils2=null;
	public raldadex.minegames.globalvars _globalvars=null;
	public raldadex.minegames.imagemodule _imagemodule=null;
	public raldadex.minegames.kvs_helper _kvs_helper=null;
	public raldadex.minegames.layeredgridresponsehelper _layeredgridresponsehelper=null;
	public raldadex.minegames.listhelper _listhelper=null;
	public raldadex.minegames.misc _misc=null;
	public raldadex.minegames.panelhelper _panelhelper=null;
	public raldadex.minegames.scoringmodule _scoringmodule=null;
	public raldadex.minegames.scrollviewhelper _scrollviewhelper=null;
	public raldadex.minegames.starter _starter=null;
	public raldadex.minegames.b4xpages _b4xpages=null;
	public raldadex.minegames.b4xcollections _b4xcollections=null;
	public raldadex.minegames.httputils2service _httputils2service=null;
	public raldadex.minegames.xuiviewsutils _xuiviewsutils=null;
/**
 * Creates the BA context once per instance, then resets all fields to their defaults through
 * class_globals. In shell mode that sub is called by reflection instead of being raised as an
 * event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "raldadex.minegames.layeredgridresponse");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", raldadex.minegames.layeredgridresponse.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Creates the transparent panel that holds one cell, sized and placed by _getlocfromxy, and adds
 * it to _gridholderpanel, which must therefore already be chosen.
 */
public B4XViewWrapper  _addandcreategriditemholderpanel(int _gridcolumn,int _gridrow) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b4xgi = null;
raldadex.minegames.layeredgridresponse._screenlocation _gl = null;
_b4xgi = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4xgi = _xui.CreatePanel(ba,"");
_b4xgi.setColor(_xui.Color_Transparent);
_gl = new raldadex.minegames.layeredgridresponse._screenlocation();
_gl = _getlocfromxy(_gridcolumn,_gridrow);
_gridholderpanel.AddView((android.view.View)(_b4xgi.getObject()),_gl.Left,_gl.Top,_gl.Width,_gl.Height);
return _b4xgi;
}
/**
 * Creates the item for one cell and gives it its type-specific content. It then appends the item
 * to _itemslist and tells the parent through <event>_AfterItemCreated.
 */
public String  _addgriditem(int _gridcolumn,int _gridrow) throws Exception{
raldadex.minegames.layeredgriditem _gi = null;
anywheresoftware.b4a.objects.B4XViewWrapper _gridholder = null;
_gi = new raldadex.minegames.layeredgriditem();
_gridholder = new anywheresoftware.b4a.objects.B4XViewWrapper();
_gridholder = _addandcreategriditemholderpanel(_gridcolumn,_gridrow);
// The item tag is the column and row joined by a comma, so column 2, row 1 gives "2,1";
// _getitembytag matches on this text.
_gi._initialize(ba,this,_gridholder,_gridholder.getWidth(),_gridholder.getHeight(),_itempadding,_thegriditemcolor,BA.NumberToString(_gridcolumn)+","+BA.NumberToString(_gridrow),BA.ObjectToBoolean(_theroundborder),this,_thelongpressdelay);
// Custom items (index 0) need no extra initialization
switch (BA.switchObjectToInt(_thegriditemtype,_layeredgridresponsehelper._griditemtypes.Custom,_layeredgridresponsehelper._griditemtypes.Text,_layeredgridresponsehelper._griditemtypes.Image,_layeredgridresponsehelper._griditemtypes.ImageAndText,_layeredgridresponsehelper._griditemtypes.TwoImageLayers,_layeredgridresponsehelper._griditemtypes.TwoImageLayersAndText,_layeredgridresponsehelper._griditemtypes.ThreeImageLayersAndText,_layeredgridresponsehelper._griditemtypes.MenuItem)) {
// switchObjectToInt returns the position of the item type in the list above, so 1 is Text through
// 7 is MenuItem. A type that matches none gives -1 and no case runs.
case 1: {
// Text-bearing types start at size 15, with a text color chosen from the item background color.
_gi._inittextitem((int) (15),panelhelper._autotextcolorfrombackground(ba,_thegriditemcolor));
 break; }
case 2: {
_gi._initimageitem();
 break; }
case 3: {
_gi._initimageandtextitem((int) (15),panelhelper._autotextcolorfrombackground(ba,_thegriditemcolor));
 break; }
case 4: {
_gi._inittwoimageitem();
 break; }
case 5: {
_gi._inittwoimageandtextitem((int) (15),panelhelper._autotextcolorfrombackground(ba,_thegriditemcolor));
 break; }
case 6: {
_gi._initthreeimageandtextitem((int) (15),panelhelper._autotextcolorfrombackground(ba,_thegriditemcolor));
 break; }
case 7: {
// Menu items use size 20 in white, plus a value of 20 dip converted to pixels.
_gi._initmenuitem((int) (20),_xui.Color_White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 break; }
}
;
// The item is appended before the event is sent, so the list size passed to the parent counts it
// and acts as a 1-based position.
_itemslist.Add((Object)(_gi));
// The event is called only when the parent has a sub of that name with 2 parameters. It is delayed
// so it runs after the current layout code; otherwise only a log line is written.
if (_xui.SubExists(ba,_parentmodule,_theevent+"_AfterItemCreated",(int) (2))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_parentmodule,_theevent+"_AfterItemCreated",_gi,_itemslist.getSize());}
else {
anywheresoftware.b4a.keywords.Common.LogImpl("395551517",anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_theevent))+"_AfterItemCreated does not exist in parent",colorsextra._darkkhaki);};
return "";
}
/**
 * Creates every item, walking columns then rows when filling by column and rows then columns when
 * filling by row, so _itemslist order matches the fill direction. Example: with 3 columns, 3 rows
 * and 7 items filled by column, columns 0 and 1 add three items each. Column 2 then adds row 0 as
 * item 7, and the inner loop stops.
 */
public String  _addgriditemstoparent() throws Exception{
int _i = 0;
int _j = 0;
int _itemcount = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_thehorizontalfilled)) { 
{
final int step4 = 1;
final int limit4 = (int) (_numcols-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
{
final int step5 = 1;
final int limit5 = (int) (_numrows-1);
for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5))) {
// The counter spans both loops; when _thetotalgriditems is 0 the stop test never passes and every
// cell gets an item.
_itemcount = (int) (_itemcount+1);
_addgriditem(_i,_j);
// Only the inner loop is left once the requested item count is reached
if (_itemcount>=_thetotalgriditems && anywheresoftware.b4a.keywords.Common.Not(_thetotalgriditems==0)) { 
break;
 };
 }
}
;
 };
}
 }else {
{
final int step13 = 1;
final int limit13 = (int) (_numrows-1);
for (_j = (int) (0) ; (step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13); _j = ((int)(0 + _j + step13))) {
{
final int step14 = 1;
final int limit14 = (int) (_numcols-1);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14))) {
_itemcount = (int) (_itemcount+1);
_addgriditem(_i,_j);
if (_itemcount>=_thetotalgriditems && anywheresoftware.b4a.keywords.Common.Not(_thetotalgriditems==0)) { 
break;
 };
 }
}
;
 };
}
 };
return "";
}
/**
 * Adds the item only when IndexOf finds it absent, so repeated calls leave a single entry.
 */
public String  _addhighlighteditem(raldadex.minegames.layeredgriditem _highlightitem) throws Exception{
if (_highlighteditems.IndexOf((Object)(_highlightitem))==-1) { 
_highlighteditems.Add((Object)(_highlightitem));
 };
return "";
}
/**
 * Shrinks or centers the holder around the created cells for every grid type except FitParent, and
 * only for non-square items.
 */
public String  _adjustholderpanel() throws Exception{
int _maxcontentright = 0;
int _maxcontentbottom = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_thegridtype==_layeredgridresponsehelper._gridtypes.FitParent) && anywheresoftware.b4a.keywords.Common.Not(_squareitems)) { 
_maxcontentbottom = panelhelper._getmaxcontentbottom(ba,_gridholderpanel);
_maxcontentright = panelhelper._getmaxcontentright(ba,_gridholderpanel);
// When the holder fits in the parent width, its width comes from _ifgreaterthan_makeequal with the
// content right edge plus one margin and the parent width. The holder is then centered, so a
// parent 1000 wide and a holder 800 wide give left 100. A wider holder is trimmed to content plus
// one margin only when more than a margin of empty space is left.
if (_gridholderpanel.getWidth()<=_parentpanel.getWidth()) { 
_gridholderpanel.setWidth((int) (_comparisonhelper._ifgreaterthan_makeequal(ba,(long) (_maxcontentright+_itemmargin),(long) (_parentpanel.getWidth()))));
_gridholderpanel.setLeft((int) (_parentpanel.getWidth()/(double)2-_gridholderpanel.getWidth()/(double)2));
if (_holdingscrollview.IsInitialized()) { 
_holdingscrollview.getPanel().setWidth(_parentpanel.getWidth());};
 }else if((_gridholderpanel.getWidth()-_maxcontentright)>_itemmargin) {
_gridholderpanel.setWidth((int) (_maxcontentright+_itemmargin));
 };
// The same rule applies vertically, using the content bottom and the parent height.
if (_gridholderpanel.getHeight()<=_parentpanel.getHeight()) { 
_gridholderpanel.setHeight((int) (_comparisonhelper._ifgreaterthan_makeequal(ba,(long) (_maxcontentbottom+_itemmargin),(long) (_parentpanel.getHeight()))));
_gridholderpanel.setTop((int) (_parentpanel.getHeight()/(double)2-_gridholderpanel.getHeight()/(double)2));
if (_holdingscrollview.IsInitialized()) { 
_holdingscrollview.getPanel().setHeight(_parentpanel.getHeight());};
 }else if((_gridholderpanel.getHeight()-_maxcontentbottom)>_itemmargin) {
_gridholderpanel.setHeight((int) (_maxcontentbottom+_itemmargin));
 };
 };
return "";
}
/**
 * Runs only from _initialize when there are fewer items than cells, and changes anything only for
 * square items. _getlocfromxy does not stretch square items, so here they are centered in the
 * incomplete last row or column instead.
 */
public String  _adjustlastroworcolumn() throws Exception{
int _leftover = 0;
int _lastrowitemcount = 0;
int _lastcolitemcount = 0;
int _newitemwidth = 0;
int _margindif = 0;
int _newleft = 0;
int _newtop = 0;
int _i = 0;
int _newiteemheight = 0;
raldadex.minegames.layeredgriditem _gi = null;
anywheresoftware.b4a.keywords.Common.LogImpl("396075777","AdjustBottomRow",colorsextra._deeppink);
// leftover is the number of empty cells: 4 columns, 3 rows and 10 items give 2, so 2 items sit in
// the last row. A leftover of a full row or column or more makes the count zero or negative, and
// the loops below do nothing.
_leftover = (int) ((_numcols*_numrows)-_thetotalgriditems);
_lastrowitemcount = (int) (_numcols-_leftover);
_lastcolitemcount = (int) (_numrows-_leftover);
if (_squareitems==anywheresoftware.b4a.keywords.Common.True) { 
if (_thehorizontalfilled) { 
// Center the incomplete last row horizontally
_newitemwidth = (int) (_itemsidehoriz*_lastrowitemcount);
_margindif = (int) (_newitemwidth+(_itemmargin*(_lastrowitemcount-1)));
// With side 100, margin 10 and 2 items the row spans 210. A holder 450 wide then gives a left of
// 120, so the items go to 120 and 230.
_newleft = (int) ((_gridholderpanel.getWidth()-_margindif)/(double)2);
{
final int step12 = 1;
final int limit12 = (int) (_lastrowitemcount-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12))) {
// Row-by-row order puts the last row at index _numcols*(_numrows-1), which is 8 for 4 columns and
// 3 rows.
_gi = (raldadex.minegames.layeredgriditem)(_itemslist.Get((int) (_numcols*(_numrows-1)+_i)));
_gi._setleft((int) (_itemsidehoriz*_i+_newleft+(_itemmargin*_i)));
 }
};
 }else {
// Center the incomplete last column vertically
_newiteemheight = (int) (_itemsidevert*_lastcolitemcount);
_margindif = (int) (_newiteemheight+(_itemmargin*(_lastcolitemcount-1)));
_newtop = (int) ((_gridholderpanel.getHeight()-_margindif)/(double)2);
{
final int step24 = 1;
final int limit24 = (int) (_lastcolitemcount-1);
for (_i = (int) (0) ; (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24))) {
anywheresoftware.b4a.keywords.Common.LogImpl("396075796","Trying to adjust top location for item "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(_itemslist.getSize()-_lastcolitemcount)+_i+1)+" of "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(_thetotalgriditems-1))+". ItemsList.Size="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_itemslist.getSize())+", LastColItemCount="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_lastcolitemcount)+", x="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_i),colorsextra._darkmagenta);
// In column order the last column is the tail of _itemslist, so with 10 items and 2 in that column
// the indices are 8 and 9.
_gi = (raldadex.minegames.layeredgriditem)(_itemslist.Get((int) (_itemslist.getSize()-_lastcolitemcount+_i)));
_gi._settop((int) (_itemsidevert*_i+_newtop+(_itemmargin*_i)));
 }
};
 };
 };
return "";
}
/**
 * Fits each item's label text with a cap of 500 through _autosizetextwithmax and collects the
 * resulting sizes. It sorts them ascending so index 0 holds the smallest.
 */
public String  _adjusttextsize() throws Exception{
raldadex.minegames.layeredgriditem _gi = null;
anywheresoftware.b4a.objects.collections.List _fontsizelist = null;
int _lastitemindex = 0;
int _i = 0;
_gi = new raldadex.minegames.layeredgriditem();
anywheresoftware.b4a.keywords.Common.LogImpl("395879169","adjusting text size",0);
_fontsizelist = new anywheresoftware.b4a.objects.collections.List();
_fontsizelist.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_itemslist.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_gi = (raldadex.minegames.layeredgriditem)(_itemslist.Get(_i));
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.objects.LabelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_gi._itemlabel.getObject()))),_gi._itemlabel.getText(),(int) (500));
_fontsizelist.Add((Object)(_gi._gettextsize()));
 }
};
_fontsizelist.Sort(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("395879190","sizelist",0);
anywheresoftware.b4a.keywords.Common.LogImpl("395879191",BA.ObjectToString(_fontsizelist),0);
// With no items the second loop is skipped, so the empty size list is never read at index 0.
_lastitemindex = (int) (_itemslist.getSize()-1);
// Every item gets the smallest of the fitted sizes
{
final int step12 = 1;
final int limit12 = _lastitemindex;
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12))) {
_gi = (raldadex.minegames.layeredgriditem)(_itemslist.Get(_i));
_gi._settextsize((int)(BA.ObjectToNumber(_fontsizelist.Get((int) (0)))));
 }
};
return "";
}
/**
 * Sizes each label for a single line, then hands the label views themselves, not their sizes, to
 * _normalizetext2 together with the cutoff and the log flag.
 */
public String  _adjusttextsizestatistical(float _zcutoff,boolean _lognormalize) throws Exception{
anywheresoftware.b4a.objects.collections.List _fontsizelist = null;
int _lastitemindex = 0;
int _i = 0;
raldadex.minegames.layeredgriditem _gi = null;
_fontsizelist = new anywheresoftware.b4a.objects.collections.List();
_fontsizelist.Initialize();
_lastitemindex = (int) (_itemslist.getSize()-1);
{
final int step3 = 1;
final int limit3 = _lastitemindex;
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_gi = new raldadex.minegames.layeredgriditem();
_gi = (raldadex.minegames.layeredgriditem)(_itemslist.Get(_i));
_labelsextra._autosizetextsingleline(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.objects.LabelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_gi._itemlabel.getObject()))),_gi._itemlabel.getText());
_fontsizelist.Add((Object)(_gi._itemlabel.getObject()));
 }
};
_labelsextra._normalizetext2(ba,_fontsizelist,_zcutoff,_lognormalize);
return "";
}
/**
 * Moves an item's holder panel to the given rectangle and resizes it together with all its child
 * views.
 */
public String  _applygriditemsizeandlocationproperties(raldadex.minegames.layeredgriditem _gi,raldadex.minegames.layeredgridresponse._screenlocation _gl) throws Exception{
_gi._holderpanel.setLeft(_gl.Left);
_gi._holderpanel.setTop(_gl.Top);
panelhelper._setwidthandheightandallchildren(ba,_gi._holderpanel,(int) (_gl.Width),(int) (_gl.Height));
return "";
}
/**
 * Sets the holder size and centering offsets by grid type. switchObjectToInt maps FixedCell to 0,
 * FitWidth to 1 and FitHeight to 2, and every other type, FitParent included, goes to the default
 * case.
 */
public String  _calculatedimensions() throws Exception{
switch (BA.switchObjectToInt(_thegridtype,_layeredgridresponsehelper._gridtypes.FixedCell,_layeredgridresponsehelper._gridtypes.FitWidth,_layeredgridresponsehelper._gridtypes.FitHeight)) {
case 0: {
// FixedCell keeps the passed cell size: 3 columns of 100 with margin 10 give a holder 300+50 = 350
// wide. The offset counts one margin fewer, so in a parent 400 wide xstart is (400-340)/2 = 30.
_widthofgridholder = (int) ((_itemsidehoriz*_numcols)+((_numcols+2)*_itemmargin));
_heightofgridholder = (int) ((_itemsidevert*_numrows)+(_itemmargin*(_numrows+2)));
_xstart = (int) (_comparisonhelper._iflessthan_makeequal(ba,(long) ((_parentpanel.getWidth()-((_itemsidehoriz*_numcols)+((_numcols+1)*_itemmargin)))/(double)2),(long) (0)));
_ystart = (int) (_comparisonhelper._iflessthan_makeequal(ba,(long) ((_parentpanel.getHeight()-((_itemsidevert*_numrows)+((_numrows+1)*_itemmargin)))/(double)2),(long) (0)));
 break; }
case 1: {
// FitWidth sizes cells from the parent width in both directions. It then sets the holder height
// from the resulting cell height, which may exceed the parent and lead _initialize to pick a
// vertical scroll view.
_widthofgridholder = _parentpanel.getWidth();
_heightofgridholder = _parentpanel.getWidth();
_setsizesfromwidthandheight(_parentpanel.getWidth(),_parentpanel.getWidth());
_heightofgridholder = (int) ((_itemsidevert*_numrows)+((_numrows+2)*_itemmargin));
 break; }
case 2: {
// FitHeight mirrors this from the parent height, except that its width formula counts one margin
// fewer than FitWidth's height formula.
_heightofgridholder = _parentpanel.getHeight();
_widthofgridholder = _parentpanel.getHeight();
_setsizesfromwidthandheight(_parentpanel.getHeight(),_parentpanel.getHeight());
_widthofgridholder = (int) ((_itemsidehoriz*_numcols)+((_numcols+1)*_itemmargin));
 break; }
default: {
// The remaining types fit the cells to the parent's width and height.
_widthofgridholder = _parentpanel.getWidth();
_heightofgridholder = _parentpanel.getHeight();
_setsizesfromwidthandheight(_parentpanel.getWidth(),_parentpanel.getHeight());
 break; }
}
;
return "";
}
/**
 * Default field values that apply until _initialize overwrites them; the wrappers created here
 * stay empty until they are initialized.
 */
public String  _class_globals() throws Exception{
_theevent = "";
_thegridtype = 0;
_thegriditemtype = 0;
_thegridcolor = 0;
_thegriditemcolor = 0;
_theroundborder = "";
_theimagemaxsideratio = 0f;
_thehorizontalfilled = false;
_thetotalgriditems = 0;
_thelongpressdelay = (int) (300);
_squareitems = false;
_parentmodule = new Object();
_parentpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_scrollviewcontentpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_squareholderpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_gridholderpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_holdingscrollview = new flm.b4a.scrollview2d.ScrollView2DWrapper();
_verticalscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_horizontalscrollview = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
_lastscrolltime = 0L;
_scrolltimechecktimer = new anywheresoftware.b4a.objects.Timer();
_heightofgridholder = 0;
_widthofgridholder = 0;
_numcols = 0;
_numrows = 0;
_itemsidehoriz = 0;
_itemsidevert = 0;
_responseenabled = false;
_itemslist = new anywheresoftware.b4a.objects.collections.List();
_highlighteditems = new anywheresoftware.b4a.objects.collections.List();
_xstart = 0;
_ystart = 0;
_itempadding = 0;
_itemmargin = 0;
_rippleoverlayinfovar = new raldadex.minegames.panelhelper._rippleoverlayproperties();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Scans the list in order and returns the first item whose tag equals the text, such as "2,1", or
 * null when none matches.
 */
public raldadex.minegames.layeredgriditem  _getitembytag(String _targettag) throws Exception{
raldadex.minegames.layeredgriditem _gi = null;
int _i = 0;
_gi = new raldadex.minegames.layeredgriditem();
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_itemslist.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_gi = (raldadex.minegames.layeredgriditem)(_itemslist.Get(_i));
if (_gi._get_tag().equals(_targettag)) { 
return _gi;};
 }
};
return null;
}
/**
 * Finds the item at a cell through the _listhelper test and lookup, using the grid size and fill
 * direction. When the test fails, the result is the new layeredgriditem made above, whose
 * _initialize was never called, not null.
 */
public raldadex.minegames.layeredgriditem  _getitembyxy(int _gridcolumn,int _gridrow) throws Exception{
raldadex.minegames.layeredgriditem _gi = null;
_gi = new raldadex.minegames.layeredgriditem();
if (_listhelper._listtoxytest(ba,_itemslist,(int) (_gridcolumn),(int) (_gridrow),(int) (_numcols),(int) (_numrows),_thehorizontalfilled)) { 
_gi = (raldadex.minegames.layeredgriditem)(_listhelper._listtoxy(ba,_itemslist,(int) (_gridcolumn),(int) (_gridrow),(int) (_numcols),(int) (_numrows),_thehorizontalfilled));
 };
return _gi;
}
/**
 * Called by _getlocfromxy for the last column when the grid is filled by column.
 */
public int  _getlastcolitemheight() throws Exception{
int _leftover = 0;
int _lastcolitemcount = 0;
int _itemheightadjustment = 0;
_leftover = (int) ((_numcols*_numrows)-_thetotalgriditems);
_lastcolitemcount = (int) (_numrows-_leftover);
// Spread the space of the missing items over the items of the last column
_itemheightadjustment = (int) ((((_leftover*_itemsidevert)/(double)_lastcolitemcount)+((_leftover*_itemmargin)/(double)_lastcolitemcount)));
anywheresoftware.b4a.keywords.Common.LogImpl("396010244","GetLastRowItemWidth LeftOver="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_leftover)+", LastColItemCount="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_lastcolitemcount)+", ItemHeightAdjustment="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_itemheightadjustment)+", NumCols="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_numcols)+", NumRows="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_numrows)+", TheTotalGridItems="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_thetotalgriditems),colorsextra._darkviolet);
// Example: 3 columns, 4 rows, 10 items, height 100 and margin 10. The 2 empty cells spread over 2
// items add 100+10 to each, so each item is 210 tall. Two of them plus one margin span 430, the
// same as four 100 items with three margins.
return (int) (_itemsidevert+_itemheightadjustment);
}
public int  _getlastrowitemwidth() throws Exception{
int _leftover = 0;
int _lastrowitemcount = 0;
int _itemwidthadjustment = 0;
_leftover = (int) ((_numcols*_numrows)-_thetotalgriditems);
_lastrowitemcount = (int) (_numcols-_leftover);
// Spread the space of the missing items over the items of the last row
_itemwidthadjustment = (int) ((((_leftover*_itemsidehoriz)/(double)_lastrowitemcount)+((_leftover*_itemmargin)/(double)_lastrowitemcount)));
anywheresoftware.b4a.keywords.Common.LogImpl("395944708","GetLastRowItemWidth LeftOver="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_leftover)+", LastRowItemCount="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_lastrowitemcount)+", ItemWidthAdjustment="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_itemwidthadjustment)+", NumCols="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_numcols)+", NumRows="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_numrows)+", TheTotalGridItems="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_thetotalgriditems),colorsextra._darkviolet);
// The row version works the same way: 4 columns, 3 rows, 10 items, width 100 and margin 10 give a
// width of 210 for the two last-row items.
return (int) (_itemsidehoriz+_itemwidthadjustment);
}
/**
 * Returns the rectangle of a cell. Left is offset + column*(side+margin) + margin, so column 2
 * with side 100, margin 10 and no offset gives 230; Top follows the same rule with rows.
 */
public raldadex.minegames.layeredgridresponse._screenlocation  _getlocfromxy(int _gridcolumn,int _gridrow) throws Exception{
raldadex.minegames.layeredgridresponse._screenlocation _sl = null;
int _x = 0;
int _y = 0;
int _itemwidth = 0;
int _itemheight = 0;
_sl = new raldadex.minegames.layeredgridresponse._screenlocation();
_sl.Initialize();
_x = _xstart;
_y = _ystart;
// These three types put their cells in _squareholderpanel, which is itself placed at the offset,
// so the per-cell offset is dropped.
if (_thegridtype==_layeredgridresponsehelper._gridtypes.FixedCell || _thegridtype==_layeredgridresponsehelper._gridtypes.FitHeight || _thegridtype==_layeredgridresponsehelper._gridtypes.FitWidth) { 
_x = (int) (0);
_y = (int) (0);
 };
_sl.Left = (int) (_x+_itemsidehoriz*(_gridcolumn)+_itemmargin+_gridcolumn*_itemmargin);
_sl.Top = (int) (_y+_itemsidevert*(_gridrow)+_itemmargin+_gridrow*_itemmargin);
_itemwidth = _itemsidehoriz;
_itemheight = _itemsidevert;
// Items in an incomplete last column or row are stretched to fill it
if (_gridcolumn==_numcols-1 && anywheresoftware.b4a.keywords.Common.Not(_thehorizontalfilled) && _thetotalgriditems<(_numcols*_numrows) && anywheresoftware.b4a.keywords.Common.Not(_thetotalgriditems==0)) { 
if (anywheresoftware.b4a.keywords.Common.Not(_squareitems)) { 
_itemheight = _getlastcolitemheight();};
// Top is recomputed with the stretched height, so row 1 with height 210 and margin 10 gives 230.
// Square items keep their height and therefore also keep their Top.
_sl.Top = (int) (_y+_gridrow*_itemheight+_itemmargin+_gridrow*_itemmargin);
 }else if(_gridrow==_numrows-1 && _thehorizontalfilled && anywheresoftware.b4a.keywords.Common.Not(_squareitems)) { 
if (_thetotalgriditems<(_numcols*_numrows) && anywheresoftware.b4a.keywords.Common.Not(_thetotalgriditems==0)) { 
if (anywheresoftware.b4a.keywords.Common.Not(_squareitems)) { 
_itemwidth = _getlastrowitemwidth();};
_sl.Left = (int) (_x+_gridcolumn*(_itemwidth)+_itemmargin+_gridcolumn*_itemmargin);
 };
 };
_sl.Width = _itemwidth;
_sl.Height = _itemheight;
return _sl;
}
/**
 * Returns where the next appended item would go, counting _itemslist by rows: 7 items with 3
 * columns give row 2, column 1. Width and Height stay 0, and _numcols must not be 0.
 */
public raldadex.minegames.layeredgridresponse._screenlocation  _getnextscreenlocation() throws Exception{
int _gridrow = 0;
int _gridcolumn = 0;
raldadex.minegames.layeredgridresponse._screenlocation _sl = null;
int _x = 0;
int _y = 0;
_gridrow = (int) (anywheresoftware.b4a.keywords.Common.Floor((double) (_itemslist.getSize())/(double)_numcols));
_gridcolumn = (int) (_itemslist.getSize()%_numcols);
_sl = new raldadex.minegames.layeredgridresponse._screenlocation();
_sl.Initialize();
_x = _xstart;
_y = _ystart;
if (_thegridtype==_layeredgridresponsehelper._gridtypes.FixedCell || _thegridtype==_layeredgridresponsehelper._gridtypes.FitHeight || _thegridtype==_layeredgridresponsehelper._gridtypes.FitWidth) { 
_x = (int) (0);
_y = (int) (0);
 };
_sl.Left = (int) (_x+_itemsidehoriz*(_gridcolumn)+_itemmargin+_gridcolumn*_itemmargin);
_sl.Top = (int) (_y+_itemsidevert*(_gridrow)+_itemmargin+_gridrow*_itemmargin);
return _sl;
}
public panelhelper._rippleoverlayproperties  _getrippleoverlayinfo() throws Exception{
return _rippleoverlayinfovar;
}
/**
 * Forwards an item click straight away to <event>_Item_Click on the parent, with the item and its
 * tag, but only while _responseenabled is true.
 */
public String  _griditem_click(raldadex.minegames.layeredgriditem _clickeditem,String _theitemtag) throws Exception{
if (_responseenabled) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_parentmodule,_theevent+"_Item_Click",(Object)(_clickeditem),(Object)(_theitemtag));};
return "";
}
/**
 * Works like the click handler, but calls <event>_Item_LongClick.
 */
public String  _griditem_longclick(raldadex.minegames.layeredgriditem _clickeditem,String _theitemtag) throws Exception{
if (_responseenabled) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_parentmodule,_theevent+"_Item_LongClick",(Object)(_clickeditem),(Object)(_theitemtag));};
return "";
}
/**
 * Each scroll view was initialized with an event prefix matching these handler names, so all three
 * pass scroll changes to _sendscrollingevent.
 */
public String  _holdingscrollview_scrollchanged(int _x,int _y) throws Exception{
_sendscrollingevent();
return "";
}
public String  _horizontalscrollview_scrollchanged(int _x) throws Exception{
_sendscrollingevent();
return "";
}
/**
 * Sets up the whole grid. The order of steps matters: items are created in the holder chosen here,
 * and the trim and last-row steps measure those items.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventvalue,Object _tarmodule,anywheresoftware.b4a.objects.B4XViewWrapper _targetpanel,int _tarcolumns,int _tarrows,int _thegridcolorvalue,int _thegriditemcolorvalue,boolean _theroundbordervalue,boolean _thetruesquare,int _theitempadding,int _theitemmargin,int _thegridtypevalue,int _thegriditemtypevalue,int _theitemhorizontalwidth,int _theitemverticalheight,float _theimagemaxsideratiovalue,boolean _horizontalfilledvalue,int _totalgriditemvalue,int _longpressdelayvalue) throws Exception{
innerInitialize(_ba);
_theevent = _eventvalue;
_parentmodule = _tarmodule;
_parentpanel = _targetpanel;
_numcols = _tarcolumns;
_numrows = _tarrows;
_itemsidehoriz = _theitemhorizontalwidth;
_itemsidevert = _theitemverticalheight;
_thegridcolor = _thegridcolorvalue;
_thegriditemcolor = _thegriditemcolorvalue;
_theroundborder = BA.ObjectToString(_theroundbordervalue);
_squareitems = _thetruesquare;
_itemslist.Initialize();
_highlighteditems.Initialize();
_itempadding = _theitempadding;
_itemmargin = _theitemmargin;
_thegridtype = _thegridtypevalue;
_thegriditemtype = _thegriditemtypevalue;
_theimagemaxsideratio = _theimagemaxsideratiovalue;
_thehorizontalfilled = _horizontalfilledvalue;
_thetotalgriditems = _totalgriditemvalue;
_thelongpressdelay = _longpressdelayvalue;
_rippleoverlayinfovar.Initialize();
_rippleoverlayinfovar.Enabled = anywheresoftware.b4a.keywords.Common.True;
_rippleoverlayinfovar.Duration = (int) (200);
_rippleoverlayinfovar.Async = anywheresoftware.b4a.keywords.Common.True;
// The ripple radius comes from the width passed in: 120 gives 60, and a passed width of 0 gives 0.
_rippleoverlayinfovar.Radius = (int) (_itemsidehoriz/(double)2);
if (_thegridtype==_layeredgridresponsehelper._gridtypes.FixedCell || _thegridtype==_layeredgridresponsehelper._gridtypes.FitHeight || _thegridtype==_layeredgridresponsehelper._gridtypes.FitWidth) { 
_itemsidehoriz = _theitemhorizontalwidth;
_itemsidevert = _theitemverticalheight;
_calculatedimensions();
anywheresoftware.b4a.keywords.Common.LogImpl("394634019","xstart="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_xstart)+", ystart="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_ystart)+", WidthOfGridHolder="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_widthofgridholder)+", HeightOfGridHolder="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_heightofgridholder),colorsextra._darkorange);
// Pick the scroll view that matches the directions in which the grid overflows its parent
if (_widthofgridholder>_parentpanel.getWidth() && _heightofgridholder>_parentpanel.getHeight()) { 
// The 2D scroll content covers the offset plus the holder in both directions.
_holdingscrollview.Initialize(ba,(int) (_xstart+_widthofgridholder), (int) (_ystart+_heightofgridholder),"HoldingScrollview");
_scrollviewcontentpanel = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.objects.B4XViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _holdingscrollview.getPanel().getObject()));
_parentpanel.AddView((android.view.View)(_holdingscrollview.getObject()),(int) (0),(int) (0),_parentpanel.getWidth(),_parentpanel.getHeight());
_holdingscrollview.setColor(_thegridcolorvalue);
 }else if(_heightofgridholder>_parentpanel.getHeight()) { 
_verticalscrollview.Initialize2(ba,(int) (_ystart+_heightofgridholder),"VerticalScrollview");
_scrollviewcontentpanel = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.objects.B4XViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _verticalscrollview.getPanel().getObject()));
_parentpanel.AddView((android.view.View)(_verticalscrollview.getObject()),(int) (0),(int) (0),_parentpanel.getWidth(),_parentpanel.getHeight());
_verticalscrollview.setColor(_thegridcolorvalue);
 }else {
// This branch also runs when the grid fits the parent in both directions, so a horizontal scroll
// view wraps it in that case too.
_horizontalscrollview.Initialize(ba,(int) (_xstart+_widthofgridholder),"HorizontalScrollview");
_scrollviewcontentpanel = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.objects.B4XViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _horizontalscrollview.getPanel().getObject()));
_parentpanel.AddView((android.view.View)(_horizontalscrollview.getObject()),(int) (0),(int) (0),_parentpanel.getWidth(),_parentpanel.getHeight());
_horizontalscrollview.setColor(_thegridcolorvalue);
 };
_squareholderpanel = _xui.CreatePanel(ba,"");
// The holder sits inside the scroll content at the offsets minus the item padding, each compared
// with 0 through _iflessthan_makeequal.
_scrollviewcontentpanel.AddView((android.view.View)(_squareholderpanel.getObject()),(int) (_comparisonhelper._iflessthan_makeequal(ba,(long) (_xstart-_theitempadding),(long) (0))),(int) (_comparisonhelper._iflessthan_makeequal(ba,(long) (_ystart-_theitempadding),(long) (0))),_widthofgridholder,_heightofgridholder);
_squareholderpanel.setColor(_xui.Color_Transparent);
_gridholderpanel = _squareholderpanel;
 }else {
_calculatedimensions();
// In this branch the grid type is never FixedCell, so the holder always becomes the parent panel
// itself.
if (anywheresoftware.b4a.keywords.Common.Not(_thegridtype==_layeredgridresponsehelper._gridtypes.FixedCell)) { 
_gridholderpanel = _parentpanel;
 };
 };
// Items must be created after the holder is chosen and before the holder is trimmed or the last
// row is placed, because both of those steps read the created views.
_addgriditemstoparent();
_gridholderpanel.setColor(_thegridcolor);
_adjustholderpanel();
// Only an incomplete grid with a nonzero item count needs its last row or column placed.
if (_thetotalgriditems<(_numcols*_numrows) && anywheresoftware.b4a.keywords.Common.Not(_thetotalgriditems==0)) { 
_adjustlastroworcolumn();
 };
// <event>_GridCreated must take no parameters; it is delayed so it runs after this method returns.
if (_xui.SubExists(ba,_tarmodule,_eventvalue+"_GridCreated",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_tarmodule,_eventvalue+"_GridCreated");};
return "";
}
/**
 * Removes every view from the parent panel, and logs the message of any exception instead of
 * throwing it.
 */
public String  _removegrid() throws Exception{
try { 
_parentpanel.RemoveAllViews();
 } 
       catch (Exception e6) {
			ba.setLastException(e6); 
anywheresoftware.b4a.keywords.Common.LogImpl("396468996",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Removes the item only when it is present, using IndexOf to find its position.
 */
public String  _removehighlighteditem(raldadex.minegames.layeredgriditem _highlightitem) throws Exception{
if (_highlighteditems.IndexOf((Object)(_highlightitem))>-1) { 
_highlighteditems.RemoveAt(_highlighteditems.IndexOf((Object)(_highlightitem)));
 };
return "";
}
/**
 * Moves every existing item to the rectangle _getlocfromxy gives for its cell. It walks the cells
 * in the same order as _addgriditemstoparent and skips any cell the _listhelper test rejects.
 */
public String  _resetgriditemlocations() throws Exception{
raldadex.minegames.layeredgriditem _gi = null;
int _column = 0;
int _row = 0;
raldadex.minegames.layeredgridresponse._screenlocation _gl = null;
_gi = new raldadex.minegames.layeredgriditem();
_column = 0;
_row = 0;
_gl = new raldadex.minegames.layeredgridresponse._screenlocation();
if (anywheresoftware.b4a.keywords.Common.Not(_thehorizontalfilled)) { 
{
final int step4 = 1;
final int limit4 = (int) (_numcols-1);
for (_column = (int) (0) ; (step4 > 0 && _column <= limit4) || (step4 < 0 && _column >= limit4); _column = ((int)(0 + _column + step4))) {
{
final int step5 = 1;
final int limit5 = (int) (_numrows-1);
for (_row = (int) (0) ; (step5 > 0 && _row <= limit5) || (step5 < 0 && _row >= limit5); _row = ((int)(0 + _row + step5))) {
if (anywheresoftware.b4a.keywords.Common.Not(_listhelper._listtoxytest(ba,_itemslist,(int) (_column),(int) (_row),(int) (_numcols),(int) (_numrows),_thehorizontalfilled))) { 
continue;};
_gi = (raldadex.minegames.layeredgriditem)(_listhelper._listtoxy(ba,_itemslist,(int) (_column),(int) (_row),(int) (_numcols),(int) (_numrows),_thehorizontalfilled));
_gl = _getlocfromxy(_column,_row);
anywheresoftware.b4a.keywords.Common.LogImpl("395485960","gi.Left="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_gi._getleft())+", gi.Top="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_gi._gettop()),colorsextra._deepskyblue);
_applygriditemsizeandlocationproperties(_gi,_gl);
anywheresoftware.b4a.keywords.Common.LogImpl("395485962","gi.Left="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_gi._getleft())+", gi.Top="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_gi._gettop()),colorsextra._darkolivegreen);
 }
};
 }
};
 }else {
{
final int step24 = 1;
final int limit24 = (int) (_numrows-1);
for (_row = (int) (0) ; (step24 > 0 && _row <= limit24) || (step24 < 0 && _row >= limit24); _row = ((int)(0 + _row + step24))) {
{
final int step25 = 1;
final int limit25 = (int) (_numcols-1);
for (_column = (int) (0) ; (step25 > 0 && _column <= limit25) || (step25 < 0 && _column >= limit25); _column = ((int)(0 + _column + step25))) {
if (anywheresoftware.b4a.keywords.Common.Not(_listhelper._listtoxytest(ba,_itemslist,(int) (_column),(int) (_row),(int) (_numcols),(int) (_numrows),_thehorizontalfilled))) { 
continue;};
_gi = (raldadex.minegames.layeredgriditem)(_listhelper._listtoxy(ba,_itemslist,(int) (_column),(int) (_row),(int) (_numcols),(int) (_numrows),_thehorizontalfilled));
_gl = _getlocfromxy(_column,_row);
anywheresoftware.b4a.keywords.Common.LogImpl("395485971","gi.Left="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_gi._getleft())+", gi.Top="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_gi._gettop()),colorsextra._deepskyblue);
_applygriditemsizeandlocationproperties(_gi,_gl);
anywheresoftware.b4a.keywords.Common.LogImpl("395485973","gi.Left="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_gi._getleft())+", gi.Top="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_gi._gettop()),colorsextra._darkolivegreen);
 }
};
 }
};
 };
return "";
}
/**
 * Moves the grid sizing to a new parent panel. The new panel is stored first because
 * _calculatedimensions reads _parentpanel.
 */
public String  _restoreui(anywheresoftware.b4a.objects.B4XViewWrapper _oldpanel,anywheresoftware.b4a.objects.B4XViewWrapper _newpanel,boolean _orientationchanged) throws Exception{
int _tempholder = 0;
anywheresoftware.b4a.objects.collections.List _sizepanels = null;
_parentpanel = _newpanel;
anywheresoftware.b4a.keywords.Common.LogImpl("395158275","Before NumCols="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_numcols)+", NumRows="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_numrows),colorsextra._maroon);
// On an orientation change rows and columns swap places
if (_orientationchanged) { 
_tempholder = _numcols;
_numcols = _numrows;
_numrows = _tempholder;
_thehorizontalfilled = anywheresoftware.b4a.keywords.Common.Not(_thehorizontalfilled);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("395158282","After NumCols="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_numcols)+", NumRows="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_numrows),colorsextra._bisque);
_calculatedimensions();
_resetgriditemlocations();
_sizepanels = new anywheresoftware.b4a.objects.collections.List();
_sizepanels.Initialize();
// Resizing happens only in the 2D scroll view case. The holder and the scroll view's inner panel
// take the content's right and bottom extent, and the scroll view takes the parent size less the
// offsets.
if (_holdingscrollview.IsInitialized()) { 
_sizepanels.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new anywheresoftware.b4a.objects.B4XViewWrapper[]{_gridholderpanel,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.objects.B4XViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _holdingscrollview.getPanel().getObject()))}));
panelhelper._setwidthandheightlist(ba,_sizepanels,panelhelper._getmaxcontentright(ba,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.objects.B4XViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _holdingscrollview.getPanel().getObject()))),panelhelper._getmaxcontentbottom(ba,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.objects.B4XViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _holdingscrollview.getPanel().getObject()))));
_holdingscrollview.setWidth(_parentpanel.getWidth()-_xstart);
_holdingscrollview.setHeight(_parentpanel.getHeight()-_ystart);
 };
return "";
}
public String  _scrolltimechecktimer_tick() throws Exception{
// Scrolling counts as finished after 200 ms without a scroll event
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastscrolltime>200) { 
// Clearing the shared flag and stopping the timer means ticks stop until the next scroll event
// enables the timer again.
_b4ximageviewhelper._parentscrolling = anywheresoftware.b4a.keywords.Common.False;
_scrolltimechecktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Records the scroll time and sets the shared flag on every scroll event. The timer is created
 * once with a 200 ms interval and is enabled only when off, so a burst of events keeps a single
 * timer running. Example: events at 0 and 150 ms leave the flag set at the 200 ms tick, 50 ms
 * after the last event, and the 400 ms tick clears it.
 */
public String  _sendscrollingevent() throws Exception{
_lastscrolltime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_b4ximageviewhelper._parentscrolling = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Not(_scrolltimechecktimer.IsInitialized())) { 
_scrolltimechecktimer.Initialize(ba,"ScrollTimeCheckTimer",(long) (200));};
if (anywheresoftware.b4a.keywords.Common.Not(_scrolltimechecktimer.getEnabled())) { 
_scrolltimechecktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * The grid holder panel is colored, which is the parent panel for the fill types.
 */
public String  _setgridcolor(int _togridcolor) throws Exception{
// Only the holder changes; the scroll view keeps the color set in _initialize, and _thegridcolor
// is not updated.
_gridholderpanel.setColor(_togridcolor);
return "";
}
/**
 * Stores the new settings and pushes them to every item already in _itemslist.
 */
public String  _setrippleoverlayinfo(panelhelper._rippleoverlayproperties _value) throws Exception{
raldadex.minegames.layeredgriditem _gi = null;
_rippleoverlayinfovar = _value;
{
final anywheresoftware.b4a.BA.IterableList group2 = _itemslist;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_gi = (raldadex.minegames.layeredgriditem)(group2.Get(index2));
_gi._setrippleoverlayproperties(_rippleoverlayinfovar);
 }
};
return "";
}
/**
 * Derives the cell size from an available width and height: 340 wide, 3 columns and margin 10 give
 * (340-40)/3 = 100, truncated to whole pixels. switchObjectToInt maps FitHeight to 0 and FitWidth
 * to 1, and all other types go to the default case.
 */
public String  _setsizesfromwidthandheight(int _widthvalue,int _heightvalue) throws Exception{
int _howwideshouldeachgriditembe = 0;
int _howtallshouldeachgriditembe = 0;
_howwideshouldeachgriditembe = (int) ((_widthvalue-((_numcols+1)*_itemmargin))/(double)_numcols);
_howtallshouldeachgriditembe = (int) ((_heightvalue-((_numrows+1)*_itemmargin))/(double)_numrows);
switch (BA.switchObjectToInt(_thegridtype,_layeredgridresponsehelper._gridtypes.FitHeight,_layeredgridresponsehelper._gridtypes.FitWidth)) {
case 0: {
// FitHeight always takes the height-based value for the cell height. It takes it for the width
// only when no width was passed or the cells are square, and FitWidth below is the mirror image.
if (_itemsidehoriz==0 || _squareitems) { 
_itemsidehoriz = _howtallshouldeachgriditembe;};
_itemsidevert = _howtallshouldeachgriditembe;
 break; }
case 1: {
if (_itemsidevert==0 || _squareitems) { 
_itemsidevert = _howwideshouldeachgriditembe;};
_itemsidehoriz = _howwideshouldeachgriditembe;
 break; }
default: {
if (_squareitems) { 
// Square items take the smaller of the two sizes
if (_howwideshouldeachgriditembe<_howtallshouldeachgriditembe) { 
_itemsidehoriz = _howwideshouldeachgriditembe;
_itemsidevert = _itemsidehoriz;
 }else {
_itemsidevert = _howtallshouldeachgriditembe;
_itemsidehoriz = _itemsidevert;
 };
 }else {
_itemsidehoriz = _howwideshouldeachgriditembe;
_itemsidevert = _howtallshouldeachgriditembe;
 };
 break; }
}
;
// The offsets center the grid with one margin on each side, compared with 0 through
// _iflessthan_makeequal. A parent 400 wide with 3 cells of 100 and margin 10 gives 30.
_xstart = (int) (_comparisonhelper._iflessthan_makeequal(ba,(long) ((_parentpanel.getWidth()-((_numcols*_itemsidehoriz)+(_itemmargin*(_numcols+1))))/(double)2),(long) (0)));
_ystart = (int) (_comparisonhelper._iflessthan_makeequal(ba,(long) ((_parentpanel.getHeight()-((_numrows*_itemsidevert)+(_itemmargin*(_numrows+1))))/(double)2),(long) (0)));
return "";
}
public String  _verticalscrollview_scrollchanged(int _y) throws Exception{
_sendscrollingevent();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GRIDITEM_CLICK"))
	return _griditem_click((raldadex.minegames.layeredgriditem) args[0], (String) args[1]);
if (BA.fastSubCompare(sub, "GRIDITEM_LONGCLICK"))
	return _griditem_longclick((raldadex.minegames.layeredgriditem) args[0], (String) args[1]);
return BA.SubDelegator.SubNotFound;
}
}
