package raldadex.minegames;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {


	/**
	 * Each step runs one numbered state. A wait stores the next state and returns, and resume
	 * continues there with the awaited values in result. State -1 ends the sub.
	 */
	public static class ResumableSub_ReStart extends BA.ResumableSub {
		public ResumableSub_ReStart(raldadex.minegames.b4xmainpage parent,String _calledfromsub) {
			this.parent = parent;
			this._calledfromsub = _calledfromsub;
		}
		raldadex.minegames.b4xmainpage parent;
		String _calledfromsub;
		boolean _dummy = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						// Views and the popup and field flags are cleared before anything is
						// rebuilt, so the new views start from an empty root.
						parent._root.RemoveAllViews();
						parent._showingwinpopup = parent.__c.False;
						parent._fieldloaded = parent.__c.False;
						break;
					case 1:
						this.state = 4;
						// A restart triggered by a theme change skips clearing the field and saved game
						if (parent.__c.Not(_calledfromsub.equals("TheTheme_Click 1"))) {
							this.state = 3;
						}
						break;
					case 3:
						this.state = 4;
						parent._clearfielddata();
						parent._checkremovesmileymessage();
						// A stored "TheThemeStr" wins; without one, dark mode picks "Dark",
						// otherwise the remote config default theme is used.
						parent._currentthemestring = BA.ObjectToString(globalvars._kvs_global._getdefault("TheThemeStr",globalvars._darkmode ? "Dark" : globalvars._remotecfgdata.DefaultTheme));
						parent._stopandclearstatusvariables();
						parent._clearsavedgame(parent.__c.False,"ReStart");
						break;
					case 4:
						this.state = -1;
						// The field is created only after the views have finished initializing;
						// its boolean result is not used.
						parent.__c.WaitFor("complete", ba, this, parent._createviewsandinitialize(parent.__c.False));
						this.state = 5;
						return;
					case 5:
						this.state = -1;
						_dummy = (Boolean) result[0];
						parent._createfield();
						break;
					default:
						break;
				}
			}
		}
	}
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xeasydialogs _easydialog = null;
	public b4x_chronometer _timeplayed = null;
	public boolean _gameinprogress = false;
	public boolean _firsttime = false;
	public boolean _savingandexiting = false;
	public boolean _showingexitdialog = false;
	public boolean _fieldloaded = false;
	public boolean _showingwinpopup = false;
	public boolean _editingtextfield = false;
	public String _currentthemestring = "";
	public globalvars _globalvars = null;
	public scoringmodule _scoringmodule = null;

