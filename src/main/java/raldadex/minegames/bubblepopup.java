/*
 * Shows a speech-bubble popup over a parent panel. A transparent full-screen holder catches taps,
 * a bubble image is sized around a given horizontal center and top, and a panel laid on that image
 * holds a centered, auto-sized text label plus an optional one- or two-button strip loaded from a
 * layout. _initialize must run first because it resets every field and then sets the parent
 * module, the parent panel and the tag. The show methods build the views through _setupholder and
 * _setupviewpanel, and every dismissal path goes through _destroy before the parent is notified
 * with delayed BubblePopup_* calls.
 */
package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bubblepopup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of this class's sub methods, shared by all instances and filled by the first
     * instance that initializes.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA is created only once, but class_globals runs on every call: it is invoked by
	 * reflection in shell mode and through raiseEvent2 otherwise, so each call resets all fields
	 * to their defaults.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.bubblepopup");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", raldadex.minegames.bubblepopup.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 public Common __c = null;
/**
 * Target module for every BubblePopup_* callback, set by _initialize.
 */
public Object _parentmodule = null;
public B4XViewWrapper _parentpanel = null;
/**
 * Transparent panel covering the whole parent panel; its click events use the "Screen" prefix, so
 * they arrive at _screen_click.
 */
public B4XViewWrapper _fullscreenholder = null;
public B4XViewWrapper _theviewpanel = null;
public ImageViewWrapper _theimagebackground = null;
public B4XViewWrapper _thelabel = null;
public raldadex.minegames.swiftbutton _button1 = null;
public raldadex.minegames.swiftbutton _button2 = null;
/**
 * Receives the auto-hide delay in milliseconds passed to _showwithnobuttons.
 */
public int _displayfortime = 0;
/**
 * Passed back to the parent in the Destroy, Dismissed and click callbacks, letting a parent with
 * several popups tell them apart.
 */
public String _tag = "";
public B4XViewWrapper.XUI _xui = null;
/**
 * This field and the five after it keep the last shown arguments, so that _resize can rebuild the
 * popup with the same content and position.
 */
public String _thetext = "";
public int _thetextcolor = 0;
public int _thehorizontalcenter = 0;
public int _thetop = 0;
public String _thebutton1text = "";
public String _thebutton2text = "";
/**
 * Mode flags; _destroy clears both, and the auto-hide timer in _showwithnobuttons checks the
 * second one.
 */
public boolean _showingwithtwobuttons = false;
public boolean _showingwithnobuttons = false;
public dateutils _dateutils = null;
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
 * The popup is destroyed before the delayed call is posted, so the parent's handler runs after the
 * views are gone; the handler receives the button's caption rather than the tag.
 */
public String  _button1_click() throws Exception{
_destroy();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_parentmodule,"BubblePopup_Button1_click",(Object)(_thebutton1text));
return "";
}
public String  _button2_click() throws Exception{
_destroy();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_parentmodule,"BubblePopup_Button2_click",(Object)(_thebutton2text));
return "";
}
/**
 * Sets the left edge so that the view's midpoint lies on x. For example, width 200 and x 300 give
 * left 300 - 100 = 200; for odd widths the fractional offset is truncated when cast to int.
 */
public String  _centerhorizontallyon(B4XViewWrapper _v,int _x) throws Exception{
double _offset = 0;
_offset = 0;
_offset = _x-_v.getWidth()/(double)2;
_v.setLeft((int)(_offset));
return "";
}
/**
 * Replaces every field with a fresh default; it is reached only through innerInitialize.
 */
public String  _class_globals() throws Exception{
_parentmodule = new Object();
_parentpanel = new B4XViewWrapper();
_fullscreenholder = new B4XViewWrapper();
_theviewpanel = new B4XViewWrapper();
_theimagebackground = new ImageViewWrapper();
_thelabel = new B4XViewWrapper();
_button1 = new raldadex.minegames.swiftbutton();
_button2 = new raldadex.minegames.swiftbutton();
_displayfortime = 0;
_tag = "";
_xui = new B4XViewWrapper.XUI();
_thetext = "";
_thetextcolor = 0;
_thehorizontalcenter = 0;
_thetop = 0;
_thebutton1text = "";
_thebutton2text = "";
_showingwithtwobuttons = false;
_showingwithnobuttons = false;
return "";
}
/**
 * Teardown shared by every dismissal path. Clearing the flags first makes a pending auto-hide in
 * _showwithnobuttons skip its hide. The Destroy callback is posted only if the parent module has
 * BubblePopup_Destroy taking one argument, and it is delayed so it runs after the current event
 * finishes.
 */
