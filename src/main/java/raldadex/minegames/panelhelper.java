/*
 * Styles and measures Android views through B4X wrappers, as a set of static routines whose only
 * shared state is the global dark-mode flag that some color getters read. Theming starts in
 * _applydefaultdarktheme or _applydefaultlighttheme, which fill an _appearancetheme holding three
 * palettes. _applypropertiestopanel then walks the view tree, and _processview picks the form,
 * button-bar or base palette by tag before _applypanelchildviewproperties styles each view by its
 * tag object or tag string. Color math (_getargb, _color_lighten, _color_darken, _iscolordark)
 * feeds those palettes and the automatic text and ripple colors. Other routines search, position,
 * resize, mirror and shadow views found by GetAllViewsRecursive, size ad banners, and run ripple
 * and halo effects as resumable subs.
 */
package raldadex.minegames;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.bitmapcreator;
import b4a.example.dateutils;

public class panelhelper {
	/**
	 * Sole instance of the module; every routine is static and takes the BA context as its first
	 * argument.
	 */
	private static panelhelper mostCurrent = new panelhelper();
/**
 * Always throws, because the module is used only through its static routines and has no wrapped
 * object to return.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Assigned a fresh Object in _process_globals.
 */
public static Object _parentmodule = null;
public Common __c = null;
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
public scoringmodule _scoringmodule = null;
public scrollviewhelper _scrollviewhelper = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Background recipe for a view. The fill and border colors are ARGB ints, and the width and radius
 * are pixel values, since the themes pass DipToCurrent results. _applybackground and
 * _setborderdrawable turn it into a rounded, bordered drawable. Initialize zeroes everything, so
 * an initialized but unset instance gives a transparent, borderless, square background.
 */
public static class _backgroundproperties{
public boolean IsInitialized;
public int BackgroundColor;
public int BorderColor;
public int BorderWidth;
public int CornerRadius;
public void Initialize() {
IsInitialized = true;
BackgroundColor = 0;
BorderColor = 0;
BorderWidth = 0;
CornerRadius = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Settings bundle for ripple overlays: an enable flag, radius, duration and async flag, all false
 * or zero after Initialize.
 */
public static class _rippleoverlayproperties{
public boolean IsInitialized;
public boolean Enabled;
public int Radius;
public int Duration;
public boolean Async;
public void Initialize() {
IsInitialized = true;
Enabled = false;
Radius = 0;
Duration = 0;
Async = false;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Text colors of one palette: plain text, the background and text of views tagged "Title", and the
 * text of views tagged "Emphasis", as read by _applypanelchildviewproperties.
 */
public static class _textthemecolors{
public boolean IsInitialized;
public int TextColor;
public int TitleTextBackgroundColor;
public int TitleTextColor;
public int EmphasisTextColor;
public void Initialize() {
IsInitialized = true;
TextColor = 0;
TitleTextBackgroundColor = 0;
TitleTextColor = 0;
EmphasisTextColor = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Text, hint and background colors shared by every kind of input view: plain EditTexts, spinners,
 * combo boxes and the float text fields.
 */
public static class _edittextproperties{
public boolean IsInitialized;
public int TextColor;
public int TextHintColor;
public int BackgroundColor;
public void Initialize() {
IsInitialized = true;
TextColor = 0;
TextHintColor = 0;
BackgroundColor = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * A text color plus a nested background. Initialize swaps in a fresh _backgroundproperties whose
 * own IsInitialized stays false until its Initialize is called, as _initbasecolors does.
 */
public static class _buttonproperties{
public boolean IsInitialized;
public int TextColor;
public _backgroundproperties ButtonBackgroundProperties;
public void Initialize() {
IsInitialized = true;
TextColor = 0;
ButtonBackgroundProperties = new _backgroundproperties();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * One complete palette: panel background, five button styles, text colors, divider color and input
 * colors. Its Initialize creates the nested objects with new but does not initialize them, so each
 * button's ButtonBackgroundProperties stays null until _initbasecolors runs.
 */
public static class _basethemecolors{
public boolean IsInitialized;
public _backgroundproperties PanelBackgroundProperties;
public _buttonproperties DefaultButtonProperties;
public _buttonproperties ConfirmButtonProperties;
public _buttonproperties CancelButtonProperties;
public _buttonproperties ClearButtonProperties;
public _buttonproperties WebButtonProperties;
public _textthemecolors TextProperties;
public int DividerPanelColor;
public _edittextproperties EditTextColors;
public void Initialize() {
IsInitialized = true;
PanelBackgroundProperties = new _backgroundproperties();
DefaultButtonProperties = new _buttonproperties();
ConfirmButtonProperties = new _buttonproperties();
CancelButtonProperties = new _buttonproperties();
ClearButtonProperties = new _buttonproperties();
WebButtonProperties = new _buttonproperties();
TextProperties = new _textthemecolors();
DividerPanelColor = 0;
EditTextColors = new _edittextproperties();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Three palettes, chosen by _processview. FormPanelColors serves views tagged "Form" and
 * ButtonBarColors serves views tagged "ButtonBar". BasePanelColors serves every other view and
 * also supplies the root panel's own background.
 */
public static class _appearancetheme{
public boolean IsInitialized;
public _basethemecolors BasePanelColors;
public _basethemecolors FormPanelColors;
public _basethemecolors ButtonBarColors;
public void Initialize() {
IsInitialized = true;
BasePanelColors = new _basethemecolors();
FormPanelColors = new _basethemecolors();
ButtonBarColors = new _basethemecolors();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Finds every descendant whose tag string contains "AddOverlay" and parses the overlap, event name
 * and trailing tag out of that string. Each such view is wrapped in a new rippleoverlay, with a
 * fixed translucent gray, the view's width and a value of 400 among its arguments. For the tag
 * "AddOverlay+8:Btn_Click:ok" the overlap is 8, the event "Btn_Click" and the overlay tag "ok".
 * Overlays are returned in tree order.
 */
public static anywheresoftware.b4a.objects.collections.List  _addrippleoverlaystoviewswithtags(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent,Object _callback,int _rippleoption) throws Exception{
List _overlays = new List();
_overlays.Initialize();
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
String _tag = BA.ObjectToString(_v.getTag());
// Tags look like "AddOverlay+<overlap>:<event>:<tag>"
if (_tag.contains("AddOverlay")) {
// A missing "+" gives an overlap of 0. The event part is required, because _geteventvalue throws
// without it, while the trailing tag part may be absent.
int _overlap = _getoverlap(_ba, _tag);
rippleoverlay _overlay = new rippleoverlay();
String _eventname = _geteventvalue(_ba, _tag);
String _overlaytag = _gettag(_ba, _tag);
_overlay._initialize(_ba, _callback, _parent, _v, _eventname,
B4XViewWrapper.XUI.Color_ARGB(180, 200, 200, 200), _v.getWidth(), false, _overlap, true, false,
true, 400, _rippleoption, _overlaytag);
_overlays.Add(_overlay);
}
}
return _overlays;
}
/**
 * Wraps each view of _views in a rippleoverlay and passes each overlay the activity's root view.
 * The event name and tag at the same index are taken from _eventnames and _tags, so those two
 * lists must be at least as long as _views. Half the view's width and the given duration go to the
 * overlay, and a nonzero _clickcolor is used unchanged.
 */
public static anywheresoftware.b4a.objects.collections.List  _addrippleoverlaytolist(anywheresoftware.b4a.BA _ba,List _views,List _eventnames,List _tags,Object _callback,ActivityWrapper _activity,int _clickcolor,int _duration,int _rippleoption) throws Exception{
List _overlays = new List();
_overlays.Initialize();
int _last = _views.getSize() - 1;
for (int _index = 0; _index <= _last; _index++) {
Common.LogImpl("3106102788", "applying ripple overlay to list item " + BA.NumberToString(_index), 0);
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
rippleoverlay _overlay = new rippleoverlay();
// A click color of 0 means: pick one that contrasts with the view's background
int _color = _clickcolor == 0 ? (int) Double.parseDouble(_getautoclickcolor(_ba, _v)) : _clickcolor;
B4XViewWrapper _activityview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _activity.getObject());
// An index beyond the end of _eventnames or _tags throws here rather than being skipped.
String _eventname = BA.ObjectToString(_eventnames.Get(_index));
_overlay._initialize(_ba, _callback, _activityview, _v, _eventname, _color, (int) (_v.getWidth() / 2.0), false, 0, true, false, true,
_duration, _rippleoption, BA.ObjectToString(_tags.Get(_index)));
_overlays.Add(_overlay);
}
return _overlays;
}
/**
 * Returns an ad height in pixels. In forced mode, a _myheight above 800dip gets 150dip and one
 * above 500dip gets 120dip, tested in that order. Every other case defers to _calc_ad_height,
 * which receives _myheight as its second argument. Example at scale 3: 2000px is not above 2400px
 * (800dip) but is above 1500px (500dip), so the result is 360px.
 */
public static int  _adheight_allow_native(anywheresoftware.b4a.BA _ba,int _ad_height_to_allow,int _myheight,boolean _force_native_ad_height_mode) throws Exception{
if (_force_native_ad_height_mode) { 
Common.DipToCurrent(50);
if (_myheight>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (800))) { 
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150));
 }
if (_myheight>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500))) { 
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120));
 }
return _calc_ad_height(_ba,_ad_height_to_allow,_myheight);
 }
return _calc_ad_height(_ba,_ad_height_to_allow,_myheight);
}
/**
 * Styles a combo box. Its base gets the input background with a 5dip corner radius and no border,
 * and the inner spinner and its dropdown share that background. The dropdown text color comes from
 * _autotextcolorfrombackground rather than from the palette.
 */
public static String  _applyb4xcomboboxproperties(anywheresoftware.b4a.BA _ba,raldadex.minegames.b4xcombobox _combo,panelhelper._edittextproperties _textfieldproperties) throws Exception{
_combo._mbase.SetColorAndBorder(_textfieldproperties.BackgroundColor, 0, 0, Common.DipToCurrent(5));
_combo._cmbbox.setTextColor(_textfieldproperties.TextColor);
_combo._cmbbox.setColor(_textfieldproperties.BackgroundColor);
_combo._cmbbox.setDropdownBackgroundColor(_textfieldproperties.BackgroundColor);
_combo._cmbbox.setDropdownTextColor(_autotextcolorfrombackground(_ba, _textfieldproperties.BackgroundColor));
return "";
}
/**
 * Gives the inner text field a 5dip rounded, borderless background and the palette text color, and
 * sets the hint color used when the field is unfocused. _update runs last, so it sees the new
 * values.
 */
public static String  _applyb4xfloattextfield2properties(anywheresoftware.b4a.BA _ba,raldadex.minegames.b4xfloattextfield2 _tf,panelhelper._edittextproperties _textfieldproperties) throws Exception{
_tf._gettextfield().SetColorAndBorder(_textfieldproperties.BackgroundColor, 0, 0, Common.DipToCurrent(5));
_tf._gettextfield().setTextColor(_textfieldproperties.TextColor);
_tf._nonfocusedhintcolor = _textfieldproperties.TextHintColor;
_tf._update();
return "";
}
/**
 * Same steps as the b4xfloattextfield2 routine, applied to the b4xfloattextfield type.
 */
public static String  _applyb4xfloattextfieldproperties(anywheresoftware.b4a.BA _ba,raldadex.minegames.b4xfloattextfield _tf,panelhelper._edittextproperties _textfieldproperties) throws Exception{
_tf._gettextfield().SetColorAndBorder(_textfieldproperties.BackgroundColor,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_tf._gettextfield().setTextColor(_textfieldproperties.TextColor);
_tf._nonfocusedhintcolor = _textfieldproperties.TextHintColor;
_tf._update();
return "";
}
/**
 * Forwards to _setborderdrawable, which takes the corner radius before the border width; the
 * argument order here matches that.
 */
public static String  _applybackground(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v,panelhelper._backgroundproperties _properties) throws Exception{
_setborderdrawable(_ba, _v, _properties.BackgroundColor, _properties.BorderColor,
_properties.CornerRadius, _properties.BorderWidth);
return "";
}
/**
 * Derives the focus states from the palette background. The unfocused fill is darkened 10%, the
 * unfocused border lightened 10%, the focused border lightened 20%, and the focused fill is left
 * unchanged. With RGB(100,100,100) that gives fills of 90 and 100 and borders of 110 and 120 per
 * channel. The focused hint color is fixed to colorsextra._dodgerblue whatever the palette.
 */
public static String  _applybrb4xfloattextfield2properties(anywheresoftware.b4a.BA _ba,raldadex.minegames.brb4xfloattextfield _tf,panelhelper._edittextproperties _textfieldproperties) throws Exception{
_tf._hintcolor = colorsextra._dodgerblue;
_tf._nonfocusedhintcolor = _textfieldproperties.TextHintColor;
_tf._backgroundcolorofffocus = _color_darken(_ba, _textfieldproperties.BackgroundColor, 10);
_tf._backgroundcoloronfocus = _textfieldproperties.BackgroundColor;
_tf._colorborderofffocus = _color_lighten(_ba, _textfieldproperties.BackgroundColor, 10);
_tf._colorborderonfocus = _color_lighten(_ba, _textfieldproperties.BackgroundColor, 20);
_tf._gettextfield().setTextColor(_textfieldproperties.TextColor);
_tf._lblclear.setTextColor(_textfieldproperties.TextColor);
_tf._lblv.setTextColor(_textfieldproperties.TextColor);
_tf._update();
return "";
}
/**
 * Gives the bar the palette's panel background, then styles every descendant with the same
 * palette. A nested view tagged "ButtonBar" re-enters here through _applypanelchildviewproperties.
 */
public static String  _applybuttonbarcolors(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v,panelhelper._basethemecolors _at) throws Exception{
_applybackground(_ba, _v, _at.PanelBackgroundProperties);
BA.IterableList _views = _v.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
_applypanelchildviewproperties(_ba,
(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index)),
_at);
}
return "";
}
/**
 * Applies a button style to a plain view: first the rounded, bordered background, then the text
 * color.
 */
public static String  _applybuttonproperties(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v,panelhelper._buttonproperties _properties) throws Exception{
_setborderdrawable(_ba, _v, _properties.ButtonBackgroundProperties.BackgroundColor,
_properties.ButtonBackgroundProperties.BorderColor,
_properties.ButtonBackgroundProperties.CornerRadius,
_properties.ButtonBackgroundProperties.BorderWidth);
_v.setTextColor(_properties.TextColor);
return "";
}
/**
 * Prepares a theme for the setters. The outer Initialize creates the three palettes, and each
 * palette then goes through _initbasecolors, so every nested object exists before any field is
 * written.
 */
public static String  _initall(anywheresoftware.b4a.BA _ba,panelhelper._appearancetheme _at) throws Exception{
_at.Initialize();
_initbasecolors(_ba,_at.BasePanelColors);
_initbasecolors(_ba,_at.ButtonBarColors);
_initbasecolors(_ba,_at.FormPanelColors);
return "";
}
/**
 * Re-creates the palette's nested objects and initializes each one. Each button's Initialize must
 * run before its ButtonBackgroundProperties.Initialize, because the button's Initialize replaces
 * that field with a new object. Reversing the pair would leave an uninitialized background.
 * Skipping the button's Initialize would leave the field null, so _setbuttonproperties would
 * throw.
 */
public static String  _initbasecolors(anywheresoftware.b4a.BA _ba,panelhelper._basethemecolors _bc) throws Exception{
_bc.Initialize();
_bc.PanelBackgroundProperties.Initialize();
_bc.CancelButtonProperties.Initialize();
_bc.CancelButtonProperties.ButtonBackgroundProperties.Initialize();
_bc.ConfirmButtonProperties.Initialize();
_bc.ConfirmButtonProperties.ButtonBackgroundProperties.Initialize();
_bc.DefaultButtonProperties.Initialize();
_bc.DefaultButtonProperties.ButtonBackgroundProperties.Initialize();
_bc.ClearButtonProperties.Initialize();
_bc.ClearButtonProperties.ButtonBackgroundProperties.Initialize();
_bc.WebButtonProperties.Initialize();
_bc.WebButtonProperties.ButtonBackgroundProperties.Initialize();
_bc.TextProperties.Initialize();
_bc.EditTextColors.Initialize();
return "";
}
/**
 * Builds a dark theme from fixed grays plus lighten and darken results, then applies it to
 * _parent. SwiftButton label tags are fixed first, so the traversal that follows styles each label
 * as part of its button. Colors given to _setedittextproperties are turned into decimal strings
 * and parsed back; this returns the same int, since every int is exact as a double.
 */
public static String  _applydefaultdarktheme(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent,boolean _applytoallviews) throws Exception{
_appearancetheme _at = null;
panelhelper._buttonproperties _bp = null;
_at = new panelhelper._appearancetheme();
_initall(_ba,_at);
_fixswiftbuttonxlbltags(_ba,_parent);
_setpanelbackgroundproperties(_ba,_at.BasePanelColors.PanelBackgroundProperties,B4XViewWrapper.XUI.Color_RGB((int) (40),(int) (40),(int) (40)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0));
_bp = _at.BasePanelColors.DefaultButtonProperties;
// The border is the button gray lightened 40%: 70 becomes 98 on each channel.
_setbuttonproperties(_ba,_bp,B4XViewWrapper.XUI.Color_RGB((int) (70),(int) (70),(int) (70)),_color_lighten(_ba,B4XViewWrapper.XUI.Color_RGB((int) (70),(int) (70),(int) (70)),(int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setbuttonproperties(_ba,_at.BasePanelColors.CancelButtonProperties,B4XViewWrapper.XUI.Color_RGB((int) (55),(int) (55),(int) (55)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setbuttonproperties(_ba,_at.BasePanelColors.ConfirmButtonProperties,B4XViewWrapper.XUI.Color_RGB((int) (55),(int) (55),(int) (55)),B4XViewWrapper.XUI.Color_RGB((int) (100),(int) (100),(int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setbuttonproperties(_ba,_at.BasePanelColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setbuttonproperties(_ba,_at.BasePanelColors.WebButtonProperties,(int) (0),(int) (0),(int) (0),(int) (0),(int) (-16742162));
// Lightening RGB(69,69,69) by 20% gives 82 per channel, the truncation of 82.8.
_at.BasePanelColors.DividerPanelColor = _color_lighten(_ba,B4XViewWrapper.XUI.Color_RGB((int) (69),(int) (69),(int) (69)),(int) (20));
_setpaneltextproperties(_ba,_at.BasePanelColors.TextProperties,B4XViewWrapper.XUI.Color_RGB((int) (150),(int) (150),(int) (150)),B4XViewWrapper.XUI.Color_RGB((int) (69),(int) (69),(int) (69)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White);
_setedittextproperties(_ba,_at.BasePanelColors.EditTextColors,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black));
_setpanelbackgroundproperties(_ba,_at.ButtonBarColors.PanelBackgroundProperties,B4XViewWrapper.XUI.Color_RGB((int) (69),(int) (69),(int) (69)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0));
_setbuttonproperties(_ba,_at.ButtonBarColors.DefaultButtonProperties,(int) (-15640180),_color_lighten(_ba,(int) (-15640180),(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setbuttonproperties(_ba,_at.ButtonBarColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_at.ButtonBarColors.ConfirmButtonProperties,(int) (-16742641),_color_lighten(_ba,(int) (-16742641),(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_at.ButtonBarColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setbuttonproperties(_ba,_at.ButtonBarColors.WebButtonProperties,(int) (0),(int) (0),(int) (0),(int) (0),(int) (-16742162));
_setpaneltextproperties(_ba,_at.ButtonBarColors.TextProperties,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White);
_at.ButtonBarColors.DividerPanelColor = _color_lighten(_ba,B4XViewWrapper.XUI.Color_RGB((int) (69),(int) (69),(int) (69)),(int) (20));
_setedittextproperties(_ba,_at.ButtonBarColors.EditTextColors,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black));
_setpanelbackgroundproperties(_ba,_at.FormPanelColors.PanelBackgroundProperties,B4XViewWrapper.XUI.Color_RGB((int) (69),(int) (69),(int) (69)),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Must come after the form background setter, because it reads that color back; with a 69 gray it
// yields 82 per channel.
_at.FormPanelColors.DividerPanelColor = _color_lighten(_ba,_at.FormPanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_setbuttonproperties(_ba,_at.FormPanelColors.DefaultButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_at.FormPanelColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_at.FormPanelColors.ConfirmButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_at.FormPanelColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setbuttonproperties(_ba,_at.FormPanelColors.WebButtonProperties,(int) (0),(int) (0),(int) (0),(int) (0),(int) (-16742162));
_setpaneltextproperties(_ba,_at.FormPanelColors.TextProperties,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White);
_setedittextproperties(_ba,_at.FormPanelColors.EditTextColors,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray),BA.NumberToString(_color_darken(_ba,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (30))));
// The whole theme is built before anything is colored. _applytoallviews selects either a full-tree
// pass or a pass over direct children only.
_applypropertiestopanel(_ba,_parent,_at,_applytoallviews);
return "";
}
/**
 * Light counterpart of _applydefaultdarktheme, with the same order of steps: initialize, fix
 * SwiftButton label tags, fill the three palettes, apply to _parent. _textgray and _buttongray are
 * reused across palettes, so text and neutral buttons match.
 */
public static String  _applydefaultlighttheme(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent,boolean _applytoallviews) throws Exception{
_appearancetheme _at = null;
panelhelper._buttonproperties _bp = null;
int _textgray = 0;
int _buttongray = 0;
_at = new panelhelper._appearancetheme();
_initall(_ba,_at);
_fixswiftbuttonxlbltags(_ba,_parent);
_textgray = B4XViewWrapper.XUI.Color_RGB((int) (69),(int) (69),(int) (69));
_buttongray = B4XViewWrapper.XUI.Color_RGB((int) (200),(int) (200),(int) (200));
_setpanelbackgroundproperties(_ba,_at.BasePanelColors.PanelBackgroundProperties,B4XViewWrapper.XUI.Color_RGB((int) (180),(int) (180),(int) (180)),(int) (0),(int) (0),(int) (0));
_bp = _at.BasePanelColors.DefaultButtonProperties;
// The border is the button gray darkened 40%: 200 becomes 120 on each channel.
_setbuttonproperties(_ba,_bp,_buttongray,_color_darken(_ba,_buttongray,(int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_textgray);
_setbuttonproperties(_ba,_at.BasePanelColors.CancelButtonProperties,_buttongray,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_textgray);
_setbuttonproperties(_ba,_at.BasePanelColors.ConfirmButtonProperties,_buttongray,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_textgray);
_setbuttonproperties(_ba,_at.BasePanelColors.ClearButtonProperties,(int) (0),(int) (0),(int) (0),(int) (0),_textgray);
_setbuttonproperties(_ba,_at.BasePanelColors.WebButtonProperties,(int) (0),(int) (0),(int) (0),(int) (0),(int) (-16776978));
// Lightening White by 20% first gives 306 per channel. The overflow step then scales every channel
// by 1 - 51/255, so the divider ends at 244 per channel.
_at.BasePanelColors.DividerPanelColor = _color_lighten(_ba,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (20));
// The title background reads the base panel background set above and lightens it 20%: 180 becomes
// 216.
_setpaneltextproperties(_ba,_at.BasePanelColors.TextProperties,B4XViewWrapper.XUI.Color_RGB((int) (30),(int) (30),(int) (30)),_color_lighten(_ba,_at.BasePanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Black);
_setedittextproperties(_ba,_at.BasePanelColors.EditTextColors,BA.NumberToString(_textgray),BA.NumberToString(B4XViewWrapper.XUI.Color_RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_setpanelbackgroundproperties(_ba,_at.ButtonBarColors.PanelBackgroundProperties,(int) (-15439710),(int) (0),(int) (0),(int) (0));
_setbuttonproperties(_ba,_at.ButtonBarColors.DefaultButtonProperties,(int) (-15640180),_color_darken(_ba,(int) (-15640180),(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_at.ButtonBarColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_textgray);
_setbuttonproperties(_ba,_at.ButtonBarColors.ConfirmButtonProperties,(int) (-16742641),_color_lighten(_ba,(int) (-16742641),(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_at.ButtonBarColors.ClearButtonProperties,(int) (0),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_at.ButtonBarColors.WebButtonProperties,(int) (0),(int) (0),(int) (0),(int) (0),(int) (-16776978));
_setpaneltextproperties(_ba,_at.ButtonBarColors.TextProperties,anywheresoftware.b4a.keywords.Common.Colors.White,B4XViewWrapper.XUI.Color_RGB((int) (50),(int) (50),(int) (50)),_textgray,anywheresoftware.b4a.keywords.Common.Colors.Black);
_at.ButtonBarColors.DividerPanelColor = _color_lighten(_ba,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (20));
_setedittextproperties(_ba,_at.ButtonBarColors.EditTextColors,BA.NumberToString(_textgray),BA.NumberToString(B4XViewWrapper.XUI.Color_RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_setpanelbackgroundproperties(_ba,_at.FormPanelColors.PanelBackgroundProperties,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The form divider darkens the white form background by 20%, giving 204 per channel; it must come
// after the background setter above.
_at.FormPanelColors.DividerPanelColor = _color_darken(_ba,_at.FormPanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_setbuttonproperties(_ba,_at.FormPanelColors.DefaultButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setbuttonproperties(_ba,_at.FormPanelColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_textgray);
_setbuttonproperties(_ba,_at.FormPanelColors.ConfirmButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_textgray);
_setbuttonproperties(_ba,_at.FormPanelColors.ClearButtonProperties,(int) (0),(int) (0),(int) (0),(int) (0),_textgray);
_setbuttonproperties(_ba,_at.FormPanelColors.WebButtonProperties,(int) (0),(int) (0),(int) (0),(int) (0),(int) (-16776978));
_setpaneltextproperties(_ba,_at.FormPanelColors.TextProperties,_textgray,anywheresoftware.b4a.keywords.Common.Colors.LightGray,_textgray,anywheresoftware.b4a.keywords.Common.Colors.Black);
_setedittextproperties(_ba,_at.FormPanelColors.EditTextColors,BA.NumberToString(_textgray),BA.NumberToString(B4XViewWrapper.XUI.Color_RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_applypropertiestopanel(_ba,_parent,_at,_applytoallviews);
return "";
}
/**
 * Styles a "Form" view: its own background from the form palette, then every descendant, nested
 * ones included, through _applypanelchildviewproperties with the same palette.
 */
public static String  _applyformcolors(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,panelhelper._basethemecolors _at) throws Exception{
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
B4XViewWrapper _viewchild = null;
_applybackground(_ba,_v,_at.PanelBackgroundProperties);
group4 = _v.GetAllViewsRecursive();
groupLen4 = group4.getSize()
;index4 = 0;
;
for (; index4 < groupLen4;index4++){
_viewchild = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group4.Get(index4));
_applypanelchildviewproperties(_ba,_viewchild,_at);
 }
;
return "";
}
/**
 * Gives the label a text shadow offset 1dip right and 1dip down, with a 1dip blur radius.
 */
public static String  _applylabelshadow(anywheresoftware.b4a.BA _ba,LabelWrapper _label,int _shadowcolor) throws Exception{
_settextshadow(_ba,
(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _label.getObject()),
Common.DipToCurrent(1), Common.DipToCurrent(1), Common.DipToCurrent(1), _shadowcolor);
return "";
}
/**
 * Styles one view from a palette. Views whose tag object is one of the custom types, or whose
 * native view is a spinner, are matched first by type; all others are matched by their tag string.
 * The order of the instanceof tests decides which routine a tag object reaches when it passes more
 * than one test.
 */
public static String  _applypanelchildviewproperties(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view,panelhelper._basethemecolors _at) throws Exception{
if (_view.getTag() instanceof raldadex.minegames.swiftbutton) { 
_chooseswiftbuttonpropertiesandapply(_ba,(raldadex.minegames.swiftbutton)(_view.getTag()),_at);
 }else if(_view.getTag() instanceof raldadex.minegames.brb4xfloattextfield) { 
_applybrb4xfloattextfield2properties(_ba,(raldadex.minegames.brb4xfloattextfield)(_view.getTag()),_at.EditTextColors);
 }else if(_view.getTag() instanceof raldadex.minegames.b4xfloattextfield2) { 
_applyb4xfloattextfield2properties(_ba,(raldadex.minegames.b4xfloattextfield2)(_view.getTag()),_at.EditTextColors);
 }else if(_view.getTag() instanceof raldadex.minegames.b4xfloattextfield) { 
_applyb4xfloattextfieldproperties(_ba,(raldadex.minegames.b4xfloattextfield)(_view.getTag()),_at.EditTextColors);
 }else if(_view.getTag() instanceof raldadex.minegames.b4xcombobox) { 
_applyb4xcomboboxproperties(_ba,(raldadex.minegames.b4xcombobox)(_view.getTag()),_at.EditTextColors);
 }else if(_view.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_applyspinnerproperties(_ba,(anywheresoftware.b4a.objects.SpinnerWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_view.getObject()))),_at.EditTextColors);
 }else {
String _tag = BA.ObjectToString(_view.getTag());
// A tag of "SkipTheme" leaves the view as it is.
if (anywheresoftware.b4a.keywords.Common.Not(_tag.equals("SkipTheme"))) { 
if (_tag.equals("Emphasis")) { 
_view.setTextColor(_at.TextProperties.EmphasisTextColor);
 }else if(_tag.equals("Title")) { 
_view.setTextColor(_at.TextProperties.TitleTextColor);
_view.setColor(_at.TextProperties.TitleTextBackgroundColor);
 }else if(_tag.equals("EditText")) { 
// The "EditText" tag requires the native view to be an EditText, or the cast below throws to the
// caller. The final background is rounded to 10dip with a 1dip DarkGray border over the palette's
// input color.
anywheresoftware.b4a.keywords.Common.LogImpl("3105512988","setting hint color",0);
((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _view.getObject())).setHintColor(_at.EditTextColors.TextHintColor);
_view.setTextColor(_at.EditTextColors.TextColor);
_view.setColor(_at.EditTextColors.BackgroundColor);
_backgroundproperties _background = new _backgroundproperties();
_background.Initialize();
_background.BackgroundColor = _at.EditTextColors.BackgroundColor;
_background.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
_background.BorderWidth = Common.DipToCurrent(1);
_background.CornerRadius = Common.DipToCurrent(10);
_applybackground(_ba,_view,_background);
 }else if(_tag.equals("Divider")) { 
_view.setColor(_at.DividerPanelColor);
 }else if(_tag.indexOf("Button")==-1) { 
// Not every view has a text color; failures are recorded and ignored
try { 
_view.setTextColor(_at.TextProperties.TextColor);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e); };
 }else if(_tag.equals("DefaultButton")) { 
_applybuttonproperties(_ba,_view,_at.DefaultButtonProperties);
 }else if(_tag.equals("ConfirmButton")) { 
_applybuttonproperties(_ba,_view,_at.ConfirmButtonProperties);
 }else if(_tag.equals("CancelButton")) { 
_applybuttonproperties(_ba,_view,_at.CancelButtonProperties);
 }else if(_tag.equals("ClearButton")) { 
_applybuttonproperties(_ba,_view,_at.ClearButtonProperties);
 }else if(_tag.equals("ButtonBar")) { 
// A "ButtonBar" view styles itself and its whole subtree with this same palette; coming from
// _processview, that palette is ButtonBarColors.
_applybuttonbarcolors(_ba,_view,_at);
 };
 };
 };
return "";
}
/**
 * Entry point for applying a finished theme. An uninitialized _parent is left untouched. Otherwise
 * _parent gets the base panel background, and either every descendant or only its direct children
 * pass through _processview.
 */
public static String  _applypropertiestopanel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent,panelhelper._appearancetheme _at,boolean _applytoallviews) throws Exception{
B4XViewWrapper _vv = null;
anywheresoftware.b4a.BA.IterableList group7;
int index7;
int groupLen7;
if (_parent.IsInitialized()) { 
_applybackground(_ba,_parent,_at.BasePanelColors.PanelBackgroundProperties);
// When true, nested views are visited too. A "Form" subtree is therefore styled once by the form
// pass and again view by view here, and _processview skips the Form's direct children for that
// reason.
if (_applytoallviews) { 
group7 = _parent.GetAllViewsRecursive();
groupLen7 = group7.getSize()
;index7 = 0;
;
for (; index7 < groupLen7;index7++){
_vv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group7.Get(index7));
_processview(_ba,_vv,_at);
 }
;
 }else {
// Only direct children of the panel are themed
group7 = _parent.GetAllViewsRecursive();
groupLen7 = group7.getSize()
;index7 = 0;
;
for (; index7 < groupLen7;index7++){
_vv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group7.Get(index7));
// The full tree is still walked; this test keeps only views whose parent is _parent itself.
if (_vv.getParent().equals(_parent)) { 
_processview(_ba,_vv,_at);};
 }
;
 };
 };
return "";
}
/**
 * The dropdown text color is derived from the dropdown background read back after it is set, so it
 * is White on a dark input background and DarkGray on a light one.
 */
public static String  _applyspinnerproperties(anywheresoftware.b4a.BA _ba,SpinnerWrapper _spinner,panelhelper._edittextproperties _textfieldproperties) throws Exception{
_spinner.setColor(_textfieldproperties.BackgroundColor);
_spinner.setTextColor(_textfieldproperties.TextColor);
_spinner.setDropdownBackgroundColor(_textfieldproperties.BackgroundColor);
_spinner.setDropdownTextColor(_autotextcolorfrombackground(_ba, _spinner.getDropdownBackgroundColor()));
return "";
}
/**
 * Only the background and border colors go to the button; the palette's corner radius and border
 * width are not passed.
 */
public static String  _applyswiftbuttonproperties(anywheresoftware.b4a.BA _ba,raldadex.minegames.swiftbutton _button,panelhelper._buttonproperties _properties) throws Exception{
_button._setcolors(_properties.ButtonBackgroundProperties.BackgroundColor,
_properties.ButtonBackgroundProperties.BorderColor);
_button._xlbl.setTextColor(_properties.TextColor);
return "";
}
/**
 * Example: RGB(69,69,69) counts as dark and gets White; RGB(200,200,200) does not and gets
 * DarkGray.
 */
public static int  _autotextcolorfrombackground(anywheresoftware.b4a.BA _ba,int _backgroundcolor) throws Exception{
if (_iscolordark(_ba, _backgroundcolor)) {
return anywheresoftware.b4a.keywords.Common.Colors.White;
}
return anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
}
/**
 * Returns a banner height in pixels. The adaptive size from _getadaptiveadsize is used when
 * available: its pixel height is converted to dip by dividing by the layout scale, rounded,
 * converted back, and floored at 50dip. Example: 150px at scale 3 is 50dip and comes back as
 * 150px. Any failure there is recorded, and the fixed tiers below are used.
 */
public static int  _calc_ad_height(anywheresoftware.b4a.BA _ba,int _minheight_to_allow,int _divice_width) throws Exception{
// Selects the tier table: true when the second argument is at least the first.
boolean _width_greaterthan_or_equalto_height = _divice_width>=_minheight_to_allow;
Common.DipToCurrent(50);
try { 
Map _myadaptiveheight = _getadaptiveadsize(_ba);
if (_myadaptiveheight.IsInitialized()) { 
int _check = (int) (BA.ObjectToNumber(_myadaptiveheight.GetDefault((Object)("height"),(Object)(0))));
if (_check>0) { 
LayoutValues _lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba);
double _adaptiveadheight = _check/(double)_lv.Scale;
_check = (int) (anywheresoftware.b4a.keywords.Common.Round(_adaptiveadheight));
if (_check>0) { 
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent(_check),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));};
 };
 };
 } 
       catch (Exception e19) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e19); };
// Fall back to the standard banner heights
if (_width_greaterthan_or_equalto_height) { 
// Tiers when the test was true: up to 400dip gives 32dip, under 720dip gives 50dip, and anything
// larger gives 100dip. The other table gives 90dip from 728dip, 60dip from 468dip, and 50dip
// otherwise.
if (_divice_width<=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400))) { 
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_divice_width<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (720))) { 
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else {
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
 }
 }else {
if (_divice_width>=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (728))) { 
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 }else if(_divice_width>=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (468))) { 
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
 }else {
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }
 }
}
/**
 * Integer truncation puts an odd leftover pixel on the right: a 50px view in a 101px parent gets a
 * left of 25.
 */
public static String  _centerviewhorizontallyinparent(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v) throws Exception{
_v.setLeft((int) ((_v.getParent().getWidth() - _v.getWidth()) / 2.0));
return "";
}
/**
 * Runs the horizontal helper, then the vertical one; each sets a single coordinate, so neither
 * undoes the other.
 */
public static String  _centerviewinparent(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v) throws Exception{
_centerviewhorizontallyinparent(_ba, _v);
_centerviewverticallyinparent(_ba, _v);
return "";
}
/**
 * Same truncation as the horizontal case, applied to top and height.
 */
public static String  _centerviewverticallyinparent(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v) throws Exception{
_v.setTop((int) ((_v.getParent().getHeight() - _v.getHeight()) / 2.0));
return "";
}
/**
 * Places _v so that its center matches _other's. _other's left and top are read in its parent's
 * coordinates and written as _v's, so the result is only right when both views share a parent.
 */
public static String  _centerwithotherview(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v,B4XViewWrapper _other) throws Exception{
_v.setTop((int) (_other.getTop() + (_other.getHeight() - _v.getHeight()) / 2.0));
_v.setLeft((int) (_other.getLeft() + (_other.getWidth() - _v.getWidth()) / 2.0));
return "";
}
/**
 * Picks the button style by the SwiftButton's own _tag string; any other tag leaves the button
 * unchanged. Unlike the plain-view path in _applypanelchildviewproperties, this path also handles
 * "WebButton".
 */
public static String  _chooseswiftbuttonpropertiesandapply(anywheresoftware.b4a.BA _ba,raldadex.minegames.swiftbutton _button,panelhelper._basethemecolors _at) throws Exception{
String _tag = BA.ObjectToString(_button._tag);
if (_tag.equals("DefaultButton")) {
_applyswiftbuttonproperties(_ba, _button, _at.DefaultButtonProperties);
} else if (_tag.equals("ConfirmButton")) {
_applyswiftbuttonproperties(_ba, _button, _at.ConfirmButtonProperties);
} else if (_tag.equals("CancelButton")) {
_applyswiftbuttonproperties(_ba, _button, _at.CancelButtonProperties);
} else if (_tag.equals("ClearButton")) {
_applyswiftbuttonproperties(_ba, _button, _at.ClearButtonProperties);
} else if (_tag.equals("WebButton")) {
_applyswiftbuttonproperties(_ba, _button, _at.WebButtonProperties);
}
return "";
}
/**
 * Scales each RGB channel by (100 - percent)/100 with truncation. Alpha is dropped, because
 * Color_RGB builds an opaque color. Example: RGB(70,70,70) at 20% becomes 56 per channel.
 */
public static int  _color_darken(anywheresoftware.b4a.BA _ba,int _color,int _percent) throws Exception{
int[] _argb = _getargb(_ba, _color);
double _factor = _percent / 100.0;
return B4XViewWrapper.XUI.Color_RGB((int) (_argb[1] - _argb[1] * _factor), (int) (_argb[2] - _argb[2] * _factor),
(int) (_argb[3] - _factor * _argb[3]));
}
/**
 * Scales each channel by (100 + percent)/100. If the brightest result passes 255, every channel is
 * shrunk by the fraction by which that brightest channel overflowed, measured against its original
 * value. Example: RGB(200,100,50) at 40% gives 280,140,70; the fraction is 80... see below: the
 * overflow is 25 and the fraction 25/200 = 0.125, so the result is 245,122,61. Alpha is dropped.
 */
public static int  _color_lighten(anywheresoftware.b4a.BA _ba,int _color,int _percent) throws Exception{
int[] _rgb = new int[3];
int[] _argb = _getargb(_ba, _color);
double _factor = _percent / 100.0;
_rgb[0] = (int) (_argb[1] + _argb[1] * _factor);
_rgb[1] = (int) (_argb[2] + _argb[2] * _factor);
_rgb[2] = (int) (_argb[3] + _factor * _argb[3]);
List _values = new List();
_values.Initialize();
_values.AddAll(Common.ArrayToList(_rgb));
int _max = listhelper._getmaxnum(_ba, _values);
// Scale all channels down when the brightest one overflows 255
if (_max > 255) {
// IndexOf finds the first channel equal to the maximum, and +1 skips the alpha slot of _argb to
// reach that channel's original value.
int _original = _argb[_values.IndexOf(_max) + 1];
float _overflow = (float) ((_max - 255) / (double) _original);
int _last = _values.getSize() - 1;
for (int _index = 0; _index <= _last; _index++) {
float _component = (int) BA.ObjectToNumber(_values.Get(_index));
_values.Set(_index, (int) (_component - _overflow * _component));
}
}
return B4XViewWrapper.XUI.Color_RGB((int) BA.ObjectToNumber(_values.Get(0)), (int) BA.ObjectToNumber(_values.Get(1)),
(int) BA.ObjectToNumber(_values.Get(2)));
}
/**
 * Starts the halo coroutine, which returns control here at its first wait, or when it finishes if
 * it never waits. With _makeasync it first sleeps zero milliseconds, so drawing begins only after
 * the caller's current code has returned to the message loop.
 */
public static void  _createhaloeffect(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _x,int _y,int _color,int _radius,int _duration,boolean _makeasync) throws Exception{
new ResumableSub_CreateHaloEffect(null,_ba,_parent,_x,_y,_color,_radius,_duration,_makeasync).resume(_ba.processBA == null ? _ba : _ba.processBA, null);
}
/**
 * State-machine form of the halo routine. Each case is one step, state holds the next step, and
 * resume returns whenever Sleep schedules a later resume. When an exception is thrown and
 * catchState is nonzero, execution jumps to that state, the logging case; when catchState is zero,
 * the exception is rethrown to the caller.
 */
public static class ResumableSub_CreateHaloEffect extends BA.ResumableSub {
public ResumableSub_CreateHaloEffect(raldadex.minegames.panelhelper parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _x,int _y,int _color,int _radius,int _duration,boolean _makeasync) {
this.parent = parent;
this._ba = _ba;
this._parent = _parent;
this._x = _x;
this._y = _y;
this._color = _color;
this._radius = _radius;
this._duration = _duration;
this._makeasync = _makeasync;
}
raldadex.minegames.panelhelper parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper _parent;
int _x;
int _y;
int _color;
int _radius;
int _duration;
boolean _makeasync;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (_makeasync) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 6;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
// Draw a filled circle on a temporary panel and hand the bitmap to the animation
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_p = _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"");
// The temporary panel is sized to the circle's diameter, so the canvas target rect is a 2r square
// and the circle fills it.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_radius*2),(int) (_radius*2));
_cvs.Initialize(_p);
_cvs.DrawCircle(_cvs.getTargetRect().getCenterX(),_cvs.getTargetRect().getCenterY(),(float) (_cvs.getTargetRect().getWidth()/(double)2),_color,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_bmp = _cvs.CreateBitmap();
// Only the bitmap is handed on; the temporary panel is never added to any layout.
panelhelper._createhaloeffecthelper(_ba,_parent,_bmp,_x,_y,_color,_radius,_duration);
break;

case 11:
this.state = 12;
this.catchState = 0;
// Drawing errors are only logged, and no halo is shown.
anywheresoftware.b4a.keywords.Common.LogImpl("3108331025",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
break;

case 12:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        }
    }
}
}
/**
 * Runs the halo animation for a circle bitmap that has already been drawn.
 */
public static void  _createhaloeffecthelper(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,int _x,int _y,int _clr,int _radius,int _duration) throws Exception{
new ResumableSub_CreateHaloEffectHelper(null,_ba,_parent,_bmp,_x,_y,_clr,_radius,_duration).resume(_ba.processBA == null ? _ba : _ba.processBA, null);
}
/**
 * Adds an ImageView holding the bitmap at (_x, _y) with zero size, and falls back to the parent's
 * own parent if that add throws. If either add succeeded, it animates the view to a 2r square
 * centered on (_x, _y) while fading it out over _duration, sleeps that long, and removes the view.
 * Example: x 100, y 60 and radius 30 end at left 70, top 30, 60 by 60.
 */
public static class ResumableSub_CreateHaloEffectHelper extends BA.ResumableSub {
public ResumableSub_CreateHaloEffectHelper(raldadex.minegames.panelhelper parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,int _x,int _y,int _clr,int _radius,int _duration) {
this.parent = parent;
this._ba = _ba;
this._parent = _parent;
this._bmp = _bmp;
this._x = _x;
this._y = _y;
this._clr = _clr;
this._radius = _radius;
this._duration = _duration;
}
raldadex.minegames.panelhelper parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper _parent;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp;
int _x;
int _y;
int _clr;
int _radius;
int _duration;
boolean _failed = false;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_failed = false;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(_ba,"");
_p = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _iv.getObject()));
_p.SetBitmap(_bmp.getObject());
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// The zero size is the animation's starting point; the view grows from here.
_parent.AddView((android.view.View)(_p.getObject()),_x,_y,(int) (0),(int) (0));
break;

case 5:
this.state = 6;
this.catchState = 0;
_failed = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("3108396554",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
break;

case 6:
this.state = 15;
this.catchState = 0;
if (_failed) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 14;
this.catchState = 13;
this.state = 11;
break;

case 11:
this.state = 14;
this.catchState = 13;
// The parent cannot hold children; overlay the halo on its own parent instead
_parent.getParent().AddView((android.view.View)(_p.getObject()),_parent.getLeft(),_parent.getTop(),_parent.getWidth(),_parent.getHeight());
// Clears the failure flag so the animation still runs in the fallback container.
_failed = anywheresoftware.b4a.keywords.Common.False;
break;

case 13:
this.state = 14;
this.catchState = 0;
_failed = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("3108396563",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
break;

case 14:
this.state = 15;
this.catchState = 0;
break;

case 15:
this.state = 24;
if (anywheresoftware.b4a.keywords.Common.Not(_failed)) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
this.catchState = 22;
this.state = 20;
break;

case 20:
this.state = 23;
this.catchState = 22;
// The layout and fade animations run together, and the Sleep below waits the same duration before
// removal.
_p.SetLayoutAnimated(_duration,(int) (_x-_radius),(int) (_y-_radius),(int) (_radius*2),(int) (_radius*2));
_p.SetVisibleAnimated(_duration,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,_duration);
this.state = 25;
return;
case 25:
this.state = 23;
// Runs only after the Sleep resumes, so the view stays in place for the whole animation.
_p.RemoveViewFromParent();
break;

case 22:
this.state = 23;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3108396574",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
break;

case 23:
this.state = 24;
this.catchState = 0;
break;

case 24:
this.state = -1;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        }
    }
}
}
/**
 * For every SwiftButton, found through its base's tag object, copies that tag onto the inner
 * label. The label then carries the same tag object, so a theme pass reaching the label takes the
 * SwiftButton branch instead of the plain-text branch, which would recolor it. Both default themes
 * call this before applying colors.
 */
public static String  _fixswiftbuttonxlbltags(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _xview) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
raldadex.minegames.swiftbutton _btn = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
group2 = _xview.GetAllViewsRecursive();
groupLen2 = group2.getSize()
;index2 = 0;
;
for (; index2 < groupLen2;index2++){
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group2.Get(index2));
if (_v.getTag() instanceof raldadex.minegames.swiftbutton) { 
_btn = (raldadex.minegames.swiftbutton)(_v.getTag());
_btn._xlbl.setTag(_btn._mbase.getTag());
 };
 }
;
return "";
}
/**
 * Flips the image view's bitmap with bitmapcreatoreffects and sets the result as its background,
 * resized to the view while keeping the aspect ratio. With both flags set, the vertical flip reads
 * the bitmap again after the horizontal result has been set.
 */
public static String  _flipimageview(anywheresoftware.b4a.BA _ba,ImageViewWrapper _iv,boolean _horizontal,boolean _vertical) throws Exception{
bitmapcreatoreffects _effects = new bitmapcreatoreffects();
_effects._initialize(_ba.processBA == null ? _ba : _ba.processBA);
if (_horizontal) {
_iv.SetBackgroundImageNew(_effects._fliphorizontal((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
_iv.getBitmap())).Resize(_iv.getWidth(), _iv.getHeight(), true).getObject());
}
if (_vertical) {
_iv.SetBackgroundImageNew(_effects._flipvertical((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
_iv.getBitmap())).Resize(_iv.getWidth(), _iv.getHeight(), true).getObject());
}
return "";
}
/**
 * Mirrors a layout from left to right. Every descendant has its left edge reflected within its own
 * parent, and text views may be right-aligned and have certain icon glyphs swapped. Float text
 * fields switch to right-to-left, and image views get horizontally flipped bitmaps. Errors on one
 * view are recorded or logged, and the loop moves on.
 */
public static String  _fliplayout(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent,boolean _alignright) throws Exception{
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
// Example of the mirror: in a parent 300 wide, a view at left 20 that is 80 wide moves to left
// 200.
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
Common.GetType(_v.getObject());
// Mirror the horizontal position inside the parent
try {
_v.setLeft(_v.getParent().getWidth() - _v.getLeft() - _v.getWidth());
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("3106823692", BA.ObjectToString(Common.LastException(_ba)), -16711681);
}
textcheck: {
// Views whose text cannot be read are skipped
try {
// Reading the text throws for views that have none, and the catch then leaves the text block.
if (_v.getText().equals("") && !_v.getText().equals("")) {
break textcheck;
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("3106823699", Common.LastException(_ba).getMessage(), 0);
break textcheck;
}
// Button extends TextView, so the TextView test also covers buttons.
if (_v.getObjectOrNull() instanceof TextView || _v.getObjectOrNull() instanceof Button) {
// Right alignment is applied only when _alignright is set; the glyph swaps below happen either
// way.
if (_alignright && _v.getObjectOrNull() instanceof TextView) {
_v.SetTextAlignment("CENTER", "RIGHT");
}
// Swap direction-dependent icon glyphs for their mirrored counterparts
if (_v.getText().equals(BA.ObjectToString(Common.Chr(57399)))) {
_v.setText(BA.ObjectToCharSequence(Common.Chr(58132)));
}
if (_v.getText().equals(BA.ObjectToString(Common.Chr(61515)))) {
_v.setText(BA.ObjectToCharSequence(Common.Chr(61657)));
}
if (_v.getText().equals(BA.ObjectToString(Common.Chr(61700)))) {
_v.setText(BA.ObjectToCharSequence(Common.Chr(61701)));
}
if (_v.getText().equals(BA.ObjectToString(Common.Chr(61536)))) {
_v.setText(BA.ObjectToCharSequence(Common.Chr(61537)));
}
if (_v.getText().equals(BA.ObjectToString(Common.Chr(58820)))) {
_v.setText(BA.ObjectToCharSequence(Common.Chr(58824)));
}
}
}
// Float text fields are found by their tag object. The two types need different calls to switch to
// right-to-left, and each is updated afterwards.
if (_v.getTag() instanceof b4xfloattextfield2) {
b4xfloattextfield2 _tf = (b4xfloattextfield2) _v.getTag();
_tf._settorighttoleft();
_tf._update();
} else if (_v.getTag() instanceof brb4xfloattextfield) {
brb4xfloattextfield _tf = (brb4xfloattextfield) _v.getTag();
_tf._settextalignment("CENTER", "RIGHT");
_tf._update();
}
// Image flips are resized without keeping the aspect ratio, so the bitmap fills the view exactly.
// On failure the error is recorded and the view keeps its bitmap.
if (_v.getObjectOrNull() instanceof ImageView) {
try {
bitmapcreatoreffects _effects = new bitmapcreatoreffects();
_effects._initialize(_ba.processBA == null ? _ba : _ba.processBA);
_v.SetBitmap(_effects._fliphorizontal(_v.GetBitmap())
.Resize(_v.getWidth(), _v.getHeight(), false).getObject());
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
}
}
}
return "";
}
/**
 * Returns the last descendant whose tag is a b4xswitch with a matching _tag, or a new
 * uninitialized b4xswitch when none match. Errors during the walk are logged, and whatever was
 * found so far is returned.
 */
public static b4xswitch  _get_b4xswitch_by_tag(anywheresoftware.b4a.BA _ba,String _searchtag,anywheresoftware.b4a.objects.B4XViewWrapper _myform) throws Exception{
b4xswitch _sview = new b4xswitch();
try { 
BA.IterableList _views = _myform.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++){
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
// Matches on the switch's own _tag field, not on the view's tag string.
if (_v.getTag() instanceof b4xswitch && ((b4xswitch) _v.getTag())._tag.equals(_searchtag)) { 
_sview = (b4xswitch) _v.getTag();
 }
 }
return _sview;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("3103743499", Common.LastException(_ba).getMessage(), 0);
return _sview;
 }
}
/**
 * Returns the last descendant whose tag string equals _searchtag. With no match the result is a
 * new uninitialized wrapper, so callers should test IsInitialized.
 */
public static B4XViewWrapper  _get_view_by_tag(anywheresoftware.b4a.BA _ba,String _searchtag,B4XViewWrapper _parent) throws Exception{
B4XViewWrapper _found = new B4XViewWrapper();
try {
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
if (BA.ObjectToString(_v.getTag()).equals(_searchtag)) {
_found = _v;
}
}
return _found;
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("3103809034", Common.LastException(_ba).getMessage(), 0);
return _found;
}
}
/**
 * Asks the Google Mobile Ads AdSize class, through JavaObject reflection, for an anchored adaptive
 * banner size for the full screen width in dip (100%x in pixels divided by the layout scale).
 * Returns a map with the native AdSize and its width and height in pixels. Throws if that class
 * cannot be loaded; _calc_ad_height catches this.
 */
public static Map  _getadaptiveadsize(anywheresoftware.b4a.BA _ba) throws Exception{
JavaObject _context = new JavaObject();
_context.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
JavaObject _adsizeclass = new JavaObject();
int _adwidth = (int) (Common.PerXToCurrent(100.0F, _ba) / (double) Common.GetDeviceLayoutValues(_ba).Scale);
JavaObject _adsize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
_adsizeclass.InitializeStatic("com.google.android.gms.ads.AdSize")
.RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",
new Object[]{_context.getObject(), _adwidth}));
return Common.createMap(new Object[]{"native", _adsize.getObject(), "width",
_adsize.RunMethod("getWidthInPixels", new Object[]{_context.getObject()}), "height",
_adsize.RunMethod("getHeightInPixels", new Object[]{_context.getObject()})});
}
/**
 * Splits a color into [alpha, red, green, blue], each from 0 to 255. Unsigned shifts keep alpha
 * positive even though opaque colors are negative ints. Example: 0xFF336699 gives [255, 51, 102,
 * 153].
 */
public static int[]  _getargb(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
int[] _argb = new int[4];
_argb[0] = Bit.UnsignedShiftRight(Bit.And(_color, -16777216), 24);
_argb[1] = Bit.UnsignedShiftRight(Bit.And(_color, 16711680), 16);
_argb[2] = Bit.UnsignedShiftRight(Bit.And(_color, 65280), 8);
_argb[3] = Bit.And(_color, 255);
return _argb;
}
/**
 * Returns a ripple color as a decimal string, which _addrippleoverlaytolist parses back. A view
 * with no color of its own uses its parent's. The test is a signed comparison of the whole ARGB
 * int against a fixed threshold, and a fully transparent 0 falls on the dark-ripple side.
 */
public static String  _getautoclickcolor(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v) throws Exception{
int _color = _v.getColor();
if (_color == 0) {
_color = _v.getParent().getColor();
}
// Dark backgrounds get a light ripple, light backgrounds a dark one
int _lightripple = _color < -8750470 ? B4XViewWrapper.XUI.Color_ARGB(200, 200, 200, 200) : 0;
return BA.NumberToString(_color >= -8750470 ? B4XViewWrapper.XUI.Color_ARGB(200, 30, 30, 30) : _lightripple);
}
/**
 * Returns _darktextcolor when _iscolordark reports the background as dark, and _lighttextcolor
 * otherwise.
 */
public static int  _getautotextcolor(anywheresoftware.b4a.BA _ba,int _backgroundcolor,int _lighttextcolor,int _darktextcolor) throws Exception{
if (_iscolordark(_ba, _backgroundcolor)) {
return _darktextcolor;
}
return _lighttextcolor;
}
/**
 * Bottom edge in the parent's coordinates; _getviewbottom computes the same value.
 */
public static int  _getbottom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _xv) throws Exception{
return _xv.getTop()+_xv.getHeight();
}
/**
 * Parses a "#RRGGBB" string by fixed character positions 1-3, 3-5 and 5-7, ignoring the first
 * character and anything after the seventh; a shorter string throws. Example: "#FF8000" gives
 * opaque RGB(255,128,0), returned widened to double.
 */
public static double  _getcolor(anywheresoftware.b4a.BA _ba,String _hex) throws Exception{
int _r = 0;
int _g = 0;
int _b = 0;
_r = Bit.ParseInt(_hex.substring((int) (1),(int) (3)),(int) (16));
_g = Bit.ParseInt(_hex.substring((int) (3),(int) (5)),(int) (16));
_b = Bit.ParseInt(_hex.substring((int) (5),(int) (7)),(int) (16));
return B4XViewWrapper.XUI.Color_RGB(_r,_g,_b);
}
/**
 * Reads the global dark-mode flag and returns RGB(55,55,55) when it is set. Otherwise it returns
 * -1, which as an ARGB int is opaque white. The routines ending in 2 do the same with the flag
 * passed in.
 */
public static int  _getcolorbackground(anywheresoftware.b4a.BA _ba) throws Exception{
if (globalvars._darkmode) {
return B4XViewWrapper.XUI.Color_RGB(55, 55, 55);
}
return -1;
}
public static int  _getcolorbackground2(anywheresoftware.b4a.BA _ba,boolean _darkmode) throws Exception{
if (_darkmode) {
return B4XViewWrapper.XUI.Color_RGB(55, 55, 55);
}
return -1;
}
/**
 * Darker variant: RGB(40,40,40) in dark mode, opaque white otherwise.
 */
public static int  _getcolorbackgrounddarker(anywheresoftware.b4a.BA _ba) throws Exception{
if (globalvars._darkmode) {
return B4XViewWrapper.XUI.Color_RGB(40, 40, 40);
}
return -1;
}
public static int  _getcolorbackgrounddarker2(anywheresoftware.b4a.BA _ba,boolean _darkmode) throws Exception{
if (_darkmode) {
return B4XViewWrapper.XUI.Color_RGB(40, 40, 40);
}
return -1;
}
/**
 * -16777216 is 0xFF000000, opaque black, used for dark mode; otherwise the result is opaque white.
 */
public static int  _getcolorbackgroundwithblack(anywheresoftware.b4a.BA _ba) throws Exception{
if (globalvars._darkmode) {
return -16777216;
}
return -1;
}
public static int  _getcolorbackgroundwithblack2(anywheresoftware.b4a.BA _ba,boolean _darkmode) throws Exception{
if (_darkmode) {
return -16777216;
}
return -1;
}
/**
 * Inverse test: light mode gets RGB(69,69,69) text, and dark mode gets opaque white.
 */
public static int  _getcolortext(anywheresoftware.b4a.BA _ba) throws Exception{
if (Common.Not(globalvars._darkmode)) {
return B4XViewWrapper.XUI.Color_RGB(69, 69, 69);
}
return -1;
}
public static int  _getcolortext2(anywheresoftware.b4a.BA _ba,boolean _darkmode) throws Exception{
if (Common.Not(_darkmode)) {
return B4XViewWrapper.XUI.Color_RGB(69, 69, 69);
}
return -1;
}
/**
 * Returns the second colon-separated part of an overlay tag; a tag without a colon throws.
 */
public static String  _geteventvalue(anywheresoftware.b4a.BA _ba,String _tag) throws Exception{
return Regex.Split(":", _tag)[1];
}
/**
 * Collects the native objects of descendant TextViews whose tag string contains _tagpart and not
 * "NormalizeExclude". EditTexts and Buttons are included, since they extend TextView. An empty
 * _tagpart matches every such view.
 */
public static List  _getlabelsfrompanel(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent,String _tagpart) throws Exception{
List _labels = new List();
_labels.Initialize();
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
if (_v.getObjectOrNull() instanceof TextView
&& Common.Not(BA.ObjectToString(_v.getTag()).contains("NormalizeExclude"))
&& BA.ObjectToString(_v.getTag()).contains(_tagpart)) {
_labels.Add(_v.getObject());
}
}
return _labels;
}
/**
 * Largest top + height over all descendants. Each view's coordinates are relative to its own
 * parent, so nested views are compared as if they sat directly in _parent. Returns 0 when there
 * are no descendants; a view whose geometry cannot be read is logged and skipped.
 */
public static int  _getmaxcontentbottom(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent) throws Exception{
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
int _bottom = 0;
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
try {
if (_v.getTop() + _v.getHeight() > _bottom) {
_bottom = _v.getTop() + _v.getHeight();
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("3103481350", BA.ObjectToString(Common.LastException(_ba)), 0);
}
}
return _bottom;
}
/**
 * Same as _getmaxcontentbottom for the right edge, but without the per-view error handling.
 */
public static int  _getmaxcontentright(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent) throws Exception{
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
int _right = 0;
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
if (_v.getLeft() + _v.getWidth() > _right) {
_right = _v.getLeft() + _v.getWidth();
}
}
return _right;
}
/**
 * Starts from the parent's width, so the parent width is returned when there are no descendants or
 * all of them lie further right.
 */
public static int  _getmincontentleft(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent) throws Exception{
int _left = _parent.getWidth();
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
if (_v.getLeft() < _left) {
_left = _v.getLeft();
}
}
return _left;
}
/**
 * Vertical counterpart of _getmincontentleft, starting from the parent's height.
 */
public static int  _getmincontenttop(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent) throws Exception{
int _top = _parent.getHeight();
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
if (_v.getTop() < _top) {
_top = _v.getTop();
}
}
return _top;
}
/**
 * Reads the number between "+" and the next ":". The plus is escaped because Regex.Split takes a
 * pattern. Example: "AddOverlay+12:Tap:x" gives 12. A fractional value is truncated, and a
 * non-numeric one throws.
 */
public static int  _getoverlap(anywheresoftware.b4a.BA _ba,String _tag) throws Exception{
if (_tag.contains("+")) {
String _afterplus = Regex.Split("\\+", _tag)[1];
return (int) Double.parseDouble(Regex.Split(":", _afterplus)[0]);
}
return 0;
}
/**
 * Third colon-separated part, or an empty string when the tag has fewer parts.
 */
public static String  _gettag(anywheresoftware.b4a.BA _ba,String _tag) throws Exception{
try {
return Regex.Split(":", _tag)[2];
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
return "";
}
}
/**
 * Maps each non-empty tag string to its view's native object. When tags repeat, the view found
 * later in the walk wins.
 */
public static Map  _gettagmap(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent) throws Exception{
Map _map = new Map();
_map.Initialize();
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
String _tag = BA.ObjectToString(_v.getTag());
if (Common.Not(_tag.equals(""))) {
_map.Put(_tag, _v.getObject());
}
}
return _map;
}
/**
 * Same mapping as _gettagmap, stored in a map_b4x.
 */
public static map_b4x  _gettagmap_b4x(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent) throws Exception{
map_b4x _map = new map_b4x();
_map._initialize(_ba.processBA == null ? _ba : _ba.processBA);
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
String _tag = BA.ObjectToString(_v.getTag());
if (Common.Not(_tag.equals(""))) {
_map._put(_tag, _v.getObject());
}
}
return _map;
}
public static int  _getviewbottom(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v) throws Exception{
return _v.getTop() + _v.getHeight();
}
/**
 * Returns the tag objects themselves, not their strings, in list order.
 */
public static List  _getviewtagsfromlist(anywheresoftware.b4a.BA _ba,List _views) throws Exception{
List _tags = new List();
_tags.Initialize();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
_tags.Add(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index))).getTag());
}
return _tags;
}
public static String  _initstandardbuttonpack(anywheresoftware.b4a.BA _ba) throws Exception{
return "";
}
/**
 * Computes luminance as 0.299 R + 0.587 G + 0.114 B, turns it into a darkness of 1 - L/255, and
 * calls the color dark above 0.5. Alpha is ignored. Example: RGB(69,69,69) has a darkness of about
 * 0.73, so it is dark; pure white has 0.
 */
