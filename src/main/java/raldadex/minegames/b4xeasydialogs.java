/*
 * Shows modal dialogs over a parent panel and hands each answer back asynchronously: message
 * boxes, text and number input, list choice, star rating, a time picker and a web page or HTML
 * snippet. Each public _show... method creates a resumable-sub object, runs it until its first
 * wait, and returns a wrapper the caller waits on for "complete". When the underlying dialog
 * closes, the object resumes, turns the button code (-1, -2 or -3) into one of the nested result
 * records and returns it. All dialogs share _dialog, _theparentpanel and the _showing flag.
 * _initialize must run before any show method, because it creates the BA context and binds _dialog
 * to the panel.
 */
package raldadex.minegames;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs2.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

public class b4xeasydialogs extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; the first instance to initialize
     * fills it and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only once per instance, so repeated calls keep the same context.
     * Every call still reruns _class_globals, which replaces all view fields with fresh,
     * uninitialized wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4xeasydialogs");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode the globals sub is called by reflection with a null argument; otherwise it
        // is raised as the "class_globals" event through the BA context.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xeasydialogs.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Result of the text and number input dialogs: TextResponse is the template text read after the
 * dialog closes, ButtonResponse is the raw button code, and ButtonValue is the caller's object
 * passed for that button.
 */
