/*
 * Runs a minesweeper game as the main B4XPages page. It builds the top bar, the settings drawer
 * and a grid of layered cells, and keeps the game in two 200 by 200 string arrays indexed
 * [column][row]: _minefield holds what each cell hides and _buttonstext holds what the player has
 * opened or marked. A tap arrives at _responsegrid_item_click and goes through
 * _fieldbuttonnew_click to _clear_square, _mark_mine or _flag_mine. The first such action of a
 * game calls _timer_start, which lays the mines away from that cell and starts the chronometer,
 * and _win and _lose end the game. Page events run as resumable subs, state machines whose resume
 * is entered again when a WaitFor or Sleep completes, and a resize runs UI_Save_State, UI_Create
 * and UI_Restore_State in that order. A game in progress is written to the shared key-value store
 * globalvars._kvs_global by _savecurrentgame and read back by _restoregame when _createfield
 * builds the field.
 */
package raldadex.minegames;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements SubDelegator so that callSub can run B4XPage_Created by name. Every field below gets
 * its first value in _class_globals, which innerInitialize runs before _initialize goes on.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * True for the scrollable grid type, chosen when the stored GridType is not 0. It picks the
     * fixed level size of _set_grid_size instead of the screen-fitted size of _setfieldproperties,
     * and with it a different mine count.
     */
    public boolean _scrollable;
    /**
     * Set after UI_Create has built the views and cleared again by UI_Restore_State.
     */
    public boolean _createdthistime;
    /**
     * Clock text in mm:ss form, taken when the game is paused or saved and stored under
     * "timetext".
     */
    public String _timetext = "";
    /**
     * Text of the mines-left label, taken together with _timetext and stored under "mcounttext".
     */
    public String _mcounttext = "";
    /**
     * Set once _cv_hidesplashandsetvars has read the settings the view build needs.
     */
    public boolean _settingsmenuloaded;
    public Common __c;
    public B4XViewWrapper _root;
    public B4XViewWrapper.XUI _xui;
    public B4XViewWrapper _splashpanel;
    public B4XViewWrapper _restartpanel;
    public B4XViewWrapper _miduipanel;
    public B4XViewWrapper _toppanel;
    public B4XViewWrapper _fieldpanel;
    public B4XViewWrapper _adpanel;
    public B4XViewWrapper _panelcontent;
    public B4XViewWrapper _timebox;
    public B4XViewWrapper _minebox;
    public B4XViewWrapper _label1;
    public B4XViewWrapper _button1;
    public B4XViewWrapper _settingsbutton;
    public B4XViewWrapper _actionbutton;
    public B4XViewWrapper _minemarkedcount;
    public B4XViewWrapper _minecountlabel;
    /**
     * The four clock digit views: tens and units of minutes, then tens and units of seconds,
     * filled by _update_time.
     */
    public B4XViewWrapper _digit1;
    public B4XViewWrapper _digit2;
    public B4XViewWrapper _digit3;
    public B4XViewWrapper _digit4;
    /**
     * Colon between the minute and second digits; it shows the _chromecolon bitmap.
     */
    public B4XViewWrapper _colonimg;
    /**
     * The three mine counter digit views for hundreds, tens and units, filled by _update_marked.
     */
    public B4XViewWrapper _mdigit0;
    public B4XViewWrapper _mdigit1;
    public B4XViewWrapper _mdigit2;
    /**
     * Ten digit bitmaps in the current theme, where index n holds the image of the digit n.
     * _resizedigits scales them to the clock digit size.
     */
    public B4XViewWrapper.B4XBitmapWrapper[] _chromenums;
    public B4XViewWrapper.B4XBitmapWrapper _chromecolon;
    /**
     * Side drawer whose center panel holds the whole game screen and whose left panel holds the
     * settings menu.
     */
    public b4xdrawer _drawer;
    public settingspanel _settingspnl;
    public B4XViewWrapper _pnlsettings;
    /**
     * One speech bubble reused for each popup. The tag given to its _initialize, such as "Win" or
     * "Leaderboard", comes back to the BubblePopup handlers, which branch on it.
     */
    public bubblepopup _smileybubble;
    public b4xeasydialogs _easydialog;
    /**
     * Two translucent overlays laid over the game while it is paused; both raise
     * DimmerPanel_Click, which removes them.
     */
    public B4XViewWrapper _dimmerpanel;
    public B4XViewWrapper _dimmerpanelfront;
    /**
     * The cell grid; its item click and long click come back as ResponseGrid_Item_Click and
     * ResponseGrid_Item_LongClick.
     */
    public layeredgridresponse _responsegrid;
    /**
     * Game clock. Its base time and elapsed real time are what pausing, resuming, saving and
     * scoring read.
     */
    public b4x_chronometer _timeplayed;
    public panelhelper._rippleoverlayproperties _rippleoverlayinfo;
    /**
     * Player for the loss and win sounds, released and loaded again for each one. _marksound and
     * _clickplay keep the mark and click sounds that _sounds_load loads.
     */
    public MediaPlayerWrapper _mp;
    public MediaPlayerWrapper _marksound;
    public MediaPlayerWrapper _clickplay;
    /**
     * Interstitial ad shown between games by _checkshowinterstitial; _adview1 is the banner placed
     * under the field.
     */
    public AdViewWrapper.InterstitialAdWrapper _mwadinterstitial;
    public AdViewWrapper _adview1;
    /**
     * Exit dialog with an ad, prepared only on large enough screens by _addialog_prepare; its
     * answer arrives in _addialog_result.
     */
    public addialog _adexit;
    public adshelper _ads;
    /**
     * Game services helper for sign-in, leaderboards and achievements, started with the event
     * prefix "GPGS" so its events come back to the GPGS_ handlers here.
     */
    public gameplayleaderboardsandachievements _gameplaysvcclass;
    /**
     * Native object holding this page's context, through which vibrateOnce is called.
     */
    public JavaObject _nativeme;
    public IntentWrapper _market;
    /**
     * Pixel size of one cell and the number of columns and rows of the current grid. It is stored
     * under "FieldProperties" so a restored game keeps its shape.
     */
    public _gridproperties _fieldproperties;
	/**
	 * Indexed [x][y]; "*" marks a mine.
	 */
	//grid array and game metadata
	public String[][] _minefield = null;		//grid array
    /**
     * The player's view of each cell, indexed like _minefield: empty while covered, "M" when
     * marked as a mine, "?" when question-marked, otherwise the _minefield value copied in when
     * the cell was opened.
     */
    public String[][] _buttonstext;
    /**
     * Mines laid in the current game; the mines-left counter shows this less every mark, right or
     * wrong.
     */
    public int _totalmines;
    /**
     * Marks on real mines, and below marks on cells without one. A win by marks needs
     * _markedcorrect equal to _totalmines with no wrong mark.
     */
    public int _markedcorrect;
    public int _markedincorrect;
    /**
     * The four difficulty level names, indexed by the Difficulty setting; _fieldtypes,
     * _themechoices and _languages are the other settings choice lists, all refilled by
     * _setupsettingsmenu.
     */
    public List _levels;
    public List _fieldtypes;
    public List _themechoices;
    public List _languages;
	public boolean _gameinprogress = false;	//user may not press grid after having lost or won, until game cleared and reset
    /**
     * True from page creation until the first B4XPage_Resize finishes; several steps run only, or
     * are skipped, on that first pass.
     */
    public boolean _firsttime;
    /**
     * Set by _stopandclearstatusvariables so that _timer_start lays the mines on the next action
     * on a cell.
     */
    public boolean _firstclick;
    /**
     * While set, UI_Save_State neither saves nor clears the stored game, so the save made on the
     * way out is kept as it is.
     */
    public boolean _savingandexiting;
    /**
     * Which dialog is open; _checkstatehandling reads both to keep or lift the pause after a turn
     * of the device.
     */
    public boolean _showingexitdialog;
    public boolean _showingrestartdialog;
    /**
     * Keeps CheckSetupPlayGamesService from opening a second message box while one is showing.
     */
    public boolean _showingmsgbox;
	public boolean _lastscoresaved = false;	//whether the last score has already been saved
    /**
     * When set, _process_resume hands over to UI_Restore_State, which then restarts a
     * fit-to-screen game or resizes a scrollable one, and clears this flag.
     */
    public boolean _sizeset;
    /**
     * While false, _createfield builds the grid; ReStart, _recreate_field and UI_Restore_State
     * reset it to force a rebuild.
     */
    public boolean _fieldloaded;
    public boolean _showingsplash;
    public boolean _admobreturning;
    /**
     * True after a win or a loss while the finished field is on show. Click sound and vibration
     * are skipped then, and Button1_Click may show an interstitial before the next game.
     */
    public boolean _showingfield;
	public boolean _timeenabled = false;		//defines whether timer/chronometer control is allowed to run
	public boolean _showingwinpopup = false;	//keeps track of whether win popup is being displayed
    /**
     * Read from the Sound setting on each clear; a chord tap that does nothing turns it off for
     * that tap.
     */
    public boolean _shouldplaysounds;
    /**
     * True while a name input dialog is open; B4XPage_Resize then skips the rebuild that the soft
     * keyboard's resize would otherwise start.
     */
    public boolean _editingtextfield;
    public boolean _temphighlight;
    /**
     * While set, _createfield leaves the field alone; UI_Save_State clears it.
     */
    public boolean _showingresumeprompt;
    /**
     * Tap mode cycled by the action button: 0 opens cells, 1 marks mines, 2 places question marks.
     * It is stored under "mark", which the click handlers read.
     */
    public int _marking;
    /**
     * Difficulty index into _levels, from the Difficulty setting.
     */
    public int _currentgametype;
	public String _currentthemestring = "";		//current theme
    public String _lastlanguage = "";
    /**
     * Set by B4XPage_Resize to height > width; B4XPage_Appear compares it with the activity size
     * to find whether the device turned while another page showed.
     */
    public boolean _lastorientationportrait;
    /**
     * Orientation of the field when _createfield last ran, stored with the game.
     */
    public boolean _fieldorientationportrait;
    /**
     * Last size passed to B4XPage_Resize or B4XPage_SmallResize.
     */
    public int _lastwidth;
    public int _lastheight;
    /**
     * Install time read by _checksetinstalldate.
     */
    public long _installdatetime;
    /**
     * Time of the last bubble dismissal, for the quick double dismissal check in
     * _bubblepopup_dismissed.
     */
    public long _lastpopupdismisstime;
    /**
     * Set by B4XPage_Appear when it handles a turn; _checkstatehandling keeps an open dialog
     * paused for a second after it.
     */
    public long _orientationlastchanged;
    public long _lasttimelogstart;
    public long _lasttimelog;
    /**
     * Chronometer base time, saved and restored with the game; _checkenabletimer shows it when the
     * clock is not resumed.
     */
    public long _bt;
    /**
     * Elapsed clock time in milliseconds at the last capture; a restored game's clock resumes from
     * it, so 65000 here shows 01:05 again.
     */
    public long _ert1;
    /**
     * Elapsed time captured when a dialog or the drawer paused the clock; resuming from a pause
     * counts on from it.
     */
    public long _ert2;
	public float _score3ds = 0.0F;	//scores
    /**
     * Win score: the rounded _score3ds times 1000 plus 50 for each mine, as ResumableSub_Win works
     * it out.
     */
    public float _finalscore;
    /**
     * Root width less 5 dip, and root height, at the last view build; the mines labels are placed
     * from _w.
     */
    public int _w;
    public int _h;
    /**
     * Position and size of the middle top-bar panel, worked out by _setupmidpaneldimensions.
     */
    public int _mpleft;
    public int _mpwidth;
    public int _mpheight;
    public int _mptop;
    /**
     * Set when a banner arrives; a later failed load then leaves the banner showing.
     */
    public boolean _adloaded;
    public boolean _buttondown;
    /**
     * Grid item type and fit type handed to the grid, the fit type chosen by _setgridfittype.
     * ResumableSub_Lose and ResumableSub_Win add the restart panel only for FitParent.
     */
    public int _currentgriditemtype;
    public int _currentfittype;
    public int _colorforitemselection;
    /**
     * Ask _gpgs_connected to open the achievements or the leaderboards once sign-in completes.
     */
    public boolean _showachievementsaftersignin;
    public boolean _showleaderboardsaftersignin;
    /**
     * Title label of the splash layout, which both the splash and the pause overlay load.
     */
    public B4XViewWrapper _splashlabel;
    /**
     * Panel inside the framed_minefield layout that the grid is built in.
     */
    public B4XViewWrapper _fieldpanelcontent;
    public dateutils _dateutils;
    public main _main;
    public dbutils _dbutils;
    public adocumentation _adocumentation;
    public stringhelper _stringhelper;
    public labelsextra _labelsextra;
    public b4ximageviewhelper _b4ximageviewhelper;
    public changelog _changelog;
    public colorsextra _colorsextra;
    public comparisonhelper _comparisonhelper;
    public datetimehelper _datetimehelper;
    public dbutils2 _dbutils2;
    public globalvars _globalvars;
    public imagemodule _imagemodule;
    public kvs_helper _kvs_helper;
    public layeredgridresponsehelper _layeredgridresponsehelper;
    public listhelper _listhelper;
    public misc _misc;
    public panelhelper _panelhelper;
    public scoringmodule _scoringmodule;
    public scrollviewhelper _scrollviewhelper;
    public starter _starter;
    public b4xpages _b4xpages;
    public b4xcollections _b4xcollections;
    public httputils2service _httputils2service;
    public xuiviewsutils _xuiviewsutils;
    /**
     * Sub lookup table shared by every instance, filled on the first initialize.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates this page's BA once, passing the cached sub table, which the first instance fills
     * from this class. It then runs Class_Globals, by reflection in shell mode and through
     * raiseEvent2 otherwise, so every field has its starting value before _initialize sets the
     * ripple.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }

        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xmainpage.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Cell size in pixels and grid size in cells. It is stored whole in the key-value store and
     * cast back by _restoreglobals, so its fields must stay as they are for stored games to load.
     */
    public static class _gridproperties {
        public boolean IsInitialized;
        public int width;
        public int height;
        public int cols;
        public int rows;

        public void Initialize() {
            IsInitialized = true;
            width = 0;
            height = 0;
            cols = 0;
            rows = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Runs when another page covers this one: it waits for UI_Save_State, which stores a running
     * game and stops the clock, and B4XPage_Appear later restores the field.
     */
    public static class ResumableSub_B4XPage_Disappear extends BA.ResumableSub {
        public ResumableSub_B4XPage_Disappear(raldadex.minegames.b4xmainpage parent) {
            this.parent = parent;
        }
        raldadex.minegames.b4xmainpage parent;
        boolean _success = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Each resume runs the case for the current state. Case 0 starts the wait and returns;
            // the framework calls resume again with the result, which then enters case 1 and ends.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        // Wait for the UI state to be saved
                        this.state = 1;
                        Common.WaitFor("complete", ba, this, parent._ui_save_state());
                        return;

                    case 1:
                        this.state = -1;
                        _success = (Boolean) result[0];
                        break;
                }
            }
        }
    }

    /**
     * A "Never" answer to the sign-in prompt becomes "Later", since the user now asks for game
     * services. When the helper exists the achievements open at once; otherwise it is started, and
     * _gpgs_connected opens them after sign-in.
     */
    public String _achievements_click() throws Exception {
        if (globalvars._kvs_global._getdefault("ConnectGP", "Later").equals("Never")) {
            globalvars._kvs_global._put("ConnectGP", "Later");
        }
        if (_gameplaysvcclass.IsInitialized()) {
            _gameplaysvcclass._showallachievements();
        } else {
            // Show the achievements once signed in
            _showachievementsaftersignin = true;
            _gameplaysvcclass._initialize(ba, this, "GPGS", true, false, true, true);
        }
        return "";
    }

    /**
     * Advances the tap mode and redraws the icon. With the question mark option on the order is 0,
     * 1, 2, 0; with it off it is 0, 1, 0: from 1 the increment gives 2, which is above 1 and
     * resets to 0.
     */
    public String _actionbutton_click() throws Exception {
        if (_rippleoverlayinfo.Enabled) {
            // White halo at 100 alpha from the button's centre, with a radius of a seventh of the
            // button width.
            panelhelper._createhaloeffect(ba, _actionbutton,
                    (int) (_actionbutton.getLeft() + _actionbutton.getWidth() / 2.0),
                    (int) (_actionbutton.getTop() + _actionbutton.getHeight() / 2.0),
                    B4XViewWrapper.XUI.Color_ARGB(100, 255, 255, 255),
                    (int) (_actionbutton.getWidth() / 7.0), 200, true);
        }
        // Cycle through the click modes; the question mark mode only when enabled
        _marking++;
        boolean questionMarkEnabled = BA.ObjectToBoolean(globalvars._kvs_global._getdefault("QuestionMark", false));
        int marking = _marking;
        if (marking > 2 && questionMarkEnabled || marking > 1 && Common.Not(questionMarkEnabled)) {
            _marking = 0;
        }
        // Stored so that _fieldbuttonnew_click and _fieldbuttonnew_longclick, which read the store
        // and not _marking, follow the new mode.
        globalvars._kvs_global._put("mark", _marking);
        _actionbutton_set_icon();
        return "";
    }

    /**
     * Sets the action button image for the tap mode, scaled to the button with its aspect kept:
     * riskit for 0, markit for 1, questionit for 2. Any other value leaves the image as it is.
     */
    public String _actionbutton_set_icon() throws Exception {
        int marking = _marking;
        if (marking != 0) {
            if (marking != 1) {
                if (marking == 2) {
                    _actionbutton.SetBitmap(imagemodule._theme.questionit.Resize(_actionbutton.getWidth(),
                            _actionbutton.getHeight(), true).getObject());
                }
            } else {
                _actionbutton.SetBitmap(imagemodule._theme.markit.Resize(_actionbutton.getWidth(),
                        _actionbutton.getHeight(), true).getObject());
            }
        } else {
            _actionbutton.SetBitmap(imagemodule._theme.riskit.Resize(_actionbutton.getWidth(),
                    _actionbutton.getHeight(), true).getObject());
        }
        return "";
    }

    /**
     * Hides the banner only while no ad has arrived since the views were built, so a failed
     * refresh keeps the last ad visible.
     */
    public String _ad_failedtoreceivead(String errorCode) throws Exception {
        if (!_adloaded) {
            _adview1.setVisible(false);
        }
        return "";
    }

    /**
     * Shows the banner and records that one has loaded, which _ad_failedtoreceivead checks.
     */
    public String _ad_receivead() throws Exception {
        _adview1.setVisible(true);
        _adloaded = true;
        return "";
    }

    /**
     * The cell itself is not a mine, so only neighbours count, and neighbours off the grid are
     * skipped, so a corner cell looks at three cells. Example: mines at (0,0) and (1,0) make cell
     * (0,1) "2". A count of 0 becomes a space, which _clear_square floods open.
     */
    public String _add_counts() throws Exception {
        // Store for every cell without a mine the number of mines around it
        int lastRow = _fieldproperties.rows - 1;
        for (int row = 0; row <= lastRow; row++) {
            int lastCol = _fieldproperties.cols - 1;
            for (int col = 0; col <= lastCol; col++) {
                if (!_minefield[col][row].equals("*")) {
                    int colEnd = col + 1;
                    int count = 0;
                    for (int x = col - 1; x <= colEnd; x++) {
                        int rowEnd = row + 1;
                        for (int y = row - 1; y <= rowEnd; y++) {
                            if (x >= 0 && x < _fieldproperties.cols && y >= 0 && y < _fieldproperties.rows
                                    && _minefield[x][y].equals("*")) {
                                count++;
                            }
                        }
                    }
                    _minefield[col][row] = BA.NumberToString(count);
                    if (count == 0) {
                        _minefield[col][row] = " ";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Wipes both arrays through _clearfielddata, then lays mineCount mines at random cells. Rnd(0,
     * n) returns 0 to n-1, so any cell of the grid can be picked, and a pick that is already a
     * mine or is the clicked cell is drawn again; the first opened cell therefore holds no mine.
     * Until _add_counts runs, the field holds only "*" and empty strings. With no columns or rows
     * it only logs.
     */
    public String _add_minefield(int mineCount, int clickedCol, int clickedRow) throws Exception {
        int cols = _fieldproperties.cols;
        int placed = 1;
        if (cols >= 1 && _fieldproperties.rows >= 1) {
            _clearfielddata();
            // Place the mines at random, never twice in a cell nor on the clicked cell
            for (; placed <= mineCount; placed++) {
                int col = Common.Rnd(0, _fieldproperties.cols);
                int row = Common.Rnd(0, _fieldproperties.rows);
                for (; _minefield[col][row].equals("*") || col == clickedCol && row == clickedRow;
                        col = Common.Rnd(0, _fieldproperties.cols), row = Common.Rnd(0, _fieldproperties.rows)) {}
                _minefield[col][row] = "*";
            }
            return "";
        }
        Common.LogImpl("35111811",
                "Add_Minefield: Invalid field dimensions - cols=" + BA.NumberToString(_fieldproperties.cols) + ", rows="
                + BA.NumberToString(_fieldproperties.rows), 0);
        return "";
    }

    /**
     * Replaces the chronometer with a new one and starts it. The base time is now less the elapsed
     * milliseconds, so the clock reads the time since the start; _timer_start passes 0 for a fresh
     * game.
     */
    public String _addenabletimer(int elapsed) throws Exception {
        if (_timeplayed.IsInitialized()) {
            _timeplayed._setenabled(false);
        }
        _timeplayed._initialize(ba, "Chrono", this, _root, 5, 10, 100, 55, 15, 0, 0);
        _timeenabled = true;
        _timeplayed._setbasetime(DateTime.getNow() - elapsed);
        _timeplayed._setenabled(true);
        return "";
    }

    /**
     * Builds the exit dialog only when the root is at least 405 by 350 dip. On smaller screens
     * _adexit stays uninitialized and _showexitdialog falls back to the message box of SaveExit.
     */
    public String _addialog_prepare() throws Exception {
        if (_root.getHeight() >= Common.DipToCurrent(405) && _root.getWidth() >= Common.DipToCurrent(350)) {
            _adexit._initialize(ba, this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", _t("Save game?"), _t("Yes"),
                    _t("Cancel"), _t("No"),
                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    (Bitmap) B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "icon.png").getObject()));
        }
        return "";
    }

    /**
     * Handles the exit dialog answer: -1 stores the game and exits, -2 drops the stored game and
     * exits. Any other answer goes back to the game: the stored game is dropped, the clock resumes
     * from the time captured at the pause, the overlays go, and the dialog is prepared again for
     * the next time.
     */
    public String _addialog_result(int result) throws Exception {
        _showingexitdialog = false;
        if (result == -1) {
            _savecurrentgame(true);
            Common.ExitApplication();
        } else if (result == -2) {
            _clearsavedgame(true, "AdDialog_Result 1");
            Common.ExitApplication();
        } else {
            _clearsavedgame(true, "AdDialog_Result 2");
            _handlestatechange(false, false);
            _addialog_prepare();
        }
        return "";
    }

    /**
     * Starts the new-player sub and returns its wrapper so callers can wait for it with WaitFor;
     * the void starters further down cannot be waited on.
     */
    public Common.ResumableSubWrapper _addnewuser() throws Exception {
        ResumableSub_AddNewUser user = new ResumableSub_AddNewUser(this);
        user.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), user);
    }

    /**
     * Sizes the field panel for the grid type and builds the grid in it. _setgridfittype runs
     * first because the grid is created with its fit type, and it also rebuilds the settings menu.
     */
    public String _addresponsegrid() throws Exception {
        _fieldpanel.RemoveAllViews();
        _setgridfittype();
        if (Common.Not(_scrollable)) {
            // A fit-to-screen field is as wide and as high as its cells plus 10 dip, centred
            // across the root.
            _fieldpanel.setWidth(_fieldproperties.cols * _fieldproperties.width + Common.DipToCurrent(10));
            _fieldpanel.setHeight(_fieldproperties.rows * _fieldproperties.height + Common.DipToCurrent(10));
            _fieldpanel.setLeft((int) ((_root.getWidth() - _fieldpanel.getWidth()) / 2.0));
            if (globalvars._adsenabled) {
                // Centre the field between the top panel and the ad
                _fieldpanel.setTop((int) ((_root.getHeight() - _toppanel.getHeight() - _fieldpanel.getHeight()
                        - _getadheight()) / 2.0 + _toppanel.getHeight()));
                // A field taller than the space between the top panel and the ad is cut to that
                // space. Example: root 800, top panel 100, ad 50 and field 500 give a top of (800
                // - 100 - 500 - 50) / 2 + 100 = 175 and no cut.
                if (_fieldpanel.getHeight() + _toppanel.getHeight() + _getadheight() > _root.getHeight()) {
                    _fieldpanel.setHeight(_root.getHeight() - _toppanel.getHeight() - _getadheight());
                }
            }
            // These clamps keep the field below the top panel and within the root's width.
            if (_fieldpanel.getTop() < _toppanel.getHeight()) {
                _fieldpanel.setTop(_toppanel.getHeight());
            }
            if (_fieldpanel.getLeft() < 0) {
                _fieldpanel.setLeft(0);
            }
            if (_fieldpanel.getWidth() > _root.getWidth()) {
                _fieldpanel.setWidth(_root.getWidth());
            }
            b4ximageviewhelper._parentisscrollview = false;
        } else {
            // A scrollable field takes the full width under the top panel, and the grid scrolls
            // inside it.
            _fieldpanel.setWidth(_root.getWidth());
            if (globalvars._adsenabled) {
                _fieldpanel.setHeight(_root.getHeight() - _toppanel.getHeight() - _getadheight());
            }
            _fieldpanel.setLeft(0);
            _fieldpanel.setTop(_toppanel.getHeight());
            b4ximageviewhelper._parentisscrollview = true;
        }
        // Without ads the field is cut so it ends at the root's bottom.
        if (panelhelper._getviewbottom(ba, _fieldpanel) > _root.getHeight() && Common.Not(globalvars._adsenabled)) {
            _fieldpanel.setHeight(_root.getHeight() - panelhelper._getviewbottom(ba, _toppanel));
        }
        // Selection colour and item type for the grid: each item has three image layers and a text
        // label, which _set_colors and AfterItemCreated draw.
        _colorforitemselection = Common.Colors.Black;
        _temphighlight = true;
        _currentgriditemtype = layeredgridresponsehelper._griditemtypes.ThreeImageLayersAndText;
        // The layout supplies _fieldpanelcontent, the panel the grid is created in, so it must
        // load before the grid is initialized.
        _fieldpanel.LoadLayout("framed_minefield", ba);
        // The grid gets the column and row counts, the cell size, the fit type and an item count
        // of cols times rows; the long press delay comes from LongPressDelayStr, 300 by default.
        _responsegrid._initialize(ba, "ResponseGrid", this, _fieldpanelcontent, _fieldproperties.cols,
                _fieldproperties.rows, 0, 0, false, _scrollable, 0, 0, _currentfittype, _currentgriditemtype,
                _fieldproperties.width, _fieldproperties.height, 0.9F, false,
                _fieldproperties.cols * _fieldproperties.rows,
                (int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("LongPressDelayStr", 300)));
        // Stops the platform from saving and restoring state for the field and its content, so
        // what each cell shows comes only from the arrays when the views are built again.
        _disableviewstatesavingrecursive(_fieldpanel);
        _disableviewstatesavingrecursive(_fieldpanelcontent);
        // Tap ripple from the Animation setting, with a radius of half a cell side.
        _rippleoverlayinfo.Duration = 100;
        _rippleoverlayinfo.Enabled = BA.ObjectToBoolean(globalvars._kvs_global._getdefault("Animation",
                globalvars._remotecfgdata.ClickAnimation));
        _rippleoverlayinfo.Radius = (int) (_responsegrid._itemsidehoriz / 2.0);
        _responsegrid._setrippleoverlayinfo(_rippleoverlayinfo);
        _responsegrid._responseenabled = true;
        return "";
    }

    /**
     * Covers the field with an empty panel named Restart, so a tap anywhere on the finished field
     * raises Restart_Click and starts the next game. An earlier one is removed first.
     */
    public String _addrestartpanel() throws Exception {
        if (_restartpanel.IsInitialized()) {
            _restartpanel.RemoveViewFromParent();
        }
        _restartpanel = B4XViewWrapper.XUI.CreatePanel(ba, "Restart");
        _fieldpanel.AddView((View) _restartpanel.getObject(), 0, 0, _fieldpanel.getWidth(), _fieldpanel.getHeight());
        return "";
    }

    /**
     * Applies the Animation switch to the grid's ripple at once, with the same radius rule as
     * _addresponsegrid.
     */
    public String _animation_checkchanged(boolean checked) throws Exception {
        _rippleoverlayinfo.Enabled = checked;
        _rippleoverlayinfo.Radius = (int) (_responsegrid._itemsidehoriz / 2.0);
        _responsegrid._setrippleoverlayinfo(_rippleoverlayinfo);
        return "";
    }

    /**
     * Starts B4XPage_Appear, which brings the field back when this page shows again; it returns
     * before any wait inside the sub ends.
     */
    public void _b4xpage_appear() throws Exception {
        new ResumableSub_B4XPage_Appear(this).resume(ba, null);
    }

    /**
     * Hands back a wrapper so the framework can wait for the Boolean answer of the close request.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
        request.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
    }

    /**
     * Starts the creation sub with the page's root; callSub routes the event here as well.
     */
    public void _b4xpage_created(B4XViewWrapper root1) throws Exception {
        new ResumableSub_B4XPage_Created(this, root1).resume(ba, null);
    }

    public void _b4xpage_disappear() throws Exception {
        new ResumableSub_B4XPage_Disappear(this).resume(ba, null);
    }

    /**
     * Starts the full resize sequence; several subs call this directly and do not wait for it.
     */
    public void _b4xpage_resize(int width, int height) throws Exception {
        new ResumableSub_B4XPage_Resize(this, width, height).resume(ba, null);
    }

    /**
     * Cell position: x is the column and y the row, the order the field arrays are indexed in.
     */
    public static class _indices{
        public boolean IsInitialized;
        public int x;
        public int y;
        public void Initialize() {
            IsInitialized = true;
            x = 0;
            y = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}

    /**
     * Records the new size. When the height shrinks, the root shrinks to match and _process_resume
     * runs, which with ads on rebuilds the field to the new height before reloading ads. A taller
     * or equal height only records the size.
     */
    public String _b4xpage_smallresize(int _width,int _height) throws Exception{
_lastwidth = _width;
_lastheight = _height;
// a smaller height usually means the keyboard is showing
if (_height<_root.getHeight()) { 
_root.setHeight(_height);
_root.setWidth(_width);
_process_resume("B4XPage_SmallResize");
 };
return "";
}
/**
 * Only logs the new keyboard height.
 */
public String _b4xpages_keyboardstatechanged(float _height) throws Exception{
Common.LogImpl("33538945","=======>B4XPages_KeyboardStateChanged Height="+Common.SmartStringFormatter("",_height),-16711936);
return "";
}
/**
 * Tells _clear_square whether a chord on this opened number would do anything. It looks at the 3
 * by 3 block, columns x-1 to x+1 and rows y-1 to y+1, skipping cells off the grid and correctly
 * marked mines. Example: a "1" whose only covered neighbour is marked over a mine gives false; one
 * more covered neighbour gives true.
 */
public boolean _cancleararound(b4xmainpage._indices _start) throws Exception{
int _r = 0;
int _c = 0;
// true when any neighbouring cell is still uncleared or wrongly marked
{
final int step2 = 1;
final int limit2 = (int) (_start.x+1);
_r = (int) (_start.x-1) ;
for (;_r <= limit2 ;_r = _r + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_start.y+1);
_c = (int) (_start.y-1) ;
for (;_c <= limit3 ;_c = _c + step3 ) {
if (_c<_fieldproperties.rows && _c>-1 && _r<_fieldproperties.cols && _r>-1) { 
if (Common.Not((_minefield[_r][_c].equals("*") && _buttonstext[_r][_c].equals("M")))) { 
if (_buttonstext[_r][_c].equals("M") && _minefield[_r][_c].equals("*") == false) { 
return true;
 }else if(_buttonstext[_r][_c].equals("")) { 
return true;
 };
 };
 };
 }
};
 }
};
return false;
}
/**
 * A tap on the bubble body is handled as a dismissal.
 */
