/*
 * Runs a settings page where the user picks a cell size with a seek bar and sees a square preview
 * scaled to that size. Creation stores the root view and starts the resize routine. That routine
 * rebuilds the views through UI_Create and CreateViews, and, except on the first layout, also runs
 * the save and restore steps. CreateViews loads the layouts, reads "CellSize" from the global
 * key-value store and records it as the start size. Seek bar changes write the value back at once,
 * and saving flags the main page when the value differs from that start size. Each ResumableSub
 * class is a state machine: resume runs cases until a WaitFor, returns, and is later re-entered
 * with the awaited result.
 */
package raldadex.minegames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page delegate: callSub dispatches only B4XPAGE_CREATED directly and answers SubNotFound for
 * every other name.
 */
public class sizesettingpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public anywheresoftware.b4a.keywords.Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	/**
	 * True from class_globals and Created until the end of the first Resize; while true, Resize
	 * skips every save and restore step.
	 */
	public boolean _firsttime = false;
	/**
	 * Orientation stored at the end of each Resize, as height greater than width; Appear compares
	 * it with the activity size.
	 */
	public boolean _lastorientationportrait = false;
	/**
	 * Seek bar value recorded by the last CreateViews; UI_Save_State compares the current value
	 * against it.
	 */
	public int _startsize = 0;
	public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgsquaresize = null;
	public B4XViewWrapper _toppanel = null;
	public raldadex.minegames.swiftbutton _btnback = null;
	public anywheresoftware.b4a.objects.LabelWrapper _titlelbl = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _btninfo = null;
	/**
	 * Language seen at the last Appear; while it is still "", a language change does not rebuild
	 * the views.
	 */
	public String _lastlanguage = "";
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
	 * Two-step machine: state 0 logs and waits for UI_Save_State, and state 1 stores the result
	 * and drops to state -1, which ends the loop.
	 */
	public static class ResumableSub_B4XPage_Disappear extends BA.ResumableSub {
		public ResumableSub_B4XPage_Disappear(raldadex.minegames.sizesettingpage parent) {
			this.parent = parent;
		}
		raldadex.minegames.sizesettingpage parent;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = -1;
						parent.__c.LogImpl("3112590850","B4XPage_Disappear",parent.__c.Colors.Green);
						// The state moves to 1 only after WaitFor registers this sub, so the next
						// resume goes on with the saved result.
						parent.__c .WaitFor ("complete", ba, this, parent._ui_save_state());
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						_success = (Boolean) result[0];
						if (true) break;
				}
			}
		}
	}
/**
 * Resize order is save (not first time), create, restore (not first time), then bookkeeping in
 * case 15. States 16 to 20 are the resume points after each wait.
 */
public static class ResumableSub_B4XPage_Resize extends BA.ResumableSub {
		public ResumableSub_B4XPage_Resize(raldadex.minegames.sizesettingpage parent,int _width,int _height) {
			this.parent = parent;
			this._width = _width;
			this._height = _height;
		}
		raldadex.minegames.sizesettingpage parent;
		int _width;
		int _height;
		boolean _alreadyrestored = false;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						parent.__c.LogImpl("3112525314","B4XPage_Resize(Width="+parent.__c .SmartStringFormatter("",(Object)(_width))+", Height="+parent.__c .SmartStringFormatter("",(Object)(_height))+", FirstTime="+parent.__c .SmartStringFormatter("",(Object)(parent._firsttime))+")",parent.__c.Colors.Green);
						// Reset for each call, so case 12 knows whether the rebuild path already
						// ran a restore.
						_alreadyrestored = false;
						if (true) break;

					case 1:
						// Default target is 12 (no rebuild). Example: after the first layout, root
						// at 1080x1920, last portrait true and Resize(1080,1920) give 1080<=1920
						// true, so the views are kept and only save plus restore run.
						this.state = 12;
						// Rebuild the views unless orientation and size are unchanged after the first layout
						if (!((parent._lastorientationportrait == (_width<=_height)) && parent._root.getWidth()==_width && parent._root.getHeight()==_height && parent._firsttime==anywheresoftware.b4a.keywords.Common.False)) { 
							this.state = 3;
						};
						if (true) break;