public static boolean  _iscolordark(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
int[] _argb = _getargb(_ba, _color);
// Perceived luminance; darkness above 0.5 counts as dark
return !((float) (1.0 - (_argb[1] * 0.299 + _argb[2] * 0.587 + _argb[3] * 0.114) / 255.0) <= 0.5);
}
/**
 * Reads uiMode from the current configuration and keeps the night bits with mask 0x30; 32 (0x20)
 * is Android's night-yes value. If the configuration cannot be reached, the result is false.
 */
public static boolean  _isnightmode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
int _cfgflags = 0;
_context = new anywheresoftware.b4j.object.JavaObject();
try { 
_context.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_cfgflags = anywheresoftware.b4a.keywords.Bit.And((int) (BA.ObjectToNumber(_context.RunMethodJO("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).GetField("uiMode"))),(int) (0x30));
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
return false;
 };
return _cfgflags==32;
}
/**
 * A view counts as loaded when it is initialized and its parent's string form is not the text of
 * an uninitialized wrapper. Any exception reports false.
 */
public static boolean  _isviewloadedtoscreen(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v) throws Exception{
try {
if (Common.Not(_v.IsInitialized())) {
return false;
}
return Common.Not(BA.ObjectToString(_v.getParent()).equalsIgnoreCase("(B4XView) Not initialized"));
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
return false;
}
}
/**
 * Module-level initializer; gives _parentmodule a fresh Object.
 */
public static String  _process_globals() throws Exception{
_parentmodule = new Object();
return "";
}
/**
 * Chooses a palette for one view. A "Form" tag styles the whole subtree with the form colors, a
 * "ButtonBar" tag uses the button-bar colors, and every other view gets the base colors. Direct
 * children of a "Form" view are skipped, because the form pass has already styled them. A failed
 * tag read counts as "SkipTheme".
 */
public static String  _processview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,panelhelper._appearancetheme _at) throws Exception{
String _viewtag = "";
String _viewparenttag = "";
_viewparenttag = BA.ObjectToString(_v.getParent().getTag());
try { 
_viewtag = BA.ObjectToString(_v.getTag());
 } 
       catch (Exception e18) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e18);
_viewtag = "SkipTheme";
 };
if ((_viewtag).equals("Form")) { 
_applyformcolors(_ba,_v,_at.FormPanelColors);
 }else if((_viewtag).equals("ButtonBar")) { 
_applypanelchildviewproperties(_ba,_v,_at.ButtonBarColors);
 }else if(anywheresoftware.b4a.keywords.Common.Not((_viewparenttag).equals("Form"))) { 
_applypanelchildviewproperties(_ba,_v,_at.BasePanelColors);
 };
return "";
}
/**
 * Removes every descendant that is a TextView, which includes buttons and edit texts.
 */
