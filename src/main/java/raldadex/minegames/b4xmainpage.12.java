package raldadex.minegames;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Main page. Each multi-step routine runs as a resumable state machine below, so it can pause on
 * dialogs, sleeps and waits without blocking the UI thread.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _splashpanel = null;
    public b4xeasydialogs _easydialog = null;
    public b4x_chronometer _timeplayed = null;
    public JavaObject _nativeme = null;
    public _gridproperties _fieldproperties = null;
    public boolean _firsttime = false;
    public boolean _savingandexiting = false;
    public boolean _lastscoresaved = false;
    public boolean _sizeset = false;
    public boolean _fieldloaded = false;
    public boolean _showingsplash = false;
    public boolean _timeenabled = false;
    public boolean _scrollable = false;
    public boolean _createdthistime = false;
    public boolean _showingresumeprompt = false;
    public int _currentgametype = 0;
    public String _lastlanguage = "";
    public boolean _buttondown = false;
    public B4XViewWrapper _splashlabel = null;
    public labelsextra _labelsextra = null;
    public globalvars _globalvars = null;
    public scoringmodule _scoringmodule = null;
    public starter _starter = null;

    /**
     * Lets the player pick a stored name or the "Add New Player Name" entry. Always completes with
     * True, even when the dialog is cancelled or skipped.
     */
    public static class ResumableSub_ShowPlayerList extends BA.ResumableSub {
        public ResumableSub_ShowPlayerList(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;
        List _namelist = null;
        Common.ResumableSubWrapper _dialogresultgetter = null;
        b4xeasydialogs._inputlistresult _dialogresult = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Each pass runs one state. "if (true) break" leaves the switch so the loop dispatches
            // the new state. A return suspends until WaitFor or Sleep resumes the object.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _namelist = new List();
                            _namelist.Initialize();
                            _namelist.Add(parent._t("Add New Player Name"));
                            _namelist.AddAll(parent._scoringmodule._get_users(ba));
                            if (true) break;
                        case 1:
                            this.state = 22;
                            // The list always holds the "Add New Player Name" entry. A size above
                            // 1 therefore means at least one stored user exists. Otherwise the
                            // dialog is skipped and the player name stays unchanged.
                            if (_namelist.getSize()>1) { 
                                this.state = 3;
                            };
                            if (true) break;
                        case 3:
                            this.state = 4;
                            _dialogresultgetter = new Common.ResumableSubWrapper();
                            _dialogresultgetter = parent._easydialog._showb4xinputlistdialog(parent._t("Player Name"),_namelist,parent._t("Cancel"),parent.__c.True);
                            parent.__c.WaitFor("complete", ba, this, _dialogresultgetter);
                            // Set after WaitFor so the resume lands on 23, where result[0] holds
                            // the dialog result.
                            this.state = 23;
                            return;
                        case 23:
                            this.state = 4;
                            _dialogresult = (b4xeasydialogs._inputlistresult) result[0];
                            if (true) break;
                        // Falls through into 6 with no break. Any exception while applying the
                        // result goes to 20, which swallows it and finishes normally.
                        case 4:
                            this.state = 21;
                            this.catchState = 20;
                        case 6:
                            this.state = 7;
                            this.catchState = 20;
                            if (true) break;
                        case 7:
                            this.state = 18;
                            if (parent.__c.Not(_dialogresult.Cancelled)) { 
                                this.state = 9;
                            }else {
                                this.state = 11;
                            };
                            if (true) break;
                        case 9:
                            this.state = 18;
                            // Choosing "Add New Player Name" stores that text as the name.
                            // Top_Score refuses to save under it.
                            parent._scoringmodule._playername = _dialogresult.ListItemText;
                            parent._globalvars._kvs_global._put("Player",parent._scoringmodule._playername);
                            if (true) break;
                        case 11:
                            this.state = 12;
                            if (true) break;
                        case 12:
                            this.state = 17;
                            // Only an empty name is replaced on cancel. An earlier choice survives
                            // a cancelled dialog.
                            if (parent._scoringmodule._playername.equals("")) { 
                                this.state = 14;
                            };
                            if (true) break;
                        case 14:
                            this.state = 17;
                            // The translated "Cancel" marks a declined choice. It is non-empty, so
                            // Top_Score's empty-name check no longer forces the prompt, and its
                            // save check skips this name.
                            parent._scoringmodule._playername = parent._t("Cancel");
                            if (true) break;

                        case 17:
                            this.state = 18;
                            if (true) break;

                        case 18:
                            this.state = 21;
                            if (true) break;
                        case 20:
                            this.state = 21;
                            this.catchState = 0;
                            if (true) break;

                        case 21:
                            this.state = 22;
                            this.catchState = 0;
                            if (true) break;
                        case 22:
                            this.state = -1;
                            parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates.
                    // Otherwise control jumps to the handler state and the exception is recorded
                    // so LastException can read it.
                    if (catchState == 0) 
                    {throw e; }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
    /**
     * Saves the finished game's score, asking for a player first when needed.
     */
    public static class ResumableSub_Top_Score extends BA.ResumableSub {
        public ResumableSub_Top_Score(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;
        boolean _success = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        if (true) break;
                    case 1:
                        this.state = 4;
                        // Prompts when the last score is not yet saved or no name is set.
                        if (parent.__c.Not(parent._lastscoresaved) || parent._scoringmodule._playername.equals("")) { 
                            this.state = 3;
                        };
                        if (true) break;
                    case 3:
                        this.state = 4;
                        parent.__c.WaitFor("complete", ba, this, parent._playerchoice());
                        this.state = 8;
                        return;
                    case 8:
                        this.state = 4;
                        _success = (Boolean) result[0];
                        if (true) break;

                    case 4:
                        this.state = 7;
                        // only save under a real player name
                        if (parent.__c.Not(parent._scoringmodule._playername.equals("")) && parent.__c.Not(parent._scoringmodule._playername.equals(parent._t("Cancel"))) && parent.__c.Not(parent._scoringmodule._playername.equals(parent._t("Add New Player Name")))) { 
                            this.state = 6;
                        };
                        if (true) break;

                    case 6:
                        this.state = 7;
                        parent._scoringmodule._savescoretodb(ba);
                        parent._globalvars._lastsavedplayer = parent._scoringmodule._playername;
                        // After a save, further calls skip the prompt while the name stays
                        // non-empty, so one game is not saved again.
                        parent._lastscoresaved = parent.__c.True;
                        if (true) break;

                    case 7:
                        this.state = -1;
                        parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
                }
            }
        }
    }
    /**
     * Sizes the root, shows the splash panel, builds the views and, on a first start, restores
     * state.
     */
    public static class ResumableSub_UI_Create extends BA.ResumableSub {
        public ResumableSub_UI_Create(b4xmainpage parent,int _width,int _height) {
            this.parent = parent;
            this._width = _width;
            this._height = _height;
        }
        b4xmainpage parent;
        int _width;
        int _height;
        boolean _dummy = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            // The root must be sized before the dialogs and the splash panel take
                            // their bounds from it.
                            parent._root.setWidth(_width);
                            parent._root.setHeight(_height);
                            parent._easydialog._initialize(ba,parent._root);
                            parent._fieldproperties.Initialize();
                            parent._checksetinstalldate();
                            parent._nativeme.InitializeContext(ba);
                            // opaque black
                            parent._root.setColor(-16777216);
                            parent._starter._initlocalization();
                            if (true) break;
                        // Clearing a previous splash panel is guarded. A failure is only logged at
                        // 11, and creation continues at 12.
                        case 1:
                            this.state = 12;
                            this.catchState = 11;
                        case 3:
                            this.state = 4;
                            this.catchState = 11;
                            if (true) break;
                        case 4:
                            this.state = 9;
                            if (parent._splashpanel.IsInitialized()) {
                                this.state = 6;
                            };
                            if (true) break;
                        case 6:
                            this.state = 9;
                            parent._splashpanel.RemoveAllViews();
                            if (true) break;

                        case 9:
                            this.state = 12;
                            if (true) break;
                        case 11:
                            this.state = 12;
                            this.catchState = 0;
                            parent.__c.LogImpl("33801105",BA.ObjectToString(parent.__c.LastException(ba)),0);
                            if (true) break;

                        case 12:
                            this.state = 13;
                            this.catchState = 0;
                            // A fresh panel replaces any earlier one and covers the whole root.
                            parent._splashpanel = parent._xui.CreatePanel(ba,"");
                            parent._root.AddView((View)(parent._splashpanel.getObject()),(int) (0),(int) (0),parent._root.getWidth(),parent._root.getHeight());
                            parent._splashpanel.LoadLayout("splash",ba);
                            parent._labelsextra._autosizetext(ba,(LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent._splashlabel.getObject()))),parent._t("Minesweeper"));
                            // The splash counts as showing only on a first start.
                            parent._showingsplash = parent._firsttime;
                            if (true) break;
                        case 13:
                            this.state = 18;
                            if (parent._firsttime) { 
                                this.state = 15;
                            };
                            if (true) break;
                        case 15:
                            this.state = 18;
                            // On a first start the splash stays up for 2000 ms, or 2 seconds,
                            // before the views are built.
                            parent.__c.Sleep(ba,this,(int) (2000));
                            this.state = 25;
                            return;
                        case 25:
                            this.state = 18;
                            if (true) break;

                        case 18:
                            this.state = 19;
                            // Views must exist before the restore at 21 runs createfield on them.
                            parent.__c.WaitFor("complete", ba, this, parent._createviewsandinitialize(parent._firsttime));
                            this.state = 26;
                            return;
                        case 26:
                            this.state = 19;
                            _dummy = (Boolean) result[0];
                            parent._createdthistime = parent.__c.True;
                            if (true) break;

                        case 19:
                            this.state = 24;
                            if (parent._firsttime) { 
                                this.state = 21;
                            };
                            if (true) break;
                        case 21:
                            this.state = 24;
                            parent._ui_restore_state("From UI_Create");
                            if (true) break;

                        case 24:
                            this.state = -1;
                            parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) 
                    {throw e; }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
    /**
     * Rebuilds the field after creation or a return to the page, restarting the game when needed.
     */
    public static class ResumableSub_UI_Restore_State extends BA.ResumableSub {
        public ResumableSub_UI_Restore_State(b4xmainpage parent,String _from) {
            this.parent = parent;
            this._from = _from;
        }
        b4xmainpage parent;
        String _from;
        boolean _shouldrestart = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        // Clear input and load flags first, so nothing from the previous field
                        // carries over.
                        parent._fieldloaded = parent.__c.False;
                        parent._buttondown = parent.__c.False;
                        parent._checkremovesmileymessage();
                        // restart when the grid size is fixed or the language has changed since the last restore
                        _shouldrestart = parent._sizeset && parent.__c.Not(parent._scrollable) || parent.__c.Not(parent._lastlanguage.equals(parent._starter._loc._getlanguage())) && parent.__c.Not(parent._lastlanguage.equals(""));
                        // Must come after the comparison, or the language test could never detect
                        // a change.
                        parent._lastlanguage = parent._starter._loc._getlanguage();
                        if (true) break;
                    case 1:
                        this.state = 4;
                        if (_shouldrestart) { 
                            this.state = 3;
                        };
                        if (true) break;
                    case 3:
                        this.state = 4;
                        // A restart discards the running status and any saved game.
                        parent._stopandclearstatusvariables();
                        parent._clearsavedgame(parent.__c.True,"UI_Restore_State");
                        if (true) break;

                    case 4:
                        this.state = 7;
                        // A scrollable grid with a new size keeps its game. Only the grid size is
                        // recomputed for the current game type.
                        if (parent._scrollable && parent._sizeset) { 
                            this.state = 6;
                        };
                        if (true) break;
                    case 6:
                        this.state = 7;
                        parent._set_grid_size(parent._currentgametype);
                        if (true) break;

                    case 7:
                        this.state = -1;
                        parent._createfield();
                        // Cleared after createfield, so a later restore restarts for size only if
                        // the size is set again.
                        parent._sizeset = parent.__c.False;
                        parent._createdthistime = parent.__c.False;
                        parent._process_resume("UI_Restore_State");
                        parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
                }
            }
        }
    }
    /**
     * Stores or discards the running game when the page state is saved, then stops the
     * chronometer.
     */
    public static class ResumableSub_UI_Save_State extends BA.ResumableSub {
        public ResumableSub_UI_Save_State(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        // Any pending resume prompt is dropped, so it is not treated as still
                        // showing later.
                        parent._showingresumeprompt = parent.__c.False;
                        if (true) break;
                    case 1:
                        this.state = 10;
                        // Skipped while already saving and exiting.
                        if (parent.__c.Not(parent._savingandexiting)) { 
                            this.state = 3;
                        };
                        if (true) break;
                    case 3:
                        this.state = 4;
                        if (true) break;
                    case 4:
                        this.state = 9;
                        // A game is saved only while time is enabled. Otherwise any stored game is
                        // cleared, so a stale one is not offered later.
                        if (parent._timeenabled) { 
                            this.state = 6;
                        }else {
                            this.state = 8;
                        };
                        if (true) break;
                    case 6:
                        this.state = 9;
                        parent._savecurrentgame(parent.__c.False);
                        if (true) break;
                    case 8:
                        this.state = 9;
                        parent._clearsavedgame(parent.__c.True,"UI_Save_State");
                        if (true) break;

                    case 9:
                        this.state = 10;
                        if (true) break;
                    case 10:
                        this.state = 15;
                        // The guard keeps this from touching a chronometer that was never
                        // initialized.
                        if (parent._timeplayed.IsInitialized()) { 
                            this.state = 12;
                        };
                        if (true) break;
                    case 12:
                        this.state = 15;
                        parent._timeplayed._setenabled(parent.__c.False);
                        if (true) break;

                    case 15:
                        this.state = -1;
                        parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
                }
            }
        }
    }
}
