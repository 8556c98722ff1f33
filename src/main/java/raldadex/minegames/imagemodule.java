/*
 * Loads minesweeper theme bitmaps from the app's assets into static holders and picks the clock,
 * mine counter and field background colours for a theme name. _process_globals must run first,
 * because it creates the _theme and _themecolor objects and the eight-slot _fieldnumbers array,
 * and the loaders use them without null checks. _loadboardthemeimages stores the cell size that
 * _lb and _loadfieldnumbers read, then fills the board-cell bitmaps, the colours and the number
 * images. _loadotherthemeimages fills the face and action bitmaps at a separate square size, plus
 * a one-pixel image. For any given name both loaders write the same three colours, so their call
 * order does not change the colours.
 */
package raldadex.minegames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

/**
 * A code module with only static state and methods; callers use the statics directly rather than
 * an instance.
 */
public class imagemodule {
/**
 * A single instance whose module-reference fields below stay null in the code shown; none of the
 * static methods here read them.
 */
private static imagemodule mostCurrent = new imagemodule();
public  Common __c =null;
public  dateutils _dateutils =null;
public  main _main =null;
public  dbutils _dbutils =null;
public  adocumentation _adocumentation =null;
public  stringhelper _stringhelper =null;
public  labelsextra _labelsextra =null;
public  b4ximageviewhelper _b4ximageviewhelper =null;
public  changelog _changelog =null;
public  colorsextra _colorsextra =null;
public  comparisonhelper _comparisonhelper =null;
public  datetimehelper _datetimehelper =null;
public  dbutils2 _dbutils2 =null;
public  globalvars _globalvars =null;
public  kvs_helper _kvs_helper =null;
public  layeredgridresponsehelper _layeredgridresponsehelper =null;
public  listhelper _listhelper =null;
public  misc _misc =null;
public  panelhelper _panelhelper =null;
public  scoringmodule _scoringmodule =null;
public  scrollviewhelper _scrollviewhelper =null;
public  starter _starter =null;
public  b4xpages _b4xpages =null;
public  b4xcollections _b4xcollections =null;
public  httputils2service _httputils2service =null;
public  xuiviewsutils _xuiviewsutils =null;
/**
 * Always throws, so no object can be obtained for this module through this call.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Holds the three background colours as colour ints taken from the Colors constants or
 * XUI.Color_RGB; Initialize zeroes them and marks the holder as set up.
 */
public static class _themecolors{
public boolean IsInitialized;
public int clockbackground;
public int minecounterbackground;
public int fieldbackground;
public void Initialize() {
IsInitialized = true;
clockbackground = 0;
minecounterbackground = 0;
fieldbackground = 0;
}
@Override
		public String toString() {
			// Delegates to BA.TypeToString so that logging the object shows its field values.
			return BA.TypeToString(this, false);
		}}
/**
 * Holds one bitmap per cell state and per face or action icon. _loadboardthemeimages fills the
 * cell fields (gridsquare, clearsquare, marked, questioned, mine, explode, wrong);
 * _loadotherthemeimages fills smiley, frowny, riskit, markit, questionit and transparentpixel.
 */
public static class _themebitmaps{
public boolean IsInitialized;
public B4XViewWrapper.B4XBitmapWrapper gridsquare;
public B4XViewWrapper.B4XBitmapWrapper clearsquare;
public B4XViewWrapper.B4XBitmapWrapper smiley;
public B4XViewWrapper.B4XBitmapWrapper frowny;
public B4XViewWrapper.B4XBitmapWrapper marked;
public B4XViewWrapper.B4XBitmapWrapper questioned;
public B4XViewWrapper.B4XBitmapWrapper mine;
public B4XViewWrapper.B4XBitmapWrapper explode;
public B4XViewWrapper.B4XBitmapWrapper riskit;
public B4XViewWrapper.B4XBitmapWrapper markit;
public B4XViewWrapper.B4XBitmapWrapper questionit;
public B4XViewWrapper.B4XBitmapWrapper wrong;
public B4XViewWrapper.B4XBitmapWrapper transparentpixel;
/**
 * Replaces every field with a fresh empty wrapper, dropping anything already loaded; the loaders
 * call it only while IsInitialized is false, so later theme changes overwrite fields in place
 * instead.
 */
public void Initialize() {
IsInitialized = true;
gridsquare = new B4XViewWrapper.B4XBitmapWrapper();
clearsquare = new B4XViewWrapper.B4XBitmapWrapper();
smiley = new B4XViewWrapper.B4XBitmapWrapper();
frowny = new B4XViewWrapper.B4XBitmapWrapper();
marked = new B4XViewWrapper.B4XBitmapWrapper();
questioned = new B4XViewWrapper.B4XBitmapWrapper();
mine = new B4XViewWrapper.B4XBitmapWrapper();
explode = new B4XViewWrapper.B4XBitmapWrapper();
riskit = new B4XViewWrapper.B4XBitmapWrapper();
markit = new B4XViewWrapper.B4XBitmapWrapper();
questionit = new B4XViewWrapper.B4XBitmapWrapper();
wrong = new B4XViewWrapper.B4XBitmapWrapper();
transparentpixel = new B4XViewWrapper.B4XBitmapWrapper();
}
@Override
		public String toString() {
			// Same field dump as the colour holder.
			return BA.TypeToString(this, false);
		}}
/**
 * Shared by both loaders and by whatever code draws the board; null until _process_globals creates
 * it.
 */
public static _themebitmaps _theme = null;
public static _themecolors _themecolor = null;
/**
 * Target cell size in pixels. _loadboardthemeimages sets it, and _lb and _loadfieldnumbers read
 * it; it stays 0 until that first call.
 */
public static int _griditemwidth = 0;
public static int _griditemheight = 0;
/**
 * Eight number images; slot i holds the image for an adjacent-mine count of i+1, so slot 0 shows 1
 * and slot 7 shows 8.
 */
public static B4XViewWrapper.B4XBitmapWrapper[] _fieldnumbers = null;
// Loads an asset bitmap scaled to the current grid item size
public static B4XViewWrapper.B4XBitmapWrapper  _lb(anywheresoftware.b4a.BA _ba,String _imgname) throws Exception{
// The final False turns off aspect-ratio keeping, so each cell image is stretched to exactly the
// grid cell size, unlike the number and face images, which pass True.
return anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imgname,imagemodule._griditemwidth,imagemodule._griditemheight,anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Requires _process_globals to have run. The return value is always the empty string; the work is
 * the side effect on the shared statics.
 */
public static String  _loadboardthemeimages(anywheresoftware.b4a.BA _ba,String _themename,int _gridsquarewidth,int _gridsquareheight) throws Exception{
String _fieldnumberspath = "";
// Initialize would zero the colours, but the switch below overwrites all three anyway, so this
// only guards the IsInitialized flag.
if (anywheresoftware.b4a.keywords.Common.Not(imagemodule._themecolor.IsInitialized)) {
imagemodule._themecolor.Initialize();};
// The size must be stored before any _lb call, because _lb reads these statics; moved after the
// switch, the bitmaps would load at the previous size, or at 0 on the first call.
_griditemheight = _gridsquareheight;
_griditemwidth = _gridsquarewidth;
if (anywheresoftware.b4a.keywords.Common.Not(_theme.IsInitialized)) {
_theme.Initialize();};
// switchObjectToInt returns the index of the matching name, or -1 when none matches, and -1 lands
// on the default label that shares case 0.
switch (BA.switchObjectToInt(_themename,"Classic","Light","Dark","Neon")) {
// Unknown theme names use the classic set
default:
case 0: {
_theme.gridsquare = _lb(_ba,"classicthemeclassicsquare.png");
_theme.clearsquare = _lb(_ba,"classicthemeclear.png");
_theme.marked = _lb(_ba,"classicthememarked.png");
_theme.questioned = _lb(_ba,"classicthemequestioned.png");
_theme.mine = _lb(_ba,"classicthememine.png");
_theme.explode = _lb(_ba,"classicthemeexploded.png");
_theme.wrong = _lb(_ba,"classicthemewrong.png");
// Classic keeps black counter panels on a light grey field.
_themecolor.clockbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecolor.minecounterbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecolor.fieldbackground = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
break; }
case 1: {
_theme.gridsquare = _lb(_ba,"lightthemelightblock.png");
_theme.clearsquare = _lb(_ba,"lightthemelightclear.png");
_theme.marked = _lb(_ba,"lightthemelightflag.png");
_theme.questioned = _lb(_ba,"lightthemequestioned.png");
_theme.mine = _lb(_ba,"lightthemelightmine.png");
_theme.explode = _lb(_ba,"lightthemeexplode.png");
_theme.wrong = _lb(_ba,"lightthemewrong.png");
_themecolor.clockbackground = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_themecolor.minecounterbackground = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_themecolor.fieldbackground = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
break; }
case 2: {
_theme.gridsquare = _lb(_ba,"darkthemedarkblock.png");
_theme.clearsquare = _lb(_ba,"darkthemedarkclear.png");
_theme.marked = _lb(_ba,"darkthemedarkflag.png");
_theme.questioned = _lb(_ba,"darkthemequestioned.png");
_theme.mine = _lb(_ba,"darkthemedarkmine.png");
_theme.explode = _lb(_ba,"darkthemeexplode.png");
_theme.wrong = _lb(_ba,"darkthemewrong.png");
// Dark uses one grey, RGB 88, 89, 91, for all three backgrounds.
_themecolor.clockbackground = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.Color_RGB((int) (88),(int) (89),(int) (91));
_themecolor.minecounterbackground = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.Color_RGB((int) (88),(int) (89),(int) (91));
_themecolor.fieldbackground = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.Color_RGB((int) (88),(int) (89),(int) (91));
break; }
case 3: {
_theme.gridsquare = _lb(_ba,"neongridsquare.png");
_theme.clearsquare = _lb(_ba,"neonclearsquare.png");
_theme.marked = _lb(_ba,"neonmarked.png");
_theme.questioned = _lb(_ba,"neonquestioned.png");
_theme.mine = _lb(_ba,"neonmine.png");
_theme.explode = _lb(_ba,"neonexplode.png");
_theme.wrong = _lb(_ba,"neonwrong.png");
// Neon makes all three backgrounds black.
_themecolor.clockbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecolor.minecounterbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecolor.fieldbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
break; }
}
;
// Empty suffix by default, so non-Neon themes load plain names such as 1.png through 8.png.
_fieldnumberspath = "";
// Only the exact name Neon selects the fieldn suffix; every other name, including Classic, Light,
// Dark and unknown ones, keeps the empty suffix.
if ((_themename).equals((Object)("Neon"))) { 
if ((_themename).equals((Object)("Neon"))) { 
_fieldnumberspath = "fieldn";};
};
// Runs after the grid size is set, because _loadfieldnumbers sizes its images from the same
// statics.
_loadfieldnumbers(_ba,_fieldnumberspath);
return "";
}
/**
 * Builds each name as the count followed by the suffix and .png: with suffix fieldn, i = 0 gives
 * 1fieldn.png and i = 7 gives 8fieldn.png. The loop writes slots 0 to 7 of the existing array, so
 * the array must have at least eight slots. It always returns the empty string.
 */
public static String  _loadfieldnumbers(anywheresoftware.b4a.BA _ba,String _fieldnumberspath) throws Exception{
int _i = 0;
String _bitmapname = "";
{
final int step2 = 1;
final int limit2 = (int) (7);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// SmartStringFormatter with an empty format renders i+1 as a plain number, so i = 2 gives 3.
_bitmapname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(int) (_i+1))+""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_fieldnumberspath)+".png");
// True keeps the aspect ratio, so a non-square number image fits inside the cell box rather than
// being stretched to it.
imagemodule._fieldnumbers[_i] = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_bitmapname,imagemodule._griditemwidth,imagemodule._griditemheight,anywheresoftware.b4a.keywords.Common.True);
 }
};
return "";
}
/**
 * Sizes the face and action icons as squares independent of the grid cell size, then also sets the
 * colours and loads the one-pixel image. It requires _process_globals to have run and always
 * returns the empty string.
 */