public String _bubblepopup_click(String _tag) throws Exception{
_bubblepopup_dismissed(_tag);
return "";
}
/**
 * Runs as a bubble is destroyed. Closing the win bubble sends the score when signed in; the score
 * report then shows a "Leaderboard" bubble, and closing that one updates the level's achievements.
 */
public String _bubblepopup_destroy(String _tag) throws Exception{
if ((_tag.equals("Win") && starter._analytics.getIsGooglePlayServicesAvailable() && _gameplaysvcclass.IsInitialized() && _gameplaysvcclass._signedin)) { 
_saveleaderboardscore();
 };
if ((_tag.equals("Leaderboard") && starter._analytics.getIsGooglePlayServicesAvailable() && _gameplaysvcclass.IsInitialized() && _gameplaysvcclass._signedin)) { 
_updatelastachievement();
 };
return "";
}
/**
 * Handles a bubble being closed; a win bubble's score goes to the leaderboard as in
 * _bubblepopup_destroy.
 */
public String _bubblepopup_dismissed(String _tag) throws Exception{
if (_tag.equals("Win") && starter._analytics.getIsGooglePlayServicesAvailable() && _gameplaysvcclass.IsInitialized() && _gameplaysvcclass._signedin) { 
_saveleaderboardscore();
 };
// a second dismissal in quick succession removes the popup holder outright
if (DateTime.getNow()-_lastpopupdismisstime<1500L) {
try {
_smileybubble._removeviewbytag(_root,"PopupHolder");
 } 
       catch (Exception e) {
			ba.setLastException(e); }
 };
_lastpopupdismisstime = DateTime.getNow();
// A dismissed win bubble comes back while no real player name is set, empty or the translated Add
// New Player Name entry, so the score can still be saved. _showingwinpopup keeps it from being
// raised twice in a row; any other dismissal leaves the flag false.
if ((_tag.equals("Win") && scoringmodule._playername.equals("") && Common.Not(_showingwinpopup)) || (_tag.equals("Win") && scoringmodule._playername.equals(_t("Add New Player Name")) && Common.Not(_showingwinpopup))) { 
_smileybubble._initialize(ba,this,_root,"Win");
// The last line asks to save unless this score was already saved for the same player.
_smileybubble._showwith2buttons(_t("You won!")+"\n"+_t("Score")+": "+BA.NumberToString(_finalscore)+"\n"+BA.ObjectToString(_t(((_lastscoresaved && globalvars._lastsavedplayer.equals(scoringmodule._playername)) ? ("Excellent work! Play again?") : ("Save score?")))),Common.Colors.Black,(int) (_root.getWidth()/2.0),_toppanel.getTop()+_toppanel.getHeight(),_t("Yes"),_t("No"));
_showingwinpopup = true;
return "";
 };
_showingwinpopup = false;
return "";
}
/**
 * The bubble's first button; the sub picks the action from the button text.
 */
public void  _bubblepopup_button1_click(final String _tag) throws Exception{
ResumableSub_BubblePopup_Button1_click rsub = new ResumableSub_BubblePopup_Button1_click(this,_tag);
rsub.resume(ba, null);
}
/**
 * The bubble's second button, for any bubble tag; see ResumableSub_BubblePopup_Button2_click.
 */
public void  _bubblepopup_button2_click(final String _tag) throws Exception{
ResumableSub_BubblePopup_Button2_click rsub = new ResumableSub_BubblePopup_Button2_click(this,_tag);
rsub.resume(ba, null);
}
/**
 * Button1 shows the smiley, win or frown image; a tap starts a new game, asking first while the
 * clock runs.
 */
public void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(this);
rsub.resume(ba, null);
}
/**
 * Height left for the field: the root height less the top bar and the ad height. In portrait the
 * top bar is 85 dip; in landscape it shrinks by height over width, down to 55 dip. Example: a 1000
 * by 600 landscape root gives 85 x 600 / 1000 = 51 dip, raised to 55. It repeats the rule of
 * _cv_addpanelsandlayouts without building views, for _fieldlistsofliststoarray.
 */
public int  _calcfieldpanelheight() throws Exception{
int _toppanelheight;
if (_root.getHeight()>_root.getWidth()) { 
_toppanelheight = Common.DipToCurrent((int) (85));
 }else {
// scale the top panel down in landscape
_toppanelheight = (int) ((Common.DipToCurrent((int) (85))*_root.getHeight())/(double)_root.getWidth());
if (_toppanelheight<Common.DipToCurrent((int) (55))) { 
_toppanelheight = Common.DipToCurrent((int) (55));};
 };
return _root.getHeight()-_toppanelheight-_getadheight();
}
/**
 * Sets up the interstitial and, with ads on, a new banner. The interstitial is always initialized
 * but only loads when misc._adapicheck passes, and the banner likewise. A new ad panel runs from
 * the field's bottom to the root's bottom at full width, in the field background colour.
 */
public String _check_load_ads() throws Exception{
_mwadinterstitial.Initialize(ba,"mwadi",globalvars._adids.InterstitialAdId);
if (misc._adapicheck(ba)) {
_mwadinterstitial.LoadAd(ba);
 };
if (globalvars._adsenabled) {
try {
_adpanel.RemoveAllViews();
 } 
       catch (Exception e) {
			ba.setLastException(e); }
_adpanel = B4XViewWrapper.XUI.CreatePanel(ba,"");
// the ad panel fills the space below the field
_drawer._getcenterpanel().AddView((View) _adpanel.getObject(),0,_fieldpanel.getTop()+_fieldpanel.getHeight(),_root.getWidth(),_root.getHeight()-(_fieldpanel.getTop()+_fieldpanel.getHeight()));
_adview1.Initialize(ba,"ad",globalvars._adids.BannerAdId);
_adpanel.AddView(_adview1.getObject(),0,0,_adpanel.getWidth(),_adpanel.getHeight());
_adpanel.setColor(imagemodule._themecolor.fieldbackground);
if (misc._adapicheck(ba)) {
_adview1.LoadAd();
 };
 };
return "";
}
/**
 * Starts the consent check and returns its wrapper so B4XPage_Created can wait for it.
 */
