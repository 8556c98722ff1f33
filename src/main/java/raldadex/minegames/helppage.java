/*
 * Builds and maintains a help screen page. The page has an 80 dip header with a title bar layout
 * and a back button, and below it a scroll view whose inner panel loads the help layout,
 * translated and themed. Lifecycle callbacks drive it. Created stores the root and triggers a
 * resize. Resize decides whether to rebuild, using save-state, create and restore-state steps that
 * run as resumable state machines. Appear re-checks orientation and language, and disappear saves
 * state. The fields _firsttime, _lastorientationportrait and _lastlanguage record what the current
 * views were built for, so later callbacks can tell whether a rebuild is due.
 */
package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class helppage 
extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-method table shared by every instance; it is filled on the first initialization and
     * reused by later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built once per instance; a repeated call skips this and only reruns
        // the globals setup.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.helppage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event. Either way the fields are reset to their defaults, including _firsttime back to
        // true.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", raldadex.minegames.helppage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * True until the first resize finishes; while true, resize always rebuilds and skips the save and
 * restore steps.
 */
public boolean _firsttime = false;
/**
 * Orientation the current views were built for, where portrait means height greater than width.
 */
public boolean _lastorientationportrait = false;
public anywheresoftware.b4a.objects.B4XViewWrapper _sv = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _toppanel = null;
public raldadex.minegames.swiftbutton _btnback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _titlelbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btninfo = null;
/**
 * Language active at the last appear; empty until the first appear stores it.
 */
public String _lastlanguage = "";
/**
 * Source of the scroll view that _createviews copies into _sv once the scroll layout is loaded.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _holdingscrollview = null;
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
 * Logs, then suspends until _ui_save_state completes and keeps its result.
 */
public static class ResumableSub_B4XPage_Disappear extends BA.ResumableSub {
public ResumableSub_B4XPage_Disappear(raldadex.minegames.helppage parent) {
this.parent = parent;
}
raldadex.minegames.helppage parent;
private boolean _success;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass dispatches on state. A break leaves the switch and continues with the new state,
    // while a return suspends until the awaited sub resumes this object with its result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("387621634","B4XPage_Disappear",anywheresoftware.b4a.keywords.Common.Colors.Green);
// State is set before returning so that the next resume continues after the wait.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._ui_save_state());
this.state = 1;
return;
case 1:
this.state = -1;
_success = (Boolean) result[0];
;

            }
        }
    }
}
/**
 * Decides whether the views need rebuilding for a new size and runs save, create and restore in
 * order, waiting on each.
 */
public static class ResumableSub_B4XPage_Resize extends BA.ResumableSub {
public ResumableSub_B4XPage_Resize(raldadex.minegames.helppage parent,int _width,int _height) {
this.parent = parent;
this._width = _width;
this._height = _height;
}
raldadex.minegames.helppage parent;
int _width;
int _height;
private boolean _alreadyrestored;
private boolean _success;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("387556098","B4XPage_Resize(Width=" + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_width) + ", Height=" + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_height) + ", FirstTime=" + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._firsttime) + ")",anywheresoftware.b4a.keywords.Common.Colors.Green);
// Set when the rebuild branch restores state, so the fallback save-and-restore further down does
// not run a second time.
_alreadyrestored = false;
if (true) break;

// With _lastorientationportrait true and a new size of 1920 by 1080, width greater than height is
// true, so the equality holds and the views rebuild. With 1080 by 1920 the comparison is true
// against false, so only a root size change or the first layout triggers a rebuild.
case 1:
//if
this.state = 12;
// rebuild only when the orientation or size changed, or on the first layout
if (parent._lastorientationportrait==(_width>_height) || parent._root.getWidth()!=_width || parent._root.getHeight()!=_height || parent._firsttime) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
//if
this.state = 7;
// On the first layout there is no earlier UI whose state could be saved.
if (anywheresoftware.b4a.keywords.Common.Not(parent._firsttime)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._ui_save_state());
this.state = 16;
return;
case 16:
this.state = 7;
_success = (Boolean) result[0];
;
 if (true) break;

case 7:
this.state = 8;
// Waits for the views to be rebuilt at the new size before anything is restored into them.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._ui_create(_width,_height));
this.state = 17;
return;
case 17:
this.state = 8;
_success = (Boolean) result[0];
;
if (true) break;