public static String  _removelabelsfrompanel(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent) throws Exception{
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
if (_v.getObjectOrNull() instanceof TextView) {
_v.RemoveViewFromParent();
}
}
return "";
}
/**
 * Detaches the view from its parent and logs any failure. The returned wrapper is always new and
 * uninitialized.
 */
public static B4XViewWrapper  _removepanelcompatible(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view) throws Exception{
B4XViewWrapper _result = new B4XViewWrapper();
try { 
_view.RemoveViewFromParent();
return _result;
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("3108789765",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return _result;
 }
}
/**
 * Delegates to a fresh bitmapcreatoreffects instance on each call.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _replacecolor(anywheresoftware.b4a.BA _ba,B4XViewWrapper.B4XBitmapWrapper _bitmap,int _oldcolor,int _newcolor,boolean _keepalpha) throws Exception{
bitmapcreatoreffects _effects = new bitmapcreatoreffects();
_effects._initialize(_ba.processBA == null ? _ba : _ba.processBA);
return _effects._replacecolor(_bitmap, _oldcolor, _newcolor, _keepalpha);
}
/**
 * Loads the file scaled to the view's size and clears the view's canvas over its whole area. It
 * then draws the bitmap into that full rectangle and invalidates the canvas so the view is
 * redrawn.
 */
public static String  _setbackgroundimage(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v,String _dir,String _filename,boolean _keepaspectratio) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _bmp = B4XViewWrapper.XUI.LoadBitmapResize(_dir, _filename, _v.getWidth(),
_v.getHeight(), _keepaspectratio);
B4XCanvas _cvs = new B4XCanvas();
B4XCanvas.B4XRect _rect = new B4XCanvas.B4XRect();
_rect.Initialize(0.0F, 0.0F, _v.getWidth(), _v.getHeight());
_cvs.Initialize(_v);
_cvs.ClearRect(_rect);
_cvs.DrawBitmap(_bmp.getObject(), _rect);
_cvs.Invalidate();
return "";
}
/**
 * Draws the given bitmap over the view's full area without clearing it first.
 */