public static class ResumableSub_SaveExit extends BA.ResumableSub {
	public ResumableSub_SaveExit(raldadex.minegames.b4xmainpage parent) {
		this.parent = parent;
	}
	raldadex.minegames.b4xmainpage parent;
	int _result = 0;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;
                case 0:
                    this.state = 1;
                    break;
                case 1:
                    this.state = 14;
                    // The save prompt appears only when a game is running and the chronometer
                    // exists; in every other case the saved game is cleared and the app exits.
                    if (parent._timeplayed.IsInitialized() && parent._gameinprogress) {
                        this.state = 3;
                    }
                    else {
                        this.state = 13;
                    }
                    break;
                case 3:
                    this.state = 4;
                    // Called with True,True before the dialog; the cancel path calls it with
                    // False,False.
                    parent._handlestatechange(parent.__c.True,parent.__c.True);
                    parent._showingexitdialog = parent.__c.True;
                    // Buttons map positive to "Yes", cancel to "Cancel" and negative to "No". The
                    // icon is splash.png scaled to 120x120 dip.
                    parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(parent._t("Save game?")),BA.ObjectToCharSequence(""),parent._t("Yes"),parent._t("Cancel"),parent._t("No"),(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent._xui.LoadBitmapResize(File.getDirAssets(),"splash.png",parent.__c.DipToCurrent(120),parent.__c.DipToCurrent(120),parent.__c.True).getObject()))));
                    parent.__c.WaitFor("msgbox_result", ba, this, null);
                    this.state = 15;
                    return;
                case 15:
                    this.state = 4;
                    _result = (Integer) result[0];
                    parent._showingexitdialog = parent.__c.False;
                    break;
                case 4:
                    this.state = 11;
                    // -1 = positive ("Yes"), -2 = negative ("No"), anything else = cancel
                    if (_result == -1) {
                        this.state = 6;
                    }
                    else if (_result == -2) {
                        this.state = 8;
                    }
                    else {
                        this.state = 10;
                    }
                    break;
                case 6:
                    this.state = 11;
                    parent._savingandexiting = parent.__c.True;
                    parent._savecurrentgame(parent.__c.True);
                    // Leaves 300 ms between saving and exiting the application.
                    parent.__c.Sleep(ba,this,300);
                    this.state = 16;
                    return;
                case 16:
                    this.state = 11;
                    parent.__c.ExitApplication();
                    break;
                case 8:
                    this.state = 11;
                    // "No" discards the saved game with a True flag, then exits.
                    parent._clearsavedgame(parent.__c.True,"SaveExit 1");
                    parent.__c.ExitApplication();
                    break;
                case 10:
                    this.state = 11;
                    // Cancel also discards the saved game, but with a False flag, and the app
                    // keeps running.
                    parent._clearsavedgame(parent.__c.False,"SaveExit 2");
                    parent._handlestatechange(parent.__c.False,parent.__c.False);
                    break;
                case 11:
                    this.state = 14;
                    break;
                case 13:
                    this.state = 14;
                    parent._clearsavedgame(parent.__c.False,"SaveExit 3");
                    parent.__c.ExitApplication();
                    break;
                case 14:
                    this.state = -1;
                    break;
                default:
                    break;
            }
        }
    }
}
public static class ResumableSub_SaveScoresPrompt extends BA.ResumableSub {
	public ResumableSub_SaveScoresPrompt(raldadex.minegames.b4xmainpage parent) {
		this.parent = parent;
	}
	raldadex.minegames.b4xmainpage parent;
	Common.ResumableSubWrapper _dialogresultgetter = null;
	b4xeasydialogs._inputdialogresult _dialogresult = null;
	boolean _dummy = false;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    parent.__c.ReturnFromResumableSub(this,null);
                    return;
                case 0:
                    this.state = 1;
                    parent._easydialog._initialize(ba,parent._root);
                    parent._showingwinpopup = parent.__c.True;
                    break;
                case 1:
                    this.state = 11;
                    // Only ask for a name when none has been chosen yet
                    if (parent._scoringmodule._playername.equals(parent._t("Add New Player Name")) || parent._scoringmodule._playername.equals("")) {
                        // When a name already exists, this jumps straight to the end and
                        // _dialogresult stays null and is never read.
                        this.state = 3;
                    }
                    break;
                case 3:
                    this.state = 4;
                    parent._editingtextfield = parent.__c.True;
                    _dialogresultgetter = new Common.ResumableSubWrapper();
                    // The pattern accepts 1 to 50 characters, so an empty name cannot be
                    // confirmed.
                    _dialogresultgetter = parent._easydialog._showtextinputdialog(parent._t("Enter your name for the top scores list."),parent._t("OK"),"",parent._t("Cancel"),"^.{1,50}$");
                    parent.__c.WaitFor("complete", ba, this, _dialogresultgetter);
                    this.state = 12;
                    return;
                case 12:
                    this.state = 4;
                    _dialogresult = (b4xeasydialogs._inputdialogresult) result[0];
                    parent._editingtextfield = parent.__c.False;
                    // Views are rebuilt and the UI state restored before the dialog result is
                    // acted on.
                    parent.__c.WaitFor("complete", ba, this, parent._createviewsandinitialize(parent._firsttime));
                    this.state = 13;
                    return;
                case 13:
                    this.state = 4;
                    _dummy = (Boolean) result[0];
                    parent._ui_restore_state("SaveScoresPrompt");
                    break;
                case 4:
                    this.state = 7;
                    // -1 = positive ("OK")
                    if (_dialogresult.ButtonResponse == -1) {
                        this.state = 6;
                    }
                    break;
                case 6:
                    this.state = 7;
                    // Quotes are stripped from the entered name
                    parent._scoringmodule._playername = _dialogresult.TextResponse.replace("'","").replace("\"","");
                    parent._scoringmodule._adduser(ba,parent._scoringmodule._playername,parent.__c.True);
                    break;
                case 7:
                    this.state = 10;
                    // -3 = cancel
                    if (_dialogresult.ButtonResponse == -3) {
                        this.state = 9;
                    }
                    break;
                case 9:
                    this.state = 10;
                    // Storing the translated "Cancel" makes the name non-empty, so later calls
                    // skip the prompt unless the translated "Cancel" equals the translated "Add
                    // New Player Name".
                    parent._scoringmodule._playername = parent._t("Cancel");
                    break;
                case 10:
                    this.state = 11;
                    break;
                case 11:
                    this.state = -1;
                    parent._showingwinpopup = parent.__c.False;
                    parent.__c.ReturnFromResumableSub(this,parent.__c.True);
                    return;
                default:
                    break;
            }
        }
    }
}
}
