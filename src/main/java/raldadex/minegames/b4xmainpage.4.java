package raldadex.minegames;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _root = null;
    public B4XViewWrapper _toppanel = null;
    public B4XViewWrapper _fieldpanel = null;
    public B4XViewWrapper _minemarkedcount = null;
    public B4XViewWrapper _digit1 = null;
    public B4XViewWrapper _colonimg = null;
    public B4XViewWrapper.B4XBitmapWrapper[] _chromenums = null;
    public B4XViewWrapper.B4XBitmapWrapper _chromecolon = null;
    public b4xdrawer _drawer = null;
    public settingspanel _settingspnl = null;
    public B4XViewWrapper _pnlsettings = null;
    public bubblepopup _smileybubble = null;
    public B4XViewWrapper _dimmerpanel = null;
    public B4XViewWrapper _dimmerpanelfront = null;
    public b4x_chronometer _timeplayed = null;
    public panelhelper._rippleoverlayproperties _rippleoverlayinfo = null;
    public MediaPlayerWrapper _marksound = null;
    public gameplayleaderboardsandachievements _gameplaysvcclass = null;
    public IntentWrapper _market = null;
    public _gridproperties _fieldproperties = null;
    public String[][] _minefield = null;
    public String[][] _buttonstext = null;
    public int _totalmines = 0;
    public int _markedcorrect = 0;
    public int _markedincorrect = 0;
    public List _languages = null;
    public boolean _sizeset = false;
    public boolean _fieldloaded = false;
    public boolean _showingfield = false;
    public boolean _timeenabled = false;
    public boolean _scrollable = false;
    public int _marking = 0;
    public String _currentthemestring = "";
    public long _bt = 0L;
    public long _ert1 = 0L;
    public long _ert2 = 0L;
    public String _timetext = "";
    public String _mcounttext = "";
    public boolean _showleaderboardsaftersignin = false;
    public B4XViewWrapper _splashlabel = null;

    /**
     * Grid coordinate pair; x is the column and y the row, so it always indexes the field arrays
     * as [x][y].
     */
    public static class _indices {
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
        }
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
     * Shows a toast when the bubble exists but is hidden; in every other case the bubble is
     * initialized again with the "Leaderboard" event name and offers two buttons.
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
            // -16777216 is 0xFF000000, opaque black; the bubble is anchored at the horizontal
            // centre of the root, at the bottom edge of the top panel.
            _smileybubble._showwith2buttons(message, -16777216, (int) (_root.getWidth() / 2.0), _toppanel.getHeight(),
                    starter._loc._localize("Leaderboard"), starter._loc._localize("Close"));
        }
        return "";
    }

    /**
     * A stored grid type of 0 means the fit-to-screen grid, any other value means the scrollable
     * grid.
     */
    public String _gridtype_click() throws Exception {
        Integer zero = 0;
        Object storedGridType = globalvars._kvs_global._getdefault("GridType", globalvars._remotecfgdata.GridType);
        // Only rebuild the field when the stored grid type differs from the current one
        if (Common.Not(_scrollable == BA.ObjectToBoolean(storedGridType.equals(zero) ? false : true))) {
            _scrollable = BA.ObjectToBoolean(!globalvars._kvs_global._getdefault("GridType",
                    Integer.valueOf(globalvars._remotecfgdata.GridType)).equals(zero) ? true : false);
            // The grid size must be set before the mine count, because the fit-to-screen count
            // reads the new cols and rows.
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
     * Does nothing unless the timer is enabled. A pause with captureTimes false keeps the earlier
     * _ert2, so the next resume counts from that older capture.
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
            // Two overlays with the same event name are stacked: the back one carries the splash
            // layout at alpha 180, the front one adds alpha 100.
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
            // Runs after the splash layout is loaded into the back overlay.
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

    public String _help_click() throws Exception {
        _drawer._setleftopen(false);
        b4xpages._showpage(ba, "Help");
        return "";
    }

    /**
     * Ripple overlay: 200 ms, asynchronous, 50 dip radius.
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

    public String _language_click() throws Exception {
        // This check runs before the locale is forced, while _t still returns the texts of the
        // current language.
        if (scoringmodule._playername.equals(_t("Cancel"))
                || scoringmodule._playername.equals(_t("Add New Player Name"))) {
            scoringmodule._playername = "";
        }
        globalvars._kvs_global._put("LanguageOverride", 1);
        // The stored "Language" index picks an entry of _languages, defaulting to 0; "_$" is
        // stripped from the entry before it is used as a locale.
        starter._loc._forcelocale(BA.ObjectToString(_languages.Get((int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Language",
                0)))).replace("_$", ""));
        _setupsettingsmenu();
        return "";
    }

    public String _leaderboards_click() throws Exception {
        // An explicit tap overrides an earlier "Never" so the sign-in can be offered again.
        if (globalvars._kvs_global._getdefault("ConnectGP", "Later").equals("Never")) {
            globalvars._kvs_global._put("ConnectGP", "Later");
        }
        if (_gameplaysvcclass._signedin) {
            _gameplaysvcclass._showallleaderboards();
        } else {
            // The leaderboards are shown once sign-in completes.
            _showleaderboardsaftersignin = true;
            _checksetupplaygamesservice();
        }
        return "";
    }

    /**
     * Needs a non-empty theme string and at least ten slots in _chromenums. Example: a theme
     * "Dark" gives "7d.png" for digit 7, then "7d.jpg" if the png fails to load; if both fail, the
     * exception propagates.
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

    public void _long_vibrate() throws Exception {
        new ResumableSub_Long_Vibrate(this).resume(ba, null);
    }

    public void _lose(_indices location) throws Exception {
        new ResumableSub_Lose(this, location).resume(ba, null);
    }

    /**
     * Marking a revealed number square acts on it through _clear_square instead of placing a flag.
     */
    public String _mark_mine(layeredgriditem item) throws Exception {
        _indices location = _tagtoloc(item._thetag);
        _timer_start(location.x, location.y);
        if (Common.IsNumber(_buttonstext[location.x][location.y])) {
            _clear_square(item, true);
            return "";
        }
        // True only when the square already holds "M", which is then removed; any other text,
        // including "?", becomes "M" in the outer else branch.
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
        // Remaining count is total minus all flags, clamped at 0. Example: 10 mines, 3 correct and
        // 1 wrong flag show 6.
        _minemarkedcount.setText(BA.ObjectToCharSequence(Common.Round(_totalmines - _markedcorrect - _markedincorrect)));
        if (Double.parseDouble(_minemarkedcount.getText()) < 1.0) {
            _minemarkedcount.setText(BA.ObjectToCharSequence(0));
        }
        _update_marked();
        // With one mine left and no wrong flag, _checkwin runs; with all mines flagged and no
        // wrong flag, the game is won.
        if (_markedcorrect == _totalmines - 1 && _markedincorrect == 0) {
            _checkwin();
        } else if (_markedcorrect == _totalmines && _markedincorrect == 0) {
            _win();
        }
        // Feedback happens only while the field is not being shown; vibration happens whether or
        // not sound is on.
        if (BA.ObjectToBoolean(globalvars._kvs_global._getdefault("Sound", true)) && Common.Not(_showingfield)) {
            _marksound.Play();
            _short_vibrate();
        } else if (Common.Not(_showingfield)) {
            _short_vibrate();
        }
        return "";
    }

    /**
     * Counts "M" flags in the 3x3 block, the square itself included. Cells outside the grid are
     * skipped, so a corner square checks only 4 cells.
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

    public String _moreapps() throws Exception {
        _market = new IntentWrapper();
        // Index 0 is Amazon, 1 Google, 2 Samsung; any other marketplace value gives an empty URI.
        int storeIndex = BA.switchObjectToInt(globalvars._marketplace, "Amazon", "Google", "Samsung");
        String uri = storeIndex != 0
                ? storeIndex != 1
                ? storeIndex != 2 ? "" : "samsungapps://ProductDetail/com.example.mindgamespro"
                : "market://search?q=pub:Example Games Studio"
                : "amzn://apps/android?p=com.example.minesweeper&showAll=1";
        _market.Initialize("android.intent.action.VIEW", uri);
        try {
            // A failure to start the store activity is swallowed, such as when no app handles the
            // URI.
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
     * Returns the first hidden mine in the 3x3 block, scanning column by column, not the closest
     * one; callers must check for -1.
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

    public Common.ResumableSubWrapper _player_click() throws Exception {
        ResumableSub_Player_click resumable = new ResumableSub_Player_click(this);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                resumable);
    }

    public Common.ResumableSubWrapper _playerchoice() throws Exception {
        ResumableSub_PlayerChoice resumable = new ResumableSub_PlayerChoice(this);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    public String _pro_click() throws Exception {
        _storeopenpro(false);
        return "";
    }

    public String _process_resume(String caller) throws Exception {
        // A call passing "UI_Restore_State" never redirects, so the restore can call back here
        // without looping.
        if (_sizeset && Common.Not(caller.equals("UI_Restore_State"))) {
            _ui_restore_state("Process_Resume");
            return "";
        }
        _checkenabletimer();
        if (globalvars._adsenabled) {
            if (Common.Not(caller.equals("B4XPage_SmallResize"))) {
                _check_load_ads();
            } else {
                // After a small resize the field is rebuilt before ads are loaded.
                _recreate_field();
                _check_load_ads();
            }
        }
        _checkstatehandling();
        return "";
    }

    public String _questionmark_checkchanged(boolean checked) throws Exception {
        // Unchecking the option while _marking is 2 runs the action button handler.
        if (_marking == 2 && Common.Not(checked)) {
            _actionbutton_click();
        }
        return "";
    }

    public String _rateapp() throws Exception {
        _storeopenfree(true);
        return "";
    }

    public void _rateask() throws Exception {
        new ResumableSub_RateAsk(this).resume(ba, null);
    }

    public String _recreate_field() throws Exception {
        // The timer flag and the current game are saved before the views are cleared, because the
        // rebuild starts from an empty panel.
        globalvars._kvs_global._put("timeenabled", _timeenabled);
        _savecurrentgame(false);
        _fieldpanel.RemoveAllViews();
        _fieldloaded = false;
        _setgriditemsize();
        _createfield();
        _checkenabletimer();
        return "";
    }

    public String _resizedigits() throws Exception {
        // Resizes in place without keeping the aspect ratio; each call scales the bitmaps already
        // resized by the previous call.
        int lastIndex = _chromenums.length - 1;
        for (int index = 0; index <= lastIndex; index++) {
            _chromenums[index] = _chromenums[index].Resize(_digit1.getWidth(), _digit1.getHeight(), false);
        }
        _chromecolon = _chromecolon.Resize(_colonimg.getWidth(), _colonimg.getHeight(), false);
        return "";
    }

    public void _responsegrid_afteritemcreated(layeredgriditem item, int index) throws Exception {
        new ResumableSub_ResponseGrid_AfterItemCreated(this, item, index).resume(ba, null);
    }

    public String _responsegrid_item_click(layeredgriditem item, Object value) throws Exception {
        _indices location = new _indices();
        location.Initialize();
        // The item tag holds "x,y"
        location.x = (int) Double.parseDouble(Regex.Split(",", item._get_tag())[0]);
        location.y = (int) Double.parseDouble(Regex.Split(",", item._get_tag())[1]);
        if (comparisonhelper._inrange(ba, _buttonstext[location.x][location.y], ", ?, M")
                || Common.IsNumber(_minefield[location.x][location.y])) {
            // "Showing" is set before the click handler runs, so the handler sees it.
            item._extramapb4x._put("Showing", true);
            _fieldbuttonnew_click(item);
        }
        return "";
    }

    public String _responsegrid_item_longclick(layeredgriditem item, Object value) throws Exception {
        _fieldbuttonnew_longclick(item);
        return "";
    }

    public void _restart(String caller) throws Exception {
        new ResumableSub_ReStart(this, caller).resume(ba, null);
    }

    public String _restart_click() throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper sender = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Common.Sender(ba));
        // The status variables are cleared before the button that raised the event is removed.
        _stopandclearstatusvariables();
        sender.RemoveViewFromParent();
        _button1_click();
        return "";
    }
}