public static String  _setbackgroundimage2(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v,B4XViewWrapper.B4XBitmapWrapper _bmp,boolean _keepaspectratio) throws Exception{
B4XCanvas _cvs = new B4XCanvas();
B4XCanvas.B4XRect _rect = new B4XCanvas.B4XRect();
_rect.Initialize(0.0F, 0.0F, _v.getWidth(), _v.getHeight());
_cvs.Initialize(_v);
_cvs.DrawBitmap(_bmp.getObject(), _rect);
_cvs.Invalidate();
return "";
}
/**
 * The float radius and width are truncated to ints. The signature takes the corner radius before
 * the border width, while SetColorAndBorder takes the width before the border color and radius, so
 * the arguments are reordered here.
 */
public static String  _setborderdrawable(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v,int _backgroundcolor,int _bordercolor,float _cornerradius,float _borderwidth) throws Exception{
_v.SetColorAndBorder(_backgroundcolor, (int) _borderwidth, _bordercolor, (int) _cornerradius);
return "";
}
/**
 * Writes a button style in the parameter order background, border color, border width, corner
 * radius, text color.
 */
public static String  _setbuttonproperties(anywheresoftware.b4a.BA _ba,panelhelper._buttonproperties _button_properties,int _background_color,int _outside_border_color,int _outside_border_width,int _corner_radius,int _text_color) throws Exception{
_button_properties.ButtonBackgroundProperties.BackgroundColor = _background_color;
_button_properties.ButtonBackgroundProperties.BorderColor = _outside_border_color;
_button_properties.ButtonBackgroundProperties.BorderWidth = _outside_border_width;
_button_properties.ButtonBackgroundProperties.CornerRadius = _corner_radius;
_button_properties.TextColor = _text_color;
return "";
}
/**
 * Colors arrive as decimal strings and are parsed through double; a non-numeric string throws
 * NumberFormatException.
 */
