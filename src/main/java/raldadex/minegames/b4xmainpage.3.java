package raldadex.minegames;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public B4XViewWrapper _root = null;
    public B4XViewWrapper _splashpanel = null;
    public B4XViewWrapper _toppanel = null;
    public B4XViewWrapper _fieldpanel = null;
    public B4XViewWrapper _label1 = null;
    public B4XViewWrapper _button1 = null;
    public B4XViewWrapper _minemarkedcount = null;
    public b4xdrawer _drawer = null;
    public settingspanel _settingspnl = null;
    public B4XViewWrapper _pnlsettings = null;
    public bubblepopup _smileybubble = null;
    public B4XViewWrapper _dimmerpanel = null;
    public B4XViewWrapper _dimmerpanelfront = null;
    public layeredgridresponse _responsegrid = null;
    public b4x_chronometer _timeplayed = null;
    public MediaPlayerWrapper _clickplay = null;
    public gameplayleaderboardsandachievements _gameplaysvcclass = null;
    public _gridproperties _fieldproperties = null;
    /**
     * Cells hold " " for blank, "*" for a mine, or a neighbour count.
     */
    public String[][] _minefield = null;
    /**
     * Cells hold "" for unrevealed, "M" for marked, "?" for questioned, or the revealed minefield
     * value.
     */
    public String[][] _buttonstext = null;
    public int _totalmines = 0;
    public int _markedcorrect = 0;
    public int _markedincorrect = 0;
    public boolean _gameinprogress = false;
    public boolean _savingandexiting = false;
    public boolean _fieldloaded = false;
    public boolean _showingsplash = false;
    public boolean _admobreturning = false;
    public boolean _showingfield = false;
    public boolean _timeenabled = false;
    public boolean _scrollable = false;
    public boolean _showingwinpopup = false;
    public boolean _shouldplaysounds = false;
    public boolean _showingresumeprompt = false;
    public int _marking = 0;
    public int _currentgametype = 0;
    public String _currentthemestring = "";
    public boolean _fieldorientationportrait = false;
    public boolean _settingsmenuloaded = false;
    public int _w = 0;
    public int _h = 0;
    public boolean _adloaded = false;
    public boolean _showachievementsaftersignin = false;
    public boolean _showleaderboardsaftersignin = false;

    /**
     * x is the column (0..cols-1) and y is the row (0..rows-1).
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
        }}

public String _clear_square(layeredgriditem _item, boolean _allowchord) throws Exception{
        _indices _loc = _tagtoloc(_item._thetag);
        _shouldplaysounds = BA.ObjectToBoolean(globalvars._kvs_global._getdefault("Sound", true));
        // set when a chord is attempted around wrongly marked squares
        int _chordlose;
        if (Common.IsNumber(_minefield[_loc.x][_loc.y])
                && Common.IsNumber(_buttonstext[_loc.x][_loc.y]) && _allowchord) {
            int _incorrectaround = _markedaroundincorrectcount(_loc);
            // A chord is allowed only on a revealed number whose count of marked neighbours equals
            // that number. If every mark is correct the neighbours are cleared; otherwise the
            // chord loses the game.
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
        // Squares showing "M" or "?" are never cleared by a tap; the tap is passed to _mark_mine
        // instead.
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
            // A blank square (" ") opens its empty region through _spaces instead of being
            // revealed on its own.
            if (_minefield[_loc.x][_loc.y].equals(" ")) {
                _spaces(_loc.x, _loc.y);
            } else {
                _buttonstext[_loc.x][_loc.y] = _minefield[_loc.x][_loc.y];
                // Only numbers stay enabled once revealed, so they can still be chorded; a mine is
                // disabled.
                if (Common.Not(Common.IsNumber(_buttonstext[_loc.x][_loc.y]))) {
                    _item._setenabled(false);
                }
                _set_colors(_loc.x, _loc.y);
            }
            // The loss is checked after the square is revealed, so a mine or a bad chord is drawn
            // before _lose runs.
            if (_minefield[_loc.x][_loc.y].equals("*") || _chordlose != 0) {
                _lose(_loc);
            }
            // With no wrong marks, _checkwin handles the case where exactly one mine is still
            // unmarked, and _checkwin2 handles every other case.
            if (_markedcorrect == _totalmines - 1 && _markedincorrect == 0) {
                _checkwin();
            } else if (_markedincorrect == 0) {
                _checkwin2();
            }
            if (_shouldwin != 0) {
                _win();
            }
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

public String _cleararound(_indices _loc) throws Exception{
        int _maxx = _loc.x + 1;
        for (int _x = _loc.x - 1; _x <= _maxx; _x++) {
            int _maxy = _loc.y + 1;
            for (int _y = _loc.y - 1; _y <= _maxy; _y++) {
                layeredgriditem _item = _responsegrid._getitembyxy(_x, _y);
                // The item is looked up first, but it is only used after the bounds check keeps x
                // within 0..cols-1 and y within 0..rows-1. Correctly marked mines are skipped.
                if (_y < _fieldproperties.rows && _y > -1 && _x < _fieldproperties.cols && _x > -1
                        && Common.Not(_minefield[_x][_y].equals("*") && _buttonstext[_x][_y].equals("M"))) {
                    if (_buttonstext[_x][_y].equals("M") && !_minefield[_x][_y].equals("*")) {
                        // A mark on a square that is not a mine is shown with the "wrong" image
                        // when the chord goes off.
                        _setbitmapandresize(_item._itemimageview3, imagemodule._theme.wrong, false);
                    } else if (_buttonstext[_x][_y].equals("")) {
                        // Neighbours are cleared with chording off, so one chord never triggers
                        // another.
                        _clear_square(_item, false);
                    }
                }
            }
        }
        return "";
    }

public String _clearfielddata() throws Exception{
        // Every cell of the 200 by 200 arrays is reset, not just the current rows and cols. The
        // arrays must therefore be at least 200 in each dimension.
        for (int _x = 0; _x <= 199; _x++) {
            for (int _y = 0; _y <= 199; _y++) {
                _minefield[_x][_y] = "";
                _buttonstext[_x][_y] = "";
            }
        }
        return "";
    }

public String _clearsavedgame(boolean _disabletime, String _caller) throws Exception{
        _savingandexiting = false;
        // Passing true stores timeenabled as false; false keeps the current _timeenabled value.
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

public String _createfield() throws Exception{
        boolean _notprompting = Common.Not(_showingresumeprompt);
        boolean _restored = false;
        // While the resume prompt is showing, no field is built. The marked count is still
        // refreshed below.
        if (_notprompting) {
            _fieldorientationportrait = _root.getHeight() > _root.getWidth();
            if (Common.Not(_fieldloaded)) {
                _showingfield = false;
                if (_timeplayed.IsInitialized()) {
                    _timeplayed._setenabled(false);
                }
                // A restore is attempted only when both saved arrays exist. If either is missing,
                // or the restore fails, any saved game is cleared with time disabled and a fresh
                // grid is sized.
                if (globalvars._kvs_global._containskey("buttonstext")
                        && globalvars._kvs_global._containskey("minefield")) {
                    _restored = _restoregame();
                }
                if (Common.Not(_restored)) {
                    _clearsavedgame(true, "CreateField");
                    _stopandclearstatusvariables();
                    _set_grid_size2(_currentgametype);
                }
                // Board images are loaded after sizing, because they depend on the final cell
                // width and height.
                imagemodule._loadboardthemeimages(ba, _currentthemestring, _fieldproperties.width,
                        _fieldproperties.height);
                imagemodule._loadotherthemeimages(ba, _currentthemestring, _button1.getWidth(), _button1.getHeight());
                _addresponsegrid();
            }
        }
        // The timer is re-enabled only for a restored game.
        if (_restored) {
            _checkenabletimer();
        }
        _update_marked();
        return "";
    }

public String _createminefieldfixeddifficulty(int _firstx, int _firsty) throws Exception{
        // target score for each difficulty level
        int[] _targetscores = {27, 67, 95, 138};
        // Difficulty must be 0..3; any other stored value throws an index error.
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
            // Fields are keyed by score, so a later field with the same score replaces the earlier
            // one.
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

public String _cv_addpanelsandlayouts() throws Exception{
        _drawer._getcenterpanel().RemoveAllViews();
        _showingwinpopup = false;
        _toppanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        int _topheight;
        if (_root.getHeight() > _root.getWidth()) {
            _topheight = Common.DipToCurrent(85);
        } else {
            // In landscape the 85dip top bar is scaled by height/width, with a floor of 55dip.
            // Example: if 85dip is 255px on a 1920x1080 root, 255*1080/1920 gives 143px, which is
            // below a 55dip floor of 165px, so 165px is used.
            double _scaled = Common.DipToCurrent(85) * _root.getHeight();
            double _rootwidth = _root.getWidth();
            _topheight = (int) Common.Max(Common.DipToCurrent(55), (int) (_scaled / _rootwidth));
        }
        _drawer._getcenterpanel().AddView((View) _toppanel.getObject(), 0, 0, _root.getWidth(), _topheight);
        _toppanel.LoadLayout("framedpanel", ba);
        _fieldpanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // The field panel fills the space between the top bar and the adaptive ad at the bottom.
        _drawer._getcenterpanel().AddView((View) _fieldpanel.getObject(), 0, _toppanel.getHeight(), _root.getWidth(),
                _root.getHeight() - _toppanel.getHeight() - _getadheight());
        LabelWrapper _label = new LabelWrapper();
        _label.Initialize(ba, "label1");
        _label1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _label.getObject());
        _drawer._getcenterpanel().AddView((View) _label1.getObject(), (int) ((double) _w / 2.0 - 90.0), 5, 250, 30);
        _label1.setVisible(false);
        return "";
    }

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
        // An empty stored theme name falls back to "Classic".
        if (_currentthemestring.equals("")) {
            _currentthemestring = "Classic";
        }
        // Usable width is kept 5dip narrower than the root.
        _w = _root.getWidth() - Common.DipToCurrent(5);
        _h = _root.getHeight();
        _adloaded = false;
        _currentgametype = (int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", 0));
        // Object.equals is used, so only an Integer 0 counts as a fit-to-screen grid; any other
        // value makes the field scrollable.
        _scrollable = !globalvars._kvs_global._getdefault("GridType",
                Integer.valueOf(globalvars._remotecfgdata.GridType)).equals(Integer.valueOf(0));
        _settingsmenuloaded = true;
        return "";
    }

public String _difficulty_click() throws Exception{
        // Nothing happens unless the stored difficulty differs from the current one. A change
        // restarts the game.
        if (_currentgametype != BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", 0))) {
            _currentgametype = (int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", 0));
            if (_scrollable) {
                _totalmines = scoringmodule._getscrollablelevelminecount(ba,
                        BA.ObjectToString(globalvars._kvs_global._getdefault("DifficultyStr", "Beginner")));
            } else {
                // Fit-to-screen games take their mine count from the current grid size; scrollable
                // games take it from the level name only.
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

public String _dimmerpanel_click() throws Exception{
        _dimmerpanel.RemoveViewFromParent();
        _dimmerpanelfront.RemoveViewFromParent();
        return "";
    }

public String _disablesingleviewstatesaving(B4XViewWrapper _v) throws Exception{
        if (!_v.IsInitialized()) {
            return "";
        }
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject());
        // Failures are recorded and ignored, so one view that rejects these calls does not stop
        // the rest.
        try {
            // With both flags off, Android does not save or restore this view's state.
            _jo.RunMethod("setSaveEnabled", new Object[]{false});
            _jo.RunMethod("setSaveFromParentEnabled", new Object[]{false});
        } catch (Exception e) {
            ba.setLastException(e);
        }
        return "";
    }

public String _disableviewstatesavingrecursive(B4XViewWrapper _root) throws Exception{
        if (!_root.IsInitialized()) {
            return "";
        }
        // The root is handled first, then every descendant.
        _disablesingleviewstatesaving(_root);
        BA.IterableList _views = _root.GetAllViewsRecursive();
        int _count = _views.getSize();
        for (int _index = 0; _index < _count; _index++) {
            _disablesingleviewstatesaving((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _views.Get(_index)));
        }
        return "";
    }

public String _drawer_statechanged(boolean _opened) throws Exception{
        _handlestatechange(_opened, true);
        return "";
    }

public String _fieldbuttonnew_click(layeredgriditem _item) throws Exception{
        _gameinprogress = true;
        // Mark mode 0 makes a tap clear a square, mode 1 makes it mark, and mode 2 makes it cycle
        // the flag and "?". A long click does the opposite action.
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
        // The game is saved after every tap.
        _savegamenew();
        return "";
    }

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
                // Saved lists hold "n" for an empty cell; it is turned back into "".
                if (_button.equals("n")) {
                    _button = "";
                }
                // The arrays are indexed [column][row], while the saved lists are rows of columns.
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

public String _flag_mine(layeredgriditem _b) throws Exception{
        _indices _loc = _tagtoloc(_b._thetag);
        _timer_start(_loc.x, _loc.y);
        // A marked square goes to _mark_mine, and an unmarked one becomes "?". A "?" square also
        // goes to _mark_mine.
        if (_buttonstext[_loc.x][_loc.y].equals("M")) {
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

public int _getadheight() throws Exception{
        return (int) BA.ObjectToNumber(panelhelper._getadaptiveadsize(ba).Get("height"));
    }

public int _getfixedrowscolsfromlevel() throws Exception{
        // number of rows and columns for each difficulty level
        int[] _levels = new int[]{8, 12, 14, 16};
        // Difficulty must be 0..3 here as well, or the lookup throws.
        return _levels[(int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", 0))];
    }

public String _gpgs_achievementincremented(String _achievementid, int _numsteps) throws Exception{
        _smileybubble._initialize(ba, this, _root, "Achievement");
        _showingwinpopup = false;
        String _text = _t("Achievements") + "\n" + _achievementid + " +" + BA.NumberToString(_numsteps);
        _smileybubble._showwith2buttons(_text, -16777216, (int) ((double) _root.getWidth() / 2.0), _toppanel.getHeight(),
                starter._loc._localize("View your achievements"), starter._loc._localize("Close"));
        return "";
    }

public String _gpgs_achievementunlockedorrevealed(String _achievementid, int _revealed) throws Exception{
        Common.ToastMessageShow(BA.ObjectToCharSequence(_t("Achievements") + " " + _achievementid), true);
        return "";
    }

public String _gpgs_connected() throws Exception{
        // Requests made before sign-in are honoured once, and then both flags are cleared.
        if (_showachievementsaftersignin) {
            _gameplaysvcclass._showallachievements();
        }
        if (_showleaderboardsaftersignin) {
            _gameplaysvcclass._showallleaderboards();
        }
        _showleaderboardsaftersignin = false;
        _showachievementsaftersignin = false;
        // The settings menu is rebuilt when it has no SignOut section, so it shows the signed-in
        // options.
        if (_settingspnl.IsInitialized() && Common.Not(_settingspnl._containssection("SignOut"))) {
            _pnlsettings.RemoveAllViews();
            _setupsettingsmenu();
        }
        return "";
    }
}