case 8:
//if
this.state = 11;
// Restores into the freshly built views, except on the first layout.
if (anywheresoftware.b4a.keywords.Common.Not(parent._firsttime)) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._ui_restore_state());
this.state = 18;
return;
case 18:
this.state = 11;
_success = (Boolean) result[0];
;
_alreadyrestored = true;
 if (true) break;

case 11:
this.state = 12;
;
 if (true) break;

case 12:
//if
this.state = 15;
// Reached both after a rebuild and when none was needed. When it is not the first layout and
// nothing was restored above, state is still saved and restored.
if (anywheresoftware.b4a.keywords.Common.Not(parent._firsttime) && anywheresoftware.b4a.keywords.Common.Not(_alreadyrestored)) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._ui_save_state());
this.state = 19;
return;
case 19:
this.state = 15;
_success = (Boolean) result[0];
;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._ui_restore_state());
this.state = 20;
return;
case 20:
this.state = 15;
_success = (Boolean) result[0];
;
 if (true) break;

case 15:
this.state = -1;
// Orientation and the first-time flag are updated only after all waits, so callbacks that run
// while this is suspended still see the old values.
parent._lastorientationportrait = _height>_width;
parent._firsttime = false;
 if (true) break;

            }
        }
    }
}
/**
 * Sizes the root to the given width and height, clears it, rebuilds through _createviews and
 * reports True to the waiter. The size is set first because _createviews lays out from _root's
 * dimensions.
 */
public static class ResumableSub_UI_Create extends BA.ResumableSub {
public ResumableSub_UI_Create(raldadex.minegames.helppage parent,int _width,int _height) {
this.parent = parent;
this._width = _width;
this._height = _height;
}
raldadex.minegames.helppage parent;
int _width;
int _height;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("387752706","UI_Create Width=" + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_width) + ", Height=" + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_height),0xffff00ff);
parent._root.setWidth(_width);
parent._root.setHeight(_height);
parent._root.RemoveAllViews();
parent._createviews();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;

            }
        }
    }
}
/**
 * Only logs the first-time flag and the stored and current languages, then reports True; nothing
 * is read back.
 */
public static class ResumableSub_UI_Restore_State extends BA.ResumableSub {
public ResumableSub_UI_Restore_State(raldadex.minegames.helppage parent) {
this.parent = parent;
}
raldadex.minegames.helppage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("387883778","Restoring State FirstTime=" + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._firsttime) + ", LastLanguage=" + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._lastlanguage) + ", Starter.Loc.Language=" + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",raldadex.minegames.starter._loc._getlanguage()),0xffff00ff);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;

            }
        }
    }
}
/**
 * Only logs and reports True, so waiting on it completes without storing anything.
 */
public static class ResumableSub_UI_Save_State extends BA.ResumableSub {
public ResumableSub_UI_Save_State(raldadex.minegames.helppage parent) {
this.parent = parent;
}
raldadex.minegames.helppage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("387818242","Saving State",0xffff00ff);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;

            }
        }
    }
}

public void _complete(boolean _success) throws Exception {
}

/**
 * Dispatches by name only for B4XPAGE_CREATED; any other name returns SubNotFound. The sender is
 * stored first so the called sub can read it.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[(int) (0)]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Compares the stored orientation with main's activity size using the same equality as the resize
 * check, and resizes when the orientation flipped. Views are rebuilt when the language differs
 * from the one at a previous appear. The empty check skips the first appear, since created has
 * just built the views. The current language is then stored.
 */
public String _b4xpage_appear() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("387687169","B4XPage_Appear",0xffffff00);
if (_lastorientationportrait==(raldadex.minegames.main._activitywidth>raldadex.minegames.main._activityheight)) { 
_b4xpage_resize(raldadex.minegames.main._activitywidth,raldadex.minegames.main._activityheight);};
if (anywheresoftware.b4a.keywords.Common.Not(_lastlanguage.equals(raldadex.minegames.starter._loc._getlanguage())) && anywheresoftware.b4a.keywords.Common.Not(_lastlanguage.equals(""))) { 
_createviews();};
_lastlanguage = raldadex.minegames.starter._loc._getlanguage();
return "";
}
/**
 * Keeps the given root and records the current orientation before resizing. Because _firsttime is
 * true, the resize always rebuilds and skips saving and restoring.
 */