public static String  _setedittextproperties(anywheresoftware.b4a.BA _ba,panelhelper._edittextproperties _edit_text_properties,String _textcolor,String _hintcolor,String _backgroundcolor) throws Exception{
_edit_text_properties.TextColor = (int)(Double.parseDouble(_textcolor));
_edit_text_properties.TextHintColor = (int)(Double.parseDouble(_hintcolor));
_edit_text_properties.BackgroundColor = (int)(Double.parseDouble(_backgroundcolor));
return "";
}
/**
 * Two-color gradient running from left to right.
 */
public static String  _setgradient(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v,int _startcolor,int _endcolor) throws Exception{
_setgradientbackground(_ba, _v, new int[]{_startcolor, _endcolor}, "LEFT_RIGHT");
return "";
}
/**
 * Renders the gradient in a bitmapcreator sized in dip, which is pixels divided by the XUI scale.
 * The result goes into a new ImageView covering _v, sent behind _v's other children. _v must
 * accept child views, and each call adds another ImageView.
 */
public static String  _setgradientbackground(anywheresoftware.b4a.BA _ba,B4XViewWrapper _v,int[] _colors,String _orientation) throws Exception{
bitmapcreator _bc = new bitmapcreator();
_bc._initialize(_ba.processBA == null ? _ba : _ba.processBA, (int) (_v.getWidth() / (double) B4XViewWrapper.XUI.getScale()),
(int) (_v.getHeight() / (double) B4XViewWrapper.XUI.getScale()));
_bc._fillgradient(_colors, _bc._targetrect, _orientation);
// The gradient is shown in an ImageView placed behind the panel's other children
ImageViewWrapper _iv = new ImageViewWrapper();
_iv.Initialize(_ba, "");
B4XViewWrapper _xiv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _iv.getObject());
_v.AddView((View) _xiv.getObject(), 0, 0, _v.getWidth(), _v.getHeight());
_xiv.SendToBack();
_bc._setbitmaptoimageview(_bc._getbitmap(), _xiv);
return "";
}
/**
 * Writes a background recipe; no view changes until the recipe is applied.
 */