public static class _inputdialogresult{
public boolean IsInitialized;
public String TextResponse;
public int ButtonResponse;
public Object ButtonValue;
public void Initialize() {
IsInitialized = true;
TextResponse = "";
ButtonResponse = 0;
// ButtonValue starts as a plain new Object, not null, so a button code outside -1, -2 and -3
// leaves this placeholder in the record.
ButtonValue = new Object();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Result of the time picker. Time stays "" unless the positive button closed the dialog.
 */
public static class _timedialogresult{
public boolean IsInitialized;
public int ButtonResponse;
public Object ButtonValue;
public String Time;
public void Initialize() {
IsInitialized = true;
ButtonResponse = 0;
ButtonValue = new Object();
Time = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Result of the star dialog. StarResponse holds the bar's rating as text, for example "4",
 * whichever button was pressed.
 */
public static class _ratingdialogresult{
public boolean IsInitialized;
public String StarResponse;
public int ButtonResponse;
public Object ButtonValue;
public void Initialize() {
IsInitialized = true;
StarResponse = "";
ButtonResponse = 0;
ButtonValue = new Object();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Result of the two-step rating flow. ShouldRate becomes true only when the follow-up message box
 * answers -1.
 */
public static class _ratingscreeneranddialogresult{
public boolean IsInitialized;
public String StarResponse;
public int ButtonResponse;
public Object ButtonValue;
public boolean ShouldRate;
public void Initialize() {
IsInitialized = true;
StarResponse = "";
ButtonResponse = 0;
ButtonValue = new Object();
ShouldRate = false;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Result of both list dialogs. The native list reports a cancel as ListItemIndex -3, while the B4X
 * list sets Cancelled and leaves ListItemIndex at 0.
 */
public static class _inputlistresult{
public boolean IsInitialized;
public String ListItemText;
public int ListItemIndex;
public boolean Cancelled;
public void Initialize() {
IsInitialized = true;
ListItemText = "";
ListItemIndex = 0;
Cancelled = false;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Plain result of the message dialog and the web view dialog: only the button code and the
 * caller's matching value.
 */
public static class _dialogresult{
public boolean IsInitialized;
public int ButtonResponse;
public Object ButtonValue;
public void Initialize() {
IsInitialized = true;
ButtonResponse = 0;
ButtonValue = new Object();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

public Common __c = null;
/**
 * Dialog host shared by every custom, template and rating dialog; _initialize attaches it to the
 * parent panel.
 */
public b4xdialog _dialog = null;
/**
 * Panel the dialogs cover; content widths come from its width minus a margin, such as 30dip or
 * 10dip.
 */
public B4XViewWrapper _theparentpanel = null;
public WebViewWrapper _webview1 = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _lbltime = null;
public raldadex.minegames.b4xfloattextfield _ftfhour = null;
public raldadex.minegames.b4xfloattextfield _ftfminute = null;
public B4XViewWrapper _lblcolon = null;
public raldadex.minegames.b4xcombobox _cbampm = null;
public raldadex.minegames.b4xcombobox _cbhour = null;
public int _hh = 0;
public int _mm = 0;
public int _tt = 0;
public raldadex.minegames.asratingbar _asratingbar1 = null;
/**
 * Replaced by a new label each time a custom dialog is built, so it always refers to the title of
 * the most recent one.
 */
public B4XViewWrapper _titlelabel = null;
/**
 * Read after the "dialog_regular" layout is loaded, so that layout is expected to provide it.
 */
public B4XViewWrapper _messagelabel = null;
/**
 * Set to the text field of the most recent text input dialog; the number input dialog does not
 * update it.
 */
public B4XViewWrapper _inputtextfield = null;
/**
 * True while a dialog is open; set after showing and cleared as soon as the result arrives.
 */
public boolean _showing = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _dialogimageview = null;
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
 * Two-step rating flow. It first shows a five-star rating dialog, and only if exactly five stars
 * were chosen it shows a system message box with rate, later and never buttons. Example: 4 stars
 * and done gives ShouldRate false and the star dialog's button data; 5 stars then the rate button
 * gives ButtonResponse -1, ButtonValue set to the rate text and ShouldRate true.
 */
public static class ResumableSub_AskRatingQuestions_With_Screener2 extends BA.ResumableSub {
public ResumableSub_AskRatingQuestions_With_Screener2(raldadex.minegames.b4xeasydialogs parent,String _starratingquestion,String _starratingdonebuttontext,String _starratingcancelbuttontext,String _ratingprompttext,String _ratingdialogtitle,String _ratebuttontext,String _laterbuttontext,String _neverbuttontext) {
this.parent = parent;
this._starratingquestion = _starratingquestion;
this._starratingdonebuttontext = _starratingdonebuttontext;
this._starratingcancelbuttontext = _starratingcancelbuttontext;
this._ratingprompttext = _ratingprompttext;
this._ratingdialogtitle = _ratingdialogtitle;
this._ratebuttontext = _ratebuttontext;
this._laterbuttontext = _laterbuttontext;
this._neverbuttontext = _neverbuttontext;
}
raldadex.minegames.b4xeasydialogs parent;
String _starratingquestion;
String _starratingdonebuttontext;
String _starratingcancelbuttontext;
String _ratingprompttext;
String _ratingdialogtitle;
String _ratebuttontext;
String _laterbuttontext;
String _neverbuttontext;
raldadex.minegames.b4xeasydialogs._ratingscreeneranddialogresult _results = null;
Common.ResumableSubWrapper _dialogresultgetter = null;
raldadex.minegames.b4xeasydialogs._ratingdialogresult _dialogresult = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and either falls into it via break or returns to suspend;
    // resume is called again with the awaited event's arguments in result.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_results = new raldadex.minegames.b4xeasydialogs._ratingscreeneranddialogresult();
_results.Initialize();
_dialogresultgetter = new Common.ResumableSubWrapper();
// The done and cancel texts become the positive and cancel buttons, and an empty string is passed
// for the negative button.
_dialogresultgetter = parent._showratingdialog(_starratingquestion,(int) (5),_starratingdonebuttontext,"",_starratingcancelbuttontext);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_dialogresultgetter));
this.state = 13;
return;
case 13:
this.state = 1;
// result[0] is the rating record returned by the star dialog's own resumable sub.
_dialogresult = (raldadex.minegames.b4xeasydialogs._ratingdialogresult) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("321692425","DialogResult.ButtonResponse = "+BA.NumberToString(_dialogresult.ButtonResponse),0);
anywheresoftware.b4a.keywords.Common.LogImpl("321692426","DialogResult.ButtonValue = "+BA.ObjectToString(_dialogresult.ButtonValue),0);
anywheresoftware.b4a.keywords.Common.LogImpl("321692427","DialogResult.StarResponse = "+_dialogresult.StarResponse,0);
// The star dialog's answer is copied first, so a rating below five returns it unchanged with
// ShouldRate false.
_results.StarResponse = _dialogresult.StarResponse;
_results.ButtonResponse = _dialogresult.ButtonResponse;
_results.ButtonValue = _dialogresult.ButtonValue;
_results.ShouldRate = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
//if
this.state = 12;
// The rating is compared as text against "5", so only a value whose string form is exactly "5"
// moves on to the prompt.
if ((_dialogresult.StarResponse).equals(BA.NumberToString(5))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Argument order is message, title, positive, cancel, negative, icon: rate is positive (-1), never
// is cancel (-3) and later is negative (-2). The icon is loaded from the app assets.
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(_ratingprompttext),BA.ObjectToCharSequence(_ratingdialogtitle),_ratebuttontext,_neverbuttontext,_laterbuttontext,(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent._xui.LoadBitmap(File.getDirAssets(),"icon72.png").getObject()))));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 14;
return;
case 14:
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
//select: yes, no, cancel
this.state = 11;
// switchObjectToInt returns the position of the matching value: -1 gives 0, -2 gives 1 and -3
// gives 2. Any other code jumps straight to state 11 without changing ButtonValue.
switch (BA.switchObjectToInt(_result,-1,-2,-3)) {
case 0:
this.state = 6;
break;
case 1:
this.state = 8;
break;
case 2:
this.state = 10;
break;
}
if (true) break;

case 6:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("321692440","Will rate 5 stars",0);
_results.ButtonValue = (Object)(_ratebuttontext);
 if (true) break;

// -2 is the negative button, which was given the later text.
case 8:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("321692443","Later",0);
_results.ButtonValue = (Object)(_laterbuttontext);
 if (true) break;

// -3 is the cancel button, which was given the never text.
case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("321692446","Never",0);
_results.ButtonValue = (Object)(_neverbuttontext);
 if (true) break;

case 11:
this.state = 12;
;
// From here the message box answer overwrites the star dialog's button code.
_results.ButtonResponse = _result;
_results.ShouldRate = _result==-1;
 if (true) break;

case 12:
this.state = -1;
;
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_results);return;
            }
        }
    }
}
/**
 * Lays out the dialog's buttons in equal slices. It collects whichever of the positive, negative
 * and cancel buttons exist, splits the base width minus 40dip among them from a 20dip left edge,
 * and shrinks each caption until it fits. Example: a 340dip base with three buttons gives 300dip
 * available, 100dip per button, and left edges at 20, 120 and 220dip; with two buttons each is
 * 150dip wide.
 */
public String  _adjustdialogbuttons() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _cvs = null;
int[] _buttons = null;
int _i = 0;
int _button = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.List _views = null;
int _availablewidth = 0;
int _width = 0;
int _left = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
int _mintextsize = 0;
float _textsize = 0f;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _nv = null;
int _maxwidth = 0;
_views = new anywheresoftware.b4a.objects.collections.List();
_views.Initialize();
// positive, negative and cancel buttons
_buttons = new int[]{-1,-2,-3};
{
final int step11 = 1;
final int limit11 = (int) (2);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_button = _buttons[_i];
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
// A button that cannot be fetched is skipped; the exception is stored as the last exception and
// not thrown.
try {
_v = _dialog._getbutton(_button);
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
if (true) continue;
 };
// Only buttons that exist and are initialized are collected and given vertical padding of 6dip.
if (_v != null && _v.IsInitialized()) { 
_views.Add(_v.getObject());
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_v.getObject()));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lbl.setEllipsize("NONE");
_lbl.setPadding(new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))});
 };
 }
};
// With no buttons there is nothing to lay out, which also avoids dividing by a count of zero
// below.
if (_views.getSize()==0) { 
if (true) return "";};
_availablewidth = (int) (_dialog._base.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The cast truncates, so leftover pixels stay at the right edge; for example 301 px over 2 buttons
// gives 150 each.
_width = (int) (_availablewidth/(double)_views.getSize());
_left = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_cvs = new anywheresoftware.b4a.objects.B4XViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group48 = _views;
final int groupLen48 = group48.getSize();
for (int index48 = 0;index48 < groupLen48 ;index48++){
_btn = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group48.Get(index48));
// Keeps each button's current top and moves it with no animation. The height is the larger of the
// dialog's button height and 60dip.
_btn.SetLayoutAnimated((int) (0),_left,_btn.getTop(),_width,(int) (anywheresoftware.b4a.keywords.Common.Max(_dialog._buttonsheight,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)))));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_btn.getObject()));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbl.setEllipsize("END");
_lbl.setPadding(new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))});
// An 8dip allowance leaves room inside the button; if the width is zero or negative, the loop
// below stops at the first size tried.
_maxwidth = (int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_mintextsize = (int) (10);
_textsize = (float) (_lbl.getTextSize());
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_lbl.getObject()));
_nv = new anywheresoftware.b4j.object.JavaObject();
// The label's Paint object is resized and used to measure the caption width at each candidate
// size.
_nv = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.RunMethod("getPaint",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// shrink the caption until it fits the button width
while (_textsize>=_mintextsize) {
_nv.RunMethod("setTextSize",new Object[]{(Object)(_textsize)});
float _currentwidth = (float) anywheresoftware.b4a.BA.ObjectToNumber(_nv.RunMethod("measureText",new Object[]{(Object)(_lbl.getText())}));
if (_currentwidth<=_maxwidth || _maxwidth<=0) { 
if (true) break;
 };
_textsize = (float) (_textsize-1);
 }
;
if (_textsize<_mintextsize) { 
_textsize = (float) (_mintextsize);};
// The final size is applied to both the Paint used for measuring and the label, so the two stay
// the same.
_nv.RunMethod("setTextSize",new Object[]{(Object)(_textsize)});
_lbl.setTextSize(_textsize);
// The next button starts where this one ends, so the buttons sit side by side with no gap.
_left = (int) (_left+_width);
 }
};
return "";
}
/**
 * Runs the rating flow until its first wait and returns the wrapper the caller waits on for
 * "complete" with a _ratingscreeneranddialogresult.
 */