public Common.ResumableSubWrapper  _checkadconsent() throws Exception{
ResumableSub_CheckAdConsent rsub = new ResumableSub_CheckAdConsent(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Brings the clock in line with the game state. An existing clock restarts only while
 * _timeenabled. Otherwise a new one is made, started from _ert1 when no resume prompt shows, or
 * left still at the stored base time. Example: _ert1 = 65000 sets the base to now less 65 s, so
 * the clock reads 01:05 and counts on. The mine counter is redrawn last.
 */
public String _checkenabletimer() throws Exception{
if (_timeplayed.IsInitialized()) {
if (_timeenabled) {
_timeplayed._setbasetime(DateTime.getNow()-_ert1);
_timeplayed._setenabled(true);
_timeenabled = true;
_gameinprogress = true;
 };
 }else {
_timeplayed._initialize(ba,"Chrono",this,_root,5,10,100,55,15,0,0);
if (_timeenabled && Common.Not(_showingresumeprompt)) {
_timeplayed._setbasetime(DateTime.getNow()-_ert1);
_timeplayed._setenabled(true);
_timeenabled = true;
_gameinprogress = true;
 }else {
_timeplayed._setbasetime(_bt);
 };
 };
_update_marked();
return "";
}
/**
 * Closes the bubble when it is showing.
 */
public String _checkremovesmileymessage() throws Exception{
if (_smileybubble.IsInitialized() && _smileybubble._getvisible()) {
_smileybubble._destroy();
 };
return "";
}
/**
 * Stores the current time as the install date on the first run; _installdatetime keeps the value
 * read before that store, 0 on the first run.
 */
public String _checksetinstalldate() throws Exception{
_installdatetime = BA.ObjectToLongNumber(globalvars._kvs_global._getdefault("installdate",Integer.valueOf(0)));
if (_installdatetime==0L) {
globalvars._kvs_global._put("installdate",DateTime.getNow());
 };
return "";
}
/**
 * Starts the sign-in prompt sub; nothing waits for it.
 */
public void  _checksetupplaygamesservice() throws Exception{
ResumableSub_CheckSetupPlayGamesService rsub = new ResumableSub_CheckSetupPlayGamesService(this);
rsub.resume(ba, null);
}
/**
 * Shows the interstitial when one has loaded and enough minutes have passed since the last one.
 * Example: with a limit of 3 and the last show 4 minutes ago, (now - last) / 60000 = 4 > 3, so the
 * time is stored and the ad shows. _admobreturning marks that the ad is up. An error from the ad
 * is recorded and play goes on.
 */
public String _checkshowinterstitial() throws Exception{
try { if (!_mwadinterstitial.getReady()) { 
return "";};
// time between interstitials is given in minutes
if ((DateTime.getNow()-BA.ObjectToNumber(globalvars._kvs_global._getdefault("lastshowtime",0)))/60000.0>globalvars._remotecfgdata.AdsInterstitialsTimeBetween) { 
globalvars._kvs_global._put("lastshowtime",DateTime.getNow());
_admobreturning = true;
_mwadinterstitial.Show(ba);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);};
return "";
}
/**
 * Runs at the end of _process_resume. A dialog open within a second of a device turn stays paused,
 * with a new overlay from _handlestatechange, and its flags stay set. Otherwise an open dialog's
 * pause is lifted and both flags are cleared. Example: a turn 400 ms ago with the exit dialog open
 * keeps the pause.
 */
public String _checkstatehandling() throws Exception{
if (_showingexitdialog || _showingrestartdialog) {
if (DateTime.getNow()-_orientationlastchanged<1000L) {
_handlestatechange(true,false);
return "";
 };
 };
if (_showingexitdialog || _showingrestartdialog) {
_handlestatechange(false,false);
 };
_showingrestartdialog = false;
_showingexitdialog = false;
return "";
}
/**
 * Called while all marks but one are on mines and none is wrong. If the one cell the scoring
 * module finds left holds a mine, _mark_mine marks it, which brings _markedcorrect to _totalmines
 * and calls _win.
 */
public String _checkwin() throws Exception{
// when one uncleared cell is left and it is a mine, mark it
if (scoringmodule._unclearedcount(ba,_buttonstext,_fieldproperties.cols,_fieldproperties.rows)==1) {
_indices _last = scoringmodule._getlastunclearedindex(ba,_buttonstext,_fieldproperties.cols,_fieldproperties.rows);
layeredgriditem _item = _responsegrid._getitembyxy(_last.x,_last.y);
if (_minefield[_last.x][_last.y].equals("*")) {
_mark_mine(_item);
 };
 };
return "";
}
/**
 * Wins when the scoring module counts no covered cell without a mine, the win by opening every
 * free cell.
 */
public String _checkwin2() throws Exception{
if (scoringmodule._nonmineunclearedcount(ba,_buttonstext,_minefield,_fieldproperties.cols,_fieldproperties.rows)==0) {
_win();
 };
return "";
}
public String _chrono_tick(long _start,String _text) throws Exception{
// every third second, rebuild the field if it overlaps the ad area
if (Common.Round((int) (_start/1000.0)%3)==0L && (_fieldpanel.getTop()+_fieldpanel.getHeight()+_getadheight())>_root.getHeight()) { 
_recreate_field();
 };
// Each tick also redraws the four clock digits from the chronometer's text.
_update_time(_text);
return "";
}
/**
 * Gives every field its starting value; innerInitialize runs it before _initialize. Both field
 * arrays are 200 by 200 and filled with empty strings, so equals works on every cell and any grid
 * up to that size fits without new arrays.
 */
public String _class_globals() throws Exception{
Common.LogImpl("33211265","->B4XMainPage Class_Globals",colorsextra._crimson);
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_splashpanel = new B4XViewWrapper();
_restartpanel = new B4XViewWrapper();
_miduipanel = new B4XViewWrapper();
_toppanel = new B4XViewWrapper();
_fieldpanel = new B4XViewWrapper();
_adpanel = new B4XViewWrapper();
_panelcontent = new B4XViewWrapper();
_timebox = new B4XViewWrapper();
_minebox = new B4XViewWrapper();
_label1 = new B4XViewWrapper();
_button1 = new B4XViewWrapper();
_settingsbutton = new B4XViewWrapper();
_actionbutton = new B4XViewWrapper();
_minemarkedcount = new B4XViewWrapper();
_minecountlabel = new B4XViewWrapper();
_digit1 = new B4XViewWrapper();
_digit2 = new B4XViewWrapper();
_digit3 = new B4XViewWrapper();
_digit4 = new B4XViewWrapper();
_colonimg = new B4XViewWrapper();
_mdigit0 = new B4XViewWrapper();
_mdigit1 = new B4XViewWrapper();
_mdigit2 = new B4XViewWrapper();
_chromenums = new B4XViewWrapper.B4XBitmapWrapper[10];
for (int i = 0; i < _chromenums.length; i++) {
_chromenums[i] = new B4XViewWrapper.B4XBitmapWrapper();
}
_chromecolon = new B4XViewWrapper.B4XBitmapWrapper();
_drawer = new b4xdrawer();
_settingspnl = new settingspanel();
_pnlsettings = new B4XViewWrapper();
_smileybubble = new bubblepopup();
_easydialog = new b4xeasydialogs();
_dimmerpanel = new B4XViewWrapper();
_dimmerpanelfront = new B4XViewWrapper();
_responsegrid = new layeredgridresponse();
_timeplayed = new b4x_chronometer();
_rippleoverlayinfo = new panelhelper._rippleoverlayproperties();
_mp = new MediaPlayerWrapper();
_marksound = new MediaPlayerWrapper();
_clickplay = new MediaPlayerWrapper();
_mwadinterstitial = new AdViewWrapper.InterstitialAdWrapper();
_adview1 = new AdViewWrapper();
_adexit = new addialog();
_ads = new adshelper();
_gameplaysvcclass = new gameplayleaderboardsandachievements();
_nativeme = new JavaObject();
_market = new IntentWrapper();
_fieldproperties = new _gridproperties();
_minefield = new String[200][];
for (int i = 0; i < _minefield.length; i++) {
_minefield[i] = new String[200];
Arrays.fill(_minefield[i], "");
}
_buttonstext = new String[200][];
for (int i = 0; i < _buttonstext.length; i++) {
_buttonstext[i] = new String[200];
Arrays.fill(_buttonstext[i], "");
}
_totalmines = 0;
_markedcorrect = 0;
_markedincorrect = 0;
_levels = new List();
_fieldtypes = new List();
_themechoices = new List();
_languages = new List();
_gameinprogress = false;
_firsttime = true;
_firstclick = false;
_savingandexiting = false;
_showingexitdialog = false;
_showingrestartdialog = false;
_showingmsgbox = false;
_lastscoresaved = false;
_sizeset = false;
_fieldloaded = false;
_showingsplash = false;
_admobreturning = false;
_showingfield = false;
_timeenabled = false;
_scrollable = false;
_createdthistime = false;
_showingwinpopup = false;
_shouldplaysounds = false;
_editingtextfield = false;
_temphighlight = false;
_showingresumeprompt = false;
_marking = 0;
_currentgametype = 0;
_currentthemestring = "";
_lastlanguage = "";
_lastorientationportrait = false;
_fieldorientationportrait = false;
_lastwidth = 0;
_lastheight = 0;
_installdatetime = 0L;
_lastpopupdismisstime = 0L;
_orientationlastchanged = 0L;
_lasttimelogstart = 0L;
_lasttimelog = 0L;
_bt = 0L;
_ert1 = 0L;
_ert2 = 0L;
_timetext = "";
_mcounttext = "";
_settingsmenuloaded = false;
_score3ds = 0.0F;
_finalscore = 0.0F;
_w = 0;
_h = 0;
_mpleft = 0;
_mpwidth = 0;
_mpheight = 0;
_mptop = 0;
_adloaded = false;
_buttondown = false;
_currentgriditemtype = 0;
_currentfittype = 0;
_colorforitemselection = 0;
_showachievementsaftersignin = false;
_showleaderboardsaftersignin = false;
_splashlabel = new B4XViewWrapper();
_fieldpanelcontent = new B4XViewWrapper();
return "";
}

/**
 * Opens a cell, or chords on an opened number. The chord part runs only when both the hidden and
 * the shown value are numbers and chording is allowed; _cleararound passes false so its own clears
 * do not chord again.
 */
public String _clear_square(layeredgriditem _item, boolean _allowchord) throws Exception{
        _indices _loc = _tagtoloc(_item._thetag);
        _shouldplaysounds = BA.ObjectToBoolean(globalvars._kvs_global._getdefault("Sound", true));
        // set when a chord is attempted around wrongly marked squares
        int _chordlose;
        if (Common.IsNumber(_minefield[_loc.x][_loc.y])
                && Common.IsNumber(_buttonstext[_loc.x][_loc.y]) && _allowchord) {
            // With as many marks around as the number says and something left to open: when every
            // mark is right the neighbours open, and when one is wrong the game is lost. Example:
            // a "2" with two marks, one of them on a free cell, sets _chordlose. A count that does
            // not match does nothing and mutes the click.
            int _incorrectaround = _markedaroundincorrectcount(_loc);
            if (_markedaroundcount(_loc) == Double.parseDouble(_minefield[_loc.x][_loc.y])
                    && _cancleararound(_loc) && _incorrectaround == 0) {
                _cleararound(_loc);
                _chordlose = 0;
            } else if (_markedaroundcount(_loc) == Double.parseDouble(_minefield[_loc.x][_loc.y])
                    && _cancleararound(_loc) && _incorrectaround > 0) {
                _chordlose = 1;
            } else {
                _shouldplaysounds = false;
                _chordlose = 0;
            }
        } else {
            _chordlose = 0;
        }
        // A marked or question-marked cell is not opened here but goes to _mark_mine at the end.
        // Otherwise _timer_start lays the mines on the first action, away from this cell.
        if (!_buttonstext[_loc.x][_loc.y].equals("M") && !_buttonstext[_loc.x][_loc.y].equals("?")) {
            _timer_start(_loc.x, _loc.y);
            int _shouldwin;
            if (_buttonstext[_loc.x][_loc.y].equals("M") && !_minefield[_loc.x][_loc.y].equals(" ")
                    && !_minefield[_loc.x][_loc.y].equals("*")) {
                _markedincorrect--;
                _update_marked();
                if (_markedcorrect == _totalmines && _markedincorrect == 0) {
                    _shouldwin = 1;
                } else {
                    _shouldwin = 0;
                }
            } else {
                _shouldwin = 0;
            }
            // A space floods open through _spaces. Anything else is copied to the player's view: a
            // mine is disabled, while a number stays enabled so it can be tapped again to chord.
            if (_minefield[_loc.x][_loc.y].equals(" ")) {
                _spaces(_loc.x, _loc.y);
            } else {
                _buttonstext[_loc.x][_loc.y] = _minefield[_loc.x][_loc.y];
                if (Common.Not(Common.IsNumber(_buttonstext[_loc.x][_loc.y]))) {
                    _item._setenabled(false);
                }
                _set_colors(_loc.x, _loc.y);
            }
            // An opened mine or a failed chord loses; the win checks below still run.
            if (_minefield[_loc.x][_loc.y].equals("*") || _chordlose != 0) {
                _lose(_loc);
            }
            // With all but one mine marked and no wrong mark, _checkwin may mark the last one;
            // with no wrong mark otherwise, _checkwin2 looks for a win by opened cells.
            if (_markedcorrect == _totalmines - 1 && _markedincorrect == 0) {
                _checkwin();
            } else if (_markedincorrect == 0) {
                _checkwin2();
            }
            if (_shouldwin != 0) {
                _win();
            }
            // Click sound when sound is on, then a short vibration; while a finished field is on
            // show there is neither.
            if (_shouldplaysounds && Common.Not(_showingfield)) {
                _clickplay.Play();
                _short_vibrate();
            } else if (Common.Not(_showingfield)) {
                _short_vibrate();
            }
            return "";
        }
        _mark_mine(_item);
        return "";
    }

/**
 * Opens the 3 by 3 block around a chorded number: correct marks are left alone, wrong marks show
 * the wrong image, covered cells open through _clear_square without chording, and "?" cells stay
 * as they are.
 */
public String _cleararound(_indices _loc) throws Exception{
        int _maxx = _loc.x + 1;
        for (int _x = _loc.x - 1; _x <= _maxx; _x++) {
            int _maxy = _loc.y + 1;
            for (int _y = _loc.y - 1; _y <= _maxy; _y++) {
                layeredgriditem _item = _responsegrid._getitembyxy(_x, _y);
                if (_y < _fieldproperties.rows && _y > -1 && _x < _fieldproperties.cols && _x > -1
                        && Common.Not(_minefield[_x][_y].equals("*") && _buttonstext[_x][_y].equals("M"))) {
                    if (_buttonstext[_x][_y].equals("M") && !_minefield[_x][_y].equals("*")) {
                        _setbitmapandresize(_item._itemimageview3, imagemodule._theme.wrong, false);
                    } else if (_buttonstext[_x][_y].equals("")) {
                        _clear_square(_item, false);
                    }
                }
            }
        }
        return "";
    }

/**
 * Empties every cell of both arrays, all 200 by 200 and not only the current grid, so nothing from
 * a larger earlier grid is left.
 */
public String _clearfielddata() throws Exception{
        for (int _x = 0; _x <= 199; _x++) {
            for (int _y = 0; _y <= 199; _y++) {
                _minefield[_x][_y] = "";
                _buttonstext[_x][_y] = "";
            }
        }
        return "";
    }

/**
 * Drops the stored game: both field lists and the size and clock keys are removed, so _createfield
 * finds nothing to restore. It also ends _savingandexiting.
 */
public String _clearsavedgame(boolean _disabletime, String _caller) throws Exception{
        _savingandexiting = false;
        globalvars._kvs_global._put("timeenabled", _disabletime ? Boolean.valueOf(false) : Boolean.valueOf(_timeenabled));
        if (globalvars._kvs_global._containskey("buttonstext")) {
            globalvars._kvs_global._remove("buttonstext");
        }
        if (globalvars._kvs_global._containskey("minefield")) {
            globalvars._kvs_global._remove("minefield");
        }
        kvs_helper._deleteallkeys(ba, globalvars._kvs_global,
                Common.ArrayToList(new Object[]{"Rows", "Cols", "CellHeight", "CellWidth", "FieldProperties",
                "timeenabled", "bt", "ert1"}));
        return "";
    }

/**
 * Builds the grid unless a resume prompt shows or the field is loaded. A stored game is restored
 * when both field lists are in the store; otherwise the stored game is dropped, the status reset
 * and the grid sized for the level. Theme images are then loaded at the cell size and the grid
 * built. A restored game gets its clock back through _checkenabletimer.
 */
public String _createfield() throws Exception{
        boolean _notprompting = Common.Not(_showingresumeprompt);
        boolean _restored = false;
        if (_notprompting) {
            _fieldorientationportrait = _root.getHeight() > _root.getWidth();
            if (Common.Not(_fieldloaded)) {
                _showingfield = false;
                if (_timeplayed.IsInitialized()) {
                    _timeplayed._setenabled(false);
                }
                if (globalvars._kvs_global._containskey("buttonstext")
                        && globalvars._kvs_global._containskey("minefield")) {
                    _restored = _restoregame();
                }
                if (Common.Not(_restored)) {
                    _clearsavedgame(true, "CreateField");
                    _stopandclearstatusvariables();
                    _set_grid_size2(_currentgametype);
                }
                imagemodule._loadboardthemeimages(ba, _currentthemestring, _fieldproperties.width,
                        _fieldproperties.height);
                imagemodule._loadotherthemeimages(ba, _currentthemestring, _button1.getWidth(), _button1.getHeight());
                _addresponsegrid();
            }
        }
        if (_restored) {
            _checkenabletimer();
        }
        _update_marked();
        return "";
    }

/**
 * Used for the scrollable grid with ConsistentDifficulty on. Each attempt lays a field in a new
 * array, so the map keeps each one by score, a repeated score replacing the earlier field.
 * Example: target 67 with scores 60, 75 and 70 keeps 60 below and 70 above; 67 - 60 = 7 is more
 * than 70 - 67 = 3, so the field scored 70 is used. A tie goes to the field below.
 */
public String _createminefieldfixeddifficulty(int _firstx, int _firsty) throws Exception{
        // target score for each difficulty level
        int[] _targetscores = {27, 67, 95, 138};
        int _target = _targetscores[(int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", 0))];
        map_b4x _fields = new map_b4x();
        _fields._initialize(ba);
        int _closestabove = 10000;
        int _score = 0;
        int _attempts = 0;
        int _closestbelow = 0;
        // generate up to 10 fields, keeping the one whose score is nearest to the target
        while (Common.Not(_score == _target) && _attempts < 10) {
            _attempts++;
            _minefield = new String[200][200];
            _clearfielddata();
            _add_minefield(_totalmines, _firstx, _firsty);
            _add_counts();
            _score = (int) scoringmodule._score3dsuntimed(ba, _minefield, _fieldproperties.rows, _fieldproperties.cols);
            if (_score < _target && _score > _closestbelow) {
                _closestbelow = _score;
            }
            if (_score > _target && _score < _closestabove) {
                _closestabove = _score;
            }
            _fields._put(_score, _minefield);
        }
        if (Common.Not(_score == _target)) {
            if (_target - _closestbelow <= _closestabove - _target) {
                _closestabove = _closestbelow;
            }
        } else {
            _closestabove = _score;
        }
        _minefield = (String[][]) _fields._get(_closestabove);
        return "";
    }

public Common.ResumableSubWrapper _createviewsandinitialize(boolean _firstcall) throws Exception{
        ResumableSub_CreateViewsAndInitialize rsub = new ResumableSub_CreateViewsAndInitialize(this, _firstcall);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

/**
 * Lays out the center panel: the top bar, the field panel under it with room left for the ad, and
 * a hidden label that a loss shows empty. The top bar is 85 dip in portrait and 85 dip times
 * height over width in landscape, at least 55 dip. The field panel must exist before
 * _setfieldproperties, which reads its height.
 */
public String _cv_addpanelsandlayouts() throws Exception{
        _drawer._getcenterpanel().RemoveAllViews();
        _showingwinpopup = false;
        _toppanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        int _topheight;
        if (_root.getHeight() > _root.getWidth()) {
            _topheight = Common.DipToCurrent(85);
        } else {
            double _scaled = Common.DipToCurrent(85) * _root.getHeight();
            double _rootwidth = _root.getWidth();
            _topheight = (int) Common.Max(Common.DipToCurrent(55), (int) (_scaled / _rootwidth));
        }
        _drawer._getcenterpanel().AddView((View) _toppanel.getObject(), 0, 0, _root.getWidth(), _topheight);
        _toppanel.LoadLayout("framedpanel", ba);
        _fieldpanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _drawer._getcenterpanel().AddView((View) _fieldpanel.getObject(), 0, _toppanel.getHeight(), _root.getWidth(),
                _root.getHeight() - _toppanel.getHeight() - _getadheight());
        LabelWrapper _label = new LabelWrapper();
        _label.Initialize(ba, "label1");
        _label1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _label.getObject());
        _drawer._getcenterpanel().AddView((View) _label1.getObject(), (int) ((double) _w / 2.0 - 90.0), 5, 250, 30);
        _label1.setVisible(false);
        return "";
    }

/**
 * Removes the splash and reads the settings the build needs: tap mode, theme ("Dark" by default in
 * dark mode, the remote default otherwise, "Classic" when empty), difficulty and grid type. _w is
 * the root width less 5 dip.
 */
public String _cv_hidesplashandsetvars() throws Exception{
        if (_splashpanel.IsInitialized()) {
            _splashpanel.RemoveViewFromParent();
        }
        _fieldloaded = false;
        _showingsplash = false;
        _admobreturning = false;
        _marking = (int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("mark", 0));
        _currentthemestring = BA.ObjectToString(globalvars._kvs_global._getdefault("TheThemeStr",
                globalvars._darkmode ? "Dark" : globalvars._remotecfgdata.DefaultTheme));
        if (_currentthemestring.equals("")) {
            _currentthemestring = "Classic";
        }
        _w = _root.getWidth() - Common.DipToCurrent(5);
        _h = _root.getHeight();
        _adloaded = false;
        _currentgametype = (int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", 0));
        _scrollable = !globalvars._kvs_global._getdefault("GridType",
                Integer.valueOf(globalvars._remotecfgdata.GridType)).equals(Integer.valueOf(0));
        _settingsmenuloaded = true;
        return "";
    }

/**
 * Acts only when the stored difficulty differs from the current one. The mine count comes from the
 * level name, for a fit-to-screen grid also from the current columns and rows, before the restart
 * rebuilds the field.
 */
public String _difficulty_click() throws Exception{
        if (_currentgametype != BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", 0))) {
            _currentgametype = (int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", 0));
            if (_scrollable) {
                _totalmines = scoringmodule._getscrollablelevelminecount(ba,
                        BA.ObjectToString(globalvars._kvs_global._getdefault("DifficultyStr", "Beginner")));
            } else {
                _totalmines = scoringmodule._getminecountforfittoscreentypegame(ba,
                        BA.ObjectToString(globalvars._kvs_global._getdefault("DifficultyStr", "Beginner")),
                        _fieldproperties.cols, _fieldproperties.rows);
            }
            _minemarkedcount.setText(BA.ObjectToCharSequence(_totalmines));
            _restart("Difficulty_Click");
            _update_marked();
        }
        return "";
    }

/**
 * Removes both overlays on a tap; the clock is left as the pause set it.
 */
public String _dimmerpanel_click() throws Exception{
        _dimmerpanel.RemoveViewFromParent();
        _dimmerpanelfront.RemoveViewFromParent();
        return "";
    }

/**
 * Calls the platform View methods setSaveEnabled(false) and setSaveFromParentEnabled(false)
 * through reflection, so Android keeps no saved state for the view. An uninitialized wrapper is
 * skipped and errors are recorded.
 */
public String _disablesingleviewstatesaving(B4XViewWrapper _v) throws Exception{
        if (!_v.IsInitialized()) {
            return "";
        }
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject());
        try {
            _jo.RunMethod("setSaveEnabled", new Object[]{false});
            _jo.RunMethod("setSaveFromParentEnabled", new Object[]{false});
        } catch (Exception e) {
            ba.setLastException(e);
        }
        return "";
    }

/**
 * Applies the same to a view and to every view below it.
 */
public String _disableviewstatesavingrecursive(B4XViewWrapper _root) throws Exception{
        if (!_root.IsInitialized()) {
            return "";
        }
        _disablesingleviewstatesaving(_root);
        BA.IterableList _views = _root.GetAllViewsRecursive();
        int _count = _views.getSize();
        for (int _index = 0; _index < _count; _index++) {
            _disablesingleviewstatesaving((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _views.Get(_index)));
        }
        return "";
    }

/**
 * Opening the drawer pauses the game with the clock times captured; closing it resumes.
 */
public String _drawer_statechanged(boolean _opened) throws Exception{
        _handlestatechange(_opened, true);
        return "";
    }

/**
 * A tap: mode 0 opens, 1 marks, 2 places a question mark; a stored mode outside 0 to 2 does
 * nothing.
 */
public String _fieldbuttonnew_click(layeredgriditem _item) throws Exception{
        _gameinprogress = true;
        switch (BA.switchObjectToInt(globalvars._kvs_global._getdefault("mark", 0), 0, 1, 2)) {
            case 0:
                _clear_square(_item, true);
                break;
            case 1:
                _mark_mine(_item);
                break;
            case 2:
                _flag_mine(_item);
                break;
        }
        _savegamenew();
        return "";
    }

/**
 * A long press does the other action: a mark in mode 0, an open in modes 1 and 2.
 */
public String _fieldbuttonnew_longclick(layeredgriditem _item) throws Exception{
        _gameinprogress = true;
        switch (BA.switchObjectToInt(globalvars._kvs_global._getdefault("mark", 0), 0, 1, 2)) {
            case 0:
                _mark_mine(_item);
                break;
            case 1:
                _clear_square(_item, true);
                break;
            case 2:
                _clear_square(_item, true);
                break;
        }
        _savegamenew();
        return "";
    }

/**
 * Loads the stored lists, each a list of rows holding their columns, into the arrays, with "n"
 * entries turned back into empty strings. Example: 16 stored rows of 10 columns, with the root now
 * wider than the field area, meet the first test, so both lists are rotated by listhelper before
 * loading.
 */
public String _fieldlistsofliststoarray(List _lastfieldlistoflists, List _lastminelistoflists) throws Exception{
        // rotate the saved field when its orientation doesn't match the screen
        if (_root.getWidth() > _calcfieldpanelheight()
                && listhelper._getcolumncountfromlistoflists(ba, _lastfieldlistoflists) < _lastfieldlistoflists.getSize()
                || _calcfieldpanelheight() > _root.getWidth()
                && listhelper._getcolumncountfromlistoflists(ba, _lastfieldlistoflists) > _lastfieldlistoflists.getSize()) {
            _lastfieldlistoflists = listhelper._rotatelistoflists(ba, _lastfieldlistoflists);
            _lastminelistoflists = listhelper._rotatelistoflists(ba, _lastminelistoflists);
        }
        _fieldproperties.cols = listhelper._getcolumncountfromlistoflists(ba, _lastfieldlistoflists);
        _fieldproperties.rows = _lastfieldlistoflists.getSize();
        int _lasty = _fieldproperties.rows - 1;
        for (int _y = 0; _y <= _lasty; _y++) {
            int _lastx = _fieldproperties.cols - 1;
            for (int _x = 0; _x <= _lastx; _x++) {
                String _button = BA.ObjectToString(listhelper._getxyfromlistoflists(ba, _lastfieldlistoflists, _x, _y));
                if (_button.equals("n")) {
                    _button = "";
                }
                _buttonstext[_x][_y] = _button;
                String _mine = BA.ObjectToString(listhelper._getxyfromlistoflists(ba, _lastminelistoflists, _x, _y));
                if (_mine.equals("n")) {
                    _mine = "";
                }
                _minefield[_x][_y] = _mine;
            }
        }
        return "";
    }

/**
 * Question-mark mode. _timer_start runs first, so the first action of a game lays the mines.
 */
public String _flag_mine(layeredgriditem _b) throws Exception{
        _indices _loc = _tagtoloc(_b._thetag);
        _timer_start(_loc.x, _loc.y);
        // A marked square and an opened number go to _mark_mine, and an unmarked one becomes "?".
        // A "?" square also goes to _mark_mine.
        if (_buttonstext[_loc.x][_loc.y].equals("M") || Common.IsNumber(_buttonstext[_loc.x][_loc.y])) {
            _mark_mine(_b);
        } else if (Common.Not(_buttonstext[_loc.x][_loc.y].equals("?"))) {
            _setbitmapandresize(_b._itemimageview3, imagemodule._theme.questioned, false);
            _buttonstext[_loc.x][_loc.y] = "?";
            _short_vibrate();
        } else if (_buttonstext[_loc.x][_loc.y].equals("?")) {
            _mark_mine(_b);
        } else {
            _setbitmapandresize(_b._itemimageview3, imagemodule._theme.gridsquare, false);
            _buttonstext[_loc.x][_loc.y] = "";
        }
        return "";
    }

/**
 * Height of the adaptive banner, which the layouts leave free under the field.
 */
public int _getadheight() throws Exception{
        return (int) BA.ObjectToNumber(panelhelper._getadaptiveadsize(ba).Get("height"));
    }

/**
 * Example: Difficulty 2 gives a 14 by 14 grid.
 */
public int _getfixedrowscolsfromlevel() throws Exception{
        // number of rows and columns for each difficulty level
        int[] _levels = new int[]{8, 12, 14, 16};
        return _levels[(int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", 0))];
    }

/**
 * Shows a bubble with the achievement and the steps added; its first button opens the achievement
 * list.
 */
public String _gpgs_achievementincremented(String _achievementid, int _numsteps) throws Exception{
        _smileybubble._initialize(ba, this, _root, "Achievement");
        _showingwinpopup = false;
        String _text = _t("Achievements") + "\n" + _achievementid + " +" + BA.NumberToString(_numsteps);
        _smileybubble._showwith2buttons(_text, Common.Colors.Black, (int) ((double) _root.getWidth() / 2.0), _toppanel.getHeight(),
                starter._loc._localize("View your achievements"), starter._loc._localize("Close"));
        return "";
    }

/**
 * Shows a long toast naming the achievement.
 */
public String _gpgs_achievementunlockedorrevealed(String _achievementid, int _revealed) throws Exception{
        Common.ToastMessageShow(BA.ObjectToCharSequence(_t("Achievements") + " " + _achievementid), true);
        return "";
    }

/**
 * After sign-in, opens the list asked for before it, clears both requests, and rebuilds the
 * settings menu when it still lacks the SignOut section.
 */
public String _gpgs_connected() throws Exception{
        if (_showachievementsaftersignin) {
            _gameplaysvcclass._showallachievements();
        }
        if (_showleaderboardsaftersignin) {
            _gameplaysvcclass._showallleaderboards();
        }
        _showleaderboardsaftersignin = false;
        _showachievementsaftersignin = false;
        if (_settingspnl.IsInitialized() && Common.Not(_settingspnl._containssection("SignOut"))) {
            _pnlsettings.RemoveAllViews();
            _setupsettingsmenu();
        }
        return "";
    }

    public String _gpgs_disconnected() throws Exception {
        // Rebuild the settings menu so that the sign-in section shows again
        if (_settingspnl.IsInitialized() && Common.Not(_settingspnl._containssection("SignIn"))) {
            _pnlsettings.RemoveAllViews();
            _setupsettingsmenu();
        }
        return "";
    }

    /**
     * Reports a submitted score, adding the new high score when there is one. A toast is used when
     * the bubble exists but is hidden; otherwise a Leaderboard bubble offers to open the
     * leaderboard.
     */
    public String _gpgs_leaderboardscoresubmitted(boolean newHighScore, int score) throws Exception {
        String highScoreText = BA.ObjectToString(newHighScore
                ? "\n" + starter._loc._localize("New high score!") + " " + BA.NumberToString(score)
                : "");
        String message = starter._loc._localize("Score submitted.") + highScoreText;
        if (_smileybubble.IsInitialized() && Common.Not(_smileybubble._getvisible())) {
            bctoast toast = new bctoast();
            toast._initialize(ba, _root);
            toast._durationms = 3000;
            toast._show(message);
        } else {
            _smileybubble._initialize(ba, this, _root, "Leaderboard");
            // The bubble is anchored at the horizontal centre of the root, at the bottom edge of the
            // top panel.
            _smileybubble._showwith2buttons(message, Common.Colors.Black, (int) (_root.getWidth() / 2.0), _toppanel.getHeight(),
                    starter._loc._localize("Leaderboard"), starter._loc._localize("Close"));
        }
        return "";
    }

    public String _gridtype_click() throws Exception {
        Integer zero = 0;
        Object storedGridType = globalvars._kvs_global._getdefault("GridType", globalvars._remotecfgdata.GridType);
        // Only rebuild the field when the stored grid type differs from the current one
        if (Common.Not(_scrollable == BA.ObjectToBoolean(storedGridType.equals(zero) ? false : true))) {
            _scrollable = BA.ObjectToBoolean(!globalvars._kvs_global._getdefault("GridType",
                    Integer.valueOf(globalvars._remotecfgdata.GridType)).equals(zero) ? true : false);
            // The new grid is sized and the mine count set before the restart, which builds the
            // field at that size.
            _set_grid_size2((int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", zero)));
            if (_scrollable) {
                _totalmines = scoringmodule._getscrollablelevelminecount(ba,
                        BA.ObjectToString(globalvars._kvs_global._getdefault("DifficultyStr", "Beginner")));
            } else {
                _totalmines = scoringmodule._getminecountforfittoscreentypegame(ba,
                        BA.ObjectToString(globalvars._kvs_global._getdefault("DifficultyStr", "Beginner")),
                        _fieldproperties.cols, _fieldproperties.rows);
            }
            _minemarkedcount.setText(BA.ObjectToCharSequence(_totalmines));
            _restart("GridType_Click");
            _update_marked();
        }
        return "";
    }

    /**
     * Pauses or resumes with a dim overlay. Pausing acts only while the clock runs: with
     * captureTimes it stores the base and elapsed times into _bt, _ert1 and _ert2, then stops the
     * clock and lays two overlays over the center panel, a splash at 180 alpha and a plain one at
     * 100. Resuming restarts the clock from _ert2 and removes them. With the clock off, neither
     * branch runs.
     */
    public String _handlestatechange(boolean pausing, boolean captureTimes) throws Exception {
        if (pausing && _timeenabled) {
            if (captureTimes) {
                _bt = _timeplayed._getbasetime();
                _ert2 = _ert1 = _timeplayed._getelapsedrealtime();
            }
            _timetext = _timeplayed._gettext();
            _mcounttext = _minemarkedcount.getText();
            _timeplayed._setenabled(false);
            _dimmerpanel = B4XViewWrapper.XUI.CreatePanel(ba, "DimmerPanel");
            _drawer._getcenterpanel()
                    .AddView((View) _dimmerpanel.getObject(), 0, 0, _drawer._getcenterpanel().getWidth(),
                    _drawer._getcenterpanel().getHeight());
            _dimmerpanel.LoadLayout("splash", ba);
            _dimmerpanel.setColor(B4XViewWrapper.XUI.Color_ARGB(180, 0, 0, 0));
            _dimmerpanelfront = B4XViewWrapper.XUI.CreatePanel(ba, "DimmerPanel");
            _drawer._getcenterpanel()
                    .AddView((View) _dimmerpanelfront.getObject(), 0, 0, _drawer._getcenterpanel().getWidth(),
                    _drawer._getcenterpanel().getHeight());
            _dimmerpanelfront.setColor(B4XViewWrapper.XUI.Color_ARGB(100, 0, 0, 0));
            // The overlay's splash title is sized to fit the translated game name.
            labelsextra._autosizetext(ba,
                    (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) _splashlabel.getObject()), _t("Minesweeper"));
        } else if (_timeenabled) {
            // Resume the clock from the elapsed time stored when pausing
            _timeplayed._setbasetime(DateTime.getNow() - _ert2);
            _timeplayed._setenabled(true);
            if (_dimmerpanel.IsInitialized()) {
                _dimmerpanel.RemoveViewFromParent();
            }
            if (_dimmerpanelfront.IsInitialized()) {
                _dimmerpanelfront.RemoveViewFromParent();
            }
        }
        return "";
    }

    /**
     * Closes the drawer and shows the Help page; B4XPage_Disappear then stores the game.
     */
    public String _help_click() throws Exception {
        _drawer._setleftopen(false);
        b4xpages._showpage(ba, "Help");
        return "";
    }

    /**
     * Sets the ripple defaults; _addresponsegrid later sets the duration to 100 and Enabled from
     * the Animation setting.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        Common.LogImpl("33276801", "->B4XMainPage Initialize", colorsextra._crimson);
        _rippleoverlayinfo.Initialize();
        _rippleoverlayinfo.Enabled = true;
        _rippleoverlayinfo.Duration = 200;
        _rippleoverlayinfo.Async = true;
        _rippleoverlayinfo.Radius = Common.DipToCurrent(50);
        return BA.ObjectToString(this);
    }

    /**
     * An Add New Player Name or Cancel name in the old language is cleared before the locale
     * changes, since _t would no longer give the same text after it. The chosen language code,
     * with "_$" removed, is forced and the menu is rebuilt in it.
     */
    public String _language_click() throws Exception {
        if (scoringmodule._playername.equals(_t("Cancel"))
                || scoringmodule._playername.equals(_t("Add New Player Name"))) {
            scoringmodule._playername = "";
        }
        globalvars._kvs_global._put("LanguageOverride", 1);
        starter._loc._forcelocale(BA.ObjectToString(_languages.Get((int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Language",
                0)))).replace("_$", ""));
        _setupsettingsmenu();
        return "";
    }

    /**
     * Like _achievements_click, but when not signed in it goes through the sign-in prompt, which
     * may ask first.
     */
    public String _leaderboards_click() throws Exception {
        if (globalvars._kvs_global._getdefault("ConnectGP", "Later").equals("Never")) {
            globalvars._kvs_global._put("ConnectGP", "Later");
        }
        if (_gameplaysvcclass._signedin) {
            _gameplaysvcclass._showallleaderboards();
        } else {
            _showleaderboardsaftersignin = true;
            _checksetupplaygamesservice();
        }
        return "";
    }

    /**
     * Example: theme "Neon" gives the letter "n", so digit 7 loads 7n.png, or 7n.jpg when that
     * fails. The theme string must not be empty; _cv_hidesplashandsetvars makes an empty one
     * "Classic".
     */
    public String _load_chrome_nums() throws Exception {
        // Digit images are named by digit plus the first letter of the theme, as png or jpg
        String themeLetter = BA.ObjectToString(_currentthemestring.toLowerCase().charAt(0));
        try {
            _chromecolon = B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "colon" + themeLetter + ".png");
        } catch (Exception e) {
            ba.setLastException(e);
            _chromecolon = B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "colon" + themeLetter + ".jpg");
        }
        for (int digit = 0; digit <= 9; digit++) {
            try {
                _chromenums[digit] = B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(),
                        BA.NumberToString(digit) + themeLetter + ".png");
            } catch (Exception e) {
                ba.setLastException(e);
                _chromenums[digit] = B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(),
                        BA.NumberToString(digit) + themeLetter + ".jpg");
            }
        }
        return "";
    }

    /**
     * Two-pulse vibration used on a loss.
     */
    public void _long_vibrate() throws Exception {
        new ResumableSub_Long_Vibrate(this).resume(ba, null);
    }

    /**
     * Starts the loss sequence for the cell that lost.
     */
    public void _lose(_indices location) throws Exception {
        new ResumableSub_Lose(this, location).resume(ba, null);
    }

    /**
     * Mark-mode action. An opened number chords through _clear_square. A marked cell is unmarked
     * and taken off the right or wrong count; any other cell, covered or "?", is marked and
     * counted. The counter then shows total less both counts, at least 0. With no wrong mark, all
     * but one marked runs _checkwin, and all marked wins.
     */
    public String _mark_mine(layeredgriditem item) throws Exception {
        _indices location = _tagtoloc(item._thetag);
        _timer_start(location.x, location.y);
        if (Common.IsNumber(_buttonstext[location.x][location.y])) {
            _clear_square(item, true);
            return "";
        }
        if (!Common.Not(_buttonstext[location.x][location.y].equals("M"))
                && !_buttonstext[location.x][location.y].equals("?")) {
            if (_buttonstext[location.x][location.y].equals("M")) {
                _buttonstext[location.x][location.y] = "";
                _setbitmapandresize(item._itemimageview3, imagemodule._theme.gridsquare, false);
                if (_minefield[location.x][location.y].equals("*")) {
                    _markedcorrect--;
                }
                if (Double.parseDouble(_minemarkedcount.getText()) - _markedincorrect < 1.0) {
                    _minemarkedcount.setText(BA.ObjectToCharSequence(0));
                }
                if (!_minefield[location.x][location.y].equals("*")) {
                    _markedincorrect--;
                }
            } else {
                _buttonstext[location.x][location.y] = "";
                _setbitmapandresize(item._itemimageview3, imagemodule._theme.gridsquare, false);
            }
        } else {
            _setbitmapandresize(item._itemimageview3, imagemodule._theme.marked, false);
            _buttonstext[location.x][location.y] = "M";
            if (_minefield[location.x][location.y].equals("*")) {
                _markedcorrect++;
            }
            if (!_minefield[location.x][location.y].equals("*")) {
                _markedincorrect++;
            }
        }
        // Example: 10 mines with 7 right and 1 wrong mark shows 2.
        _minemarkedcount.setText(BA.ObjectToCharSequence(Common.Round(_totalmines - _markedcorrect - _markedincorrect)));
        if (Double.parseDouble(_minemarkedcount.getText()) < 1.0) {
            _minemarkedcount.setText(BA.ObjectToCharSequence(0));
        }
        _update_marked();
        if (_markedcorrect == _totalmines - 1 && _markedincorrect == 0) {
            _checkwin();
        } else if (_markedcorrect == _totalmines && _markedincorrect == 0) {
            _win();
        }
        // Beep and vibration unless a finished field is on show; vibration alone when sound is
        // off.
        if (BA.ObjectToBoolean(globalvars._kvs_global._getdefault("Sound", true)) && Common.Not(_showingfield)) {
            _marksound.Play();
            _short_vibrate();
        } else if (Common.Not(_showingfield)) {
            _short_vibrate();
        }
        return "";
    }

    /**
     * Counts marks in the 3 by 3 block, skipping cells off the grid; from _clear_square the centre
     * is an opened number, so it is not counted.
     */
    public int _markedaroundcount(_indices location) throws Exception {
        int lastColumn = location.x + 1;
        int count = 0;
        for (int column = location.x - 1; column <= lastColumn; column++) {
            int lastRow = location.y + 1;
            for (int row = location.y - 1; row <= lastRow; row++) {
                if (row < _fieldproperties.rows && row > -1 && column < _fieldproperties.cols && column > -1
                        && _buttonstext[column][row].equals("M")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts only the marks on cells without a mine, from the same block.
     */
    public int _markedaroundincorrectcount(_indices location) throws Exception {
        int lastColumn = location.x + 1;
        int count = 0;
        for (int column = location.x - 1; column <= lastColumn; column++) {
            int lastRow = location.y + 1;
            for (int row = location.y - 1; row <= lastRow; row++) {
                if (row < _fieldproperties.rows && row > -1 && column < _fieldproperties.cols && column > -1
                        && _buttonstext[column][row].equals("M") && Common.Not(_minefield[column][row].equals("*"))) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Opens a store listing. The marketplace name picks one of three store links; any other name
     * gives an empty link, and the failure to start it is caught.
     */
    public String _more_click() throws Exception {
        _market = new IntentWrapper();
        int storeIndex = BA.switchObjectToInt(globalvars._marketplace, "Amazon", "Google", "Samsung");
        String uri = storeIndex != 0
                ? storeIndex != 1
                ? storeIndex != 2 ? "" : "samsungapps://ProductDetail/com.example.mindgamespro"
                : "market://search?q=pub:Example Games Studio"
                : "amzn://apps/android?p=com.example.minesweeper&showAll=1";
        _market.Initialize("android.intent.action.VIEW", uri);
        try {
            Common.StartActivity(ba, _market.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
        }
        return "";
    }

    public String _mwadi_ready(boolean ready) throws Exception {
        return "";
    }

    /**
     * Looks for a covered mine in the 3 by 3 block, columns left to right and rows top to bottom
     * within each; the first one found is returned, not the closest.
     */
    public _indices _nearestunmarkedmine(_indices location) throws Exception {
        _indices result = new _indices();
        result.Initialize();
        int lastColumn = location.x + 1;
        for (int column = location.x - 1; column <= lastColumn; column++) {
            int lastRow = location.y + 1;
            for (int row = location.y - 1; row <= lastRow; row++) {
                if (row < _fieldproperties.rows && row > -1 && column < _fieldproperties.cols && column > -1
                        && _buttonstext[column][row].equals("") && _minefield[column][row].equals("*")) {
                    result.x = column;
                    result.y = row;
                    return result;
                }
            }
        }
        // No unmarked mine around the square
        result.x = -1;
        result.y = -1;
        return result;
    }

    /**
     * Lets the user pick or add the player; the wrapper lets a caller wait.
     */
    public Common.ResumableSubWrapper _player_click() throws Exception {
        ResumableSub_Player_click resumable = new ResumableSub_Player_click(this);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                resumable);
    }

    /**
     * Makes sure a player name is set before a score is saved.
     */
    public Common.ResumableSubWrapper _playerchoice() throws Exception {
        ResumableSub_PlayerChoice resumable = new ResumableSub_PlayerChoice(this);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    /**
     * Opens the store page of the Pro package.
     */
    public String _pro_click() throws Exception {
        _storeopenpro(false);
        return "";
    }

    /**
     * Resumes after a size change or a return. With _sizeset the work goes to UI_Restore_State,
     * which calls back with caller UI_Restore_State and so passes this check. Otherwise the clock
     * is brought back, ads reloaded (after a field rebuild when called from B4XPage_SmallResize)
     * and the dialog pause settled.
     */
    public String _process_resume(String caller) throws Exception {
        if (_sizeset && Common.Not(caller.equals("UI_Restore_State"))) {
            _ui_restore_state("Process_Resume");
            return "";
        }
        _checkenabletimer();
        if (globalvars._adsenabled) {
            if (Common.Not(caller.equals("B4XPage_SmallResize"))) {
                _check_load_ads();
            } else {
                _recreate_field();
                _check_load_ads();
            }
        }
        _checkstatehandling();
        return "";
    }

    /**
     * Turning the question mark option off while in question mode moves on to the next mode, which
     * is 0 with the option off.
     */
    public String _questionmark_checkchanged(boolean checked) throws Exception {
        if (_marking == 2 && Common.Not(checked)) {
            _actionbutton_click();
        }
        return "";
    }

    /**
     * Opens the free app's store page from the rating dialog.
     */
    public String _rateapp() throws Exception {
        _storeopenfree(true);
        return "";
    }

    public void _rateask() throws Exception {
        new ResumableSub_RateAsk(this).resume(ba, null);
    }

    /**
     * Rebuilds the field at the current size and keeps the game: the game is stored, the grid
     * removed and the cell size worked out again, and _createfield restores the stored game into
     * the new grid.
     */
    public String _recreate_field() throws Exception {
        globalvars._kvs_global._put("timeenabled", _timeenabled);
        _savecurrentgame(false);
        _fieldpanel.RemoveAllViews();
        _fieldloaded = false;
        _setgriditemsize();
        _createfield();
        _checkenabletimer();
        return "";
    }

    /**
     * Scales the ten digit bitmaps and the colon to the clock's views and keeps the scaled ones,
     * so _update_time sets them as they are; the mine counter digits are resized on each update
     * instead.
     */
    public String _resizedigits() throws Exception {
        int lastIndex = _chromenums.length - 1;
        for (int index = 0; index <= lastIndex; index++) {
            _chromenums[index] = _chromenums[index].Resize(_digit1.getWidth(), _digit1.getHeight(), false);
        }
        _chromecolon = _chromecolon.Resize(_colonimg.getWidth(), _colonimg.getHeight(), false);
        return "";
    }

    /**
     * Draws each new grid item once the grid has created it.
     */
    public void _responsegrid_afteritemcreated(layeredgriditem item, int index) throws Exception {
        new ResumableSub_ResponseGrid_AfterItemCreated(this, item, index).resume(ba, null);
    }

    public String _responsegrid_item_click(layeredgriditem item, Object value) throws Exception {
        _indices location = new _indices();
        location.Initialize();
        // The item tag holds "x,y"
        location.x = (int) Double.parseDouble(Regex.Split(",", item._get_tag())[0]);
        location.y = (int) Double.parseDouble(Regex.Split(",", item._get_tag())[1]);
        // The click goes on when comparisonhelper._inrange accepts the shown value against ", ?,
        // M", or when the hidden value is a number; the item is flagged as Showing first.
        if (comparisonhelper._inrange(ba, _buttonstext[location.x][location.y], ", ?, M")
                || Common.IsNumber(_minefield[location.x][location.y])) {
            item._extramapb4x._put("Showing", true);
            _fieldbuttonnew_click(item);
        }
        return "";
    }

    /**
     * A long press goes straight to the long click action.
     */
    public String _responsegrid_item_longclick(layeredgriditem item, Object value) throws Exception {
        _fieldbuttonnew_longclick(item);
        return "";
    }

    /**
     * Starts a restart; the caller name decides whether the stored game is kept.
     */
    public void _restart(String caller) throws Exception {
        new ResumableSub_ReStart(this, caller).resume(ba, null);
    }

    /**
     * Runs when the restart panel over a finished field is tapped: the status is reset, the panel
     * removed, and Button1_Click restarts at once, since the reset turned the clock off.
     */
    public String _restart_click() throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper sender = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Common.Sender(ba));
        _stopandclearstatusvariables();
        sender.RemoveViewFromParent();
        _button1_click();
        return "";
    }
/**
 * Reads a stored game back. The single values come from _restoreglobals, and a failure there is
 * logged and makes the result false. The field lists load into the arrays when either holds
 * entries. Only when both parts succeed is the result true; otherwise _createfield starts a new
 * game.
 */
public boolean  _restoregame() throws Exception{
boolean _restored;
boolean _fieldloaded;
_savingandexiting = false;
_firstclick = false;
try {
_restored = _restoreglobals();
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
Common.LogImpl("36356999",BA.ObjectToString(Common.LastException(ba)),0);
_restored = false;
 };
_firstclick = false;
_gameinprogress = true;
anywheresoftware.b4a.objects.collections.List _rowlist = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.objects.collections.List _btnslist = new anywheresoftware.b4a.objects.collections.List();
_rowlist.Initialize();
_btnslist.Initialize();
anywheresoftware.b4a.objects.collections.List _btns = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(globalvars._kvs_global._get("buttonstext")));
anywheresoftware.b4a.objects.collections.List _fld = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(globalvars._kvs_global._get("minefield")));
if (_btns.getSize()<=0 && _fld.getSize()<=0) { 
_fieldloaded = false;
 }else {
_fieldlistsofliststoarray(_btns,_fld);
_fieldloaded = true;
 };
return _restored && _fieldloaded;
}
/**
 * Reads the clock, counts and grid size stored by _savecurrentgame; a missing or wrongly typed key
 * throws and the catch returns false. For a save made from the exit dialog the elapsed time comes
 * from "ert2", captured when the dialog paused the clock, rather than "ert1".
 */
public boolean  _restoreglobals() throws Exception{
try { 
_bt = BA.ObjectToLongNumber(globalvars._kvs_global._get("bt"));
if (BA.ObjectToBoolean(globalvars._kvs_global._get("savingfromdialog"))) { 
_ert1 = BA.ObjectToLongNumber(globalvars._kvs_global._get("ert2"));
 }else {
_ert1 = BA.ObjectToLongNumber(globalvars._kvs_global._get("ert1"));
 };
// A game whose clock was running counts as in progress.
_gameinprogress = _timeenabled = BA.ObjectToBoolean(globalvars._kvs_global._get("timeenabled"));
_timetext = BA.ObjectToString(globalvars._kvs_global._get("timetext"));
_mcounttext = BA.ObjectToString(globalvars._kvs_global._get("mcounttext"));
_totalmines = (int) (BA.ObjectToNumber(globalvars._kvs_global._get("TotalMines")));
_markedcorrect = (int) (BA.ObjectToNumber(globalvars._kvs_global._get("MarkedCorrect")));
_markedincorrect = (int) (BA.ObjectToNumber(globalvars._kvs_global._get("MarkedIncorrect")));
_fieldproperties = (raldadex.minegames.b4xmainpage._gridproperties)(globalvars._kvs_global._get("FieldProperties"));
return true;
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
Common.LogImpl("36422543",BA.ObjectToString(Common.LastException(ba)),0);
return false;
 }
}
/**
 * Shows the whole field after a game ends and turns off taps on the grid. Every unmarked cell is
 * drawn with its hidden content, a "?" first losing its mark; marks stay, and marks on free cells
 * show the wrong image.
 */
public String  _reveal_field() throws Exception{
raldadex.minegames.layeredgriditem _itm = null;
_responsegrid._responseenabled = false;
{
final int step3 = 1;
final int limit3 = (int) (_fieldproperties.cols-1);
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ; _i = ((int)(0 + _i + step3)) ) {
{
final int step4 = 1;
final int limit4 = (int) (_fieldproperties.rows-1);
for (int _j = (int) (0) ; (step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4) ; _j = ((int)(0 + _j + step4)) ) {
_itm = _responsegrid._getitembyxy(_i,_j);
if (!_buttonstext[_i][_j].equals("M")) { 
if (_buttonstext[_i][_j].equals("?")) { 
_buttonstext[_i][_j] = "";
 };
_set_colors(_i,_j);
 };
// a marked cell without a mine is shown as a wrong mark
if (_buttonstext[_i][_j].equals("M") && !_minefield[_i][_j].equals("*")) { 
_setbitmapandresize(_itm._itemimageview3,imagemodule._theme.wrong,false);
 };
 }
};
 }
};
return "";
}
/**
 * Writes the game to the key-value store: clock base, elapsed times, texts, counts, orientation,
 * screen and grid sizes, then both arrays as lists of rows. savingfromdialog tells _restoreglobals
 * which elapsed time to read back.
 */
public String  _savecurrentgame(boolean _fromdialog) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _tbtns = null;
anywheresoftware.b4a.objects.collections.List _tfld = null;
int _j = 0;
anywheresoftware.b4a.objects.collections.List _btnslist = null;
anywheresoftware.b4a.objects.collections.List _fldlist = null;
_bt = _timeplayed._getbasetime();
_ert1 = _timeplayed._getelapsedrealtime();
_timetext = _timeplayed._gettext();
_mcounttext = _minemarkedcount.getText();
globalvars._kvs_global._put("timeenabled",(Object)(_timeenabled));
globalvars._kvs_global._put("bt",(Object)(_bt));
globalvars._kvs_global._put("ert1",(Object)(_ert1));
globalvars._kvs_global._put("ert2",(Object)(_ert2));
globalvars._kvs_global._put("savingfromdialog",(Object)(_fromdialog));
globalvars._kvs_global._put("timetext",(Object)(_timetext));
globalvars._kvs_global._put("mcounttext",(Object)(_mcounttext));
globalvars._kvs_global._put("TotalMines",(Object)(_totalmines));
globalvars._kvs_global._put("MarkedCorrect",(Object)(_markedcorrect));
globalvars._kvs_global._put("MarkedIncorrect",(Object)(_markedincorrect));
globalvars._kvs_global._put("Orientation",(Object)(_fieldorientationportrait ? 1 : 0));
globalvars._kvs_global._put("ScreenWidth",(Object)(_root.getWidth()));
globalvars._kvs_global._put("ScreenHeight",(Object)(_root.getHeight()));
globalvars._kvs_global._put("Cols",(Object)(_fieldproperties.cols));
globalvars._kvs_global._put("Rows",(Object)(_fieldproperties.rows));
globalvars._kvs_global._put("CellHeight",(Object)(_fieldproperties.height));
globalvars._kvs_global._put("CellWidth",(Object)(_fieldproperties.width));
globalvars._kvs_global._put("FieldProperties",(Object)(_fieldproperties));
_btnslist = new anywheresoftware.b4a.objects.collections.List();
_fldlist = new anywheresoftware.b4a.objects.collections.List();
_btnslist.Initialize();
_fldlist.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (_fieldproperties.rows-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ; _i = ((int)(0 + _i + step10)) ) {
_tbtns = new anywheresoftware.b4a.objects.collections.List();
_tfld = new anywheresoftware.b4a.objects.collections.List();
_tbtns.Initialize();
_tfld.Initialize();
{
final int step13 = 1;
final int limit13 = (int) (_fieldproperties.cols-1);
for (_j = (int) (0) ; (step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13) ; _j = ((int)(0 + _j + step13)) ) {
// empty cells are stored as "n"
if (_buttonstext[_j][_i].equals("")) { 
_tbtns.Add((Object)("n"));
 }else {
_tbtns.Add((Object)(_buttonstext[_j][_i]));
 };
if (_minefield[_j][_i].equals("")) { 
_tfld.Add((Object)("n"));
 }else {
_tfld.Add((Object)(_minefield[_j][_i]));
 };
 }
};
// Each outer entry is one row holding its columns, as _fieldlistsofliststoarray reads them back
// (rows of columns), while the arrays are indexed [col][row].
_btnslist.Add(_tbtns.getObject());
_fldlist.Add(_tfld.getObject());
 }
};
// Example: a grid of 2 columns and 1 row with the first cell covered and the second showing 3 is
// stored as [["n","3"]].
globalvars._kvs_global._put("buttonstext",_btnslist.getObject());
globalvars._kvs_global._put("minefield",_fldlist.getObject());
return "";
}
public void  _saveexit() throws Exception{
ResumableSub_SaveExit rsub = new ResumableSub_SaveExit(this);
rsub.resume(ba, null);
}
public String  _savegamenew() throws Exception{
return "";
}
/**
 * Sends the win score to the level's leaderboard when the game had at least the level's minimum
 * mines: 6 for Beginner, 8 for Intermediate, 10 for Advanced and 12 for Expert; an unknown level
 * sends nothing. Example: an Intermediate win with 7 mines is not sent.
 */
public String  _saveleaderboardscore() throws Exception{
String _difficulty = "";
int _index = 0;
boolean _canpost = false;
_difficulty = BA.ObjectToString(globalvars._kvs_global._getdefault("DifficultyStr","Beginner"));
_index = 0;
_canpost = false;
final int switchVar3 = BA.switchObjectToInt(_difficulty,"Beginner","Intermediate","Advanced","Expert");
switch (switchVar3) {
case 0: {
if (scoringmodule._lastscore.Mines>=6) { 
_canpost = true;
 };
_index = (int) (0);
 break; }
case 1: {
if (scoringmodule._lastscore.Mines>=8) { 
_canpost = true;
 };
_index = (int) (1);
 break; }
case 2: {
if (scoringmodule._lastscore.Mines>=10) { 
_canpost = true;
 };
_index = (int) (2);
 break; }
case 3: {
if (scoringmodule._lastscore.Mines>=12) { 
_canpost = true;
 };
_index = (int) (3);
 break; }
default: {
_index = (int) (-1);
_canpost = false;
 break; }
}
;
if (_canpost) { 
try { 
// The leaderboard is found by its translated level title; when none matches, the one at the
// level's position in the map is used. Errors are recorded and dropped.
if (_gameplaysvcclass._leaderboardmapb4x._values().IndexOf((Object)(_t(_difficulty)))>-1) { 
_gameplaysvcclass._leaderboard_send_score_bytitle(this,_t(_difficulty),(int) (_finalscore));
 }else {
_gameplaysvcclass._leaderboard_send_score_bytitle(this,BA.ObjectToString(_gameplaysvcclass._leaderboardmapb4x._getvalueat(_index)),(int) (_finalscore));
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
 };
 };
return "";
}
public Common.ResumableSubWrapper  _savescoresprompt() throws Exception{
ResumableSub_SaveScoresPrompt rsub = new ResumableSub_SaveScoresPrompt(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _scores_click() throws Exception{
_drawer._setleftopen(false);
b4xpages._showpage(ba,"Scores");
return "";
}
/**
 * Draws an opened cell in three layers: the base is the clear square, layer 2 holds the number or
 * the mine, and layer 3 holds the mark, the question mark or a transparent pixel.
 */
public String  _set_colors(int _x,int _y) throws Exception{
raldadex.minegames.layeredgriditem _itm = null;
anywheresoftware.b4a.objects.collections.List _ven = null;
anywheresoftware.b4a.objects.collections.List _razmer = null;
anywheresoftware.b4a.objects.collections.List _mnv = null;
anywheresoftware.b4a.objects.collections.List _mrv = null;
anywheresoftware.b4a.objects.collections.List _qmv = null;
_itm = _responsegrid._getitembyxy(_x,_y);
raldadex.minegames.b4ximageview _imv2 = _itm._itemimageview2;
raldadex.minegames.b4ximageview _imv3 = _itm._itemimageview3;
_imv2._mbackgroundcolor = Common.Colors.Transparent;
_imv3._mbackgroundcolor = Common.Colors.Transparent;
_ven = new anywheresoftware.b4a.objects.collections.List();
// Each draw returns [resized, bitmap]. When a theme bitmap had to be resized, the resized one
// replaces it in the theme, so later cells of the same size use it without resizing.
_ven = _setbitmapandresize(_imv3,imagemodule._theme.transparentpixel,false);
if (BA.ObjectToBoolean(_ven.Get((int) (0)))) { 
imagemodule._theme.transparentpixel = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_ven.Get((int) (1)))));};
_itm._itemlabel.setVisible(false);
_setbitmapandresize(_itm._itemimageview,imagemodule._theme.clearsquare,false);
// A cell that is not marked, numbered or question-marked stops taking taps.
if (!_buttonstext[_x][_y].equals("M") && Common.Not(Common.IsNumber(_buttonstext[_x][_y])) && Common.Not(_buttonstext[_x][_y].equals("?"))) { 
_itm._setenabled(false);
 };
if (Common.IsNumber(_minefield[_x][_y])) { 
_setbitmapandresize(_itm._itemimageview,imagemodule._theme.clearsquare,false);
_razmer = new anywheresoftware.b4a.objects.collections.List();
// Number n uses _fieldnumbers[n - 1], so "3" takes index 2, scaled to the cell height.
_razmer = _setbitmapandresizetoheight(_imv2,imagemodule._fieldnumbers[(int) (Double.parseDouble(_minefield[_x][_y])-1.0)]);
if (BA.ObjectToBoolean(_razmer.Get((int) (0)))) { 
imagemodule._fieldnumbers[(int) (Double.parseDouble(_minefield[_x][_y])-1.0)] = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_razmer.Get((int) (1)))));
 };
 };
if (_minefield[_x][_y].equals("*")) { 
_mnv = new anywheresoftware.b4a.objects.collections.List();
_mnv = _setbitmapandresize(_imv2,imagemodule._theme.mine,false);
if (BA.ObjectToBoolean(_mnv.Get((int) (0)))) { 
imagemodule._theme.mine = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_mnv.Get((int) (1)))));};
 };
