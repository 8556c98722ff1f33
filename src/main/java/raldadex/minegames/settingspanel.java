/*
 * Builds a scrolling settings list inside a CustomListView and turns clicks on its rows into
 * stored settings and calls into the parent module. _initialize must run first: it loads the list
 * layout and readies the shared label lists and the option map. Each add method then inflates a
 * row panel through _newpanel, fills that row's labels, image or switch with localized text, and
 * adds the panel with its tag as the row value. Settings live in _globalvars._kvs_global under the
 * tag, plus marker keys built from the tag with the suffixes CheckType, ChoiceType, Title and Str.
 * On a row click, _settingsclv_itemclick uses those markers to open a choice dialog, toggle a
 * switch, or call the parent's "<tag>_click" sub.
 */
package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One instance serves one settings screen; the row views it last inflated are reachable through
 * the shared fields _label1, _label2, _imageview1 and _b4xswitch1.
 */
public class settingspanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static name-to-method table shared by all instances; it is filled by the first instance that
     * initializes and reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA context only once per instance, then resets the fields through class_globals,
	 * by reflection in shell mode and by an event otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.settingspanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", raldadex.minegames.settingspanel.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example3.customlistview _settingsclv = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _parentpnl = null;
public Object _moduleparent = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button1 = null;
/**
 * Collects the first-line labels of all rows so that _autosizelabels can normalize them as one
 * group.
 */
public anywheresoftware.b4a.objects.collections.List _labellistitemline1 = null;
public anywheresoftware.b4a.objects.collections.List _labellistitemline2 = null;
public anywheresoftware.b4a.objects.collections.List _labellistsection = null;
/**
 * Maps a row tag to its list of option texts; for a switch row, index 0 is shown when off and
 * index 1 when on.
 */
public anywheresoftware.b4a.objects.collections.Map _listmap = null;
public int _fontcolor = 0;
public int _backgroundcolor = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _imageview1 = null;
/**
 * Index and value of the last clicked row; they stay 0 and "" until the first click.
 */
public int _lastindexclicked = 0;
public String _lastsectionclicked = "";
public raldadex.minegames.b4xswitch _b4xswitch1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Module references that the methods reach through, such as _starter._loc for localization and
 * _panelhelper for finding views by tag.
 */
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
 * Stores the sender, then reports SubNotFound for every sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Adds a row with a switch whose state is read from the store under the tag, falling back to
 * _checked when nothing is stored yet.
 */
public String  _addb4xswitchitem(String _text,anywheresoftware.b4a.objects.collections.List _items,String _tag,int _height,boolean _checked) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _newpanel(_height,"CellItem_B4XSwitch");
_label1.setText(BA.ObjectToCharSequence(_starter._loc._localize(_text)));
_b4xswitch1._tag = _tag;
_b4xswitch1._setvalue(BA.ObjectToBoolean(_globalvars._kvs_global._getdefault(_tag,(Object)(_checked))));
// Shows the option matching the switch state: with items ["Off","On"] and a stored true,
// _booltoint gives 1, so the label reads the localized "On".
_label2.setText(BA.ObjectToCharSequence(_starter._loc._localize(BA.ObjectToString(_items.Get(_booltoint(_b4xswitch1._getvalue()))))));
// The "<tag>Line2" tag is how the change handler and the lookup methods find this label again
// inside the row panel.
_label2.setTag((Object)(_tag+"Line2"));
_settextcolor();
_listmap.Put((Object)(_tag),_items.getObject());
_settingsclv._add(_p,(Object)(_tag));
// The CheckType marker of 1 makes a click anywhere on the row toggle the switch through
// _checkb4xswitchtype.
_globalvars._kvs_global._put(""+_tag+"CheckType",(Object)(1));
_labellistitemline1.Add(_label1.getObject());
_labellistitemline2.Add(_label2.getObject());
return "";
}
/**
 * Adds a two-line row whose click opens a list dialog of _items; _text1 also becomes the dialog
 * title.
 */