public static String  _loadotherthemeimages(anywheresoftware.b4a.BA _ba,String _themename,int _smileysize,int _dropdownitemheight) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(imagemodule._themecolor.IsInitialized)) {
imagemodule._themecolor.Initialize();};
if (anywheresoftware.b4a.keywords.Common.Not(_theme.IsInitialized)) {
_theme.Initialize();};
// Caps the icon size at the dropdown row height: a size of 200 with a height of 120 becomes 120,
// and a size of 90 with a height of 120 stays 90.
_smileysize = (_smileysize>_dropdownitemheight) ? _dropdownitemheight : _smileysize;
// A zero after the cap means 150 dip scaled to the device density. Because the cap runs first, a
// dropdown height of 0 also triggers this fallback even when the icon size was not 0.
_smileysize = (_smileysize==0) ? anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)) : _smileysize;
// Here the default branch is separate from "Classic". Unknown names share Classic's riskit,
// markit, questionit and colours.
switch (BA.switchObjectToInt(_themename,"Classic","Light","Dark","Neon")) {
case 0: {
// Classic, Light, Dark and the default branch all use lightsmile.png for the happy face; only Neon
// has its own.
_theme.smiley = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lightsmile.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.frowny = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lightthemelightlost.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.riskit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"classicthemeriskit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.markit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"classicthememarkit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.questionit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"classicthemequestionit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_themecolor.clockbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecolor.minecounterbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecolor.fieldbackground = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
break; }
case 1: {
_theme.smiley = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lightsmile.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.frowny = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lightthemelightlost.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.riskit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lightthemeriskit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.markit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lightthememarkit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.questionit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lightthemequestionit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_themecolor.clockbackground = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_themecolor.minecounterbackground = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_themecolor.fieldbackground = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
break; }
case 2: {
_theme.smiley = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lightsmile.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
// Dark has its own lost face but reuses the light smile above.
_theme.frowny = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"darkthemedarklost.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.riskit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"darkthemeriskit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.markit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"darkthememarkit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.questionit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"darkthemequestionit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_themecolor.clockbackground = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.Color_RGB((int) (88),(int) (89),(int) (91));
_themecolor.minecounterbackground = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.Color_RGB((int) (88),(int) (89),(int) (91));
_themecolor.fieldbackground = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.Color_RGB((int) (88),(int) (89),(int) (91));
break; }
case 3: {
// Neon is the only theme with its own smiley and frowny images.
_theme.smiley = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"neonsmiley.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.frowny = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"neonfrowny.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.riskit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"neonriskit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.markit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"neonmarkit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.questionit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"neonquestionit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_themecolor.clockbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecolor.minecounterbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecolor.fieldbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
break; }
default: {
_theme.smiley = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lightsmile.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.frowny = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lightthemelightlost.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.riskit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"classicthemeriskit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.markit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"classicthememarkit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
_theme.questionit = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"classicthemequestionit.png",_smileysize,_smileysize,anywheresoftware.b4a.keywords.Common.True);
// These are the same colours as Classic here and in the board loader, so an unknown name gives
// matching colours from both loaders.
_themecolor.clockbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecolor.minecounterbackground = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecolor.fieldbackground = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
break; }
}
;
// LoadBitmap takes no size, so this pixel keeps its natural size; it is the same file for every
// theme.
_theme.transparentpixel = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1px.png");
return "";
}
/**
 * Creates fresh, empty holders and resets the cell size to 0. It must run before either loader,
 * and running it again discards every bitmap loaded so far.
 */
public static String  _process_globals() throws Exception{
_theme = new _themebitmaps();
_themecolor = new _themecolors();
_griditemwidth = 0;
_griditemheight = 0;
// Eight slots match the loop limit of 7 in _loadfieldnumbers.
_fieldnumbers = new B4XViewWrapper.B4XBitmapWrapper[(int) (8)];
{
int d0 = _fieldnumbers.length;
for (int i0 = 0;i0 < d0;i0++) {
// Each slot gets an empty wrapper, so a slot read before _loadfieldnumbers runs holds an empty
// wrapper rather than null.
_fieldnumbers[i0] = new B4XViewWrapper.B4XBitmapWrapper();
}
}
;
return "";
}
}