public String  _destroy() throws Exception{
_showingwithnobuttons = anywheresoftware.b4a.keywords.Common.False;
_showingwithtwobuttons = anywheresoftware.b4a.keywords.Common.False;
_fullscreenholder.RemoveViewFromParent();
if (_xui.SubExists(ba,_parentmodule,"BubblePopup_Destroy",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_parentmodule,"BubblePopup_Destroy",(Object)(_tag));
 };
return "";
}
/**
 * Reports whether the holder panel has been created; it does not check whether the holder is still
 * attached to the parent.
 */
public boolean  _getvisible() throws Exception{
return _fullscreenholder.IsInitialized();
}
/**
 * Starts the fade-out; control returns to the caller at the first Sleep, and the dismissal happens
 * later.
 */
public void  _hide() throws Exception{
ResumableSub_Hide rsub = new ResumableSub_Hide(this);
rsub.resume(ba, null);
}
/**
 * Two-step state machine: state 0 starts the fade and sleeps, then state 1 dismisses the popup.
 */
public static class ResumableSub_Hide extends BA.ResumableSub {
public ResumableSub_Hide(raldadex.minegames.bubblepopup parent) {
this.parent = parent;
}
raldadex.minegames.bubblepopup parent;
B4XViewWrapper _b4xv = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_b4xv = new B4XViewWrapper();
_b4xv = parent._theviewpanel;
_b4xv.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
// waits until the fade-out animation has finished before dismissing
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (9+400+1));
this.state = 1;
return;
case 1:
this.state = -1;
// Routing through _screen_click reports an automatic hide to the parent as BubblePopup_Dismissed,
// the same as a tap outside the bubble.
parent._screen_click();
break;

            }
        }
    }
}
/**
 * innerInitialize has to come first because it runs class_globals, which would wipe the tag,
 * parent and panel if they were assigned earlier.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parent,B4XViewWrapper _parentpanelv,String _thetagv) throws Exception{
innerInitialize(_ba);
_tag = _thetagv;
_parentmodule = _parent;
_parentpanel = _parentpanelv;
return "";
}
/**
 * Removes every descendant of root whose tag equals the given tag, which is the parameter rather
 * than the popup's own tag. A failure on one view, such as a view with a null tag throwing on
 * equals, is recorded with setLastException and that view is skipped, so the loop goes on.
 */
public String  _removeviewbytag(B4XViewWrapper _root,String _tag) throws Exception{
B4XViewWrapper _v = null;
_v = new B4XViewWrapper();
anywheresoftware.b4a.BA.IterableList views = _root.GetAllViewsRecursive();
int viewCount = views.getSize();
for (int index = 0; index < viewCount; index++) {
_v = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), views.Get(index)));
try {
if (_v.getTag().equals((Object)(_tag))) { 
_v.RemoveViewFromParent();};
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
}
return "";
}
/**
 * The flag is copied before _destroy because _destroy clears it. Only the two-button mode is
 * rebuilt from the stored arguments; a popup shown in another mode stays destroyed.
 */
public String  _resize() throws Exception{
boolean _wastwobuttons = _showingwithtwobuttons;
_destroy();
if (_wastwobuttons) { 
_showwith2buttons(_thetext,_thetextcolor,_thehorizontalcenter,_thetop,_thebutton1text,_thebutton2text);
 };
return "";
}
/**
 * Handles taps on the transparent holder outside the bubble, and is also the last step of _hide.
 */
public String  _screen_click() throws Exception{
_destroy();
if (_xui.SubExists(ba,_parentmodule,"BubblePopup_Dismissed",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_parentmodule,"BubblePopup_Dismissed",(Object)(_tag));
 };
return "";
}
/**
 * Any previous holder is emptied and detached first, so at most one holder from this instance is
 * attached. The new holder covers the parent's full area and is tagged "PopupHolder", so it can be
 * found by tag, for example with _removeviewbytag.
 */