public Common.ResumableSubWrapper  _askratingquestions_with_screener2(String _starratingquestion,String _starratingdonebuttontext,String _starratingcancelbuttontext,String _ratingprompttext,String _ratingdialogtitle,String _ratebuttontext,String _laterbuttontext,String _neverbuttontext) throws Exception{
ResumableSub_AskRatingQuestions_With_Screener2 rsub = new ResumableSub_AskRatingQuestions_With_Screener2(this,_starratingquestion,_starratingdonebuttontext,_starratingcancelbuttontext,_ratingprompttext,_ratingdialogtitle,_ratebuttontext,_laterbuttontext,_neverbuttontext);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resets every view field to a new uninitialized wrapper and _showing to false; called from
 * innerInitialize on every initialization.
 */
public String  _class_globals() throws Exception{
_dialog = new raldadex.minegames.b4xdialog();
_theparentpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lbltime = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ftfhour = new raldadex.minegames.b4xfloattextfield();
_ftfminute = new raldadex.minegames.b4xfloattextfield();
_lblcolon = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cbampm = new raldadex.minegames.b4xcombobox();
_cbhour = new raldadex.minegames.b4xcombobox();
_hh = (int) (12);
_mm = (int) (0);
_tt = (int) (1);
_asratingbar1 = new raldadex.minegames.asratingbar();
_titlelabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_messagelabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_inputtextfield = new anywheresoftware.b4a.objects.B4XViewWrapper();
_showing = false;
_dialogimageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Must be called before any show method. It sets up the BA context, clears _showing and attaches
 * the shared dialog to the panel that the dialogs will cover.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _pnl) throws Exception{
innerInitialize(_ba);
_showing = anywheresoftware.b4a.keywords.Common.False;
_theparentpanel = _pnl;
_dialog._initialize(ba,_theparentpanel);
return "";
}
/**
 * Only forwards the new size to the shared dialog; content panels that are already built are not
 * resized.
 */
public String  _resize(int _width,int _height) throws Exception{
_dialog._resize(_width,_height);
return "";
}
/**
 * Starts the B4X list dialog and returns a wrapper that completes with an _inputlistresult.
 */
public Common.ResumableSubWrapper  _showb4xinputlistdialog(String _title,anywheresoftware.b4a.objects.collections.List _theinputlist,Object _cancel,boolean _cancelable) throws Exception{
ResumableSub_ShowB4XInputListDialog rsub = new ResumableSub_ShowB4XInputListDialog(this,_title,_theinputlist,_cancel,_cancelable);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the message dialog. _bmp must be a non-null wrapper, because its IsInitialized state
 * decides whether the image is shown.
 */
public Common.ResumableSubWrapper  _showdialog(String _title,String _message,Object _yes,Object _no,Object _cancel,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
ResumableSub_ShowDialog rsub = new ResumableSub_ShowDialog(this,_title,_message,_yes,_no,_cancel,_bmp);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the system list dialog and returns a wrapper that completes with an _inputlistresult.
 */
public Common.ResumableSubWrapper  _showinputlistdialog(String _title,anywheresoftware.b4a.objects.collections.List _theinputlist,boolean _cancelable) throws Exception{
ResumableSub_ShowInputListDialog rsub = new ResumableSub_ShowInputListDialog(this,_title,_theinputlist,_cancelable);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the numeric input dialog and returns a wrapper that completes with an _inputdialogresult.
 */
public Common.ResumableSubWrapper  _shownumberinputdialog(String _title,Object _yes,Object _no,Object _cancel,boolean _allowdecimals,boolean _allownegative,String _regexpattern) throws Exception{
ResumableSub_ShowNumberInputDialog rsub = new ResumableSub_ShowNumberInputDialog(this,_title,_yes,_no,_cancel,_allowdecimals,_allownegative,_regexpattern);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the star rating dialog and returns a wrapper that completes with a _ratingdialogresult.
 */
public Common.ResumableSubWrapper  _showratingdialog(String _title,int _numberofstars,Object _yes,Object _no,Object _cancel) throws Exception{
ResumableSub_ShowRatingDialog rsub = new ResumableSub_ShowRatingDialog(this,_title,_numberofstars,_yes,_no,_cancel);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the text input dialog; _regexpattern is passed on to the input template.
 */
public Common.ResumableSubWrapper  _showtextinputdialog(String _title,Object _yes,Object _no,Object _cancel,String _regexpattern) throws Exception{
ResumableSub_ShowTextInputDialog rsub = new ResumableSub_ShowTextInputDialog(this,_title,_yes,_no,_cancel,_regexpattern);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the time picker; _time supplies the initial hour and minute.
 */
public Common.ResumableSubWrapper  _showtimedialog(String _title,String _time,Object _yes,Object _no,Object _cancel) throws Exception{
ResumableSub_ShowTimeDialog rsub = new ResumableSub_ShowTimeDialog(this,_title,_time,_yes,_no,_cancel);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the web view dialog. _height is in pixels and sets the whole panel height, including the
 * 40dip title.
 */
public Common.ResumableSubWrapper  _showwebviewdialog(String _url,String _title,boolean _htmlinurl,Object _yes,Object _no,Object _cancel,int _height,String _textsize,int _textcolor,int _wvbackgroundcolor) throws Exception{
ResumableSub_ShowWebviewDialog rsub = new ResumableSub_ShowWebviewDialog(this,_url,_title,_htmlinurl,_yes,_no,_cancel,_height,_textsize,_textcolor,_wvbackgroundcolor);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * These empty subs have the same names as the events awaited in this class: complete,
 * dialog_result, inputlist_result and msgbox_result.
 */
public void  _complete(raldadex.minegames.b4xeasydialogs._ratingdialogresult _s) throws Exception{
}
public void  _dialog_result(int _result) throws Exception{
}
public void  _inputlist_result(int _ind) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Stores the sender for the current thread and always reports that no sub with the given name
 * exists here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * Shows a list template inside the shared dialog, with no positive or negative button and only the
 * cancel value. A result of -3 means cancelled; otherwise the chosen text and its position are
 * returned.
 */
public static class ResumableSub_ShowB4XInputListDialog extends BA.ResumableSub {
public ResumableSub_ShowB4XInputListDialog(raldadex.minegames.b4xeasydialogs parent,String _title,anywheresoftware.b4a.objects.collections.List _theinputlist,Object _cancel,boolean _cancelable) {
this.parent = parent;
this._title = _title;
this._theinputlist = _theinputlist;
this._cancel = _cancel;
this._cancelable = _cancelable;
}
raldadex.minegames.b4xeasydialogs parent;
String _title;
anywheresoftware.b4a.objects.collections.List _theinputlist;
Object _cancel;
boolean _cancelable;
raldadex.minegames.b4xeasydialogs._inputlistresult _retval = null;
raldadex.minegames.b4xlisttemplate _b4xlist = null;
Object _vardlg = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_retval = new raldadex.minegames.b4xeasydialogs._inputlistresult();
_b4xlist = new raldadex.minegames.b4xlisttemplate();
_b4xlist._initialize(ba);
_b4xlist._options = _theinputlist;
parent._dialog._title = _title;
// The template gets the parent width minus 10dip, and its own base height minus 100 pixels.
_b4xlist._resize((int) (parent._theparentpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_b4xlist._mbase.getHeight()-100));
_vardlg = parent._dialog._showtemplate((Object)(_b4xlist),(Object)(""),(Object)(""),_cancel);
// The record is initialized while the dialog is already showing, before the wait begins.
_retval.Initialize();
parent._showing = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_vardlg));
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
;
parent._showing = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
//if: -3 means the dialog was cancelled
this.state = 6;
if (_result==-3) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_retval.Cancelled = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 5:
this.state = 6;
_retval.ListItemText = _b4xlist._selecteditem;
// IndexOf returns the first match, so with options A, B, A, choosing the second A gives index 0.
_retval.ListItemIndex = _b4xlist._options.IndexOf((Object)(_b4xlist._selecteditem));
 if (true) break;

case 6:
this.state = -1;
;
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_retval);return;
            }
        }
    }
}
/**
 * Builds a 220dip-high panel from the "dialog_regular" layout, fills in the title and message in
 * white, shows it with the three caller buttons and returns a _dialogresult.
 */
public static class ResumableSub_ShowDialog extends BA.ResumableSub {
public ResumableSub_ShowDialog(raldadex.minegames.b4xeasydialogs parent,String _title,String _message,Object _yes,Object _no,Object _cancel,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) {
this.parent = parent;
this._title = _title;
this._message = _message;
this._yes = _yes;
this._no = _no;
this._cancel = _cancel;
this._bmp = _bmp;
}
raldadex.minegames.b4xeasydialogs parent;
String _title;
String _message;
Object _yes;
Object _no;
Object _cancel;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _tl = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
raldadex.minegames.b4xeasydialogs._dialogresult _responserecord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
// Width is the parent width minus 30dip; for example a 360dip parent gives a 330dip panel.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent._theparentpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)));
_tl = new anywheresoftware.b4a.objects.LabelWrapper();
_tl.Initialize(ba,"");
// A fresh label is placed in _titlelabel before the layout loads.
parent._titlelabel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_tl.getObject()));
_p.LoadLayout("dialog_regular",ba);
// Title and message text are set through _autosizetext rather than assigned directly.
parent._labelsextra._autosizetext(ba,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._titlelabel.getObject())),_title);
parent._labelsextra._autosizetext(ba,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._messagelabel.getObject())),_message);
parent._titlelabel.setTextColor(parent._xui.Color_White);
parent._messagelabel.setTextColor(parent._xui.Color_White);
if (true) break;

