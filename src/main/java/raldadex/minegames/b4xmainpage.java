package raldadex.minegames;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Main game page. B4XPages calls the b4xpage_* subs, and each one starts a resumable state
 * machine. The minefield is stored as strings indexed [col][row].
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public boolean _scrollable;
    public boolean _createdthistime;
    public String _timetext = "";
    public String _mcounttext = "";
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
    public B4XViewWrapper _digit1;
    public B4XViewWrapper _digit2;
    public B4XViewWrapper _digit3;
    public B4XViewWrapper _digit4;
    public B4XViewWrapper _colonimg;
    public B4XViewWrapper _mdigit0;
    public B4XViewWrapper _mdigit1;
    public B4XViewWrapper _mdigit2;
    public B4XViewWrapper.B4XBitmapWrapper[] _chromenums;
    public B4XViewWrapper.B4XBitmapWrapper _chromecolon;
    public b4xdrawer _drawer;
    public settingspanel _settingspnl;
    public B4XViewWrapper _pnlsettings;
    public bubblepopup _smileybubble;
    public b4xeasydialogs _easydialog;
    public B4XViewWrapper _dimmerpanel;
    public B4XViewWrapper _dimmerpanelfront;
    public layeredgridresponse _responsegrid;
    public b4x_chronometer _timeplayed;
    public panelhelper._rippleoverlayproperties _rippleoverlayinfo;
    public MediaPlayerWrapper _mp;
    public MediaPlayerWrapper _marksound;
    public MediaPlayerWrapper _clickplay;
    public AdViewWrapper.InterstitialAdWrapper _mwadinterstitial;
    public AdViewWrapper _adview1;
    public addialog _adexit;
    public adshelper _ads;
    public gameplayleaderboardsandachievements _gameplaysvcclass;
    public JavaObject _nativeme;
    public IntentWrapper _market;
    public _gridproperties _fieldproperties;
    public String[][] _minefield;
    public String[][] _buttonstext;
    public int _totalmines;
    public int _markedcorrect;
    public int _markedincorrect;
    public List _levels;
    public List _fieldtypes;
    public List _themechoices;
    public List _languages;
    public boolean _gameinprogress;
    public boolean _firsttime;
    public boolean _firstclick;
    public boolean _savingandexiting;
    public boolean _showingexitdialog;
    public boolean _showingrestartdialog;
    public boolean _showingmsgbox;
    public boolean _lastscoresaved;
    public boolean _sizeset;
    public boolean _fieldloaded;
    public boolean _showingsplash;
    public boolean _admobreturning;
    public boolean _showingfield;
    public boolean _timeenabled;
    public boolean _showingwinpopup;
    public boolean _shouldplaysounds;
    public boolean _editingtextfield;
    public boolean _temphighlight;
    public boolean _showingresumeprompt;
    public int _marking;
    public int _currentgametype;
    public String _currentthemestring = "";
    public String _lastlanguage = "";
    public boolean _lastorientationportrait;
    public boolean _fieldorientationportrait;
    public int _lastwidth;
    public int _lastheight;
    public long _installdatetime;
    public long _lastpopupdismisstime;
    public long _orientationlastchanged;
    public long _lasttimelogstart;
    public long _lasttimelog;
    public long _bt;
    public long _ert1;
    public long _ert2;
    public float _score3ds;
    public float _finalscore;
    public int _w;
    public int _h;
    public int _mpleft;
    public int _mpwidth;
    public int _mpheight;
    public int _mptop;
    public boolean _adloaded;
    public boolean _buttondown;
    public int _currentgriditemtype;
    public int _currentfittype;
    public int _colorforitemselection;
    public boolean _showachievementsaftersignin;
    public boolean _showleaderboardsaftersignin;
    public B4XViewWrapper _splashlabel;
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
    private static HashMap<String, Method> htSubs;

    /**
     * The BA is created only on the first call. The sub table is static, so it is loaded once per
     * class and then shared by every instance.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }

        // In shell mode class_globals is invoked through reflection. Otherwise it is raised as an
        // event, and either way the globals are initialised after the BA exists.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xmainpage.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Cell size in pixels plus the grid dimensions. Initialize zeroes everything, so a freshly
     * initialised grid has no cells.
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
     * State 0 starts ui_save_state and returns. The framework calls resume again with state 1 once
     * "complete" fires, passing the result in result[0].
     */
    public static class ResumableSub_B4XPage_Disappear extends BA.ResumableSub {
        public ResumableSub_B4XPage_Disappear(raldadex.minegames.b4xmainpage parent) {
            this.parent = parent;
        }
        raldadex.minegames.b4xmainpage parent;
        boolean _success = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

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

    public String _achievements_click() throws Exception {
        // Opening achievements by hand turns a stored "Never" back into "Later", so the sign-in
        // prompt can appear again.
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

    public String _actionbutton_click() throws Exception {
        if (_rippleoverlayinfo.Enabled) {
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
        // Modes cycle 0,1,2,0 with question marks on, or 0,1,0 with them off. A stored 2 left over
        // after question marks are switched off becomes 0 on the next click.
        if (marking > 2 && questionMarkEnabled || marking > 1 && Common.Not(questionMarkEnabled)) {
            _marking = 0;
        }
        globalvars._kvs_global._put("mark", _marking);
        _actionbutton_set_icon();
        return "";
    }

    /**
     * 0 shows the risk icon, 1 the mark icon and 2 the question icon. Any other value leaves the
     * current bitmap in place.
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

    public String _ad_failedtoreceivead(String errorCode) throws Exception {
        // The banner is hidden only if no ad has ever loaded, so a failed refresh keeps the
        // previous ad visible.
        if (!_adloaded) {
            _adview1.setVisible(false);
        }
        return "";
    }

    public String _ad_receivead() throws Exception {
        _adview1.setVisible(true);
        _adloaded = true;
        return "";
    }

    /**
     * Call only after the mines are placed. Mine cells keep "*", and every other cell gets its
     * neighbour count as text, with " " for zero. For example, a cell with two mined neighbours
     * becomes "2".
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
                            // The bounds test drops neighbours outside the field. The cell itself
                            // never counts because it is not a mine.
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
     * Places mineCount mines, with placed running from 1 to mineCount. A count of zero or less
     * places none. The field is cleared first, so no earlier layout survives.
     */
    public String _add_minefield(int mineCount, int clickedCol, int clickedRow) throws Exception {
        int cols = _fieldproperties.cols;
        int placed = 1;
        if (cols >= 1 && _fieldproperties.rows >= 1) {
            _clearfielddata();
            // Place the mines at random, never twice in a cell nor on the clicked cell
            for (; placed <= mineCount; placed++) {
                // Rnd's upper bound is exclusive, so indices stay between 0 and cols-1 and between
                // 0 and rows-1.
                int col = Common.Rnd(0, _fieldproperties.cols);
                int row = Common.Rnd(0, _fieldproperties.rows);
                // Draws again until the cell is empty and is not the clicked one. mineCount must
                // be below cols*rows, or no free cell remains and this loop never ends.
                for (; _minefield[col][row].equals("*") || col == clickedCol && row == clickedRow;
                        col = Common.Rnd(0, _fieldproperties.cols), row = Common.Rnd(0, _fieldproperties.rows)) {}
                _minefield[col][row] = "*";
            }
            return "";
        }
        // With a zero or negative dimension the field is left as it was.
        Common.LogImpl("35111811",
                "Add_Minefield: Invalid field dimensions - cols=" + BA.NumberToString(_fieldproperties.cols) + ", rows="
                + BA.NumberToString(_fieldproperties.rows), 0);
        return "";
    }

    public String _addenabletimer(int elapsed) throws Exception {
        // The running chronometer is stopped before it is re-initialised, so two timers never tick
        // at once.
        if (_timeplayed.IsInitialized()) {
            _timeplayed._setenabled(false);
        }
        _timeplayed._initialize(ba, "Chrono", this, _root, 5, 10, 100, 55, 15, 0, 0);
        _timeenabled = true;
        // The base is moved back by elapsed before enabling, so the display continues from elapsed
        // rather than zero.
        _timeplayed._setbasetime(_timeplayed._getelapsedrealtime() - elapsed);
        _timeplayed._setenabled(true);
        return "";
    }

    public String _addialog_prepare() throws Exception {
        // The exit dialog is built only when root is at least 405 by 350 dip. Otherwise _adexit is
        // left as it was.
        if (_root.getHeight() >= Common.DipToCurrent(405) && _root.getWidth() >= Common.DipToCurrent(350)) {
            _adexit._initialize(ba, this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", _t("Save game?"), _t("Yes"),
                    _t("Cancel"), _t("No"),
                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    (Bitmap) B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "icon.png").getObject()));
        }
        return "";
    }

    public String _addialog_result(int result) throws Exception {
        _showingexitdialog = false;
        // -1 saves and exits, and -2 discards and exits. Any other result discards the saved game,
        // keeps playing and rebuilds the dialog for the next time.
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

    public Common.ResumableSubWrapper _addnewuser() throws Exception {
        ResumableSub_AddNewUser user = new ResumableSub_AddNewUser(this);
        user.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), user);
    }

    public String _addresponsegrid() throws Exception {
        _fieldpanel.RemoveAllViews();
        _setgridfittype();
        if (Common.Not(_scrollable)) {
            // The field is sized to the grid plus a 10 dip frame. For example, 9 columns of 40 px
            // give 360 px plus the frame.
            _fieldpanel.setWidth(_fieldproperties.cols * _fieldproperties.width + Common.DipToCurrent(10));
            _fieldpanel.setHeight(_fieldproperties.rows * _fieldproperties.height + Common.DipToCurrent(10));
            _fieldpanel.setLeft((int) ((_root.getWidth() - _fieldpanel.getWidth()) / 2.0));
            if (globalvars._adsenabled) {
                // Centre the field between the top panel and the ad
                _fieldpanel.setTop((int) ((_root.getHeight() - _toppanel.getHeight() - _fieldpanel.getHeight()
                        - _getadheight()) / 2.0 + _toppanel.getHeight()));
                // If the field cannot fit, it is shrunk to the space left between the top panel
                // and the ad.
                if (_fieldpanel.getHeight() + _toppanel.getHeight() + _getadheight() > _root.getHeight()) {
                    _fieldpanel.setHeight(_root.getHeight() - _toppanel.getHeight() - _getadheight());
                }
            }
            // These clamps run after centring, so the field never rises under the top panel or
            // leaves the left edge.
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
            // When scrollable, the field spans the full width below the top panel and the grid
            // scrolls inside it.
            _fieldpanel.setWidth(_root.getWidth());
            if (globalvars._adsenabled) {
                _fieldpanel.setHeight(_root.getHeight() - _toppanel.getHeight() - _getadheight());
            }
            _fieldpanel.setLeft(0);
            _fieldpanel.setTop(_toppanel.getHeight());
            b4ximageviewhelper._parentisscrollview = true;
        }
        // Without ads, the bottom is clamped to root. With ads the height was already limited
        // above.
        if (panelhelper._getviewbottom(ba, _fieldpanel) > _root.getHeight() && Common.Not(globalvars._adsenabled)) {
            _fieldpanel.setHeight(_root.getHeight() - panelhelper._getviewbottom(ba, _toppanel));
        }
        // Opaque black in ARGB.
        _colorforitemselection = -16777216;
        _temphighlight = true;
        _currentgriditemtype = layeredgridresponsehelper._griditemtypes.ThreeImageLayersAndText;
        _fieldpanel.LoadLayout("framed_minefield", ba);
        // The item count is cols*rows, and the long-press delay defaults to 300 when no setting is
        // stored.
        _responsegrid._initialize(ba, "ResponseGrid", this, _fieldpanelcontent, _fieldproperties.cols,
                _fieldproperties.rows, 0, 0, false, _scrollable, 0, 0, _currentfittype, _currentgriditemtype,
                _fieldproperties.width, _fieldproperties.height, 0.9F, false,
                _fieldproperties.cols * _fieldproperties.rows,
                (int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("LongPressDelayStr", 300)));
        _disableviewstatesavingrecursive(_fieldpanel);
        _disableviewstatesavingrecursive(_fieldpanelcontent);
        _rippleoverlayinfo.Duration = 100;
        _rippleoverlayinfo.Enabled = BA.ObjectToBoolean(globalvars._kvs_global._getdefault("Animation",
                globalvars._remotecfgdata.ClickAnimation));
        // The ripple radius is half the horizontal item side, so it matches a cell's width.
        _rippleoverlayinfo.Radius = (int) (_responsegrid._itemsidehoriz / 2.0);
        _responsegrid._setrippleoverlayinfo(_rippleoverlayinfo);
        _responsegrid._responseenabled = true;
        return "";
    }

    public String _addrestartpanel() throws Exception {
        // The old overlay is detached first, so only one restart panel ever covers the field.
        if (_restartpanel.IsInitialized()) {
            _restartpanel.RemoveViewFromParent();
        }
        _restartpanel = B4XViewWrapper.XUI.CreatePanel(ba, "Restart");
        // The overlay takes the field panel's size at call time. It does not follow later resizes.
        _fieldpanel.AddView((View) _restartpanel.getObject(), 0, 0, _fieldpanel.getWidth(), _fieldpanel.getHeight());
        return "";
    }

    public String _animation_checkchanged(boolean checked) throws Exception {
        _rippleoverlayinfo.Enabled = checked;
        // The radius is recomputed in case the grid was rebuilt with a different item size.
        _rippleoverlayinfo.Radius = (int) (_responsegrid._itemsidehoriz / 2.0);
        _responsegrid._setrippleoverlayinfo(_rippleoverlayinfo);
        return "";
    }

    public void _b4xpage_appear() throws Exception {
        new ResumableSub_B4XPage_Appear(this).resume(ba, null);
    }

    /**
     * The wrapper is returned so the caller can wait for the close decision.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
        request.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
    }

    public void _b4xpage_created(B4XViewWrapper root1) throws Exception {
        new ResumableSub_B4XPage_Created(this, root1).resume(ba, null);
    }

    public void _b4xpage_disappear() throws Exception {
        new ResumableSub_B4XPage_Disappear(this).resume(ba, null);
    }

    public void _b4xpage_resize(int width, int height) throws Exception {
        new ResumableSub_B4XPage_Resize(this, width, height).resume(ba, null);
    }
}