					case 3:
						this.state = 4;
						if (true) break;

					case 4:
						this.state = 7;
						if (parent.__c.Not(parent._firsttime)) { 
							this.state = 6;
						};
						if (true) break;

					case 6:
						this.state = 7;
						// Saving before the rebuild lets the main page be flagged while _startsize
						// still holds the value from the old views, since CreateViews resets it.
						parent.__c .WaitFor ("complete", ba, this, parent._ui_save_state());
						this.state = 16;
						return;
					case 16:
						this.state = 7;
						_success = (Boolean) result[0];
						;
						if (true) break;

					case 7:
						this.state = 8;
						;
						// Runs on every rebuild path, including the first time, and is the only
						// place Resize lays out views.
						parent.__c .WaitFor ("complete", ba, this, parent._ui_create(_width,_height));
						this.state = 17;
						return;
					case 17:
						this.state = 8;
						_success = (Boolean) result[0];
						;
						if (true) break;

					case 8:
						this.state = 11;
						if (parent.__c.Not(parent._firsttime)) { 
							this.state = 10;
						};
						if (true) break;

					case 10:
						this.state = 11;
						parent.__c .WaitFor ("complete", ba, this, parent._ui_restore_state());
						this.state = 18;
						return;
					case 18:
						this.state = 11;
						_success = (Boolean) result[0];
						;
						_alreadyrestored = anywheresoftware.b4a.keywords.Common.True;
						if (true) break;

					case 11:
						this.state = 12;
						;
						if (true) break;

					case 12:
						this.state = 15;
						// Reached on the skip path with _alreadyrestored false, so an unchanged
						// size still runs save then restore. After a rebuild, or on the first
						// layout, nothing happens here.
						if (parent.__c.Not(parent._firsttime) && parent.__c.Not(_alreadyrestored)) { 
							this.state = 14;
						};
						if (true) break;

					case 14:
						this.state = 15;
						parent.__c .WaitFor ("complete", ba, this, parent._ui_save_state());
						this.state = 19;
						return;
					case 19:
						this.state = 15;
						_success = (Boolean) result[0];
						;
						parent.__c .WaitFor ("complete", ba, this, parent._ui_restore_state());
						this.state = 20;
						return;
					case 20:
						this.state = 15;
						_success = (Boolean) result[0];
						;
						if (true) break;

					case 15:
						this.state = -1;
						;
						// Set only after all waits finish, so Appear and the next Resize compare
						// against the finished layout; a square size stores false.
						parent._lastorientationportrait = (_height>_width);
						// The only place that clears _firsttime, so saves and restores begin with
						// the second Resize.
						parent._firsttime = parent.__c.False;
						if (true) return ;
				}
			}
		}
	}
/**
 * Sets the root size first because CreateViews reads the root width and height to place both
 * panels. It has no waits and returns True to the caller's WaitFor.
 */
public static class ResumableSub_UI_Create extends BA.ResumableSub {
		public ResumableSub_UI_Create(raldadex.minegames.sizesettingpage parent,int _width,int _height) {
			this.parent = parent;
			this._width = _width;
			this._height = _height;
		}
		raldadex.minegames.sizesettingpage parent;
		int _width;
		int _height;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = -1;
						;
						parent.__c.LogImpl("3112721922","UI_Create Width="+parent.__c .SmartStringFormatter("",(Object)(_width))+", Height="+parent.__c .SmartStringFormatter("",(Object)(_height)),-65281);
						parent._root.setWidth(_width);
						parent._root.setHeight(_height);
						parent._createviews();
						if (true) {
							parent.__c.ReturnFromResumableSub(this,parent.__c.True);
							return;};
				}
			}
		}
	}
/**
 * Only logs the first-time flag and the languages, then returns True; no view values are read back
 * here.
 */