case 1:
//if
this.state = 6;
if (_bmp.IsInitialized()) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._dialogimageview.setBitmap(_bmp.getObject());
 if (true) break;

// Without a bitmap, the title takes the message label's left edge and width, and the image view is
// hidden.
case 5:
this.state = 6;
parent._titlelabel.setLeft(parent._messagelabel.getLeft());
parent._titlelabel.setWidth(parent._messagelabel.getWidth());
parent._dialogimageview.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 6:
this.state = 7;
;
_rs = new Common.ResumableSubWrapper();
// The wrapper is kept and not waited on yet, so the buttons can be adjusted first.
_rs = parent._dialog._showcustom((Object)(_p),_yes,_no,_cancel);
// A zero sleep hands control back to the message queue once before _adjustdialogbuttons reads the
// dialog's buttons.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 15;
return;
case 15:
this.state = 7;
;
parent._adjustdialogbuttons();
parent._showing = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 16;
return;
case 16:
this.state = 7;
_result = (Integer) result[0];
;
parent._showing = anywheresoftware.b4a.keywords.Common.False;
// The record is created only after the dialog closes, so ButtonResponse always matches the button
// that closed it.
_responserecord = new raldadex.minegames.b4xeasydialogs._dialogresult();
_responserecord.Initialize();
_responserecord.ButtonResponse = _result;
if (true) break;

