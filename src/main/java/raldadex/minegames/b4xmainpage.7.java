package raldadex.minegames;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public B4XViewWrapper _toppanel = null;
	public b4xdrawer _drawer = null;
	public bubblepopup _smileybubble = null;
	public adshelper _ads = null;
	public gameplayleaderboardsandachievements _gameplaysvcclass = null;
	public boolean _firsttime = false;
	public boolean _savingandexiting = false;
	public boolean _lastscoresaved = false;
	public boolean _editingtextfield = false;
	public boolean _lastorientationportrait = false;
	public int _lastwidth = 0;
	public int _lastheight = 0;
	public main _main = null;
	public globalvars _globalvars = null;
	public scoringmodule _scoringmodule = null;
	public starter _starter = null;

	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		boolean _retval = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_retval = true;
continue;

case 1:
//try
this.state = 12;
// An exception thrown in the try states is routed to state 11, which still shows the exit dialog
// instead of propagating.
this.catchState = 11;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 11;
continue;

case 4:
//if
this.state = 9;
if (parent._drawer.IsInitialized() && parent._drawer._getleftopen()) {
this.state = 6;
continue;
}
this.state = 8;
continue;

case 6:
//an open drawer is closed instead of leaving the page
this.state = 9;
parent._drawer._setleftopen(false);
_retval = false;
continue;

case 8:
this.state = 9;
parent._showexitdialog();
_retval = false;
continue;

case 9:
this.state = 12;
continue;

case 11:
//catch
this.state = 12;
this.catchState = 0;
parent._showexitdialog();
_retval = false;
continue;

case 12:
this.state = -1;
this.catchState = 0;
// Every path through this sub sets the result to false, so the page never closes here by itself;
// leaving goes through the exit dialog.
Common.ReturnFromResumableSub(this, _retval);
return;

default:
continue;
}
        } catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception is rethrown.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
}
	}
	}

	public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
		public ResumableSub_B4XPage_Created(b4xmainpage parent, B4XViewWrapper root1) {
			this.parent = parent;
			this._root1 = root1;
		}
		b4xmainpage parent;
		B4XViewWrapper _root1;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._firsttime = true;
parent._root = _root1;
parent._savingandexiting = false;
// Set before the first resize so its orientation check has a baseline. Because _firsttime is true,
// that resize builds the UI without saving or restoring state.
parent._lastorientationportrait = main._activityheight > main._activitywidth;
// Not awaited; the resize runs as its own resumable sub.
parent._b4xpage_resize(main._activitywidth, main._activityheight);
continue;

case 1:
//if
this.state = 6;
if (Common.Not(parent._gameplaysvcclass.IsInitialized())) {
this.state = 3;
}
continue;

case 3:
this.state = 6;
parent._gameplaysvcclass._initialize(ba, parent, "GPGS", true, false, true, true);
continue;

case 6:
this.state = 7;
continue;

case 7:
//if
this.state = 10;
if (globalvars._adsenabled) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._ads._initialize(ba);
// Resumes once the consent check completes; its result is not read.
Common.WaitFor("complete", ba, this, parent._checkadconsent());
this.state = 11;
return;

case 10:
this.state = -1;
continue;

case 11:
this.state = 10;
continue;