public static class ResumableSub_UI_Restore_State extends BA.ResumableSub {
		public ResumableSub_UI_Restore_State(raldadex.minegames.sizesettingpage parent) {
			this.parent = parent;
		}
		raldadex.minegames.sizesettingpage parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = -1;
						;
						parent.__c.LogImpl("3112852994","Restoring State FirstTime="+parent.__c .SmartStringFormatter("",(Object)(parent._firsttime))+", LastLanguage="+parent.__c .SmartStringFormatter("",(Object)(parent._lastlanguage))+", Starter.Loc.Language="+parent.__c .SmartStringFormatter("",(Object)(parent._starter._loc._getlanguage())),-65281);
						if (true) {
							parent.__c.ReturnFromResumableSub(this,parent.__c.True);
							return;};
				}
			}
		}
	}
/**
 * Reports True in every case; the main page is touched only when the seek bar moved since the last
 * CreateViews.
 */
public static class ResumableSub_UI_Save_State extends BA.ResumableSub {
		public ResumableSub_UI_Save_State(raldadex.minegames.sizesettingpage parent) {
			this.parent = parent;
		}
		raldadex.minegames.sizesettingpage parent;
		b4xmainpage _mainpage = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						parent.__c.LogImpl("3112787458","Saving State",-65281);
						if (true) break;

					case 1:
						this.state = 4;
						// Tell the main page only when the cell size was changed on this page
						if (parent._startsize!=parent._seekbar1.getValue()) { 
							this.state = 3;
						};
						if (true) break;

					case 3:
						this.state = 4;
						// Fetches the page registered as "MainPage" and casts it to b4xmainpage;
						// nothing on this page resets _sizeset.
						_mainpage = (b4xmainpage)(parent._b4xpages._getpage(ba,"MainPage"));
						_mainpage._sizeset = parent.__c.True;
						if (true) break;

					case 4:
						this.state = -1;
						;
						if (true) {
							parent.__c.ReturnFromResumableSub(this,parent.__c.True);
							return;};
				}
			}
		}
	}

	/**
	 * Static, so it is filled once from the first instance's class and shared by every later
	 * instance.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Builds the BA object only on the first call, then runs class_globals: through reflection in
	 * shell mode, otherwise by raising the event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		 if (this.ba == null) {
			ba = new BA(_ba, this, htSubs, "raldadex.minegames.sizesettingpage");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}

		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", sizesettingpage.class).invoke(this, new Object[] {null});
		else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
		
	}
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
            return _b4xpage_created((B4XViewWrapper) args[0]);
        return BA.SubDelegator.SubNotFound;
    }

public void _complete(boolean _success) throws Exception{
}
/**
 * Runs Resize only when the stored portrait flag equals width>height, meaning the orientation
 * flipped. Example: stored true and now 1920x1080 gives true==true, so it resizes. It then
 * rebuilds if the language differs from a non-empty previous one.
 */
public String  _b4xpage_appear() throws Exception{
__c.LogImpl("3112656385","B4XPage_Appear",-256);
if (_lastorientationportrait==(_main._activitywidth>_main._activityheight)) { 
_b4xpage_resize(_main._activitywidth,_main._activityheight);
 };
if (__c.Not(_lastlanguage.equals(_starter._loc._getlanguage())) && __c.Not(_lastlanguage.equals(""))) { 
_createviews();
 };
_lastlanguage = _starter._loc._getlanguage();
return "";
}
/**
 * Sets _firsttime before Resize so this first pass only creates views, with no save or restore.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
__c.LogImpl("3112459778","B4XPage_Created",__c.Colors.Green);
_firsttime = __c.True;
_root = _root1;
_lastorientationportrait = _main._activityheight>_main._activitywidth;
_b4xpage_resize(_main._activitywidth,_main._activityheight);
return "";
}
/**
 * Starts the machine; control returns here at its first WaitFor.
 */
public void  _b4xpage_disappear() throws Exception{
ResumableSub_B4XPage_Disappear rsub = new ResumableSub_B4XPage_Disappear(this);
rsub.resume(ba, null);
}
/**
 * Starts the machine; it can return before the rebuild finishes because the machine waits on other
 * subs.
 */