public String  _addchoiceitem(String _text1,String _text2,String _tag,int _itemheight,int _color,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p1 = null;
anywheresoftware.b4a.objects.LabelWrapper _personal_liti = null;
_addtwolines(_text1,_text2,_tag,_itemheight);
_listmap.Put((Object)(_tag),_items.getObject());
_globalvars._kvs_global._put(""+_tag+"Title",(Object)(_text1));
// The ChoiceType marker of 1 routes clicks to _checkchoicetype and keeps _settingsclv_itemclick
// from calling "<tag>_click" directly.
_globalvars._kvs_global._put(""+_tag+"ChoiceType",(Object)(1));
_p1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The row just added by _addtwolines is the last one, at index size-1.
_p1 = _settingsclv._getpanel((int) (_settingsclv._getsize()-1));
_personal_liti = new anywheresoftware.b4a.objects.LabelWrapper();
_personal_liti = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panelhelper._get_view_by_tag(ba,_tag+"Line2",_p1).getObject()));
_personal_liti.setText(BA.ObjectToCharSequence(_starter._loc._localize(_text2)));
_labellistitemline1.Add(_label1.getObject());
_labellistitemline2.Add(_label2.getObject());
return "";
}
/**
 * Header rows use their own text as the row value, and that text is what _containssection compares
 * against.
 */
public String  _addtextsectionheader(String _text,int _textcolor,int _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _newpanel(_height,"CellItem_header");
_label1.setText(BA.ObjectToCharSequence(_starter._loc._localize(_text)));
_label1.setTextColor(_textcolor);
_settingsclv._add(_p,(Object)(_text));
// Header labels are kept in their own list so that they are normalized apart from item labels.
_labellistsection.Add(_label1.getObject());
return "";
}
/**
 * Builds the plain two-line row that the choice and bitmap variants follow; the row value is the
 * tag, not the text.
 */
public String  _addtwolines(String _text1,String _text2,String _tag,int _heightofcellitem) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p11 = null;
_p11 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p11 = _newpanel(_heightofcellitem,"CellItem");
_label1.setText(BA.ObjectToCharSequence(_starter._loc._localize(_text1)));
_label2.setText(BA.ObjectToCharSequence(_starter._loc._localize(_text2)));
_labellistitemline1.Add(_label1.getObject());
_labellistitemline2.Add(_label2.getObject());
_settextcolor();
_label2.setTag((Object)(_tag+"Line2"));
_settingsclv._add(_p11,(Object)(_tag));
return "";
}
/**
 * Same as a two-line row, but with the "ImgCellItem" layout and an asset bitmap in the image view.
 */
public String  _addtwolinesandbitmap(String _bitmapfilename,String _text1,String _text2,String _tag,int _heightofcellitem) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p22 = null;
_p22 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p22 = _newpanel(_heightofcellitem,"ImgCellItem");
// Loads the asset scaled to the image view's size from the layout; the True argument asks
// LoadBitmapResize to keep the aspect ratio.
_imageview1.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_bitmapfilename,(int) (_imageview1.getWidth()),(int) (_imageview1.getHeight()),anywheresoftware.b4a.keywords.Common.True).getObject()));
_label1.setText(BA.ObjectToCharSequence(_starter._loc._localize(_text1)));
_label2.setText(BA.ObjectToCharSequence(_starter._loc._localize(_text2)));
_settextcolor();
_label2.setTag((Object)(_tag+"Line2"));
_labellistitemline1.Add(_label1.getObject());
_labellistitemline2.Add(_label2.getObject());
_settingsclv._add(_p22,(Object)(_tag));
return "";
}
/**
 * Variant using the "ImgCellItem_ad" layout; it skips _settextcolor, so the layout's own text
 * colors stay in place.
 */
public String  _addtwolinesandbitmapad(String _bitmapfilename,String _text1,String _text2,String _tag,int _heightofcellitem) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p22 = null;
_p22 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p22 = _newpanel(_heightofcellitem,"ImgCellItem_ad");
_imageview1.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_bitmapfilename,(int) (_imageview1.getWidth()),(int) (_imageview1.getHeight()),anywheresoftware.b4a.keywords.Common.True).getObject()));
_label1.setText(BA.ObjectToCharSequence(_starter._loc._localize(_text1)));
_label2.setText(BA.ObjectToCharSequence(_starter._loc._localize(_text2)));
_label2.setTag((Object)(_tag+"Line2"));
_labellistitemline1.Add(_label1.getObject());
_labellistitemline2.Add(_label2.getObject());
_settingsclv._add(_p22,(Object)(_tag));
return "";
}
/**
 * Intended to run after all rows are added, since it only covers labels already in the three
 * lists; each list is normalized separately.
 */