if (_buttonstext[_x][_y].equals("M")) { 
_mrv = new anywheresoftware.b4a.objects.collections.List();
_mrv = _setbitmapandresize(_imv3,imagemodule._theme.marked,false);
if (BA.ObjectToBoolean(_mrv.Get((int) (0)))) { 
imagemodule._theme.marked = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_mrv.Get((int) (1)))));};
 };
if (_buttonstext[_x][_y].equals("?")) { 
_qmv = new anywheresoftware.b4a.objects.collections.List();
_qmv = _setbitmapandresize(_imv3,imagemodule._theme.questioned,false);
if (BA.ObjectToBoolean(_qmv.Get((int) (0)))) { 
imagemodule._theme.questioned = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_qmv.Get((int) (1)))));};
 };
return "";
}
/**
 * Sizes the scrollable grid: a square grid of the level's fixed size, the level's mine count, and
 * square cells of the smaller of the worked-out width and height. Example: 60 by 48 pixel cells
 * become 48 by 48.
 */
public String  _set_grid_size(int _i) throws Exception{
_fieldproperties.cols = _getfixedrowscolsfromlevel();
_fieldproperties.rows = _fieldproperties.cols;
_totalmines = scoringmodule._getscrollablelevelminecount(ba,BA.ObjectToString(_levels.Get((int) (_i))));
_setgriditemsize();
// keep the cells square
if (_fieldproperties.width<_fieldproperties.height) { 
_fieldproperties.height = _fieldproperties.width;
 }else {
_fieldproperties.width = _fieldproperties.height;
 };
return "";
}
/**
 * Sizes the grid for the current type. A fit-to-screen grid takes as many cells as fit, with a
 * mine count worked out for that many cells. At least 2 mines are laid, and the cell size is
 * worked out again from the root.
 */