public static String  _setpanelbackgroundproperties(anywheresoftware.b4a.BA _ba,panelhelper._backgroundproperties _backgroundproperties,int _backgroundcolor,int _bordercolor,int _borderwidth,int _cornerradius) throws Exception{
_backgroundproperties.BackgroundColor = _backgroundcolor;
_backgroundproperties.BorderColor = _bordercolor;
_backgroundproperties.BorderWidth = _borderwidth;
_backgroundproperties.CornerRadius = _cornerradius;
return "";
}
/**
 * Writes the text colors in the order plain, title background, title text, emphasis.
 */
public static String  _setpaneltextproperties(anywheresoftware.b4a.BA _ba,panelhelper._textthemecolors _text_theme_colors,int _textcolor,int _backgroundcolor_for_title,int _textcolor_for_title,int _emphasistextcolor) throws Exception{
_text_theme_colors.TextColor = _textcolor;
_text_theme_colors.TitleTextBackgroundColor = _backgroundcolor_for_title;
_text_theme_colors.TitleTextColor = _textcolor_for_title;
_text_theme_colors.EmphasisTextColor = _emphasistextcolor;
return "";
}
/**
 * Calls TextView.setShadowLayer by reflection with explicit float, float, float, int parameter
 * types; a view that is not a TextView makes the call throw.
 */