public String  _setupholder(int _top) throws Exception{
if (_fullscreenholder.IsInitialized()) { 
_fullscreenholder.RemoveAllViews();_fullscreenholder.RemoveViewFromParent();};
_fullscreenholder = _xui.CreatePanel(ba,"Screen");
_fullscreenholder.setTag((Object)("PopupHolder"));
_parentpanel.AddView((android.view.View)(_fullscreenholder.getObject()),(int) (0),(int) (0),_parentpanel.getWidth(),_parentpanel.getHeight());
_fullscreenholder.setColor(_xui.Color_Transparent);
_setupviewpanel(_top);
return "";
}
/**
 * The image is added at full parent size and then resized. In the example below, 10dip is taken as
 * 10 px, with parent 1000×2000, center 300 and top 100: offsetwidth is (300-10)*2 = 580, which is
 * below 700 (70% of 1000), so the width is 580; the height is 580*0.97 = 562 and the width is
 * recomputed as 562/0.97 = 579. Centering then puts the left edge at 10, which keeps the bubble
 * about 10dip from the left edge.
 */
public String  _setupviewpanel(int _top) throws Exception{
int _offsetwidth = 0;
_theimagebackground.Initialize(ba,"TheImagebackground");
_fullscreenholder.AddView((android.view.View)(_theimagebackground.getObject()),(int) (0),_top,_parentpanel.getWidth(),_parentpanel.getHeight());
_offsetwidth = 0;
_offsetwidth = (_thehorizontalcenter-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))*2;
// the bubble is at most 70% of the parent width and keeps its aspect ratio
_theimagebackground.setWidth((int) (BA.ObjectToNumber((_parentpanel.getWidth()*.7>_offsetwidth) ? (Object)(_offsetwidth) : (Object)(_parentpanel.getWidth()*.7))));
_theimagebackground.setHeight((int) (_theimagebackground.getWidth()*.97));
// This clamps the bubble to the bottom of the parent. With top 1500, the height of 562 would
// overflow 2000, so the height becomes 2000-1500-10 = 490 and the next line makes the width 505 to
// keep the ratio.
_theimagebackground.setHeight((int) (BA.ObjectToNumber((_theimagebackground.getHeight()+_top>_parentpanel.getHeight()) ? (Object)(_parentpanel.getHeight()-_top-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))) : (Object)(_theimagebackground.getHeight()))));
_theimagebackground.setWidth((int) (_theimagebackground.getHeight()/(double).97));
// Centering has to follow the final width, because the width can change on the line before.
_centerhorizontallyon((B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(_theimagebackground.getObject()))),_thehorizontalcenter);
// Created after the image so it sits exactly over the image's final rectangle and is drawn above
// it; its "TheViewPanel" prefix sends taps to _theviewpanel_click.
_theviewpanel = _xui.CreatePanel(ba,"TheViewPanel");
_fullscreenholder.AddView((android.view.View)(_theviewpanel.getObject()),_theimagebackground.getLeft(),_theimagebackground.getTop(),_theimagebackground.getWidth(),_theimagebackground.getHeight());
// The bitmap is loaded last, at the final size, with aspect ratio kept.
_theimagebackground.setBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bubbledown.png",_theimagebackground.getWidth(),_theimagebackground.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
return "";
}
/**
 * The one-button variant clears the two-button flag, so _resize will not rebuild it. With a
 * 579×562 view panel and 50dip taken as 50 px, sidepad is 39 and toppad is 196. The button strip
 * is then 501 wide at y 562-39-50 = 473, and the label is 562-196-78-50 = 238 tall.
 */