case 7:
//select: positive, negative, cancel
this.state = 14;
// -1, -2 and -3 select the yes, no and cancel values; any other code leaves the placeholder Object
// in ButtonValue.
switch (BA.switchObjectToInt(_result,-1,-2,-3)) {
case 0:
this.state = 9;
break;
case 1:
this.state = 11;
break;
case 2:
this.state = 13;
break;
}
if (true) break;

case 9:
this.state = 14;
_responserecord.ButtonValue = _yes;
 if (true) break;

case 11:
this.state = 14;
_responserecord.ButtonValue = _no;
 if (true) break;

case 13:
this.state = 14;
_responserecord.ButtonValue = _cancel;
 if (true) break;

case 14:
this.state = -1;
;
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_responserecord);return;
            }
        }
    }
}
/**
 * Shows the system list chooser with the first item pre-checked and returns the chosen text and
 * index, or a cancelled record.
 */
public static class ResumableSub_ShowInputListDialog extends BA.ResumableSub {
public ResumableSub_ShowInputListDialog(raldadex.minegames.b4xeasydialogs parent,String _title,anywheresoftware.b4a.objects.collections.List _theinputlist,boolean _cancelable) {
this.parent = parent;
this._title = _title;
this._theinputlist = _theinputlist;
this._cancelable = _cancelable;
}
raldadex.minegames.b4xeasydialogs parent;
String _title;
anywheresoftware.b4a.objects.collections.List _theinputlist;
boolean _cancelable;
raldadex.minegames.b4xeasydialogs._inputlistresult _retval = null;
anywheresoftware.b4a.objects.collections.List _options = null;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_retval = new raldadex.minegames.b4xeasydialogs._inputlistresult();
_options = new anywheresoftware.b4a.objects.collections.List();
_options = _theinputlist;
anywheresoftware.b4a.keywords.Common.InputListAsync(_options,BA.ObjectToCharSequence(_title),(int) (0),ba,_cancelable);
parent._showing = anywheresoftware.b4a.keywords.Common.True;
// Waits with no sender object, so the next inputlist_result event resumes this dialog.
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_index = (Integer) result[0];
;
parent._showing = anywheresoftware.b4a.keywords.Common.False;
_retval.Initialize();
if (true) break;

case 1:
//if: -3 means the list was cancelled
this.state = 6;
// Example: items Easy and Hard with Hard tapped give index 1 and ListItemText "Hard"; -3 gives
// Cancelled true, empty text and index -3.
if (_index!=-3) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_retval.Cancelled = anywheresoftware.b4a.keywords.Common.False;
_retval.ListItemText = BA.ObjectToString(_options.Get(_index));
_retval.ListItemIndex = _index;
 if (true) break;

case 5:
this.state = 6;
_retval.Cancelled = anywheresoftware.b4a.keywords.Common.True;
_retval.ListItemText = "";
_retval.ListItemIndex = (int) (-3);
 if (true) break;

case 6:
this.state = -1;
;
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_retval);return;
            }
        }
    }
}
/**
 * Shows the input template set up for numbers, with the caller's choice of decimals, negatives and
 * regex, waits for it to close and returns its text with the button data.
 */