public static String  _settextshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _b4xview,float _dx,float _dy,float _radius,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _b4xview.getObject();
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(_dx),(Object)(_dy),(Object)(_radius),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * The width and height arrive as numeric strings, which are parsed through double and truncated.
 */
public static String  _setwidthandheight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _xv,String _ww,String _hh) throws Exception{
_xv.setWidth((int) (Double.parseDouble(_ww)));
_xv.setHeight((int) (Double.parseDouble(_hh)));
return "";
}
/**
 * Resizes _parent and scales every descendant's size by the ratio of new to old parent size,
 * leaving positions unchanged. Example: with an old width of 200 and a new one of 300, a 50px
 * child becomes 75px. Nested views use the root's ratio as well. An old width or height of zero
 * makes the ratio infinite or NaN.
 */
public static String  _setwidthandheightandallchildren(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent,int _width,int _height) throws Exception{
int _oldheight = _parent.getHeight();
int _oldwidth = _parent.getWidth();
_parent.setWidth(_width);
_parent.setHeight(_height);
// Children keep their size relative to the parent
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
double _widthratio = _v.getWidth() / (double) _oldwidth;
double _heightratio = _v.getHeight() / (double) _oldheight;
_v.setWidth((int) ((float) _width * (float) _widthratio));
_v.setHeight((int) ((float) _height * (float) _heightratio));
}
return "";
}
/**
 * Gives every view in the list the same width and height.
 */