public String  _autosizelabels() throws Exception{
_labelsextra._normalizetext2(ba,_labellistitemline1,(float) (1.2),anywheresoftware.b4a.keywords.Common.True);
_labelsextra._normalizetext2(ba,_labellistitemline2,(float) (1.2),anywheresoftware.b4a.keywords.Common.True);
_labelsextra._normalizetext2(ba,_labellistsection,(float) (1.2),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shared by the switch event and by row clicks: it persists the new state under the tag before
 * telling the parent.
 */
public String  _b4xswitch1_processvaluechanged(String _tag,boolean _value) throws Exception{
_globalvars._kvs_global._put(_tag,(Object)(_value));
// lets the parent module react to the switch through an optional <Tag>_CheckChanged sub
if (_xui.SubExists(ba,_moduleparent,_tag+"_CheckChanged",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_moduleparent,_tag+"_CheckChanged",(Object)(_value));
 };
return "";
}
/**
 * Event handler for any row switch; Sender identifies which switch fired, because _b4xswitch1 only
 * points to the last one inflated.
 */
public String  _b4xswitch1_valuechanged(boolean _value) throws Exception{
raldadex.minegames.b4xswitch _sw = null;
String _tag = "";
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.collections.List _l1 = null;
_sw = (raldadex.minegames.b4xswitch) (anywheresoftware.b4a.keywords.Common.Sender(ba));
_tag = BA.ObjectToString(_sw._tag);
anywheresoftware.b4a.keywords.Common.LogImpl("32818051","B4XSwitch1_ValueChanged Tag="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tag))+", Value="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_value)),0);
_b4xswitch1_processvaluechanged(_tag,_value);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The switch's parent view is its row panel, and the row's second-line label is searched inside
// that panel.
_p = _sw._mbase.getParent();
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panelhelper._get_view_by_tag(ba,_tag+"Line2",_p).getObject()));
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1 = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_listmap.Get((Object)(_tag))));
// If the tag has no option list, or the list is shorter than the index, the error is recorded as
// the last exception and the label keeps its old text.
try {
_l.setText(BA.ObjectToCharSequence(_starter._loc._localize(BA.ObjectToString(_l1.Get(_booltoint(_value))))));
 } 
       catch (Exception e283) {
			ba.setLastException(e283);
 };
return "";
}
/**
 * Runs on every row click but acts only on rows marked with CheckType 1; it flips that row's
 * switch and stores the new state.
 */
public String  _checkb4xswitchtype(int _ind,Object _value) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
raldadex.minegames.b4xswitch _sw1 = null;
if ((_globalvars._kvs_global._getdefault(BA.ObjectToString(_value)+"CheckType",(Object)(0))).equals((Object)(1))) { 
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _settingsclv._getpanel(_ind);
_sw1 = _panelhelper._get_b4xswitch_by_tag(ba,BA.ObjectToString(_value),_p);
_sw1._setvalue((boolean) (anywheresoftware.b4a.keywords.Common.Not(_sw1._getvalue())));
_b4xswitch1_processvaluechanged(BA.ObjectToString(_value),_sw1._getvalue());
 };
return "";
}
/**
 * Starts the choice flow as a resumable sub; control returns to the caller as soon as the dialog
 * is shown, so the rest of the click handler runs before the user picks.
 */
public void  _checkchoicetype(int _ind,Object _value) throws Exception{
ResumableSub_CheckChoiceType rsub = new ResumableSub_CheckChoiceType(this,_ind,_value);
rsub.resume(ba, null);
}
/**
 * State machine for the choice flow: state 1 checks the ChoiceType marker, 3 shows the dialog, 15
 * reads the result, 4 skips cancelled dialogs, 6 stores the pick and updates the label, 7 to 11
 * notify the parent, and 14 ends.
 */