public void  _b4xpage_resize(int _width,int _height) throws Exception{
ResumableSub_B4XPage_Resize rsub = new ResumableSub_B4XPage_Resize(this,_width,_height);
rsub.resume(ba, null);
}
public String  _btnback_click() throws Exception{
_b4xpages._closepage(ba,sizesettingpage.this);
return "";
}
/**
 * Gives every view field a fresh wrapper; _firsttime starts true here as well.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_firsttime = true;
_lastorientationportrait = false;
_startsize = 0;
_seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
_imgsquaresize = new anywheresoftware.b4a.objects.ImageViewWrapper();
_toppanel = new B4XViewWrapper();
_btnback = new raldadex.minegames.swiftbutton();
_titlelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_btninfo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lastlanguage = "";
return "";
}
/**
 * Clears the root and then places the 80dip "titlenav" panel on top and the "squaresize" panel
 * below it, filling the rest of the height. The theme is applied to the whole root last, so it
 * also reaches the new views.
 */
public String  _createviews() throws Exception{
_root.RemoveAllViews();
_toppanel = _xui.CreatePanel(ba,"");
_root.AddView((android.view.View)(_toppanel.getObject()),(int) (0),(int) (0),_root.getWidth(),__c.DipToCurrent((int) (80)));
_toppanel.LoadLayout("titlenav",ba);
_titlelbl.setText(BA.ObjectToCharSequence(_t("Set the cell size")));
B4XViewWrapper _otherview = new B4XViewWrapper();
_otherview = _xui.CreatePanel(ba,"");
_root.AddView((android.view.View)(_otherview.getObject()),(int) (0),__c.DipToCurrent((int) (80)),_root.getWidth(),(int) (_root.getHeight()-__c.DipToCurrent((int) (80))));
_otherview.LoadLayout("squaresize",ba);
// Uses 30 when no "CellSize" has been stored yet.
_seekbar1.setValue((int)(BA.ObjectToNumber(_globalvars._kvs_global._getdefault("CellSize",(Object)(30)))));
_setcellsize(_seekbar1.getValue());
// Read back from the seek bar after it is set, so the baseline is whatever value the seek bar
// kept.
_startsize = _seekbar1.getValue();
if (_globalvars._darkmode) { 
_panelhelper._applydefaultdarktheme(ba,_root,__c.True);
 }else {
_panelhelper._applydefaultlighttheme(ba,_root,__c.True);
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return BA.ObjectToString(this);
}
/**
 * Saves every change at once, whether or not the user made it, because _userchanged is not
 * checked.
 */
public String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
_globalvars._kvs_global._put("CellSize",(Object)(_value));
_setcellsize(_value);
return "";
}
/**
 * Square side = value*2dip + 90dip, never below 90dip. Example at a scale where 1dip is 2px: value
 * 30 gives 120+180 = 300px. The floor only applies to negative values.
 */
public String  _setcellsize(int _value) throws Exception{
double _divider = 0.0;
int _size = 0;
__c.LogImpl("3112984065",("SetCellSize(Value="+__c.SmartStringFormatter("",(Object)(_value))+""), _colorsextra._darkmagenta);
_divider = _value*2*__c.DipToCurrent((int) (1))+__c.DipToCurrent((int) (90));
if ((_divider<__c.DipToCurrent((int) (90)))) { 
_divider = __c.DipToCurrent((int) (90));};
// Example: a 300px square in a 1080x1920 root is placed at left 540-150=390 and top 960-150=810.
_size = (int) (_divider);
// Center the preview square inside the root view
_imgsquaresize.SetLayoutAnimated((int) (0),(int) (_root.getWidth()*0.5-_size/(double)2),(int) (_root.getHeight()*0.5-_size/(double)2),_size,_size);
return "";
}
/**
 * Looks the text up through the starter's localizer for the current language.
 */
public String  _t(String _text) throws Exception{
return _starter._loc._localize(_text);
}
/**
 * Starts the machine and wraps it so Resize can WaitFor its "complete" result.
 */
public Common.ResumableSubWrapper _ui_create(int _width,int _height) throws Exception{
ResumableSub_UI_Create rsub = new ResumableSub_UI_Create(this,_width,_height);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _ui_restore_state() throws Exception{
ResumableSub_UI_Restore_State rsub = new ResumableSub_UI_Restore_State(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _ui_save_state() throws Exception{
ResumableSub_UI_Save_State rsub = new ResumableSub_UI_Save_State(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