public static String  _setwidthandheightlist(anywheresoftware.b4a.BA _ba,List _views,int _width,int _height) throws Exception{
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
_v.setWidth(_width);
_v.setHeight(_height);
}
return "";
}
/**
 * Adds a 1dip shadow to every TextView descendant whose tag is not "SkipTheme". A failure on one
 * view is recorded, and the loop continues.
 */
public static String  _views_applytextshadow(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent,int _shadowcolor) throws Exception{
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
try {
if (_v.getObjectOrNull() instanceof TextView) {
LabelWrapper _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
if (Common.Not(_label.getTag().equals("SkipTheme"))) {
_settextshadow(_ba, _v, Common.DipToCurrent(1), Common.DipToCurrent(1), Common.DipToCurrent(1), _shadowcolor);
}
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
}
}
return "";
}
/**
 * Shadows only TextViews whose current text color equals _textcolor exactly, alpha included.
 */
public static String  _views_applytextshadowhaving(anywheresoftware.b4a.BA _ba,B4XViewWrapper _parent,int _textcolor,int _shadowcolor) throws Exception{
BA.IterableList _views = _parent.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_index));
try {
// Only text views with the given text color get a shadow
if (_v.getObjectOrNull() instanceof TextView && _v.getTextColor() == _textcolor) {
_settextshadow(_ba, _v, Common.DipToCurrent(1), Common.DipToCurrent(1), Common.DipToCurrent(1), _shadowcolor);
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
}
}
return "";
}
}