public static class ResumableSub_CheckChoiceType extends BA.ResumableSub {
public ResumableSub_CheckChoiceType(raldadex.minegames.settingspanel parent,int _ind,Object _value) {
this.parent = parent;
this._ind = _ind;
this._value = _value;
}
raldadex.minegames.settingspanel parent;
int _ind;
Object _value;
anywheresoftware.b4a.objects.collections.List _options = null;
raldadex.minegames.b4xeasydialogs _easydialog = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _dialogresultgetter = null;
raldadex.minegames.b4xeasydialogs._inputlistresult _dialogresult = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 14;
// Rows without the marker read the default 0 and go straight to the end state, so the sub does
// nothing for them.
if ((parent._globalvars._kvs_global._getdefault(BA.ObjectToString(_value)+"ChoiceType",(Object)(0))).equals((Object)(1))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_options = new anywheresoftware.b4a.objects.collections.List();
// The options shown are the unlocalized texts stored for this tag by _addchoiceitem; they are
// localized only for display.
_options = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._listmap.Get(_value)));
_easydialog = new raldadex.minegames.b4xeasydialogs();
_easydialog._initialize(ba,parent._parentpnl);
_dialogresultgetter = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// The title comes from the stored "<tag>Title" and falls back to "Choose" when none is stored.
_dialogresultgetter = _easydialog._showb4xinputlistdialog(parent._starter._loc._localize(BA.ObjectToString(parent._globalvars._kvs_global._getdefault(BA.ObjectToString(_value)+"Title",(Object)("Choose")))),parent._starter._loc._localizelist(_options),parent._t("Cancel"),anywheresoftware.b4a.keywords.Common.True);
// resumes at state 15 once the dialog completes
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_dialogresultgetter));
this.state = 15;
return;
case 15:
this.state = 4;
// The dialog's result object arrives as the first element of the resume arguments.
_dialogresult = (raldadex.minegames.b4xeasydialogs._inputlistresult) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("32621448","DialogResult.ListItemText = "+_dialogresult.ListItemText,0);
anywheresoftware.b4a.keywords.Common.LogImpl("32621449","DialogResult.ListItemIndex = "+BA.NumberToString(_dialogresult.ListItemIndex),0);
anywheresoftware.b4a.keywords.Common.LogImpl("32621450","DialogResult.Cancelled = "+BA.ObjectToString(_dialogresult.Cancelled),0);
if (true) break;

case 4:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.Not(_dialogresult.Cancelled)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// For options ["Easy","Hard"] with tag "Level", picking index 1 stores "Level" = 1 and "LevelStr"
// = "Hard", and the row label shows the localized "Hard".
parent._globalvars._kvs_global._put(BA.ObjectToString(_value),(Object)(_dialogresult.ListItemIndex));
parent._globalvars._kvs_global._put(BA.ObjectToString(_value)+"Str",_options.Get(_dialogresult.ListItemIndex));
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._settingsclv._getpanel(_ind);
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._panelhelper._get_view_by_tag(ba,BA.ObjectToString(_value)+"Line2",_p).getObject()));
_l2.setText(BA.ObjectToCharSequence(parent._starter._loc._localize(BA.ObjectToString(_options.Get(_dialogresult.ListItemIndex)))));
if (true) break;

case 7:
this.state = 12;
// The parent's "<tag>_click" sub, with no parameters, is called only after the new value is
// stored, so it can read that value; if no such sub exists, a colored log line is written.
if (parent._xui.SubExists(ba,parent._moduleparent,BA.ObjectToString(_value)+"_click",(int) (0))) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._moduleparent,BA.ObjectToString(_value)+"_click");
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("32621466","Couldn't find sub "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_value))+"_click",parent._colorsextra._darkslateblue);
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 14;
;
 if (true) break;

case 14:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Replaces every view and collection field with a new, uninitialized wrapper; _initialize then
 * fills the ones it needs.
 */