default:
continue;
}
}
	}
	}

	public static class ResumableSub_B4XPage_Disappear extends BA.ResumableSub {
		public ResumableSub_B4XPage_Disappear(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.WaitFor("complete", ba, this, parent._ui_save_state());
this.state = 1;
return;

case 1:
this.state = -1;
// The success flag is read but not acted on.
_success = (Boolean) result[0];
continue;

default:
continue;
}
}
	}
	}

	public static class ResumableSub_B4XPage_Resize extends BA.ResumableSub {
		public ResumableSub_B4XPage_Resize(b4xmainpage parent, int width, int height) {
			this.parent = parent;
			this._width = width;
			this._height = height;
		}
		b4xmainpage parent;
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
// Recorded before any early exit, so the latest size is kept even when no rebuild happens.
parent._lastwidth = _width;
parent._lastheight = _height;
_alreadyrestored = false;
continue;

case 1:
//if
this.state = 12;
if (Common.Not(parent._editingtextfield)) {
// The flags match up inversely. For example, a stored portrait flag of true and landscape false
// give a mismatch, which means the device is still portrait.
boolean landscape = _width > _height;
//same orientation and same size after the first layout: nothing to rebuild
if (parent._lastorientationportrait != landscape && parent._root.getWidth() == _width
        && parent._root.getHeight() == _height && !parent._firsttime) {
// This goes on to state 12. After the first layout, that state saves and then restores the UI
// state without rebuilding the views.
continue;
}
this.state = 3;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
//if
this.state = 7;
if (Common.Not(parent._firsttime)) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
// State has to be saved from the old views before _ui_create replaces them. On the first layout
// there is nothing to save.
Common.WaitFor("complete", ba, this, parent._ui_save_state());
this.state = 16;
return;

case 7:
this.state = 8;
Common.WaitFor("complete", ba, this, parent._ui_create(_width, _height));
this.state = 17;
return;

case 8:
//if
this.state = 11;
if (Common.Not(parent._firsttime)) {
this.state = 10;
}
continue;

case 10:
this.state = 11;
Common.WaitFor("complete", ba, this, parent._ui_restore_state("B4XMainPage B4XPage_Resize 1"));
this.state = 18;
return;

case 11:
this.state = 12;
continue;

case 12:
//if
this.state = 15;
if (Common.Not(parent._editingtextfield) && Common.Not(parent._firsttime) && Common.Not(_alreadyrestored)) {
this.state = 14;
}
continue;

case 14:
this.state = 15;
Common.WaitFor("complete", ba, this, parent._ui_save_state());
this.state = 19;
return;

case 15:
this.state = -1;
// Stored only after the rebuild, so the next resize compares against the layout just built.
parent._lastorientationportrait = _height > _width;
// From here on, resizes save and restore UI state around a rebuild.
parent._firsttime = false;
continue;

case 16:
this.state = 7;
_success = (Boolean) result[0];
continue;

case 17:
this.state = 8;
_success = (Boolean) result[0];
continue;

case 18:
this.state = 11;
_success = (Boolean) result[0];
// Marks the restore as done, so state 12 does not run a second save and restore for the same
// resize.
_alreadyrestored = true;
continue;

case 19:
this.state = 15;
_success = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._ui_restore_state("B4XMainPage B4XPage_Resize 2"));
this.state = 20;
return;

case 20:
this.state = 15;
_success = (Boolean) result[0];
continue;

default:
continue;
}
}
	}
	}

	public static class ResumableSub_BubblePopup_Button1_click extends BA.ResumableSub {
		public ResumableSub_BubblePopup_Button1_click(b4xmainpage parent, String _text) {
			this.parent = parent;
			this._text = _text;
		}
		b4xmainpage parent;
		String _text;
		boolean _success = false;
		String _level = "";
		int _index = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
continue;

case 1:
//select
state = 29;
// Button text is compared in localized form, so each case matches the translated label.
if (_text.equals(starter._loc._localize("Yes"))) {
state = 3;
continue;
}
if (_text.equals(starter._loc._localize("Leaderboard"))) {
state = 11;
continue;
}
if (_text.equals(parent._t("View your achievements"))) {
state = 28;
}
continue;

case 3:
state = 4;
continue;

case 4:
//if
state = 9;
// _button1_click runs only when the last saved score belongs to the current player. _top_score
// runs on every "Yes".
if (parent._lastscoresaved && globalvars._lastsavedplayer.equals(scoringmodule._playername)) {
state = 6;
}
continue;

case 6:
state = 9;
parent._button1_click();
continue;

case 9:
state = 29;
Common.WaitFor("complete", ba, this, parent._top_score());
state = 30;
return;

case 11:
state = 12;
// Falls back to "Beginner" when no difficulty is stored. An unrecognised value leaves _index at
// -1.
_level = BA.ObjectToString(globalvars._kvs_global._getdefault("DifficultyStr", "Beginner"));
_index = -1;
continue;

case 12:
//select
state = 21;
switch (BA.switchObjectToInt(_level, "Beginner", "Intermediate", "Advanced", "Expert")) {
case 0:
state = 14;
break;
case 1:
state = 16;
break;
case 2:
state = 18;
break;
case 3:
state = 20;
break;
}
continue;

case 14:
state = 21;
_index = 0;
continue;

case 16:
state = 21;
_index = 1;
continue;

case 18:
state = 21;
_index = 2;
continue;

case 20:
state = 21;
_index = 3;
continue;

case 21:
//if: leaderboard title in the current language, otherwise by position
state = 26;
// Leaderboards are matched by translated title first. Otherwise the difficulty's position 0 to 3
// in the map's order is used.
if (parent._gameplaysvcclass._leaderboardmapb4x._values().IndexOf(parent._t(_level)) > -1) {
state = 23;
continue;
}
state = 25;
continue;

case 23:
state = 26;
parent._gameplaysvcclass._showleaderboardbytitle(parent._t(_level));
continue;

case 25:
state = 26;
parent._gameplaysvcclass._showleaderboardbytitle(BA.ObjectToString(parent._gameplaysvcclass._leaderboardmapb4x._getvalueat(_index)));
continue;

case 26:
state = 29;
continue;

case 28:
state = 29;
parent._gameplaysvcclass._showallachievements();
continue;

case 29:
state = -1;
continue;

case 30:
state = 29;
_success = (Boolean) result[0];
// Asked only after the top score display has completed.
parent._rateask();
continue;

default:
continue;
}
}
	}
	}

	public static class ResumableSub_BubblePopup_Button2_click extends BA.ResumableSub {
		public ResumableSub_BubblePopup_Button2_click(b4xmainpage parent, String _text) {
			this.parent = parent;
			this._text = _text;
		}
		b4xmainpage parent;
		String _text;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
//if
this.state = 4;
if (parent._lastscoresaved && globalvars._lastsavedplayer.equals(scoringmodule._playername)) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.WaitFor("complete", ba, this, parent._top_score());
this.state = 8;
return;

case 4:
//if: the hint is shown until restart has been clicked once
this.state = 7;
// The stored value is an Object, so it is compared with equals against a boxed false.
if (globalvars._kvs_global._getdefault("RestartClicked", false).equals(false)) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
parent._smileybubble._initialize(ba, parent, parent._root, "Restart");
//-16777216 is opaque black
parent._smileybubble._showwithnobuttons(parent._t("Tap me to play again"), -16777216, (int) (parent._root.getWidth() / 2.0),
        parent._toppanel.getTop() + parent._toppanel.getHeight(), 3000);
continue;

case 7:
this.state = -1;
continue;

case 8:
this.state = 4;
_success = (Boolean) result[0];
continue;

default:
continue;
}
}
	}
	}
}