public static class ResumableSub_ShowNumberInputDialog extends BA.ResumableSub {
public ResumableSub_ShowNumberInputDialog(raldadex.minegames.b4xeasydialogs parent,String _title,Object _yes,Object _no,Object _cancel,boolean _allowdecimals,boolean _allownegative,String _regexpattern) {
this.parent = parent;
this._title = _title;
this._yes = _yes;
this._no = _no;
this._cancel = _cancel;
this._allowdecimals = _allowdecimals;
this._allownegative = _allownegative;
this._regexpattern = _regexpattern;
}
raldadex.minegames.b4xeasydialogs parent;
String _title;
Object _yes;
Object _no;
Object _cancel;
boolean _allowdecimals;
boolean _allownegative;
String _regexpattern;
raldadex.minegames.b4xinputtemplate2 _input = null;
int _result = 0;
raldadex.minegames.b4xeasydialogs._inputdialogresult _responserecord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_input = new raldadex.minegames.b4xinputtemplate2();
_input._initialize(ba);
parent._labelsextra._autosizetext(ba,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_input._lbltitle.getObject())),_title);
// Cuts the template panel off at the bottom of the text field; for example a top of 40 and a
// height of 50 give a height of 90.
_input._getpanel(parent._dialog).setHeight(_input._textfield1.getTop()+_input._textfield1.getHeight());
_input._configurefornumbers(_allowdecimals,_allownegative);
_input._regexpattern = _regexpattern;
parent._showing = anywheresoftware.b4a.keywords.Common.True;
// Waits directly on the wrapper returned by _showtemplate; no button adjustment happens for
// template dialogs.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate((Object)(_input),_yes,_no,_cancel)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (Integer) result[0];
;
parent._showing = anywheresoftware.b4a.keywords.Common.False;
_responserecord = new raldadex.minegames.b4xeasydialogs._inputdialogresult();
_responserecord.Initialize();
// The template's text is read after the dialog has closed.
_responserecord.TextResponse = _input._text;
_responserecord.ButtonResponse = _result;
if (true) break;

case 1:
//select: positive, negative, cancel
this.state = 8;
switch (BA.switchObjectToInt(_result,-1,-2,-3)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
}
if (true) break;

case 3:
this.state = 8;
_responserecord.ButtonValue = _yes;
 if (true) break;

case 5:
this.state = 8;
_responserecord.ButtonValue = _no;
 if (true) break;

case 7:
this.state = 8;
_responserecord.ButtonValue = _cancel;
 if (true) break;

case 8:
this.state = -1;
;
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_responserecord);return;
            }
        }
    }
}
/**
 * Loads the "RatingDialog" layout into a 220dip panel, sets the filled and empty star images and
 * the title, shows the three buttons and returns the button data with the bar's current rating.
 */
public static class ResumableSub_ShowRatingDialog extends BA.ResumableSub {
public ResumableSub_ShowRatingDialog(raldadex.minegames.b4xeasydialogs parent,String _title,int _numberofstars,Object _yes,Object _no,Object _cancel) {
this.parent = parent;
this._title = _title;
this._numberofstars = _numberofstars;
this._yes = _yes;
this._no = _no;
this._cancel = _cancel;
}
raldadex.minegames.b4xeasydialogs parent;
String _title;
int _numberofstars;
Object _yes;
Object _no;
Object _cancel;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _tl = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
raldadex.minegames.b4xeasydialogs._ratingdialogresult _responserecord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent._theparentpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)));
_tl = new anywheresoftware.b4a.objects.LabelWrapper();
_tl.Initialize(ba,"");
parent._titlelabel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_tl.getObject()));
_p.LoadLayout("RatingDialog",ba);
// star glyph in yellow for the filled image, gray for the empty one
parent._asratingbar1._setimages(parent._asratingbar1._fonttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005))),anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),parent._xui.Color_Yellow).Resize((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.True),parent._asratingbar1._fonttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005))),anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),parent._xui.Color_Gray).Resize((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.True));
parent._labelsextra._autosizetext(ba,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._titlelabel.getObject())),_title);
parent._titlelabel.setTextColor(parent._xui.Color_White);
_rs = new Common.ResumableSubWrapper();
_rs = parent._dialog._showcustom((Object)(_p),_yes,_no,_cancel);
// A zero sleep lets the dialog show before _adjustdialogbuttons resizes its buttons.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 1;
;
parent._adjustdialogbuttons();
parent._showing = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 10;
return;
case 10:
this.state = 1;
_result = (Integer) result[0];
;
parent._showing = anywheresoftware.b4a.keywords.Common.False;
_responserecord = new raldadex.minegames.b4xeasydialogs._ratingdialogresult();
_responserecord.Initialize();
_responserecord.ButtonResponse = _result;
if (true) break;

case 1:
//select: positive, negative, cancel
this.state = 8;
switch (BA.switchObjectToInt(_result,-1,-2,-3)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
}
if (true) break;

case 3:
this.state = 8;
_responserecord.ButtonValue = _yes;
 if (true) break;

case 5:
this.state = 8;
_responserecord.ButtonValue = _no;
 if (true) break;

case 7:
this.state = 8;
_responserecord.ButtonValue = _cancel;
 if (true) break;

case 8:
this.state = -1;
;
// The rating is read in the final state, after every button branch; for example 3 becomes "3",
// even when cancel was pressed.
_responserecord.StarResponse = BA.NumberToString(parent._asratingbar1._getcurrentrating());
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_responserecord);return;
            }
        }
    }
}
/**
 * Like the number dialog but without number settings. It also publishes the template's text field
 * in _inputtextfield while the dialog is up.
 */