public String  _class_globals() throws Exception{
_settingsclv = new b4a.example3.customlistview();
_parentpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_moduleparent = new Object();
// left label
_label1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
// right-bottom label
_label2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labellistitemline1 = new anywheresoftware.b4a.objects.collections.List();
_labellistitemline2 = new anywheresoftware.b4a.objects.collections.List();
_labellistsection = new anywheresoftware.b4a.objects.collections.List();
_listmap = new anywheresoftware.b4a.objects.collections.Map();
_fontcolor = 0;
_backgroundcolor = 0;
_imageview1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lastindexclicked = 0;
_lastsectionclicked = "";
_b4xswitch1 = new raldadex.minegames.b4xswitch();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Linear search over row values from index 0 that stops at the first match or at the last row; the
 * list must hold at least one row, because index 0 is read before the loop.
 */
public boolean  _containssection(String _text) throws Exception{
int _i = 0;
String _s1 = "";
_i = 0;
_s1 = BA.ObjectToString(_settingsclv._getvalue((int) (0)));
// Example: for values ["Audio","Sound","Video"] and text "Video", i goes 0, 1, 2 and the loop
// stops on the match; with no match it stops at the last index, and the final equals check returns
// False.
while (!(_s1.equals(_text)) && _i<_settingsclv._getsize()-1) {
_i = (int) (_i+1);
_s1 = BA.ObjectToString(_settingsclv._getvalue(_i));
 }
;
if (_s1.equals(_text)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Uses the same search as _containssection, but returns the "<value>Line2" label of the matching
 * row; with no match it returns an uninitialized label wrapper.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _getlabel2bysection(String _section_text) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _i = 0;
String _s1 = "";
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_i = 0;
_s1 = BA.ObjectToString(_settingsclv._getvalue((int) (0)));
while (!(_s1.equals(_section_text)) && _i<_settingsclv._getsize()-1) {
_i = (int) (_i+1);
_s1 = BA.ObjectToString(_settingsclv._getvalue(_i));
 }
;
if ((_s1).equals(_section_text)) { 
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _settingsclv._getpanel(_i);
if (true) return (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panelhelper._get_view_by_tag(ba,_section_text+"Line2",_p).getObject()));
 }else {
if (true) return _l;
 };
return null;
}
/**
 * Before any click, _lastindexclicked is 0, so this returns the first row.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _getlastclickedpanel() throws Exception{
if (true) return _settingsclv._getpanel(_lastindexclicked);
return null;
}
public anywheresoftware.b4a.objects.LabelWrapper  _getlastlabel2() throws Exception{
// Looks up the second-line label by using the last clicked row value as the tag.
if (true) return (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panelhelper._get_view_by_tag(ba,_lastsectionclicked+"Line2",_getlastclickedpanel()).getObject()));
return null;
}
/**
 * Must be called before any add method: it sets up the BA context, remembers the parent module and
 * colors, and loads the list layout into _mactivity.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _mactivity,Object _module,int _parentleft,int _parenttop,int _ParentFontColor,int _ParentBackgroundColor) throws Exception{
innerInitialize(_ba);
_fontcolor = _ParentFontColor;
_backgroundcolor = _ParentBackgroundColor;
// lets this class call subs of the parent module
_moduleparent = _module;
_parentpnl = _mactivity;
_parentpnl.LoadLayout("SettingsCustomListView",ba);
// The list's base view takes the parent background color, so gaps between rows match the screen.
_settingsclv._getbase().setColor(_ParentBackgroundColor);
_listmap.Initialize();
_labellistitemline1.Initialize();
_labellistitemline2.Initialize();
_labellistsection.Initialize();
return "";
}
/**
 * Localizes the views of the loaded list layout in _parentpnl.
 */
public String  _localize() throws Exception{
_starter._loc._localizelayout(_parentpnl);
return "";
}
/**
 * Each row gets its own panel at position 0,0, as wide as the list and _itemheight tall; the 0
 * duration applies the size immediately, before the layout is loaded into it.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _newpanel(int _itemheight,String _layoutfile) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_settingsclv._asview().getWidth(),_itemheight);
_p.LoadLayout(_layoutfile,ba);
// Every row gets the same gradient, from black to RGB 96,96,96.
_panelhelper._setgradient(ba,_p,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (96),(int) (96),(int) (96)));
if (true) return _p;
return null;
}
/**
 * Each label is colored in its own try block, so a failure on the first label still lets the
 * second one be colored; errors are only logged.
 */
public String  _settextcolor() throws Exception{
try {
_label1.setTextColor(_fontcolor);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("31966084",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
try {
_label2.setTextColor(_fontcolor);
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("31966089",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * All row clicks pass through this handler in the same order: the choice check, the switch check,
 * then a direct call for rows that are not choices.
 */
public String  _settingsclv_itemclick(int _index,Object _value) throws Exception{
// remembered so that the parent module can query the last clicked item
_lastindexclicked = _index;
_lastsectionclicked = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.LogImpl("32752516","LastIndexClicked="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lastindexclicked))+", LastSectionClicked="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_value)+" ",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_checkchoicetype(_index,_value);
_checkb4xswitchtype(_index,_value);
// Switch rows and header rows also reach this branch; a header titled "Audio" looks for an
// "Audio_click" sub and logs when it is missing.
if ((_globalvars._kvs_global._getdefault(BA.ObjectToString(_value)+"ChoiceType",(Object)(0))).equals((Object)(0))) { 
if (_xui.SubExists(ba,_moduleparent,BA.ObjectToString(_value)+"_click",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_moduleparent,BA.ObjectToString(_value)+"_click");
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("32752525","Couldn't find sub "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_value)+"_click",_colorsextra._darkslateblue);
 };
 };
return "";
}
/**
 * Shorthand for localizing a UI string, used for the dialog's Cancel button.
 */
public String  _t(String _text) throws Exception{
if (true) return _starter._loc._localize(_text);
return "";
}
/**
 * Turns a switch state into an index into that row's option list: false gives 0, true gives 1.
 */
public int  _booltoint(boolean _b) throws Exception{
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return (int) (1);}
else {
if (true) return (int) (0);};
return 0;
}
public void  _complete(raldadex.minegames.b4xeasydialogs._inputlistresult _result) throws Exception{
}
}