public String  _set_grid_size2(int _i) throws Exception{
if (_scrollable) { 
_set_grid_size(_i);
 }else {
_fieldproperties = _setfieldproperties();
_totalmines = scoringmodule._getminecountforfittoscreentypegame(ba,BA.ObjectToString(_levels.Get((int) (_i))),_fieldproperties.cols,_fieldproperties.rows);
 };
if (_totalmines<2) { 
_totalmines = (int) (2);};
_setgriditemsize();
return "";
}
/**
 * Reloads the clock box layout in the clock background colour and sets the colon image; errors are
 * recorded and dropped.
 */
public String  _set_tbox() throws Exception{
try { 
_timebox.RemoveAllViews();
_timebox.setColor(imagemodule._themecolor.clockbackground);
_timebox.LoadLayout("tbox",ba);
_colonimg.SetBitmap((Bitmap)(_chromecolon.getObject()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
 };
return "";
}
/**
 * Sets a bitmap on an image view, resized to the view's base size when the sizes differ; _massage
 * is passed to Resize as its keep-aspect flag. When the view, its base or the bitmap is not
 * initialized, nothing is drawn and the bitmap comes back unchanged with false.
 */
public anywheresoftware.b4a.objects.collections.List  _setbitmapandresize(raldadex.minegames.b4ximageview _btn,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,boolean _massage) throws Exception{
boolean _recreated = false;
anywheresoftware.b4a.objects.collections.List _result = null;
_recreated = false;
if (_btn.IsInitialized() && _btn._mbase.IsInitialized() && _bmp.IsInitialized()) { 
if (_bmp.getWidth()!=_btn._mbase.getWidth() || _bmp.getHeight()!=_btn._mbase.getHeight()) { 
_bmp = _bmp.Resize(_btn._mbase.getWidth(),_btn._mbase.getHeight(),_massage);
_btn._setbitmap(_bmp);
_recreated = true;
 }else {
_btn._setbitmap(_bmp);
 };
 };
// returns [recreated, bitmap]
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_recreated),(Object)(_bmp.getObject())}));
return _result;
}
/**
 * Like _setbitmapandresize but keeps the aspect and sets FILL_HEIGHT, for the number images; an
 * error from the update is recorded.
 */
public anywheresoftware.b4a.objects.collections.List  _setbitmapandresizetoheight(raldadex.minegames.b4ximageview _btn,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
boolean _recreated = false;
anywheresoftware.b4a.objects.collections.List _result = null;
_recreated = false;
if (_bmp.getWidth()==_btn._mbase.getWidth() && _bmp.getHeight()==_btn._mbase.getHeight()) { 
_btn._setbitmap(_bmp);
 }else {
_bmp = _bmp.Resize(_btn._mbase.getWidth(),_btn._mbase.getHeight(),true);
_btn._setbitmap(_bmp);
_recreated = true;
 };
_btn._setresizemode("FILL_HEIGHT");
try { 
_btn._update();
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
 };
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_recreated),(Object)(_bmp.getObject())}));
return _result;
}
/**
 * Works out a screen-fitted grid. The base cell width is CellSize x 2/3 dip plus 30 dip; as many
 * columns fit as possible, at most globalvars._maxrowsandcolumns, and the spare width is spread
 * over them, then the same for rows over the field panel's height. Example at 1 px per dip with
 * CellSize 30: 50 px cells on 360 px give 7 columns, (360 - 350) / 7 adds 1, so 51; a 500 px panel
 * gives 9 rows of 55.
 */
public raldadex.minegames.b4xmainpage._gridproperties  _setfieldproperties() throws Exception{
raldadex.minegames.b4xmainpage._gridproperties _result = null;
_result = new raldadex.minegames.b4xmainpage._gridproperties();
_result.Initialize();
_result.width = (int) ((BA.ObjectToNumber(globalvars._kvs_global._getdefault("CellSize",(Object)(30)))*0.6666666666666666)*(double)Common.DipToCurrent(1)+(double)Common.DipToCurrent(30));
_result.cols = (int) (Common.Floor((_root.getWidth()/(double)_result.width)));
if (_result.cols>globalvars._maxrowsandcolumns) { 
_result.cols = globalvars._maxrowsandcolumns;};
// spread the leftover width over the columns
_result.width = (int) (_result.width+(_root.getWidth()-(_result.cols*_result.width))/(double)_result.cols);
_result.height = _result.width;
int _panelheight = _fieldpanel.getHeight();
_result.rows = (int) (Common.Floor(_panelheight/(double)_result.height));
if (_result.rows>globalvars._maxrowsandcolumns) { 
_result.rows = globalvars._maxrowsandcolumns;};
_result.height = (int) (_result.height+(_panelheight-(_result.rows*_result.height))/(double)_result.rows);
return _result;
}
/**
 * Picks how the grid fits its panel. Scrollable: FixedCell when the grid is both taller and wider
 * than the panel, FitWidth when only taller, FitHeight when only wider, FitParent when it fits.
 * Fit-to-screen is FitParent. The settings menu is rebuilt as well.
 */
public String  _setgridfittype() throws Exception{
if (_scrollable) { 
b4ximageviewhelper._parentisscrollview = true;
if (_fieldproperties.rows*_fieldproperties.height>_fieldpanel.getHeight()) { 
if (_fieldproperties.cols*_fieldproperties.width>_fieldpanel.getWidth()) { 
_currentfittype = layeredgridresponsehelper._gridtypes.FixedCell;
 }else {
_currentfittype = layeredgridresponsehelper._gridtypes.FitWidth;
 };
 }else {
if (_fieldproperties.cols*_fieldproperties.width>_fieldpanel.getWidth()) { 
_currentfittype = layeredgridresponsehelper._gridtypes.FitHeight;
 }else {
_currentfittype = layeredgridresponsehelper._gridtypes.FitParent;
 };
 };
 }else {
b4ximageviewhelper._parentisscrollview = false;
_currentfittype = layeredgridresponsehelper._gridtypes.FitParent;
 };
_setupsettingsmenu();
return "";
}
/**
 * Works out the cell size from CellSize. A grid narrower than the root less 10 dip stretches its
 * cells to that width. When the rows are shorter than the height left under the top bar and ad,
 * cells stretch to fill it; otherwise they are square. Example: 50 px cells, 8 rows and 600 px
 * free give 400 < 600, so cells are 75 high. The result is stored.
 */
public String  _setgriditemsize() throws Exception{
int _height = 0;
_fieldproperties.width = (int) (BA.ObjectToNumber(globalvars._kvs_global._getdefault("CellSize",(Object)(30)))*0.6666666666666666*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))+anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
// Stretch the cells when the grid is narrower than the screen
if (_fieldproperties.width*_fieldproperties.cols<_root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10)) { 
_fieldproperties.width = (int) ((_root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10))/(double)_fieldproperties.cols);
 };
_height = (int) (_root.getHeight()-_toppanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
if (globalvars._adsenabled) { 
_height = (int) (_root.getHeight()-_toppanel.getHeight()-panelhelper._calc_ad_height(ba,_root.getWidth(),_root.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent(10));};
_fieldproperties.height = (int) ((_fieldproperties.width*_fieldproperties.rows-_height)<0?_height/(double)_fieldproperties.rows:_fieldproperties.width);
globalvars._kvs_global._put("FieldProperties",(Object)(_fieldproperties));
return "";
}
/**
 * Records that settings were opened, which ends the first-run hint, and opens the drawer with a
 * halo.
 */
public String  _settingsbutton_click() throws Exception{
globalvars._kvs_global._put("SettingsClicked",(Object)(anywheresoftware.b4a.keywords.Common.True));
if (_rippleoverlayinfo.Enabled) { 
panelhelper._createhaloeffect(ba,_settingsbutton,(int) (_settingsbutton.getLeft()+_settingsbutton.getWidth()/(double)2),(int) (_settingsbutton.getTop()+_settingsbutton.getHeight()/(double)2),B4XViewWrapper.XUI.Color_ARGB((int) (150),(int) (255),(int) (255),(int) (255)),(int) (_settingsbutton.getWidth()/(double)4),(int) (200),anywheresoftware.b4a.keywords.Common.True);};
_drawer._setleftopen(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public void  _setup_topui(anywheresoftware.b4a.objects.B4XViewWrapper _toppanel) throws Exception{
new ResumableSub_Setup_TopUI(this, _toppanel).resume(ba, null);
}
/**
 * Builds the drawer, 300 dip wide, or 240 when 300 would leave under 80 dip of the root; the
 * settings panel fills its left side and _setupsettingsmenu fills it.
 */
public String  _setupheaderandmenu() throws Exception{
// Narrower drawer on small screens
_drawer._initialize(ba,this,"Drawer",_root,(int) (_root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))?anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)):anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))));
_pnlsettings = B4XViewWrapper.XUI.CreatePanel(ba,"");
_drawer._getleftpanel().AddView((android.view.View)(_pnlsettings.getObject()),(int) (0),(int) (0),_drawer._getleftpanel().getWidth(),_root.getHeight());
_setupsettingsmenu();
return "";
}
/**
 * Places the middle panel between the clock box and the mine box and keeps its height at most a
 * third of its width. Example at 1 px per dip: 190 px wide in an 80 px bar gives 80 > 63, so the
 * height is (190 - 19) / 3 = 57 and the top is (80 - 57) / 2 = 11.
 */
public String  _setupmidpaneldimensions() throws Exception{
_mpleft = (int) (_timebox.getLeft()+_timebox.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_mpwidth = (int) (_minebox.getLeft()-_mpleft-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_mpheight = (int) (_panelcontent.getHeight());
_mptop = (int) (0);
if (_mpheight>(_mpwidth/(double)3)) { 
_mpheight = (int) ((_mpwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (19)))/(double)3);
_mptop = (int) ((_panelcontent.getHeight()-_mpheight)/(double)2);
 };
return "";
}
/**
 * Rebuilds the settings menu from scratch: choice lists, the chosen language, then items. The
 * section names match this page's handlers, such as _help_click and _difficulty_click. The game
 * services items depend on sign-in, and the consistent difficulty switch appears only for the
 * scrollable grid.
 */
public String  _setupsettingsmenu() throws Exception{
int _defaultmode = 0;
int _languageindex = 0;
int _itemheight = 0;
_levels.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("Beginner"),(Object)("Intermediate"),(Object)("Advanced"),(Object)("Expert")}));
_fieldtypes.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("Fit to screen size"),(Object)("Scrollable with fixed mine count")}));
_themechoices.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("Classic"),(Object)("Light"),(Object)("Dark"),(Object)("Neon")}));
_languages.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("en"),(Object)("es"),(Object)("pt"),(Object)("fr"),(Object)("de"),(Object)("ru"),(Object)("ja"),(Object)("tr"),(Object)("it"),(Object)("in"),(Object)("zh-Hans"),(Object)("ar"),(Object)("hi"),(Object)("sk"),(Object)("nl"),(Object)("af"),(Object)("am"),(Object)("bg"),(Object)("ca"),(Object)("cs"),(Object)("da"),(Object)("el"),(Object)("et"),(Object)("fi"),(Object)("fil"),(Object)("he"),(Object)("hr"),(Object)("hu"),(Object)("is"),(Object)("ko"),(Object)("lt"),(Object)("lv"),(Object)("ms"),(Object)("no_$"),(Object)("pl"),(Object)("ro"),(Object)("sl"),(Object)("sr"),(Object)("sv"),(Object)("sw"),(Object)("th"),(Object)("uk"),(Object)("vi"),(Object)("zh-Hant"),(Object)("zu")}));
// With a language chosen in settings, it is forced before any menu text is built.
if ((globalvars._kvs_global._getdefault("LanguageOverride",(Object)(0))).equals((Object)(1)) && BA.ObjectToNumber(globalvars._kvs_global._getdefault("Language",-1))>-1) { 
starter._loc._forcelocale(BA.ObjectToString(_languages.Get((int) (BA.ObjectToNumber(globalvars._kvs_global._getdefault("Language",(Object)(0)))))).replace("_$",""));
 };
_itemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
_drawer._getleftpanel().setColor(-12303292);
_settingspnl._initialize(ba,_pnlsettings,this,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),-12303292,-3355444,panelhelper._getcolorbackground(ba));
_settingspnl._addtwolinesandbitmapad("proicon.png",_t("Upgrade to Pro"),_t("Remove Ads"),"Pro",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_settingspnl._addtwolinesandbitmap("logo.png","More Apps","Sample Studio LLC","More",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_settingspnl._addtwolinesandbitmap("help.png","Help","How to Play","Help",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
scoringmodule._playername = BA.ObjectToString(globalvars._kvs_global._getdefault("Player",(Object)("")));
_settingspnl._addtwolinesandbitmap("player.png","Player",scoringmodule._playername,"Player",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_settingspnl._addtwolinesandbitmap("scores.png","Scores","Top Scores","Scores",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
if (_gameplaysvcclass._signedin) { 
_settingspnl._addtwolinesandbitmap("account.png","Sign Out of Game Services","Leaderboards and Achievements Service","SignOut",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_settingspnl._addtwolinesandbitmap("leaderboard.png","Leaderboards","View the leaderboards","Leaderboards",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_settingspnl._addtwolinesandbitmap("achievement.png","Achievements","View your achievements","Achievements",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
if (starter._analytics.getIsGooglePlayServicesAvailable() && (anywheresoftware.b4a.keywords.Common.Not(_gameplaysvcclass.IsInitialized()) || anywheresoftware.b4a.keywords.Common.Not(_gameplaysvcclass._signedin))) { 
_settingspnl._addtwolinesandbitmap("account.png","Sign In to Game Services","Leaderboards and Achievements Service","SignIn",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
 };
_settingspnl._addtextsectionheader("Game Settings",-8019980,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_settingspnl._addtwolines("Size","Set the cell size","Size",_itemheight);
_settingspnl._addchoiceitem("Difficulty Level",BA.ObjectToString(_levels.Get(_currentgametype)),"Difficulty",_itemheight,(int) (0),_levels);
_settingspnl._addchoiceitem("Grid Type",BA.ObjectToString(_fieldtypes.Get((int) (BA.ObjectToNumber(globalvars._kvs_global._getdefault("GridType",globalvars._remotecfgdata.GridType))))),"GridType",_itemheight,(int) (BA.ObjectToNumber(globalvars._kvs_global._getdefault("GridType",globalvars._remotecfgdata.GridType))),_fieldtypes);
if ((globalvars._kvs_global._getdefault("GridType",globalvars._remotecfgdata.GridType)).equals((Object)(1))) { 
_settingspnl._addb4xswitchitem("Consistent Difficulty Level",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"off","on"}),"ConsistentDifficulty",_itemheight,anywheresoftware.b4a.keywords.Common.False);
 };
_settingspnl._addb4xswitchitem("Use ? Placeholder",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"off","on"}),"QuestionMark",_itemheight,anywheresoftware.b4a.keywords.Common.False);
// Long tap delay choices, "300" when nothing is stored; the grid reads the stored delay when it is
// built.
_settingspnl._addchoiceitem("Delay for long tap",BA.ObjectToString(globalvars._kvs_global._getdefault("LongPressDelayStr","300")),"LongPressDelay",_itemheight,(int) (3),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"100","150","200","300","500","1000"}));
_settingspnl._addtextsectionheader("General Settings",-8019980,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_settingspnl._addchoiceitem("Appearance",BA.ObjectToString((_currentthemestring.equals("")?"Classic":_currentthemestring)),"TheTheme",_itemheight,(int) (0),_themechoices);
_settingspnl._addb4xswitchitem("Sound",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Sound is off","Sound is on"}),"Sound",_itemheight,anywheresoftware.b4a.keywords.Common.True);
_settingspnl._addb4xswitchitem("Animation",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Animation is off","Animation is on"}),"Animation",_itemheight,globalvars._remotecfgdata.ClickAnimation);
_settingspnl._addb4xswitchitem("Vibrate",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Vibrate is off","Vibrate is on"}),"Vibrate",_itemheight,anywheresoftware.b4a.keywords.Common.True);
// Norwegian is listed as "no_$"
_defaultmode = _languages.IndexOf((starter._loc._getlanguage().equals("no")?"no_$":starter._loc._getlanguage()));
_languageindex = (_defaultmode>-1 ? _defaultmode : 0);
_settingspnl._addchoiceitem("Language",BA.ObjectToString(_languages.Get(_languageindex)),"Language",_itemheight,_languageindex,_languages);
labelsextra._fitalltextonlyforoverflows(ba,_pnlsettings);
_addialog_prepare();
// The menu is mirrored for right-to-left languages.
if (starter._loc._getlanguage().equals("he") || starter._loc._getlanguage().equals("ar")) { 
panelhelper._fliplayout(ba,_pnlsettings,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * One short vibration through the native vibrateOnce method while the Vibrate setting is on.
 */
public String  _short_vibrate() throws Exception{
if (BA.ObjectToBoolean(globalvars._kvs_global._getdefault("Vibrate",(Object)(anywheresoftware.b4a.keywords.Common.True)))) { 
_nativeme.RunMethod("vibrateOnce",new Object[]{(Object)(50L)});};
return "";
}
/**
 * Points a first-time user to the settings button with a 3 s bubble. It returns at once when the
 * bubble exists but is hidden, and shows only while settings have not been opened and no game
 * clock runs.
 */
public String  _showattentionarrow() throws Exception{
double _targetx = 0;
if (_smileybubble.IsInitialized() && anywheresoftware.b4a.keywords.Common.Not(_smileybubble._getvisible())) { 
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(globalvars._kvs_global._getdefault("SettingsClicked",(Object)(anywheresoftware.b4a.keywords.Common.False)))) && anywheresoftware.b4a.keywords.Common.Not(_timeenabled)) { 
_targetx = _miduipanel.getLeft()+_settingsbutton.getLeft()+_settingsbutton.getWidth()/(double)2;
_smileybubble._initialize(ba,this,_root,"Menu");
_smileybubble._showwithnobuttons(_t("Tap for help and more"),anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (_targetx),_settingsbutton.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (3000));
};
return "";
}
/**
 * Shows the ad exit dialog, pausing with the times captured, or without it the SaveExit box.
 * During a game it asks to save with Yes, Cancel and No; otherwise it asks to exit with No as
 * cancel and Yes as the negative button, so _addialog_result gets -2 for Yes and exits.
 */
public String  _showexitdialog() throws Exception{
if (_adexit.IsInitialized()) { 
if (_timeplayed.IsInitialized() && _gameinprogress) { 
_adexit._changetext(_t("Save game?"),_t("Yes"),_t("Cancel"),_t("No"));
 }else {
_adexit._changetext(_t("Exit now?"),"",_t("No"),_t("Yes"));
 };
_handlestatechange(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_showingexitdialog = anywheresoftware.b4a.keywords.Common.True;
_adexit._show();
 }else {
_saveexit();
 };
return "";
}
public Common.ResumableSubWrapper  _showplayerlist() throws Exception{
ResumableSub_ShowPlayerList rsub = new ResumableSub_ShowPlayerList(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the game services helper if needed and signs in when not signed in.
 */
public String  _signin_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_gameplaysvcclass.IsInitialized())) { 
_gameplaysvcclass._initialize(ba,this,"GPGS",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);};
if (anywheresoftware.b4a.keywords.Common.Not(_gameplaysvcclass._signedin)) { 
_gameplaysvcclass._signin(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Signs out; errors are recorded and dropped.
 */
public String  _signout_click() throws Exception{
try { 
if (_gameplaysvcclass.IsInitialized()) { 
_gameplaysvcclass._signout();};
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
 };
return "";
}
public String  _size_click() throws Exception{
_drawer._setleftopen(anywheresoftware.b4a.keywords.Common.False);
b4xpages._showpage(ba,"Size Setting");
return "";
}
/**
 * Loads the click and mark sounds from assets; a failure is recorded and leaves them silent.
 */
public String  _sounds_load() throws Exception{
_mp.Initialize();
_marksound.Initialize();
_clickplay.Initialize();
try { 
_clickplay.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"click.mp3");
_marksound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.mp3");
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
 };
return "";
}
/**
 * Flood-opens from an empty cell. The first argument indexes columns and the second rows, as the
 * arrays do. A cell is opened before its neighbours are visited, so it is not entered twice.
 * Example: opening a space whose right neighbour is "1" opens the "1" and stops there.
 */
public String  _spaces(int _buttonrow,int _buttoncol) throws Exception{
int _q = 0;
int _r = 0;
// Uncovering a wrongly marked cell gives its mark back
if ((_buttonstext[_buttonrow][_buttoncol]).equals("M") && anywheresoftware.b4a.keywords.Common.Not((_minefield[_buttonrow][_buttoncol]).equals("*"))) { 
_minemarkedcount.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_minemarkedcount.getText())+1)));
_update_marked();
_markedincorrect = (int) (_markedincorrect-1);
 };
_buttonstext[_buttonrow][_buttoncol] = _minefield[_buttonrow][_buttoncol];
_set_colors(_buttonrow,_buttoncol);
// Reveal the neighbours; empty ones spread further
{
final int step8 = 1;
final int limit8 = (int) (_buttonrow+1);
_q = (int) (_buttonrow-1) ;
for (;_q <= limit8 ;_q = _q + step8 ) {
{
final int step9 = 1;
final int limit9 = (int) (_buttoncol+1);
_r = (int) (_buttoncol-1) ;
for (;_r <= limit9 ;_r = _r + step9 ) {
if (_r>=0 && _r<_fieldproperties.rows && _q>=0 && _q<_fieldproperties.cols) { 
if (((_minefield[_q][_r]).equals(BA.ObjectToString(" "))) && ((_buttonstext[_q][_r]).equals(""))) { 
_buttonstext[_q][_r] = _minefield[_q][_r];
_set_colors(_q,_r);
_spaces(_q,_r);
 };
if (((_minefield[_q][_r]).equals(BA.ObjectToString(" ")) == false) && ((_buttonstext[_q][_r]).equals(""))) { 
_buttonstext[_q][_r] = _minefield[_q][_r];
_set_colors(_q,_r);
 };
 };
 }
};
 }
};
return "";
}
/**
 * Resets a game: counts to zero, mines to be laid on the next action, clock stopped and shown as
 * 00:00, both arrays emptied.
 */
public String  _stopandclearstatusvariables() throws Exception{
_markedcorrect = (int) (0);
_markedincorrect = (int) (0);
_firstclick = anywheresoftware.b4a.keywords.Common.True;
_gameinprogress = anywheresoftware.b4a.keywords.Common.False;
_ert1 = 0L;
_timeenabled = anywheresoftware.b4a.keywords.Common.False;
if (_timeplayed.IsInitialized()) { 
_timeplayed._setenabled(anywheresoftware.b4a.keywords.Common.False);
_update_time("00:00");
 };
_clearfielddata();
return "";
}
/**
 * Opens the free app's store page; the marketplace picks the link, and an unknown one gives an
 * empty link whose failure is caught.
 */
public String  _storeopenfree(boolean _free) throws Exception{
String _packname = "";
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_packname = BA.ObjectToString((raldadex.minegames.globalvars._marketplace.equals("Amazon")?"com.example.minesweeper":"com.example.minegames"));
String _storeurl = "";
final int switchVar13 = BA.switchObjectToInt(raldadex.minegames.globalvars._marketplace,"Amazon","Google");
switch (switchVar13) {
case 0: {
_storeurl = "amzn://apps/android?p="+_packname;
 break; }
case 1: {
_storeurl = "market://details?id="+_packname;
 break; }
default: {
 break; }
}
;
try { 
_market.Initialize("android.intent.action.VIEW",_storeurl);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_market.getObject()));
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
 };
return "";
}
public String  _storeopenpro(boolean _free) throws Exception{
String _packname = "";
_market = new anywheresoftware.b4a.objects.IntentWrapper();
// The same store page as _storeopenfree, for the Pro package. The flag is not used, as in
// _storeopenfree.
_packname = "com.example.minegamespro";
String _storeurl = "";
final int switchVar13 = BA.switchObjectToInt(raldadex.minegames.globalvars._marketplace,"Amazon","Google");
switch (switchVar13) {
case 0: {
_storeurl = "amzn://apps/android?p="+_packname;
 break; }
case 1: {
_storeurl = "market://details?id="+_packname;
 break; }
default: {
 break; }
}
;
try { 
_market.Initialize("android.intent.action.VIEW",_storeurl);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_market.getObject()));
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
 };
return "";
}
/**
 * Translates a text through the app's localizer.
 */
public String  _t(String _text) throws Exception{
return raldadex.minegames.starter._loc._localize(_text);
}
public raldadex.minegames.b4xmainpage._indices  _tagtoloc(String _tag) throws Exception{
raldadex.minegames.b4xmainpage._indices _loc = null;
// A grid item's tag is "col,row", so "3,5" gives x 3 (the column) and y 5 (the row), the order
// the field arrays are indexed in.
_loc = new raldadex.minegames.b4xmainpage._indices();
_loc.Initialize();
_loc.x = (int) (Double.parseDouble(Regex.Split(",",_tag)[(int) (0)]));
_loc.y = (int) (Double.parseDouble(Regex.Split(",",_tag)[(int) (1)]));
return _loc;
}
public String  _thetheme_click() throws Exception{
// Nothing happens unless the chosen theme differs from the current one. The game is stored as on
// leaving the page (or the stored one cleared when none runs), and the restart for this caller
// keeps the stored game, so the field comes back drawn in the new theme.
if (anywheresoftware.b4a.keywords.Common.Not(_currentthemestring.equals(BA.ObjectToString(globalvars._kvs_global._getdefault("TheThemeStr",(Object)(_currentthemestring)))))) { 
_ui_save_state();
_restart("TheTheme_Click 1");
 };
return "";
}
public String  _timer_start(int _x,int _y) throws Exception{
// Runs before every action on a cell. Only the first action of a game lays the mines, away from the
// cell at column x and row y, and starts the clock from zero. A game has not started when
// _stopandclearstatusvariables has just set _firstclick, or when the clock is off: a win, a loss
// and a cleared game turn it off, and a stored game in progress is saved with it on.
if (_firstclick || anywheresoftware.b4a.keywords.Common.Not(_timeenabled)) { 
_firstclick = anywheresoftware.b4a.keywords.Common.False;
// The fixed-difficulty fields need the fixed grid of a level, so the setting counts only for the
// scrollable grid, the only one that offers it.
if (_scrollable && BA.ObjectToBoolean(globalvars._kvs_global._getdefault("ConsistentDifficulty",(Object)(anywheresoftware.b4a.keywords.Common.False)))) { 
_createminefieldfixeddifficulty(_x,_y);
 }else {
_add_minefield(_totalmines,_x,_y);
_add_counts();
 };
_addenabletimer((int) (0));
 };
return "";
}
/**
 * Saves the win score under a player; the wrapper lets a caller wait.
 */
public Common.ResumableSubWrapper  _top_score() throws Exception{
ResumableSub_Top_Score rsub = new ResumableSub_Top_Score(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the page for a size; B4XPage_Resize waits for it.
 */
public Common.ResumableSubWrapper  _ui_create(int _width,int _height) throws Exception{
ResumableSub_UI_Create rsub = new ResumableSub_UI_Create(this,_width,_height);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Rebuilds the field after a build or a return; callers pass their name.
 */
public Common.ResumableSubWrapper  _ui_restore_state(String _from) throws Exception{
ResumableSub_UI_Restore_State rsub = new ResumableSub_UI_Restore_State(this,_from);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Stores or drops the game and stops the clock.
 */
public Common.ResumableSubWrapper  _ui_save_state() throws Exception{
ResumableSub_UI_Save_State rsub = new ResumableSub_UI_Save_State(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _update_marked() throws Exception{
int _minesleft = 0;
// Mines left are the total less every flag, right or wrong, never below 0, as _mark_mine counts
// them. They are worked out here rather than read back from the hidden label, which is still
// empty while Setup_TopUI waits to show its first-run hint and holds the total after a rebuild.
_minesleft = (int) (_totalmines-_markedcorrect-_markedincorrect);
if (_minesleft<0) { 
_minesleft = (int) (0);};
_minemarkedcount.setText(BA.ObjectToCharSequence(_minesleft));
// The three counter views show hundreds, tens and units, so 7 shows as 007. Each bitmap is resized
// to its view, as Setup_TopUI does for the zeros.
_mdigit0.SetBitmap(_chromenums[(int) (_minesleft/100)].Resize(_mdigit0.getWidth(),_mdigit0.getHeight(),anywheresoftware.b4a.keywords.Common.False).getObject());
_mdigit1.SetBitmap(_chromenums[(int) ((_minesleft/10)%10)].Resize(_mdigit1.getWidth(),_mdigit1.getHeight(),anywheresoftware.b4a.keywords.Common.False).getObject());
_mdigit2.SetBitmap(_chromenums[(int) (_minesleft%10)].Resize(_mdigit2.getWidth(),_mdigit2.getHeight(),anywheresoftware.b4a.keywords.Common.False).getObject());
return "";
}
public String  _update_time(String _text) throws Exception{
// The text is "mm:ss": characters 0 and 1 are the minutes, 3 and 4 the seconds, and the colon keeps
// its own image. The digit bitmaps already have the clock digits' size (_resizedigits).
_digit1.SetBitmap(_chromenums[(int) (Double.parseDouble(_text.substring((int) (0),(int) (1))))].getObject());
_digit2.SetBitmap(_chromenums[(int) (Double.parseDouble(_text.substring((int) (1),(int) (2))))].getObject());
_digit3.SetBitmap(_chromenums[(int) (Double.parseDouble(_text.substring((int) (3),(int) (4))))].getObject());
_digit4.SetBitmap(_chromenums[(int) (Double.parseDouble(_text.substring((int) (4),(int) (5))))].getObject());
return "";
}
public String  _updatelastachievement() throws Exception{
String _level = "";
anywheresoftware.b4a.objects.collections.List _ids = null;
raldadex.minegames.gameplayleaderboardsandachievements._achievementincrementaltype _ach = null;
int _i = 0;
// The last game's level picks the achievements, by their name in the current language as the
// leaderboards are picked by title, and only a game with the level's minimum mines counts, as for
// the leaderboard score. The results come back to GPGS_AchievementIncremented and
// GPGS_AchievementUnlockedOrRevealed.
_level = scoringmodule._lastscore.Level;
if (scoringmodule._lastscore.Mines<scoringmodule._getminimumminesforlbandach(ba,_level)) { 
return "";};
_ids = _gameplaysvcclass._achievementsincrementaltypemapb4x._keys();
for (_i = 0; _i < _ids.getSize(); _i++) {
_ach = (raldadex.minegames.gameplayleaderboardsandachievements._achievementincrementaltype)(_gameplaysvcclass._achievementsincrementaltypemapb4x._get(_ids.Get(_i)));
// an incremental one gains a step for the game
if (_ach.AchievementName.equals(_t(_level))) { 
_gameplaysvcclass._achievement_increment(this,_ach,(int) (1));
 };
}
_ids = _gameplaysvcclass._achievementsstandardtypemapb4x._keys();
for (_i = 0; _i < _ids.getSize(); _i++) {
// a standard one is unlocked and revealed
if (BA.ObjectToString(_gameplaysvcclass._achievementsstandardtypemapb4x._get(_ids.Get(_i))).equals(_t(_level))) { 
_gameplaysvcclass._achievement_unlockandreveal(this,BA.ObjectToString(_ids.Get(_i)));
 };
}
return "";
}
/**
 * Starts the win sequence.
 */
public void  _win() throws Exception{
ResumableSub_Win rsub = new ResumableSub_Win(this);
rsub.resume(ba, null);
}
/**
 * Only B4XPAGE_CREATED is dispatched here, as in the other pages. Any other name returns
 * SubNotFound. This page's B4XPage_Created is a resumable sub without a result, so null is returned.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Sets the sender for Sender calls made by the sub.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
	_b4xpage_created((B4XViewWrapper) args[(int) (0)]);
	return null;
}
return BA.SubDelegator.SubNotFound;
}
    /**
     * Asks for a new player name with the text dialog of SaveScoresPrompt and adds it to the players
     * table. Always completes with True; a cancelled dialog leaves the translated "Cancel" as the
     * name, as SaveScoresPrompt does, and Player_click then stores nothing.
     */
    public static class ResumableSub_AddNewUser extends BA.ResumableSub {
        public ResumableSub_AddNewUser(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;
        Common.ResumableSubWrapper _dialogresultgetter = null;
        b4xeasydialogs._inputdialogresult _dialogresult = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        // The dialog accepts 1 to 50 characters, by the pattern ^.{1,50}$.
                        parent._easydialog._initialize(ba,parent._root);
                        // Resizes from the keyboard are not acted on while the name is typed.
                        parent._editingtextfield = parent.__c.True;
                        _dialogresultgetter = new Common.ResumableSubWrapper();
                        _dialogresultgetter = parent._easydialog._showtextinputdialog(parent._t("Add New Player Name"),parent._t("OK"),"",parent._t("Cancel"),"^.{1,50}$");
                        parent.__c.WaitFor("complete", ba, this, _dialogresultgetter);
                        this.state = 8;
                        return;
                    case 8:
                        this.state = 1;
                        _dialogresult = (b4xeasydialogs._inputdialogresult) result[0];
                        parent._editingtextfield = parent.__c.False;
                        if (true) break;
                    case 1:
                        this.state = 4;
                        // -1 = positive ("OK")
                        if (_dialogresult.ButtonResponse == -1) {
                            this.state = 3;
                        };
                        if (true) break;
                    case 3:
                        this.state = 4;
                        // Quotes are stripped from the entered name
                        parent._scoringmodule._playername = _dialogresult.TextResponse.replace("'","").replace("\"","");
                        parent._scoringmodule._adduser(ba,parent._scoringmodule._playername,parent.__c.True);
                        if (true) break;
                    case 4:
                        this.state = 7;
                        // -3 = cancel
                        if (_dialogresult.ButtonResponse == -3) {
                            this.state = 6;
                        };
                        if (true) break;
                    case 6:
                        this.state = 7;
                        parent._scoringmodule._playername = parent._t("Cancel");
                        if (true) break;
                    case 7:
                        this.state = -1;
                        parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
                }
            }
        }
    }
    /**
     * Runs when the page shows again, after Help, Scores or Size Setting. A turn of the device while
     * another page showed goes through a full resize; otherwise the game stored at B4XPage_Disappear
     * is brought back, which also applies a new cell size or language.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        public ResumableSub_B4XPage_Appear(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;
        boolean _success = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        if (true) break;
                    case 1:
                        this.state = 6;
                        // Same flip test as the other pages: the stored flag equals "width > height"
                        // only when the activity turned since the last resize. The first appearance
                        // is left to UI_Create, which restores the field once the splash is done.
                        if (parent._lastorientationportrait==(main._activitywidth>main._activityheight)) {
                            this.state = 3;
                        }else if (parent.__c.Not(parent._firsttime)) {
                            this.state = 5;
                        };
                        if (true) break;
                    case 3:
                        this.state = 6;
                        // Read by CheckStateHandling, which keeps an open dialog for a second after a
                        // turn.
                        parent._orientationlastchanged = DateTime.getNow();
                        parent._b4xpage_resize(main._activitywidth,main._activityheight);
                        if (true) break;
                    case 5:
                        this.state = 6;
                        parent.__c.WaitFor("complete", ba, this, parent._ui_restore_state("B4XPage_Appear"));
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 6;
                        _success = (Boolean) result[0];
                        if (true) break;
                    case 6:
                        this.state = -1;
                        if (true) break;
                }
            }
        }
    }

	/**
	 * Handles the back action. It completes with False on every path, so the page is not closed
	 * here: an open drawer is closed, otherwise the exit dialog takes over, and an error on the
	 * way also shows it. catchState 11 routes any exception in the try part to the catch state.
	 */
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
Common.ReturnFromResumableSub(this, _retval);
return;

default:
continue;
}
        } catch (Exception e) {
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

	/**
	 * First event of the page: keeps the root, records the orientation, starts the first resize,
	 * starts the game services helper, and with ads on sets up ads and waits for the consent
	 * check.
	 */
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
parent._lastorientationportrait = main._activityheight > main._activitywidth;
// Not waited for, so the resize runs on while services and consent are set up.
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

	/**
	 * Rebuilds for a size. After the first pass the game is stored, the page built again and the
	 * field restored; a second store and restore runs only when the first did not. The first pass
	 * only builds, and UI_Create restores then. While a name is typed nothing is rebuilt.
	 */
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
parent._lastwidth = _width;
parent._lastheight = _height;
_alreadyrestored = false;
continue;

case 1:
//if
this.state = 12;
// While editing a text field the rebuild is skipped, and state 12 then finds nothing to do either.
if (Common.Not(parent._editingtextfield)) {
boolean landscape = _width > _height;
//same orientation and same size after the first layout: nothing to rebuild
if (parent._lastorientationportrait != landscape && parent._root.getWidth() == _width
        && parent._root.getHeight() == _height && !parent._firsttime) {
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
// Reached straight from the size check when nothing changed: the game is stored and restored again
// without a new build. Example: a same-size resize after the first pass skips states 3 to 11 and
// runs states 14 and 19.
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
// Records this size's orientation for the next comparison and ends the first pass.
parent._lastorientationportrait = _height > _width;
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

	/**
	 * First button of a bubble. Yes on the win bubble: when the score was already saved for this
	 * player the game restarts first; Top_Score then saves under a chosen name and the rating
	 * prompt follows. Leaderboard opens the current level's board, View your achievements the
	 * achievement list.
	 */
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
_level = BA.ObjectToString(globalvars._kvs_global._getdefault("DifficultyStr", "Beginner"));
_index = -1;
continue;

case 12:
//select
state = 21;
// Level name to position in the leaderboard map, used when no title matches; an unknown level
// keeps -1.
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
parent._rateask();
continue;

default:
continue;
}
}
	}
	}

	/**
	 * Second button of any bubble. When the score was saved for this player, Top_Score runs and
	 * saves it under the current name; then the restart hint shows unless restart has been tapped
	 * before.
	 */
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
if (globalvars._kvs_global._getdefault("RestartClicked", false).equals(false)) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
parent._smileybubble._initialize(ba, parent, parent._root, "Restart");
parent._smileybubble._showwithnobuttons(parent._t("Tap me to play again"), Common.Colors.Black, (int) (parent._root.getWidth() / 2.0),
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

/**
 * Handles the smiley button. After a finished game it may show an interstitial; the restart panel
 * goes and restart is noted as tapped. With no clock running the game restarts at once; otherwise
 * the game pauses and a Yes/No box asks, Yes restarting and No resuming and clearing the note.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(b4xmainpage parent) {
this.parent = parent;
}
private b4xmainpage parent;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (parent._showingfield) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._checkshowinterstitial();
 if (true) break;

case 6:
this.state = 7;
parent._showingfield = parent.__c.False;
if (true) break;

case 7:
this.state = 12;
if (parent._restartpanel.IsInitialized()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._restartpanel.RemoveViewFromParent();
 if (true) break;

case 12:
this.state = 13;
parent._globalvars._kvs_global._put("RestartClicked",(Object)(parent.__c.True));
if (true) break;

case 13:
this.state = 24;
if (((parent.__c.Not(parent._timeenabled)))) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 24;
parent._restart("A - Button1_Click");
 if (true) break;

case 17:
this.state = 18;
parent._handlestatechange(parent.__c.True,parent.__c.True);
parent._showingrestartdialog = parent.__c.True;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(parent._t("Do you want to start a new game?")),BA.ObjectToCharSequence(parent._t("Start over?")),parent._t("Yes"),"",parent._t("No"),(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 25;
return;
case 25:
this.state = 18;
_result = (Integer) result[0];
;
if (true) break;

case 18:
this.state = 23;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent._restart("B - Button1_Click");
 if (true) break;

case 22:
this.state = 23;
parent._handlestatechange(parent.__c.False,parent.__c.False);
parent._globalvars._kvs_global._put("RestartClicked",(Object)(parent.__c.False));
 if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Starts mobile ads, asks for consent information when the status is UNKNOWN or REQUIRED, and
 * shows the consent form when consent is required and a form is available; it completes with True.
 */
public static class ResumableSub_CheckAdConsent extends BA.ResumableSub {
public ResumableSub_CheckAdConsent(b4xmainpage parent) {
this.parent = parent;
}
private b4xmainpage parent;
AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_m = new AdViewWrapper.MobileAdsWrapper();
Common.WaitFor("mobileads_ready", ba, this, (Object)(_m.Initialize(ba)));
this.state = 8;
return;
case 8:
this.state = 1;
;
if (true) break;

case 1:
this.state = 4;
if ((parent._ads._getconsentstatus()).equals("UNKNOWN") || (parent._ads._getconsentstatus()).equals("REQUIRED")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("complete", ba, this, (Object)(parent._ads._requestconsentinformation(parent.__c.False)));
this.state = 9;
return;
case 9:
this.state = 4;
_success = (Boolean) result[0];
;
 if (true) break;

case 4:
this.state = 7;
if ((parent._ads._getconsentstatus()).equals("REQUIRED") && parent._ads._getconsentformavailable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.WaitFor("complete", ba, this, (Object)(parent._ads._showconsentform()));
this.state = 10;
return;
case 10:
this.state = 7;
_success = (Boolean) result[0];
;
 if (true) break;

case 7:
this.state = -1;
Common.ReturnFromResumableSub(this,parent.__c.True);return;

            }
        }
    }
}
/**
 * Asks at most once a day whether to use game services while the answer is Later and the user is
 * not signed in, and stores Yes, Later or Never. With Yes it makes sure a player name exists,
 * starts the helper and signs in. The player name is read back from the store at the end.
 */
public static class ResumableSub_CheckSetupPlayGamesService extends BA.ResumableSub {
public ResumableSub_CheckSetupPlayGamesService(b4xmainpage parent) {
this.parent = parent;
}
private b4xmainpage parent;
String _lastask = "";
boolean _skiptoday = false;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 50;
// only one message box at a time
if (parent.__c.Not(parent._showingmsgbox)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
;
if (true) break;

case 4:
this.state = 49;
if (parent._starter._analytics.getIsGooglePlayServicesAvailable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 22;
if ((parent._globalvars._kvs_global._getdefault("ConnectGP","Later")).equals("Later") && parent.__c.Not(parent._gameplaysvcclass._signedin)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The date of the last ask as text; a match with today's date skips the question.
_lastask = BA.ObjectToString(parent._globalvars._kvs_global._getdefault("GameServicesLastAsk",(Object)(0)));
// a "Later" answer is asked again at most once a day
if ((parent._globalvars._kvs_global._getdefault("ConnectGP","")).equals("Later") && _lastask.equals(DateTime.Date(DateTime.getNow()))) { 
_skiptoday = parent.__c.True;}
else {
_skiptoday = parent.__c.False;};
if (true) break;

case 10:
this.state = 21;
if (parent.__c.Not(_skiptoday)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._showingmsgbox = parent.__c.True;
// Yes is the positive button, Later the cancel button and Never the negative one, matching the
// switch below.
Common.Msgbox2Async(BA.ObjectToCharSequence(parent._t("Do you want to use Google Play Games Service to track your achievements and rankings?")),BA.ObjectToCharSequence(""),parent._t("Yes"),parent._t("Later"),parent._t("Never"),(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),ba,parent.__c.False);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 51;
return;
case 51:
this.state = 13;
_result = (Integer) result[0];
;
parent._globalvars._kvs_global._put("GameServicesLastAsk",(Object)(DateTime.Date(DateTime.getNow())));
parent._showingmsgbox = parent.__c.False;
if (true) break;

case 13:
this.state = 20;
switch (BA.switchObjectToInt(_result,parent._xui.DialogResponse_Positive,parent._xui.DialogResponse_Cancel,parent._xui.DialogResponse_Negative)) {
case 0: {
this.state = 15;
if (true) break;
}
case 1: {
this.state = 17;
if (true) break;
}
case 2: {
this.state = 19;
if (true) break;
}
}
if (true) break;

case 15:
this.state = 20;
parent._globalvars._kvs_global._put("ConnectGP","Yes");
 if (true) break;

case 17:
this.state = 20;
parent._globalvars._kvs_global._put("ConnectGP","Later");
 if (true) break;

case 19:
this.state = 20;
parent._globalvars._kvs_global._put("ConnectGP","Never");
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 48;
if ((parent._globalvars._kvs_global._getdefault("ConnectGP","Later")).equals("Yes")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
parent._scoringmodule._playername = BA.ObjectToString(parent._globalvars._kvs_global._getdefault("Player",(Object)("")));
 if (true) break;

case 25:
this.state = 36;
if ((parent._scoringmodule._playername).equals("")) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 36;
// With no stored name the player dialog is started, not waited for, and sign-in goes on.
parent._player_click();
 if (true) break;

case 29:
this.state = 30;
;
if (true) break;

case 30:
this.state = 35;
if (parent._settingspnl.IsInitialized()) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 35;
parent._settingspnl._getlabel2bysection("Player").setText(BA.ObjectToCharSequence(parent._scoringmodule._playername));
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 41;
if (parent.__c.Not(parent._gameplaysvcclass.IsInitialized())) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 41;
parent._gameplaysvcclass._initialize(ba,parent,"GPGS",parent.__c.True,parent.__c.False,parent.__c.True,parent.__c.True);
 if (true) break;

case 41:
this.state = 42;
;
if (true) break;

case 42:
this.state = 47;
if (parent.__c.Not(parent._gameplaysvcclass._signedin)) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 47;
parent._gameplaysvcclass._signin(parent.__c.False);
 if (true) break;

case 47:
this.state = 48;
;
 if (true) break;

case 48:
this.state = 49;
;
 if (true) break;

case 49:
this.state = 50;
;
 if (true) break;

case 50:
this.state = -1;
;
parent._scoringmodule._playername = BA.ObjectToString(parent._globalvars._kvs_global._getdefault("Player",(Object)("")));
if (true) break;

            }
        }
    }
}
/**
 * Builds every view in order: settings are read before the drawer menu, which shows the
 * difficulty; the panels come before the top bar, whose mines labels go in the field panel; the
 * digit images load before the top bar sets them. Sounds load only when the argument is true. It
 * completes with True.
 */
public static class ResumableSub_CreateViewsAndInitialize extends BA.ResumableSub {
public ResumableSub_CreateViewsAndInitialize(b4xmainpage parent,boolean _isfirsttime) {
this.parent = parent;
this._isfirsttime = _isfirsttime;
}
private b4xmainpage parent;
boolean _isfirsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
parent._root.RemoveAllViews();
parent._showingwinpopup = parent.__c.False;
parent._cv_hidesplashandsetvars();
parent._firsttime = _isfirsttime;
parent._setupheaderandmenu();
parent._cv_addpanelsandlayouts();
parent._load_chrome_nums();
parent._setup_topui(parent._fieldpanel);
if (true) break;

case 1:
this.state = 6;
if (parent._firsttime) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._sounds_load();
 if (true) break;

case 6:
this.state = -1;
Common.ReturnFromResumableSub(this,parent.__c.True);return;

            }
        }
    }
}
/**
 * Two vibrations, the first of 500 and the second of 300, 50 ms apart, while Vibrate is on.
 */
public static class ResumableSub_Long_Vibrate extends BA.ResumableSub {
public ResumableSub_Long_Vibrate(b4xmainpage parent) {
this.parent = parent;
}
private b4xmainpage parent;
long _dur = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault("Vibrate",(Object)(parent.__c.True)))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_dur = (long) (500);
parent._nativeme.RunMethod("vibrateOnce",new Object[]{(Object)(_dur)});
Common.Sleep(ba,this,(int) (50));
this.state = 5;
return;
case 5:
this.state = 4;
;
// second, shorter pulse
parent._nativeme.RunMethod("vibrateOnce",new Object[]{(Object)(_dur-200)});
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}

	/**
	 * Ends a lost game: frowning smiley, field shown, clock stopped, the losing mine drawn
	 * exploded, the arrays emptied. A FitParent grid gets the restart panel. Then the bomb sound
	 * and a long, short, short vibration, each as its setting allows.
	 */
	public static class ResumableSub_Lose extends BA.ResumableSub {
		public ResumableSub_Lose(b4xmainpage parent,_indices i) {
			this.parent = parent;
			this.i = i;
		}
		b4xmainpage parent;
		_indices i;
		layeredgriditem gi = null;
		MediaPlayerWrapper sp = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					parent._button1.SetBitmap(parent._imagemodule._theme.frowny.getObject());
					parent._showingfield = parent.__c.True;
					parent._label1.setVisible(parent.__c.True);
					parent._label1.setText(BA.ObjectToCharSequence(""));
					parent._reveal_field();
					parent._timeenabled = parent.__c.False;
					parent._gameinprogress = parent.__c.False;
					parent._timeplayed._setenabled(parent.__c.False);
					if (true) break;

				case 1:
					// when the losing square is not a mine, show the nearest unmarked mine instead
					this.state = 6;
					if (parent.__c.Not(parent._minefield[i.x][i.y].equals("*"))) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 6;
					i = parent._nearestunmarkedmine(i);
					if (true) break;

				case 6:
					this.state = 7;
					gi = parent._responsegrid._getitembyxy(i.x,i.y);
					parent._setbitmapandresize(gi._itemimageview3,parent._imagemodule._theme.explode,parent.__c.False);
					// The field data is emptied once the explosion is drawn; the views keep
					// showing the revealed field.
					parent._clearfielddata();
					if (true) break;

				case 7:
					this.state = 12;
					if (parent._currentfittype==parent._layeredgridresponsehelper._gridtypes.FitParent) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 12;
					parent._addrestartpanel();
					if (true) break;

				case 12:
					this.state = 13;
					;
					if (true) break;

				case 13:
					this.state = 16;
					if (BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault("Sound",parent.__c.True))) { 
						this.state = 15;
					}if (true) break;

				case 15:
					this.state = 16;
					if (parent._mp.IsInitialized()) {
						parent._mp.Release();
					}
					sp = parent._mp;
					sp.Initialize();
					sp.Load(parent.__c.File.getDirAssets(),"bomb.mp3");
					sp.Play();
					if (true) break;

				case 16:
					this.state = 19;
					if (BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault("Vibrate",parent.__c.True))) { 
						this.state = 18;
					}if (true) break;

				case 18:
					this.state = 19;
					parent._long_vibrate();
					parent.__c.Sleep(ba,this,200);
					this.state = 20;
					return;
				case 20:
					this.state = 19;
					parent._short_vibrate();
					parent.__c.Sleep(ba,this,300);
					this.state = 21;
					return;
				case 21:
					this.state = 19;
					parent._short_vibrate();
					if (true) break;

				case 19:
					this.state = -1;
					;
					if (true) break;
				}
			}
		}
	}

	/**
	 * Shows the player list, asks for a new name when none or the Add New Player Name entry was
	 * picked, stores the name unless it is empty or one of those entries, and shows it in the
	 * menu.
	 */
	public static class ResumableSub_Player_click extends BA.ResumableSub {
		public ResumableSub_Player_click(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					parent.__c.WaitFor("complete", ba, this, parent._showplayerlist());
					this.state = 8;
					return;
				case 8:
					this.state = 1;
					_success = (Boolean) result[0];
					;
					if (true) break;

				case 1:
					this.state = 4;
					if (parent._scoringmodule._playername.equals("") || parent._scoringmodule._playername.equals(parent._t("Add New Player Name"))) { 
						this.state = 3;
					} else {
						this.state = 4;
					}if (true) break;

				case 3:
					this.state = 4;
					parent.__c.WaitFor("complete", ba, this, parent._addnewuser());
					this.state = 9;
					return;
				case 9:
					this.state = 4;
					_success = (Boolean) result[0];
					;
					if (true) break;

				case 4:
					this.state = 7;
					if (parent.__c.Not(parent._scoringmodule._playername.equals(""))==true && parent.__c.Not(parent._scoringmodule._playername.equals(parent._t("Add New Player Name")))==true && parent.__c.Not(parent._scoringmodule._playername.equals(parent._t("Cancel")))==true) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					parent._globalvars._kvs_global._put("Player",parent._scoringmodule._playername);
					;
					if (true) break;

				case 7:
					this.state = -1;
					parent._settingspnl._getlabel2bysection("Player").setText(BA.ObjectToCharSequence(parent._scoringmodule._playername));
					parent.__c.ReturnFromResumableSub(this,parent.__c.True);
					return;
				}
			}
		}
	}

	/**
	 * Runs before a score is saved. Without a real name it shows the player list when the name is
	 * empty or Cancel, asks through SaveScoresPrompt when it is still empty or Add New Player
	 * Name, then shows and stores the result.
	 */
	public static class ResumableSub_PlayerChoice extends BA.ResumableSub {
		public ResumableSub_PlayerChoice(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					;
					if (true) break;

				case 1:
					this.state = 11;
					if (parent._scoringmodule._playername.equals("") || parent._scoringmodule._playername.equals(parent._t("Cancel")) || parent._scoringmodule._playername.equals(parent._t("Add New Player Name"))) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 4;
					;
					if (true) break;

				case 4:
					this.state = 7;
					if (parent._scoringmodule._playername.equals("") || parent._scoringmodule._playername.equals(parent._t("Cancel"))) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					parent.__c.WaitFor("complete", ba, this, parent._showplayerlist());
					this.state = 12;
					return;
				case 12:
					this.state = 7;
					_success = (Boolean) result[0];
					;
					if (true) break;

				case 7:
					this.state = 10;
					if (parent._scoringmodule._playername.equals(parent._t("Add New Player Name")) || parent._scoringmodule._playername.equals("")) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 10;
					parent.__c.WaitFor("complete", ba, this, parent._savescoresprompt());
					this.state = 13;
					return;
				case 13:
					this.state = 10;
					_success = (Boolean) result[0];
					;
					if (true) break;

				case 10:
					this.state = 11;
					parent._settingspnl._getlabel2bysection("Player").setText(BA.ObjectToCharSequence(parent._scoringmodule._playername));
					parent._globalvars._kvs_global._put("Player",parent._scoringmodule._playername);
					if (true) break;

				case 11:
					this.state = -1;
					parent.__c.ReturnFromResumableSub(this,parent.__c.True);
					return;
				}
			}
		}
	}

	/**
	 * Called after the score is saved. Asks for a rating until answered: Rate stores rated as yes
	 * and opens the store, Never stores yes without opening it, and Later keeps no.
	 */
	public static class ResumableSub_RateAsk extends BA.ResumableSub {
		public ResumableSub_RateAsk(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		String _rated = "";
		long _lastask = 0L;
		Common.ResumableSubWrapper _dialogresultgetter = null;
		b4xeasydialogs._ratingscreeneranddialogresult _dialogresult = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_rated = BA.ObjectToString(parent._globalvars._kvs_global._getdefault("rated","no"));
					_lastask = BA.ObjectToLongNumber(parent._globalvars._kvs_global._getdefault("lastask",0));
					if (true) break;

				case 1:
					// ask at most once a day, and only until the user has rated or declined
					this.state = 12;
					// 86400000 ms is one day: an ask 25 hours ago passes, one 23 hours ago does
					// not.
					if (parent.__c.DateTime.getNow()-_lastask>86400000 && _rated.equals("no")) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 4;
					parent._globalvars._kvs_global._put("lastask",parent.__c.DateTime.getNow());
					_dialogresultgetter = new Common.ResumableSubWrapper();
					_dialogresultgetter = parent._easydialog._askratingquestions_with_screener2(parent._t("How much do you like the app?"),parent._t("Done"),parent._t("Cancel"),parent._t("Will you rate us 5 stars?"),parent._t("Thank you for the feedback!"),parent._t("Rate"),parent._t("Later"),parent._t("Never"));
					parent.__c.WaitFor("complete", ba, this, _dialogresultgetter);
					this.state = 13;
					return;
				case 13:
					this.state = 4;
					_dialogresult = (b4xeasydialogs._ratingscreeneranddialogresult) result[0];
					;
					if (true) break;

				case 4:
					this.state = 11;
					if (_dialogresult.ButtonResponse==parent._xui.DialogResponse_Positive && _dialogresult.ShouldRate) { 
						this.state = 6;
					}else if(_dialogresult.ButtonValue.equals(parent._t("Never"))) { 
						this.state = 8;
					}else if(_dialogresult.ButtonValue.equals(parent._t("Later"))) { 
						this.state = 10;
					}if (true) break;

				case 6:
					this.state = 11;
					parent._globalvars._kvs_global._put("rated","yes");
					parent._rateapp();
					if (true) break;

				case 8:
					this.state = 11;
					parent._globalvars._kvs_global._put("rated","yes");
					if (true) break;

				case 10:
					this.state = 11;
					parent._globalvars._kvs_global._put("rated","no");
					if (true) break;

				case 11:
					this.state = 12;
					;
					if (true) break;

				case 12:
					this.state = -1;
					;
					if (true) break;
				}
			}
		}
	}

	/**
	 * Draws a new item from the arrays: the clear square as its base, then the grid square overlay
	 * for a covered cell or _set_colors for any other. The item number becomes the hidden label
	 * text, and the final Sleep(0) yields before the sub ends.
	 */
	public static class ResumableSub_ResponseGrid_AfterItemCreated extends BA.ResumableSub {
		public ResumableSub_ResponseGrid_AfterItemCreated(b4xmainpage parent,layeredgriditem gi,int itemnumber) {
			this.parent = parent;
			this.gi = gi;
			this.itemnumber = itemnumber;
		}
		b4xmainpage parent;
		layeredgriditem gi;
		int itemnumber;
		_indices i = null;
		List l = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					i = parent._tagtoloc(gi._thetag);
					l = new List();
					l = parent._setbitmapandresize(gi._itemimageview,parent._imagemodule._theme.clearsquare,parent.__c.False);
					if (true) break;

				case 1:
					// keep the resized bitmap when one was returned
					this.state = 6;
					if (BA.ObjectToBoolean(l.Get(0))) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 6;
					parent._imagemodule._theme.clearsquare = (B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(l.Get(1))));
					if (true) break;

				case 6:
					this.state = 7;
					gi._itemlabel.setVisible(parent.__c.False);
					if (true) break;

				case 7:
					this.state = 18;
					if (parent._buttonstext[i.x][i.y].equals("")) { 
						this.state = 9;
					}else {
						this.state = 17;
					}if (true) break;

				case 9:
					this.state = 10;
					l = new List();
					l = parent._setbitmapandresize(gi._itemimageview3,parent._imagemodule._theme.gridsquare,parent.__c.False);
					if (true) break;

				case 10:
					this.state = 15;
					if (BA.ObjectToBoolean(l.Get(0))) { 
						this.state = 12;
					}if (true) break;

				case 12:
					this.state = 15;
					parent._imagemodule._theme.gridsquare = (B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(l.Get(1))));
					if (true) break;

				case 15:
					this.state = 18;
					;
					if (true) break;

				case 17:
					this.state = 18;
					parent._set_colors(i.x,i.y);
					;
					if (true) break;

				case 18:
					this.state = -1;
					gi._settext(BA.NumberToString(itemnumber));
					gi._settextcolor(parent._xui.Color_Black);
					parent._labelsextra._autosizetext(ba, (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) gi._itemlabel.getObject()), gi._gettext());
					parent.__c.Sleep(ba,this,0);
					this.state = 19;
					return;
				case 19:
					this.state = -1;
					;
					if (true) break;
				}
			}
		}
	}


	/**
	 * Clears the screen, rebuilds the page, then runs _createfield. A normal restart empties the
	 * field, closes the bubble, rereads the theme, resets the status and drops the stored game, so
	 * a new game starts; after a theme change the stored game is kept and _createfield restores
	 * it.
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
						parent._currentthemestring = BA.ObjectToString(globalvars._kvs_global._getdefault("TheThemeStr",globalvars._darkmode ? "Dark" : globalvars._remotecfgdata.DefaultTheme));
						parent._stopandclearstatusvariables();
						parent._clearsavedgame(parent.__c.False,"ReStart");
						break;
					case 4:
						this.state = -1;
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

/**
 * Exit by message box. During a game it pauses and asks to save: Yes stores the game and exits 300
 * ms later, No drops it and exits, Cancel drops the stored game and resumes. Without a game the
 * stored game is dropped and the app exits.
 */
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
                    if (parent._timeplayed.IsInitialized() && parent._gameinprogress) {
                        this.state = 3;
                    }
                    else {
                        this.state = 13;
                    }
                    break;
                case 3:
                    this.state = 4;
                    parent._handlestatechange(parent.__c.True,parent.__c.True);
                    parent._showingexitdialog = parent.__c.True;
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
                    parent.__c.Sleep(ba,this,300);
                    this.state = 16;
                    return;
                case 16:
                    this.state = 11;
                    parent.__c.ExitApplication();
                    break;
                case 8:
                    this.state = 11;
                    parent._clearsavedgame(parent.__c.True,"SaveExit 1");
                    parent.__c.ExitApplication();
                    break;
                case 10:
                    this.state = 11;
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
/**
 * Asks for a name for the scores list when none is set. _showingwinpopup stays true meanwhile, so
 * a dismissed win bubble is not raised again. After the dialog the page is rebuilt and the field
 * restored, the restore not waited for. OK keeps the name; Cancel leaves the translated Cancel.
 */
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
                        this.state = 3;
                    }
                    break;
                case 3:
                    this.state = 4;
                    parent._editingtextfield = parent.__c.True;
                    _dialogresultgetter = new Common.ResumableSubWrapper();
                    _dialogresultgetter = parent._easydialog._showtextinputdialog(parent._t("Enter your name for the top scores list."),parent._t("OK"),"",parent._t("Cancel"),"^.{1,50}$");
                    parent.__c.WaitFor("complete", ba, this, _dialogresultgetter);
                    this.state = 12;
                    return;
                case 12:
                    this.state = 4;
                    _dialogresult = (b4xeasydialogs._inputdialogresult) result[0];
                    parent._editingtextfield = parent.__c.False;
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

    // State machine of the resumable Setup_TopUI sub (resumes after Sleep).
    public static class ResumableSub_Setup_TopUI extends BA.ResumableSub {
        public ResumableSub_Setup_TopUI(raldadex.minegames.b4xmainpage parent, B4XViewWrapper _minepanel) {
            this.parent = parent;
            this._minepanel = _minepanel;
        }
        raldadex.minegames.b4xmainpage parent;
        B4XViewWrapper _minepanel;
        int _themeindex = 0;
        anywheresoftware.b4a.objects.LabelWrapper _mmc = null;
        int _neonbordercolor = 0;
        int _borderwidth = 0;
        int _mineboxmaxbottom = 0;
        int _timeboxmaxbottom = 0;
        B4XViewWrapper.B4XBitmapWrapper _hamburger = null;
        anywheresoftware.b4a.objects.LabelWrapper _mcl = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Cases that end without continue fall through into the next case, running the sub's
            // steps straight on; continue goes back to the switch with the new state.
            while (true) {
                switch (state) {
                    case -1: return;
                    case 0: state = 1;
                        continue;
                    case 1:
                        state = 6;
                        if (_minepanel.IsInitialized()) {
                            state = 3;
                        }
                        continue;
                    case 3: state = 6;
                        _minepanel.RemoveAllViews();
                    case 6: state = 7;
                        // Theme index 3 is taken as Neon whatever the theme string says.
                        _themeindex = (int) (BA.ObjectToNumber(parent._globalvars._kvs_global._getdefault(BA.ObjectToString("TheTheme"), (Object)(0))));
                    case 7: state = 12;
                        if (_themeindex == 3) {
                            state = 9;
                        }
                        continue;
                    case 9: state = 12;
                        parent._currentthemestring = "Neon";
                    case 12: state = 13;
                        parent._buttondown = false;
                        parent._check_load_ads();
                        parent._buttondown = false;
                        parent._check_load_ads();
                    case 13: state = 18;
                        if (parent._minemarkedcount.IsInitialized()) {
                            state = 15;
                        }
                        continue;
                    case 15: state = 18;
                        parent._minemarkedcount.RemoveViewFromParent();
                    case 18: state = 19;
                    case 19: state = 24;
                        if (parent._minecountlabel.IsInitialized()) {
                            state = 21;
                        }
                        continue;
                    case 21: state = 24;
                        parent._minecountlabel.RemoveViewFromParent();
                    case 24: state = 25;
                        _mmc = new anywheresoftware.b4a.objects.LabelWrapper();
                        _mmc.Initialize(ba, "MarkedMines");
                        parent._minemarkedcount = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.<B4XViewWrapper>ConvertToWrapper(new B4XViewWrapper(), (Object)(_mmc.getObject())));
                        // The mines-left label goes in the panel passed in, placed from _w; it
                        // ends hidden, and the digit views show the count.
                        _minepanel.AddView((android.view.View)(parent._minemarkedcount.getObject()), (int) (parent._w-80), (int) (25), (int) (55), (int) (55));
                    case 25: state = 30;
                        if (parent._timebox.IsInitialized()) {
                            state = 27;
                        }
                        continue;
                    case 27: state = 30;
                        parent._timebox.RemoveViewFromParent();
                    case 30: state = 31;
                        parent._timebox = parent._xui.CreatePanel(ba, "");
                        // Clock box at the left of the top content, 95 by 48 dip, its top 26 dip
                        // above the bar's middle.
                        parent._panelcontent.AddView((android.view.View)(parent._timebox.getObject()), (int) (parent.__c.DipToCurrent(5)), (int) (parent._toppanel.getHeight()/(double)2-parent.__c.DipToCurrent(26)), (int) (parent.__c.DipToCurrent(95)), (int) (parent.__c.DipToCurrent(48)));
                        parent._set_tbox();
                        // The digit bitmaps are resized only after the clock layout has given the
                        // digit views their size.
                        parent._resizedigits();
                    case 31: state = 36;
                        if (parent._minebox.IsInitialized()) {
                            state = 33;
                        }
                        continue;
                    case 33: state = 36;
                        parent._minebox.RemoveViewFromParent();
                    case 36: state = 37;
                        parent._minebox = parent._xui.CreatePanel(ba, "");
                        // Mine box at the right, 80 by 48 dip, level with the clock box, with the
                        // mbox layout holding the counter digits.
                        parent._panelcontent.AddView((android.view.View)(parent._minebox.getObject()), (int) (parent._panelcontent.getWidth()-parent.__c.DipToCurrent(85)), (int) (parent._toppanel.getHeight()/(double)2-parent.__c.DipToCurrent(26)), (int) (parent.__c.DipToCurrent(80)), (int) (parent.__c.DipToCurrent(48)));
                        parent._minebox.RemoveAllViews();
                        parent._minebox.LoadLayout("mbox", ba);
                        parent._timebox.setColor(parent._imagemodule._themecolor.clockbackground);
                        parent._minebox.setColor(parent._imagemodule._themecolor.minecounterbackground);
                    case 37: state = 50;
                        if (parent._currentthemestring.equals("Neon")) {
                            state = 39;
                        }
                        else
                        {
                            state = 49;
                        }
                        continue;
                    case 39: state = 40;
                        // Neon gets a 2 dip coloured border on both boxes; a box reaching past the
                        // content's bottom less the border moves up, and the counter digits shrink
                        // by the border so they stay inside it.
                        _neonbordercolor = parent._xui.Color_RGB((int) (180), (int) (130), (int) (255));
                        _borderwidth = (int) (parent.__c.DipToCurrent(2));
                        parent._timebox.SetColorAndBorder(parent._imagemodule._themecolor.clockbackground, _borderwidth, _neonbordercolor, (int) (0));
                        parent._minebox.setColor(parent._imagemodule._themecolor.minecounterbackground);
                        _mineboxmaxbottom = parent._panelcontent.getHeight()-_borderwidth;
                    case 40: state = 43;
                        if (parent._minebox.getTop()+parent._minebox.getHeight()>_mineboxmaxbottom) {
                            state = 42;
                        }
                        continue;
                    case 42: state = 43;
                        parent._minebox.setTop(_mineboxmaxbottom-parent._minebox.getHeight());
                    case 43: state = 44;
                        _timeboxmaxbottom = parent._panelcontent.getHeight()-_borderwidth;
                    case 44: state = 47;
                        if (parent._timebox.getTop()+parent._timebox.getHeight()>_timeboxmaxbottom) {
                            state = 46;
                        }
                        continue;
                    case 46: state = 47;
                        parent._timebox.setTop(_timeboxmaxbottom-parent._timebox.getHeight());
                    case 47: state = 50;
                        parent._mdigit0.setLeft(parent._mdigit0.getLeft()+_borderwidth);
                        parent._mdigit0.setTop(parent._mdigit0.getTop()+_borderwidth);
                        parent._mdigit0.setWidth(parent._mdigit0.getWidth()-_borderwidth);
                        parent._mdigit0.setHeight(parent._mdigit0.getHeight()-_borderwidth*2);
                        parent._mdigit1.setTop(parent._mdigit1.getTop()+_borderwidth);
                        parent._mdigit1.setHeight(parent._mdigit1.getHeight()-_borderwidth*2);
                        parent._mdigit2.setTop(parent._mdigit2.getTop()+_borderwidth);
                        parent._mdigit2.setWidth(parent._mdigit2.getWidth()-_borderwidth);
                        parent._mdigit2.setHeight(parent._mdigit2.getHeight()-_borderwidth*2);
                        parent._minebox.SetColorAndBorder(parent._imagemodule._themecolor.minecounterbackground, _borderwidth, _neonbordercolor, (int) (0));
                        continue;
                    case 49:
                        this.state = 50;
                        // Other themes get no border.
                        parent._timebox.SetColorAndBorder(parent._imagemodule._themecolor.clockbackground, (int) (0), (int) (0), (int) (0));
                        parent._minebox.SetColorAndBorder(parent._imagemodule._themecolor.minecounterbackground, (int) (0), (int) (0), (int) (0));
                    case 50:
                        this.state = 51;
                        // The clock shows 00:00 and the counter 000 until the first update.
                        parent._digit1.SetBitmap(parent._chromenums[(int) (0)].getObject());
                        parent._digit2.SetBitmap(parent._chromenums[(int) (0)].getObject());
                        parent._digit3.SetBitmap(parent._chromenums[(int) (0)].getObject());
                        parent._digit4.SetBitmap(parent._chromenums[(int) (0)].getObject());
                        parent._colonimg.SetBitmap(parent._chromecolon.getObject());
                        parent._mdigit0.SetBitmap(parent._chromenums[(int) (0)].Resize(parent._mdigit0.getWidth(),parent._mdigit0.getHeight(),anywheresoftware.b4a.keywords.Common.False).getObject());
                        parent._mdigit1.SetBitmap(parent._chromenums[(int) (0)].Resize(parent._mdigit1.getWidth(),parent._mdigit1.getHeight(),anywheresoftware.b4a.keywords.Common.False).getObject());
                        parent._mdigit2.SetBitmap(parent._chromenums[(int) (0)].Resize(parent._mdigit2.getWidth(),parent._mdigit2.getHeight(),anywheresoftware.b4a.keywords.Common.False).getObject());
                    case 51:
                        this.state = 56;
                        if (parent._miduipanel.IsInitialized()) {
                            this.state = 53;
                        }
                        continue;
                    case 53:
                        this.state = 56;
                        parent._miduipanel.RemoveAllViews();
                    case 56:
                        this.state = 57;
                        parent._miduipanel = parent._xui.CreatePanel(ba,"");
                        parent._setupmidpaneldimensions();
                        // Middle panel with the topui layout, placed by _setupmidpaneldimensions.
                        parent._panelcontent.AddView((android.view.View)(parent._miduipanel.getObject()), parent._mpleft, parent._mptop, parent._mpwidth, parent._mpheight);
                        parent._miduipanel.LoadLayout("topui",ba);
                    case 57:
                        this.state = 60;
                        // The settings hint shows one second later, once only, while settings have
                        // not been opened and no game clock runs.
                        if (parent.__c.Not((BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault(BA.ObjectToString("SettingsClicked"),(Object)(parent.__c.False))))) && parent.__c.Not(parent._timeenabled) && parent.__c.Not((BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault(BA.ObjectToString("AttentionArrowShown"),(Object)(parent.__c.False)))))) {
                            this.state = 59;
                        }
                        continue;
                    case 59:
                        this.state = 60;
                        parent.__c.Sleep(ba,this,(int) (1000));
                        this.state = 67;
                        return;
                    case 67:
                        this.state = 60;
                        parent._showattentionarrow();
                        parent._globalvars._kvs_global._put(BA.ObjectToString("AttentionArrowShown"),(Object)(parent.__c.True));
                    case 60:
                        this.state = 61;
                        // Theme images for the middle panel size, then the smiley on Button1 and
                        // the menu icon, the Neon one for Neon.
                        parent._imagemodule._loadotherthemeimages(ba,parent._currentthemestring,parent._mpwidth,parent._mpheight);
                        parent._button1.SetBitmap(parent._imagemodule._theme.smiley.Resize(parent._button1.getWidth(),parent._button1.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject());
                        _hamburger = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
                    case 61:
                        this.state = 66;
                        if (parent._currentthemestring.equals("Neon")) {
                            this.state = 63;
                        } else {
                            this.state = 65;
                        }
                        continue;
                    case 63:
                        this.state = 66;
                        _hamburger = parent._xui.LoadBitmapResize(parent.__c.File.getDirAssets(),"neonhamburger.png",parent._settingsbutton.getWidth(),parent._settingsbutton.getHeight(),anywheresoftware.b4a.keywords.Common.True);
                        continue;
                    case 65:
                        this.state = 66;
                        _hamburger = parent._xui.LoadBitmapResize(parent.__c.File.getDirAssets(),"hamburger.png",parent._settingsbutton.getWidth(),parent._settingsbutton.getHeight(),anywheresoftware.b4a.keywords.Common.True);
                        continue;
                    case 66:
                        this.state = -1;
                        parent._settingsbutton.SetBitmap(_hamburger.getObject());
                        parent._actionbutton_set_icon();
                        parent._minemarkedcount.setTextColor(parent._xui.Color_Yellow);
                        parent._minemarkedcount.SetTextAlignment("CENTER","RIGHT");
                        // The counter label gets the total before _update_marked replaces it with
                        // the mines left and draws the digits; the label itself is then hidden.
                        parent._minemarkedcount.setText(BA.ObjectToCharSequence(parent._totalmines));
                        parent._update_marked();
                        parent._minemarkedcount.setVisible(parent.__c.False);
                        _mcl = new anywheresoftware.b4a.objects.LabelWrapper();
                        _mcl.Initialize(ba,"MineCountLabel");
                        parent._minecountlabel = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.<B4XViewWrapper>ConvertToWrapper(new B4XViewWrapper(), (Object)(_mcl.getObject())));
                        _minepanel.AddView((android.view.View)(parent._minecountlabel.getObject()), parent._w-105, (int) (5), (int) (80), (int) (55));
                        parent._minecountlabel.setText(BA.ObjectToCharSequence("Mines"));
                        parent._minecountlabel.setVisible(parent.__c.False);
                        parent._minecountlabel.setTextColor(parent._xui.Color_Yellow);
                        parent._minecountlabel.SetTextAlignment("CENTER","RIGHT");
                        // Top bar, content and root take the field background colour.
                        parent._toppanel.setColor(parent._imagemodule._themecolor.fieldbackground);
                        parent._panelcontent.setColor(parent._imagemodule._themecolor.fieldbackground);
                        parent._root.setColor(parent._imagemodule._themecolor.fieldbackground);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows the Add New Player Name entry first, then the stored players, when there is at least
     * one player; with none, the name is left as it is. A pick becomes the player name and is
     * stored; a cancel with no name sets the translated Cancel. Errors in handling the answer go
     * to catchState 20.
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
                            if (_namelist.getSize()>1) { 
                                this.state = 3;
                            };
                            if (true) break;
                        case 3:
                            this.state = 4;
                            _dialogresultgetter = new Common.ResumableSubWrapper();
                            _dialogresultgetter = parent._easydialog._showb4xinputlistdialog(parent._t("Player Name"),_namelist,parent._t("Cancel"),parent.__c.True);
                            parent.__c.WaitFor("complete", ba, this, _dialogresultgetter);
                            this.state = 23;
                            return;
                        case 23:
                            this.state = 4;
                            _dialogresult = (b4xeasydialogs._inputlistresult) result[0];
                            if (true) break;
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
                            parent._scoringmodule._playername = _dialogresult.ListItemText;
                            parent._globalvars._kvs_global._put("Player",parent._scoringmodule._playername);
                            if (true) break;
                        case 11:
                            this.state = 12;
                            if (true) break;
                        case 12:
                            this.state = 17;
                            if (parent._scoringmodule._playername.equals("")) { 
                                this.state = 14;
                            };
                            if (true) break;
                        case 14:
                            this.state = 17;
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
                    if (catchState == 0) 
                    {throw e; }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
    /**
     * Saves the last score to the database. It first asks for a player through PlayerChoice when
     * the score is not yet saved or no name is set; after saving it records the player and that
     * the score is saved.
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
     * Builds the page for a size: root sized, dialogs, install date, context and localization set
     * up, then a new splash over the root. On the first pass the splash stays 2 s before the views
     * are built and the field restored, the restore not waited for. An error clearing an old
     * splash is logged.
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
                            parent._root.setWidth(_width);
                            parent._root.setHeight(_height);
                            parent._easydialog._initialize(ba,parent._root);
                            parent._fieldproperties.Initialize();
                            parent._checksetinstalldate();
                            parent._nativeme.InitializeContext(ba);
                            parent._root.setColor(Common.Colors.Black);
                            parent._starter._initlocalization();
                            if (true) break;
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
                            parent._splashpanel = parent._xui.CreatePanel(ba,"");
                            parent._root.AddView((View)(parent._splashpanel.getObject()),(int) (0),(int) (0),parent._root.getWidth(),parent._root.getHeight());
                            parent._splashpanel.LoadLayout("splash",ba);
                            parent._labelsextra._autosizetext(ba,(LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent._splashlabel.getObject()))),parent._t("Minesweeper"));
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
                            parent.__c.Sleep(ba,this,(int) (2000));
                            this.state = 25;
                            return;
                        case 25:
                            this.state = 18;
                            if (true) break;

                        case 18:
                            this.state = 19;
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
     * Rebuilds the field after a build or a return. A fit-to-screen game with a new size, or a
     * language change, drops the game; a scrollable grid with a new size is resized. _createfield
     * then restores or starts a game, and _process_resume is told the caller so it does not
     * restore again.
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
                        parent._fieldloaded = parent.__c.False;
                        parent._buttondown = parent.__c.False;
                        parent._checkremovesmileymessage();
                        // restart when the grid size is fixed or the language has changed since the last restore
                        _shouldrestart = parent._sizeset && parent.__c.Not(parent._scrollable) || parent.__c.Not(parent._lastlanguage.equals(parent._starter._loc._getlanguage())) && parent.__c.Not(parent._lastlanguage.equals(""));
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
                        parent._stopandclearstatusvariables();
                        parent._clearsavedgame(parent.__c.True,"UI_Restore_State");
                        if (true) break;

                    case 4:
                        this.state = 7;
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
                        parent._sizeset = parent.__c.False;
                        parent._createdthistime = parent.__c.False;
                        parent._process_resume("UI_Restore_State");
                        parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
                }
            }
        }
    }
    /**
     * Stores a game whose clock runs and drops the stored game otherwise, except while saving for
     * exit; then the clock stops. It completes with True.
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
                        parent._showingresumeprompt = parent.__c.False;
                        if (true) break;
                    case 1:
                        this.state = 10;
                        if (parent.__c.Not(parent._savingandexiting)) { 
                            this.state = 3;
                        };
                        if (true) break;
                    case 3:
                        this.state = 4;
                        if (true) break;
                    case 4:
                        this.state = 9;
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

    /**
     * Ends a won game: players counted, win image and cheer, field shown, clock stopped, score
     * worked out and kept as the last score. After 600 ms the arrays and stored game are emptied,
     * a FitParent grid gets the restart panel, and a positive score shows the win bubble unless it
     * is already up.
     */
    public static class ResumableSub_Win extends BA.ResumableSub {
        public ResumableSub_Win(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        String _winimage = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // Count the distinct players in the scores table
                        scoringmodule._playercount = (int)(Double.parseDouble(scoringmodule._sql1.ExecQuerySingleResult(
                                "SELECT COUNT(*) FROM " + "(SELECT DISTINCT NAME FROM SCORES ORDER BY NAME) AS A")));

                        // Default win image, replaced for the Neon theme
                        _winimage = "win.png";
                        continue;

                    case 1:
                        state = 6;
                        if (parent._currentthemestring.equals("Neon")) {
                            state = 3;
                        }
                        continue;

                    case 3:
                        state = 6;
                        _winimage = "neonwin.png";
                        continue;

                    case 6:
                        state = 7;
                        parent._button1.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), _winimage, parent._button1.getWidth(), parent._button1.getHeight(), true).getObject());
                        continue;

                    case 7:
                        state = 10;
                        if (BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault("Sound", true))) {
                            state = 9;
                        }
                        continue;

                    case 9:
                        state = 10;
                        // The player is released and initialized again on every win before the cheer is loaded.
                        if (parent._mp.IsInitialized()) {
                            parent._mp.Release();
                        }
                        parent._mp.Initialize();
                        parent._mp.Load(File.getDirAssets(), "kidscheer.mp3");
                        parent._mp.setLooping(false);
                        parent._mp.Play();
                        continue;

                    case 10:
                        state = 11;
                        parent._gameinprogress = false;
                        parent._reveal_field();

                        parent._timeplayed._setenabled(false);
                        parent._timeenabled = false;

                        parent._score3ds = parent._scoringmodule._score3ds(ba, parent._minefield, parent._fieldproperties.rows, parent._fieldproperties.cols, (int) Common.Max(1, parent._timeplayed._getelapsedrealtime() / 1000.0)); // elapsed seconds, at least one
                        // Example: a _score3ds of 0.42 with 10 mines gives 420 + 10 x 5 x 10 =
                        // 920.
                        parent._finalscore = Common.Round(parent._score3ds * 1000) + (parent._totalmines * 5 * 10);

                        parent._scoringmodule._lastscore.Initialize();
                        parent._scoringmodule._lastscore.GameScore = parent._finalscore;
                        parent._scoringmodule._lastscore.ElapsedTime = parent._timeplayed._gettext();
                        parent._scoringmodule._lastscore.Mines = parent._totalmines;
                        // The last score record is what the leaderboard, achievements and
                        // Top_Score read.
                        parent._scoringmodule._lastscore.Level = BA.ObjectToString(parent._globalvars._kvs_global._getdefault("DifficultyStr", "Beginner"));

                        parent._showingfield = true;

                        // Allow short time to see the finished grid before resetting
                        Common.Sleep(ba, this, 600);
                        this.state = 21;
                        return;

                    case 11:
                        state = 16;
                        if (parent._currentfittype == parent._layeredgridresponsehelper._gridtypes.FitParent) {
                            state = 13;
                        }
                        continue;

                    case 13:
                        state = 16;
                        parent._addrestartpanel();
                        continue;

                    case 16:
                        state = 17;
                        continue;

                    case 17:
                        state = 20;
                        if (parent._finalscore > 0) {
                            if (Common.Not(parent._showingwinpopup)) {
                                state = 19;
                            }
                        }
                        continue;

                    case 19:
                        state = 20;
                        parent._smileybubble._initialize(ba, parent, parent._root, "Win");
                        StringBuilder message = new StringBuilder();
                        parent._smileybubble._showwith2buttons(message.append(parent._t("You won!")).append(Common.CRLF).append(
                                parent._t("Score")).append(": ").append(BA.NumberToString(parent._finalscore)).append(Common.CRLF).append(
                                BA.ObjectToString(parent._lastscoresaved && parent._globalvars._lastsavedplayer.equals(parent._scoringmodule._playername) ? parent._t("Excellent work! Play again?") : parent._t("Save score?") )).toString(),
                                Common.Colors.Black, (int) (parent._root.getWidth() / 2.0),
                                parent._toppanel.getTop() + parent._toppanel.getHeight(),
                                parent._t("Yes"), parent._t("No"));
                        parent._showingwinpopup = true;
                        continue;

                    case 20:
                        state = -1;
                        continue;

                    case 21:
                        state = 11;
                        // Reset field data first for another game.
                        parent._clearfielddata();
                        // Then clear the saved game.
                        parent._clearsavedgame(true, "Win");
                        continue;

                    default:
                        continue;
                }
            }
        }
    }
}