public static class ResumableSub_ShowTextInputDialog extends BA.ResumableSub {
public ResumableSub_ShowTextInputDialog(raldadex.minegames.b4xeasydialogs parent,String _title,Object _yes,Object _no,Object _cancel,String _regexpattern) {
this.parent = parent;
this._title = _title;
this._yes = _yes;
this._no = _no;
this._cancel = _cancel;
this._regexpattern = _regexpattern;
}
raldadex.minegames.b4xeasydialogs parent;
String _title;
Object _yes;
Object _no;
Object _cancel;
String _regexpattern;
raldadex.minegames.b4xinputtemplate2 _input = null;
int _result = 0;
raldadex.minegames.b4xeasydialogs._inputdialogresult _responserecord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_input = new raldadex.minegames.b4xinputtemplate2();
_input._initialize(ba);
parent._labelsextra._autosizetext(ba,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_input._lbltitle.getObject())),_title);
_input._getpanel(parent._dialog).setHeight(_input._textfield1.getTop()+_input._textfield1.getHeight());
parent._inputtextfield = _input._textfield1;
_input._regexpattern = _regexpattern;
parent._showing = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate((Object)(_input),_yes,_no,_cancel)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (Integer) result[0];
;
parent._showing = anywheresoftware.b4a.keywords.Common.False;
_responserecord = new raldadex.minegames.b4xeasydialogs._inputdialogresult();
_responserecord.Initialize();
_responserecord.TextResponse = _input._text;
_responserecord.ButtonResponse = _result;
if (true) break;

case 1:
//select: positive, negative, cancel
this.state = 8;
switch (BA.switchObjectToInt(_result,-1,-2,-3)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
}
if (true) break;

case 3:
this.state = 8;
_responserecord.ButtonValue = _yes;
 if (true) break;

case 5:
this.state = 8;
_responserecord.ButtonValue = _no;
 if (true) break;

case 7:
this.state = 8;
_responserecord.ButtonValue = _cancel;
 if (true) break;

case 8:
this.state = -1;
;
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_responserecord);return;
            }
        }
    }
}
/**
 * Shows a system time picker whose initial time comes from _time, switching the global time format
 * to "hh:mm a" for the duration and restoring it afterwards. Only a positive answer produces a
 * time string.
 */
public static class ResumableSub_ShowTimeDialog extends BA.ResumableSub {
public ResumableSub_ShowTimeDialog(raldadex.minegames.b4xeasydialogs parent,String _title,String _time,Object _yes,Object _no,Object _cancel) {
this.parent = parent;
this._title = _title;
this._time = _time;
this._yes = _yes;
this._no = _no;
this._cancel = _cancel;
}
raldadex.minegames.b4xeasydialogs parent;
String _title;
String _time;
Object _yes;
Object _no;
Object _cancel;
String _oldtimeformat = "";
InputDialog.TimeDialog _td = null;
Object _sf = null;
int _result = 0;
String _strvalue = "";
raldadex.minegames.b4xeasydialogs._timedialogresult _responserecord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oldtimeformat = anywheresoftware.b4a.keywords.Common.DateTime_2.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime_2.setTimeFormat("hh:mm a");
_td = new InputDialog.TimeDialog();
// Starts at the current time, so if _time cannot be parsed the picker shows now.
_td.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime_2.getNow());
if (true) break;

case 1:
//try
this.state = 6;
// While catchState is 5, an exception in the parsing step jumps to state 5 instead of escaping;
// state 5 and later set it back to 0.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// Hour and minute are taken from _time through the string helper and parsed as doubles, then
// truncated to int.
_td.SetTime((int) (Double.parseDouble(parent._stringhelper._gethourfromtime24hr(ba,_time,anywheresoftware.b4a.keywords.Common.False))),(int) (Double.parseDouble(parent._stringhelper._getminutefromtime(ba,_time,anywheresoftware.b4a.keywords.Common.False))),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
;
 if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
// Parsing treats _time as 24-hour, while the picker is displayed in 12-hour form.
_td.setIs24Hours(anywheresoftware.b4a.keywords.Common.False);
// Argument order is positive, cancel, negative, so _yes maps to -1, _cancel to -3 and _no to -2,
// matching the switch below.
_sf = _td.ShowAsync(_title,"",BA.ObjectToString(_yes),BA.ObjectToString(_cancel),BA.ObjectToString(_no),ba,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
parent._showing = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", ba, this, (Object)(_sf));
this.state = 19;
return;
case 19:
this.state = 7;
_result = (Integer) result[0];
;
parent._showing = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 7:
//if
this.state = 10;
// Only a positive answer formats the picked time; otherwise _strvalue stays "".
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_strvalue = anywheresoftware.b4a.keywords.Common.DateTime_2.Time(_td.getTimeTicks());
// Rewrites spelled-out markers into AM/PM; for example "07:30 p. m." becomes "07:30 PM".
_strvalue = _strvalue.replace("a. m.","AM").replace("p. m.","PM");
anywheresoftware.b4a.keywords.Common.LogImpl("321626940",anywheresoftware.b4a.keywords.Common.DateTime_2.Time(_td.getTimeTicks()),0);
 if (true) break;

case 10:
this.state = 11;
;
// The caller's format is restored before the record is built, so the second log line uses that
// format.
anywheresoftware.b4a.keywords.Common.DateTime_2.setTimeFormat(_oldtimeformat);
anywheresoftware.b4a.keywords.Common.LogImpl("321626943",anywheresoftware.b4a.keywords.Common.DateTime_2.Time(_td.getTimeTicks()),0);
_responserecord = new raldadex.minegames.b4xeasydialogs._timedialogresult();
_responserecord.Initialize();
_responserecord.Time = _strvalue;
_responserecord.ButtonResponse = _result;
if (true) break;

case 11:
//select: positive, negative, cancel
this.state = 18;
switch (BA.switchObjectToInt(_result,-1,-2,-3)) {
case 0:
this.state = 13;
break;
case 1:
this.state = 15;
break;
case 2:
this.state = 17;
break;
}
if (true) break;

case 13:
this.state = 18;
_responserecord.ButtonValue = _yes;
 if (true) break;

case 15:
this.state = 18;
_responserecord.ButtonValue = _no;
 if (true) break;

case 17:
this.state = 18;
_responserecord.ButtonValue = _cancel;
 if (true) break;

case 18:
this.state = -1;
;
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_responserecord);return;
            }
        } 
        catch (Exception e) {
			// Outside the guarded step, catchState is 0 and the exception is rethrown; inside it,
			// the loop continues at catchState with the exception recorded.
			if (this.catchState == 0)
				throw e;
			else {
				state = catchState;
				ba.setLastException(e);
            }
		}
    }
}
}
/**
 * Builds a panel with a 40dip centered title and a WebView below it, loads either a URL or an HTML
 * snippet, shows it with the three buttons and returns a _dialogresult.
 */