public String  _showwith1button(String _text,int _textcolor,int _horizontalcenter,int _top,String _button1text) throws Exception{
int _sidepad = 0;
int _toppad = 0;
anywheresoftware.b4a.objects.LabelWrapper _thel = null;
B4XViewWrapper _b4xv = null;
anywheresoftware.b4a.keywords.Common.LogImpl("320185089","ShowWith2Buttons text="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_text)),colorsextra._darkred);
_showingwithtwobuttons = anywheresoftware.b4a.keywords.Common.False;
// Errors from detaching an earlier holder are recorded and logged rather than stopping the show.
try {
_fullscreenholder.RemoveViewFromParent();
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("320185094",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_thetext = _text;
_thetextcolor = _textcolor;
_thehorizontalcenter = _horizontalcenter;
_thetop = _top;
_thebutton1text = _button1text;
_setupholder(_top);
// paddings relative to the bubble image
_sidepad = 0;
_sidepad = (int) (_theviewpanel.getWidth()*.0676);
_toppad = 0;
_toppad = (int) (_theviewpanel.getHeight()*.3489);
_b4xv = new B4XViewWrapper();
_b4xv = _xui.CreatePanel(ba,"");
_theviewpanel.AddView((android.view.View)(_b4xv.getObject()),_sidepad,(int) (_theviewpanel.getHeight()-_sidepad-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_theviewpanel.getWidth()-_sidepad*2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The next line reads _button1's label, so it relies on this layout load having set up _button1.
_b4xv.LoadLayout("bubble1button",ba);
_button1._xlbl.setText(BA.ObjectToCharSequence(_button1text));
_thel = new anywheresoftware.b4a.objects.LabelWrapper();
// The label uses the same event prefix as the view panel, so taps on the text also reach
// _theviewpanel_click.
_thel.Initialize(ba,"TheViewPanel");
_thel.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_thelabel = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_thel.getObject())));
_theviewpanel.AddView((android.view.View)(_thelabel.getObject()),_sidepad,_toppad,_theviewpanel.getWidth()-_sidepad*2,(int) (_theviewpanel.getHeight()-_toppad-_sidepad*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_thelabel.setText(BA.ObjectToCharSequence(_text));
_thelabel.setTextColor(_textcolor);
_thelabel.SetTextAlignment("CENTER","CENTER");
_labelsextra._autosizetext(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_thelabel.getObject()))),_text);
_b4xv = new B4XViewWrapper();
_theviewpanel.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
// A color of 0 is fully transparent ARGB, so the bubble image shows through the panel.
_theviewpanel.setColor((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("320185134","TheImageBackground.Top==>"+BA.NumberToString(_theimagebackground.getTop()),0);
return "";
}
/**
 * Same construction as _showwith1button, except that the two-button flag is set so _resize can
 * rebuild it, the bubble2buttons layout is loaded, and both button captions are passed through the
 * label auto-sizing helper.
 */
public String  _showwith2buttons(String _text,int _textcolor,int _horizontalcenter,int _top,String _button1text,String _button2text) throws Exception{
int _sidepad = 0;
int _toppad = 0;
anywheresoftware.b4a.objects.LabelWrapper _thel = null;
B4XViewWrapper _b4xv = null;
anywheresoftware.b4a.keywords.Common.LogImpl("320316161","ShowWith2Buttons text="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_text)),colorsextra._darkred);
try {
_fullscreenholder.RemoveViewFromParent();
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("320316165",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_showingwithtwobuttons = anywheresoftware.b4a.keywords.Common.True;
_thetext = _text;
_thetextcolor = _textcolor;
_thehorizontalcenter = _horizontalcenter;
_thetop = _top;
_thebutton1text = _button1text;
_thebutton2text = _button2text;
_setupholder(_top);
// paddings relative to the bubble image
_sidepad = 0;
_sidepad = (int) (_theviewpanel.getWidth()*.0676);
_toppad = 0;
_toppad = (int) (_theviewpanel.getHeight()*.3489);
_b4xv = new B4XViewWrapper();
_b4xv = _xui.CreatePanel(ba,"");
_theviewpanel.AddView((android.view.View)(_b4xv.getObject()),_sidepad,(int) (_theviewpanel.getHeight()-_sidepad-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_theviewpanel.getWidth()-_sidepad*2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_b4xv.LoadLayout("bubble2buttons",ba);
_button1._xlbl.setText(BA.ObjectToCharSequence(_button1text));
_button2._xlbl.setText(BA.ObjectToCharSequence(_button2text));
_thel = new anywheresoftware.b4a.objects.LabelWrapper();
_thel.Initialize(ba,"TheViewPanel");
_thel.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_thelabel = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_thel.getObject())));
_theviewpanel.AddView((android.view.View)(_thelabel.getObject()),_sidepad,_toppad,_theviewpanel.getWidth()-_sidepad*2,(int) (_theviewpanel.getHeight()-_toppad-_sidepad*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_thelabel.setText(BA.ObjectToCharSequence(_text));
_thelabel.setTextColor(_textcolor);
_thelabel.SetTextAlignment("CENTER","CENTER");
_labelsextra._autosizetext(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_thelabel.getObject()))),_text);
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_button1._xlbl.getObject()))),_button1._xlbl.getText(),(int) (20));
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_button2._xlbl.getObject()))),_button2._xlbl.getText(),(int) (20));
_b4xv = new B4XViewWrapper();
_theviewpanel.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
_theviewpanel.setColor((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("320316214","TheImageBackground.Top==>"+BA.NumberToString(_theimagebackground.getTop()),0);
return "";
}
/**
 * Control returns to the caller once the popup is shown. If a delay is given, the hide happens
 * later from the resumed state machine.
 */
public void  _showwithnobuttons(String _text,int _textcolor,int _horizontalcenter,int _top,int _showforms) throws Exception{
ResumableSub_ShowWithNoButtons rsub = new ResumableSub_ShowWithNoButtons(this,_text,_textcolor,_horizontalcenter,_top,_showforms);
rsub.resume(ba, null);
}
/**
 * Flow of the states: 0 builds and shows the popup; 1 goes to 3 when showforms is above 0,
 * otherwise to 4; 3 sleeps for showforms milliseconds and resumes at 5; 5 may hide the popup; 4
 * ends.
 */
public static class ResumableSub_ShowWithNoButtons extends BA.ResumableSub {
public ResumableSub_ShowWithNoButtons(raldadex.minegames.bubblepopup parent,String _text,int _textcolor,int _horizontalcenter,int _top,int _showforms) {
this.parent = parent;
this._text = _text;
this._textcolor = _textcolor;
this._horizontalcenter = _horizontalcenter;
this._top = _top;
this._showforms = _showforms;
}
raldadex.minegames.bubblepopup parent;
String _text;
int _textcolor;
int _horizontalcenter;
int _top;
int _showforms;
Object _holder = null;
int _sidepad = 0;
int _toppad = 0;
anywheresoftware.b4a.objects.LabelWrapper _thel = null;
B4XViewWrapper _b4xv = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._showingwithnobuttons = anywheresoftware.b4a.keywords.Common.True;
parent._thetext = _text;
parent._thetextcolor = _textcolor;
parent._thehorizontalcenter = _horizontalcenter;
parent._thetop = _top;
parent._setupholder(_top);
// The holder's view object is captured here because any later show creates a new holder through
// _setupholder, so after the sleep the comparison tells whether this same popup is still on
// screen.
_holder = parent._fullscreenholder.getObject();
_sidepad = 0;
_sidepad = (int) (parent._theviewpanel.getWidth()*.0676);
_toppad = 0;
_toppad = (int) (parent._theviewpanel.getHeight()*.3489);
_thel = new anywheresoftware.b4a.objects.LabelWrapper();
_thel.Initialize(ba,"TheViewPanel");
_thel.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
parent._thelabel = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_thel.getObject())));
// With no button strip, the label reaches down to sidepad above the bottom. For a 579×562 panel
// that is 562-196-39 = 327 tall.
parent._theviewpanel.AddView((android.view.View)(parent._thelabel.getObject()),_sidepad,_toppad,parent._theviewpanel.getWidth()-_sidepad*2,(int) (parent._theviewpanel.getHeight()-_toppad-_sidepad));
parent._thelabel.setText(BA.ObjectToCharSequence(_text));
parent._thelabel.setTextColor(_textcolor);
parent._thelabel.SetTextAlignment("CENTER","CENTER");
parent._labelsextra._autosizetext(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._thelabel.getObject()))),_text);
_b4xv = new B4XViewWrapper();
_b4xv = parent._theviewpanel;
_b4xv.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
parent._displayfortime = _showforms;
break;

case 1:
// hides the popup automatically only when a display time is given
this.state = 4;
if (_showforms>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_showforms);
this.state = 5;
return;
case 5:
this.state = 4;
// Both checks must pass. For example, with showforms 3000, a tap at 1000 ms runs _destroy, which
// clears the flag, so nothing is hidden at 3000 ms. If a newer popup has replaced the holder, the
// identity check stops this timer from hiding the newer one.
if (parent._showingwithnobuttons && parent._fullscreenholder.getObject() == _holder) {
parent._hide();
}
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Handles taps on the bubble itself, from the view panel or the label. BubblePopup_click is posted
 * with the tag only if the parent module has it with one argument.
 */
public String  _theviewpanel_click() throws Exception{
_destroy();
if (_xui.SubExists(ba,_parentmodule,"BubblePopup_click",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_parentmodule,"BubblePopup_click",(Object)(_tag));
 };
return "";
}

/**
 * Stores the sender in BA.senderHolder and returns SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