public String _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("387490562","B4XPage_Created",anywheresoftware.b4a.keywords.Common.Colors.Green);
_firsttime = true;
_root = _root1;
_lastorientationportrait = raldadex.minegames.main._activityheight>raldadex.minegames.main._activitywidth;
_b4xpage_resize(raldadex.minegames.main._activitywidth,raldadex.minegames.main._activityheight);
return "";
}
/**
 * Returns at the first wait; the remaining steps run when the save completes.
 */
public void _b4xpage_disappear() throws Exception{
ResumableSub_B4XPage_Disappear rsub = new ResumableSub_B4XPage_Disappear(this);
rsub.resume(ba, null);
}
/**
 * Returns at the first wait inside the state machine, so the rebuild may still be pending when
 * this returns.
 */
public void _b4xpage_resize(int _width,int _height) throws Exception{
ResumableSub_B4XPage_Resize rsub = new ResumableSub_B4XPage_Resize(this,_width,_height);
rsub.resume(ba, null);
}
/**
 * Closes this page through the b4xpages module.
 */
public String _btnback_click() throws Exception{
raldadex.minegames.b4xpages._closepage(ba,this);
return "";
}
/**
 * Sets the default values; runs on every initialization, before created.
 */
public String _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_firsttime = true;
_lastorientationportrait = false;
_sv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_toppanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnback = new raldadex.minegames.swiftbutton();
_titlelbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btninfo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lastlanguage = "";
_holdingscrollview = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Clears the root, then places a content panel below an 80 dip header and a header panel on top.
 * For example, a 1000 px high root at a scale of 1 gets the content panel at y 80 with height 920.
 * The content layout is translated, themed and text-fitted.
 */
public String _createviews() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _panel1 = null;
_root.RemoveAllViews();
_panel1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_panel1 = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(ba,"");
_root.AddView((android.view.View)(_panel1.getObject()),0,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),_root.getWidth(),(int) (_root.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
_panel1.LoadLayout("ScrollviewLayout",ba);
// Copied only after the layout load, so _sv refers to the scroll view that the loaded layout
// provides.
_sv = _holdingscrollview;
_sv.setScrollViewContentWidth(_root.getWidth());
// Scrollable height is fixed at 420 dip, whatever the help layout holds.
_sv.setScrollViewContentHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (420)));
_toppanel = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(ba,"");
_root.AddView((android.view.View)(_toppanel.getObject()),0,0,_root.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_toppanel.LoadLayout("titlenav",ba);
_titlelbl.setText(BA.ObjectToCharSequence((_t(("How To Play")))));
_sv.getScrollViewInnerPanel().LoadLayout("help",ba);
_sv.getScrollViewInnerPanel().setColor(_panelhelper._getcolorbackground(ba));
_sv.setColor(_panelhelper._getcolorbackground(ba));
// Translated before theming and fitting, so the text fitting measures the translated strings.
raldadex.minegames.starter._loc._localizelayout(_sv.getScrollViewInnerPanel());
if (raldadex.minegames.globalvars._darkmode) { 
_panelhelper._applydefaultdarktheme(ba,_root,anywheresoftware.b4a.keywords.Common.True);
 }else {
_panelhelper._applydefaultlighttheme(ba,_root,anywheresoftware.b4a.keywords.Common.True);
 };
// Runs last, after translation and theming have set the final texts and styles.
raldadex.minegames.labelsextra._fitalltext(ba,_sv.getScrollViewInnerPanel());
return "";
}
/**
 * Must run before any other sub, since it creates ba and sets the globals; it returns the object's
 * string form.
 */
public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.keywords.Common.LogImpl("387425025","-->init",0);
return BA.ObjectToString(this);
}
/**
 * Translates the given text through the starter's localizer.
 */
public String _t(String _tosecondarylanguage) throws Exception{
return raldadex.minegames.starter._loc._localize(_tosecondarylanguage);
}
/**
 * Starts UI_Create and wraps it so that a caller can WaitFor its completion.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _ui_create(int _width,int _height) throws Exception{
ResumableSub_UI_Create rsub = new ResumableSub_UI_Create(this,_width,_height);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the restore step and wraps it for WaitFor, like _ui_create.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _ui_restore_state() throws Exception{
ResumableSub_UI_Restore_State rsub = new ResumableSub_UI_Restore_State(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the save step and wraps it for WaitFor; disappear and resize both wait on it.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _ui_save_state() throws Exception{
ResumableSub_UI_Save_State rsub = new ResumableSub_UI_Save_State(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
}