public static class ResumableSub_ShowWebviewDialog extends BA.ResumableSub {
public ResumableSub_ShowWebviewDialog(raldadex.minegames.b4xeasydialogs parent,String _url,String _title,boolean _htmlinurl,Object _yes,Object _no,Object _cancel,int _height,String _textsize,int _textcolor,int _wvbackgroundcolor) {
this.parent = parent;
this._url = _url;
this._title = _title;
this._htmlinurl = _htmlinurl;
this._yes = _yes;
this._no = _no;
this._cancel = _cancel;
this._height = _height;
this._textsize = _textsize;
this._textcolor = _textcolor;
this._wvbackgroundcolor = _wvbackgroundcolor;
}
raldadex.minegames.b4xeasydialogs parent;
String _url;
String _title;
boolean _htmlinurl;
Object _yes;
Object _no;
Object _cancel;
int _height;
String _textsize;
int _textcolor;
int _wvbackgroundcolor;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _tl = null;
WebViewExtras _wve = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
raldadex.minegames.b4xeasydialogs._dialogresult _responserecord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent._theparentpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),_height);
_tl = new anywheresoftware.b4a.objects.LabelWrapper();
_tl.Initialize(ba,"");
parent._titlelabel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_tl.getObject()));
parent._webview1.Initialize(ba,"WebView1");
// The title spans the panel width minus 10dip, starting 5dip from the left.
_p.AddView((android.view.View)(parent._titlelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The WebView starts below the title's height, which was just set to 40dip, and fills the rest of
// the panel minus 10dip on each side.
_p.AddView((android.view.View)(parent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),parent._titlelabel.getHeight(),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_p.getHeight()-parent._titlelabel.getHeight()));
parent._webview1.setColor(_wvbackgroundcolor);
_wve = new WebViewExtras();
// Attaches a chrome client whose events use the "wve" prefix.
WebViewExtras.addWebChromeClient(ba,parent._webview1.getObject(),"wve");
parent._titlelabel.setTextColor(parent._xui.Color_White);
parent._titlelabel.setText(BA.ObjectToCharSequence(_title));
parent._titlelabel.SetTextAlignment("CENTER","CENTER");
parent._titlelabel.setTextSize((float) (20));
if (true) break;

case 1:
//if: the url parameter may carry raw HTML instead of an address
this.state = 6;
if (_htmlinurl) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Example: _url "<b>Hi</b>" with _textsize "16px" becomes a white verdana font tag with
// font-size:16px around <b>Hi</b>, with text selection turned off.
_url = "<font color='white' style='-webkit-user-select: none;font-family:verdana;font-size:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_textsize))+";'>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_url))+"</font>";
parent._webview1.LoadHtml(_url);
 if (true) break;

case 5:
this.state = 6;
parent._webview1.LoadUrl(_url);
 if (true) break;

case 6:
this.state = 7;
;
_rs = new Common.ResumableSubWrapper();
// Shown without waiting yet; the sleep that follows lets the dialog appear before its buttons are
// adjusted.
_rs = parent._dialog._showcustom((Object)(_p),_yes,_no,_cancel);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 15;
return;
case 15:
this.state = 7;
;
parent._adjustdialogbuttons();
parent._showing = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 16;
return;
case 16:
this.state = 7;
_result = (Integer) result[0];
;
parent._showing = anywheresoftware.b4a.keywords.Common.False;
_responserecord = new raldadex.minegames.b4xeasydialogs._dialogresult();
_responserecord.Initialize();
_responserecord.ButtonResponse = _result;
if (true) break;

case 7:
//select: positive, negative, cancel
this.state = 14;
// -1, -2 and -3 map to the yes, no and cancel values; any other code leaves the placeholder
// ButtonValue.
switch (BA.switchObjectToInt(_result,-1,-2,-3)) {
case 0:
this.state = 9;
break;
case 1:
this.state = 11;
break;
case 2:
this.state = 13;
break;
}
if (true) break;

case 9:
this.state = 14;
_responserecord.ButtonValue = _yes;
 if (true) break;

case 11:
this.state = 14;
_responserecord.ButtonValue = _no;
 if (true) break;

case 13:
this.state = 14;
_responserecord.ButtonValue = _cancel;
 if (true) break;

case 14:
this.state = -1;
;
if (true) anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_responserecord);return;
            }
        }
    }
}
}
