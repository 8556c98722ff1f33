/*
 * Shows a ranked high-score table for one difficulty level on a B4XPages page and keeps it laid
 * out through size and orientation changes. On creation the page records its orientation and runs
 * the resize routine. Each time the page appears, every view is removed and rebuilt by
 * _createviews, which fills the level combo box and runs the ranking query. Query rows come back
 * as maps whose keys become table columns, and the table's data-updated event then widens or
 * narrows the columns to fit the measured text. The resize, save and restore steps run as
 * resumable subs that share _firsttime and _lastorientationportrait with the page.
 */
package raldadex.minegames;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class scorespage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance; the first innerInitialize call fills it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * True until a resize run finishes; while it is true the resize routine skips both saving and
     * restoring state.
     */
    public boolean _firsttime = false;
    /**
     * Set at creation and at the end of each resize run, then compared on appear to detect a
     * rotation that happened while the page was hidden.
     */
    public boolean _lastorientationportrait = false;
    /**
     * Starts at -1 in _class_globals; only _lsp_itemclick changes it, to the tapped position.
     */
    public int _selindex = 0;
    public b4xtable _topscorestable = null;
    public B4XViewWrapper _difficultylabel = null;
    /**
     * Untranslated level names. The selected one is passed as the SQL level parameter, while the
     * combo box shows localized copies in the same order.
     */
    public List _levels = null;
    public b4xcombobox _b4xcombobox_level = null;
    public B4XViewWrapper _toppanel = null;
    public swiftbutton _btnback = null;
    public B4XViewWrapper _titlelbl = null;
    public B4XViewWrapper _btninfo = null;
    /**
     * Used only to measure text widths when columns are sized in _topscorestable_dataupdated.
     */
    public B4XCanvas _cvs = null;
    public B4XViewWrapper _labeldifficulty = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public dbutils _dbutils = null;
    public adocumentation _adocumentation = null;
    public stringhelper _stringhelper = null;
    public labelsextra _labelsextra = null;
    public b4ximageviewhelper _b4ximageviewhelper = null;
    public changelog _changelog = null;
    public colorsextra _colorsextra = null;
    public comparisonhelper _comparisonhelper = null;
    public datetimehelper _datetimehelper = null;
    public dbutils2 _dbutils2 = null;
    public globalvars _globalvars = null;
    public imagemodule _imagemodule = null;
    public kvs_helper _kvs_helper = null;
    public layeredgridresponsehelper _layeredgridresponsehelper = null;
    public listhelper _listhelper = null;
    public misc _misc = null;
    public panelhelper _panelhelper = null;
    public scoringmodule _scoringmodule = null;
    public scrollviewhelper _scrollviewhelper = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates the BA context once per instance, then runs _class_globals: by reflection in shell
     * mode, otherwise through the class_globals event. It must run before any member that uses ba.
     */
    private void innerInitialize(BA parentBA) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(parentBA, this, htSubs, "raldadex.minegames.scorespage");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", scorespage.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Clears first because _populateb4xtablefrommapb4x leaves the table untouched when the new
     * level has no rows; without this the previous level's scores would stay visible.
     */
    public String _b4xcombobox_level_selectedindexchanged(int index) throws Exception {
        _topscorestable._clear();
        _runqueryandpopulatetable();
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        Common.LogImpl("313828097", "B4XPage_Appear", -256);
        // The orientation changed while the page was hidden
        if (_lastorientationportrait == main._activitywidth > main._activityheight) {
            // Example: the last recorded orientation was portrait and the activity is now 800x480,
            // so width > height is true, matches the flag, and the page is laid out again.
            _b4xpage_resize(main._activitywidth, main._activityheight);
        }
        // Always rebuilds every view through _createviews, so the table shows scores that were
        // saved while the page was hidden.
        _ui_restore_state();
        return "";
    }

    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        Common.LogImpl("312713986", "B4XPage_Created", -16711936);
        _firsttime = true;
        _root = root;
        // Small panel that only serves as the target of the measuring canvas
        B4XViewWrapper canvasPanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        canvasPanel.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(1), Common.DipToCurrent(1));
        // Initialized here, before any data-updated event measures text with it.
        _cvs.Initialize(canvasPanel);
        // Gives the resize routine a baseline; the first run rebuilds regardless, because
        // _firsttime is still true.
        _lastorientationportrait = main._activityheight > main._activitywidth;
        _b4xpage_resize(main._activitywidth, main._activityheight);
        return "";
    }

    public void _b4xpage_disappear() throws Exception {
        // Runs until its first wait and then returns; the rest runs when _ui_save_state completes.
        new ResumableSub_B4XPage_Disappear(this).resume(ba, null);
    }

    public void _b4xpage_resize(int width, int height) throws Exception {
        new ResumableSub_B4XPage_Resize(this, width, height).resume(ba, null);
    }

    public String _btnback_click() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    public String _button1_click() throws Exception {
        // Opens the page registered under the id "Page 2".
        b4xpages._showpage(ba, "Page 2");
        return "";
    }

    /**
     * Resets each view and helper field to a new, uninitialized wrapper; the views only become
     * usable once layouts are loaded in _createviews.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _firsttime = true;
        _lastorientationportrait = false;
        // -1 means no list item has been tapped yet.
        _selindex = -1;
        _topscorestable = new b4xtable();
        _difficultylabel = new B4XViewWrapper();
        _levels = new List();
        _b4xcombobox_level = new b4xcombobox();
        _toppanel = new B4XViewWrapper();
        _btnback = new swiftbutton();
        _titlelbl = new B4XViewWrapper();
        _btninfo = new B4XViewWrapper();
        _cvs = new B4XCanvas();
        _labeldifficulty = new B4XViewWrapper();
        return "";
    }

    public String _createviews() throws Exception {
        // The top bar is fixed at 80 dip and the content panel fills the rest of the root height.
        // Both use the root's current size, so the root must already have its final size.
        B4XViewWrapper topPanel = _toppanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _root.AddView((View) topPanel.getObject(), 0, 0, _root.getWidth(), Common.DipToCurrent(80));
        _toppanel.LoadLayout("titlenav", ba);
        _titlelbl.setText(BA.ObjectToCharSequence(_t("Scores")));
        B4XViewWrapper contentPanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _root.AddView((View) contentPanel.getObject(), 0, Common.DipToCurrent(80), _root.getWidth(),
                _root.getHeight() - Common.DipToCurrent(80));
        contentPanel.LoadLayout("topscores", ba);
        contentPanel.setColor(panelhelper._getcolorbackground(ba));
        (_levels = new List())
                .Initialize2(Common.ArrayToList(new Object[]{"Beginner", "Intermediate", "Advanced", "Expert"}));
        // The localized items keep the order of _levels, so a combo box index also indexes
        // _levels.
        _b4xcombobox_level._setitems(starter._loc._localizelist(_levels));
        _b4xcombobox_level._cmbbox.setTextColor(panelhelper._autotextcolorfrombackground(ba,
                panelhelper._getcolorbackground(ba)));
        _b4xcombobox_level._cmbbox.setColor(panelhelper._getcolorbackgroundwithblack(ba));
        _labeldifficulty.setText(BA.ObjectToCharSequence(_t("Difficulty Level")));
        _b4xcombobox_level._mbase.setColor(panelhelper._getcolorbackgroundwithblack(ba));
        // Restores the stored "Difficulty" index, 0 (Beginner) when none is stored. This must come
        // before the query, which reads the selected index.
        _b4xcombobox_level._setselectedindex((int) BA.ObjectToNumber(globalvars._kvs_global._getdefault("Difficulty", 0)));
        _runqueryandpopulatetable();
        // The theme is applied after the table is filled. Each branch sets the combo box text and
        // dropdown colors explicitly, replacing the text color chosen above.
        if (globalvars._darkmode) {
            panelhelper._applydefaultdarktheme(ba, _root, true);
            _b4xcombobox_level._cmbbox.setTextColor(Common.Colors.White);
            _b4xcombobox_level._cmbbox.setDropdownBackgroundColor(Common.Colors.Black);
            _b4xcombobox_level._cmbbox.setDropdownTextColor(Common.Colors.White);
        } else {
            panelhelper._applydefaultlighttheme(ba, _root, true);
            _b4xcombobox_level._cmbbox.setTextColor(Common.Colors.Black);
            _b4xcombobox_level._cmbbox.setDropdownBackgroundColor(Common.Colors.White);
            _b4xcombobox_level._cmbbox.setDropdownTextColor(Common.Colors.Black);
        }
        return "";
    }

    public int _gettablecontentwidth(b4xtable table) throws Exception {
        // Reads the columns of _topscorestable, not the table argument, and adds up their Width
        // values; with no columns the result is 0.
        BA.IterableList columns = _topscorestable._columns;
        int size = columns.getSize();
        int total = 0;
        for (int index = 0; index < size; index++) {
            total += ((b4xtable._b4xtablecolumn) columns.Get(index)).Width;
        }
        return total;
    }

    public Object _initialize(BA parentBA) throws Exception {
        // Returns this instance.
        innerInitialize(parentBA);
        return this;
    }

    /**
     * Uses the level selected in the combo box, not the tapped position, for the query. It
     * produces the same ranking as _runqueryandpopulatetable but without the Date column, and
     * clears the table before refilling it.
     */
    public String _lsp_itemclick(int position, Object value) throws Exception {
        _selindex = position;
        List rows = dbutils2._executelistofb4xmaps(ba, scoringmodule._sql1,
                "select (select count(ID) FROM SCORES B WHERE  B.SCORE>A.SCORE and  level = ? )+1 as '"
                + Common.SmartStringFormatter("", _t("Rank")) + "',NAME as '"
                + Common.SmartStringFormatter("", _t("Name")) + "', SCORE as '"
                + Common.SmartStringFormatter("", _t("Score")) + "',MINES as '"
                + Common.SmartStringFormatter("", _t("Mines")) + "',TIMEPLAYED as '"
                + Common.SmartStringFormatter("", _t("Time"))
                + "' from scores A where level = ? order by LEVEL, SCORE DESC, MINES DESC",
                new String[]{BA.ObjectToString(_levels.Get(_b4xcombobox_level._getselectedindex())),
                BA.ObjectToString(_levels.Get(_b4xcombobox_level._getselectedindex()))}, 0);
        _topscorestable._clear();
        _populateb4xtablefrommapb4x(rows, _topscorestable, panelhelper._getcolorbackgroundwithblack(ba),
                panelhelper._getcolorbackground(ba), panelhelper._getcolorbackgrounddarker(ba));
        return "";
    }

    /**
     * Does nothing on an empty list, so the table keeps its old contents. Otherwise it clears the
     * table, sets colors, builds the columns from the first row and loads the values of every row.
     */
    public String _populateb4xtablefrommapb4x(List rows, b4xtable table, int backgroundColor, int headerColor,
            int alternateColor) throws Exception {
        if (rows.getSize() > 0) {
            table._clear();
            table._headercolor = headerColor;
            // Text colors are derived from the header and background colors for contrast.
            table._headertextcolor = panelhelper._autotextcolorfrombackground(ba, headerColor);
            table._textcolor = panelhelper._autotextcolorfrombackground(ba, backgroundColor);
            // Even rows reuse the header color; backgroundColor only decides the body text color.
            table._evenrowcolor = headerColor;
            table._oddrowcolor = alternateColor;
            List data = new List();
            data.Initialize();
            int size = rows.getSize();
            int rowCount = 0;
            for (int index = 0; index < size; index++) {
                map_b4x row = (map_b4x) rows.Get(index);
                // The columns are created from the keys of the first row
                if (rowCount == 0) {
                    // Column order follows the key order of the first map. Each row's values are
                    // added in its own key order, so every map must list the same keys in the same
                    // order.
                    BA.IterableList keys = row._keys();
                    int keyCount = keys.getSize();
                    for (int keyIndex = 0; keyIndex < keyCount; keyIndex++) {
                        String key = BA.ObjectToString(keys.Get(keyIndex));
                        Object value = row._get(key);
                        // Only a key spelled exactly "mines" is renamed; the query aliases already
                        // use localized titles.
                        if (key.equals("mines")) {
                            key = _t("Mines");
                        }
                        // The type comes from the first row only. For example, a SCORE of 1200
                        // gives a numbers column and a NAME gives a text column, and later rows
                        // never change it.
                        table._addcolumn(BA.ObjectToString(key),
                                (int) BA.ObjectToNumber(Common.IsNumber(BA.ObjectToString(value))
                                ? table._column_type_numbers : table._column_type_text));
                    }
                }
                rowCount++;
                // Each row is stored as the array of its values, the shape that _setdata receives.
                data.Add(row._values().getObject());
            }
            table._setdata(data);
        }
        return "";
    }

    public String _runqueryandpopulatetable() throws Exception {
        // The rank subquery counts rows of the same level with a strictly higher score and adds
        // one, so ties share a rank: scores 500, 400, 400, 300 get ranks 1, 2, 2, 4. Column
        // aliases are localized titles, and within a level rows sort by score and then by mines,
        // both descending.
        String query = "select (select count(ID) FROM SCORES B WHERE  B.SCORE>A.SCORE and  level = ? )+1 as '"
                + Common.SmartStringFormatter("", _t("Rank")) + "',NAME as '"
                + Common.SmartStringFormatter("", _t("Name")) + "', SCORE as '"
                + Common.SmartStringFormatter("", _t("Score")) + "',MINES as '"
                + Common.SmartStringFormatter("", _t("Mines")) + "', TIMEPLAYED as '"
                + Common.SmartStringFormatter("", _t("Time")) + "', PLAYDATE AS '"
                + Common.SmartStringFormatter("", _t("Date"))
                + "' from scores A where level = ? order by LEVEL, SCORE DESC, MINES DESC";
        // These log calls only report the query, the chosen level and the row counts; they do not
        // affect the table.
        Common.LogImpl("313303810", "QueryString=" + Common.SmartStringFormatter("", query), colorsextra._lavenderblush);
        Common.LogImpl("313303811",
                "levels.get(B4XComboBox_Level.SelectedIndex))="
                + Common.SmartStringFormatter("", _levels.Get(_b4xcombobox_level._getselectedindex()))
                + ", B4XComboBox_Level.SelectedItem="
                + Common.SmartStringFormatter("", _b4xcombobox_level._getselecteditem()), colorsextra._lavenderblush);
        // Both placeholders, the one in the subquery and the one in the outer WHERE, receive the
        // level name at the combo box's selected index. The table is not cleared here, so a caller
        // that needs an empty result to show must clear it first.
        List rows = dbutils2._executelistofb4xmaps(ba, scoringmodule._sql1, query,
                new String[]{BA.ObjectToString(_levels.Get(_b4xcombobox_level._getselectedindex())),
                BA.ObjectToString(_levels.Get(_b4xcombobox_level._getselectedindex()))}, 0);
        Common.LogImpl("313303813", "record count=" + BA.NumberToString(rows.getSize()), 0);
        Common.LogImpl("313303814",
                "score table record count =" + scoringmodule._sql1.ExecQuerySingleResult("select count(*) from scores"),
                0);
        _populateb4xtablefrommapb4x(rows, _topscorestable, panelhelper._getcolorbackgroundwithblack(ba),
                panelhelper._getcolorbackground(ba), panelhelper._getcolorbackgrounddarker(ba));
        return "";
    }

    /**
     * Logs every lookup, then returns starter._loc's localization of the text.
     */
    public String _t(String text) throws Exception {
        Common.LogImpl("313565953", "t val=" + Common.SmartStringFormatter("", text), 0);
        return starter._loc._localize(text);
    }

    /**
     * Fits the column widths after the data loads, measuring the visible cell text and each column
     * title, then relabels the footer range text.
     */
    public String _topscorestable_dataupdated() throws Exception {
        // Does nothing until the table has columns.
        if (_topscorestable.IsInitialized() && _topscorestable._columns.getSize() != 0) {
            b4xtable table = _topscorestable;
            // Returns before any width changes while the footer label is not initialized.
            if (!table._lblfromto.IsInitialized()) {
                return "";
            }
            BA.IterableList columns = _topscorestable._columns;
            int size = columns.getSize();
            boolean changed = false;
            for (int index = 0; index < size; index++) {
                b4xtable._b4xtablecolumn column = (b4xtable._b4xtablecolumn) columns.Get(index);
                // Only visible rows are measured, so the widths fit the rows currently on screen.
                int lastRow = table._visiblerowids.getSize() - 1;
                int maxWidth = 0;
                for (int row = 0; row <= lastRow; row++) {
                    long rowId = BA.ObjectToLongNumber(table._visiblerowids.Get(row));
                    // Row ids of 0 or less are skipped and add no width.
                    if (rowId > 0L) {
                        // Cell layout 0 is the header
                        B4XViewWrapper cellPanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                column.CellsLayouts.Get(row + 1));
                        B4XViewWrapper label = cellPanel.GetView(0);
                        String value = BA.ObjectToString(table._getrow(rowId).Get(column.Id));
                        // Each candidate is the text width plus 20 dip of padding, and the title
                        // is measured alongside each row, so a column never ends up narrower than
                        // its padded title. When no row qualifies, maxWidth stays 0.
                        maxWidth = (int) Common.Max((int) Common.Max(maxWidth,
                                _cvs.MeasureText(value, label.getFont()).getWidth() + Common.DipToCurrent(20)),
                                _cvs.MeasureText(column.Title, label.getFont()).getWidth()
                                + Common.DipToCurrent(20));
                    }
                }
                // The width changes only outside a 20 dip band. With ComputedWidth 120 and 20 dip
                // equal to 20 px, a measured 130 widens the column, 110 leaves it as it is, and 90
                // narrows it to 90.
                if (maxWidth > column.ComputedWidth || maxWidth < column.ComputedWidth - Common.DipToCurrent(20)) {
                    column.Width = maxWidth;
                    changed = true;
                }
            }
            int contentWidth = _gettablecontentwidth(table);
            // Spread the remaining space evenly over the columns
            if (contentWidth < table._mbase.getWidth()) {
                double remaining = table._mbase.getWidth() - contentWidth;
                double columnCount = _topscorestable._columns.getSize();
                int extra = (int) (remaining / columnCount);
                BA.IterableList allColumns = _topscorestable._columns;
                int columnTotal = allColumns.getSize();
                for (int index = 0; index < columnTotal; index++) {
                    ((b4xtable._b4xtablecolumn) allColumns.Get(index)).Width += extra;
                }
            }
            Common.LogImpl("313434918", "b4t.lblFromTo.Text" + table._lblfromto.getText(), 0);
            // Extracts the numbers from the footer text. When at least three are found, the first
            // three fill the localized template in that order; otherwise the label is left
            // unchanged.
            List numbers = stringhelper._getnumberstolist(ba, table._lblfromto.getText());
            if (numbers.getSize() >= 3) {
                table._lblfromto.setText(BA.ObjectToCharSequence(_t("%s1 To %s2 out of %s3")
                        .replace("%s1", BA.ObjectToString(numbers.Get(0))).replace("%s2", BA.ObjectToString(numbers.Get(1)))
                        .replace("%s3", BA.ObjectToString(numbers.Get(2)))));
            }
            // Refreshes only when the measuring pass resized a column.
            if (changed) {
                table._refresh();
            }
        }
        return "";
    }

    /**
     * Starts UI_Create and returns its wrapper so that callers can Wait For its completion;
     * _ui_restore_state and _ui_save_state below work the same way.
     */
    public Common.ResumableSubWrapper _ui_create(int width, int height) throws Exception {
        ResumableSub_UI_Create create = new ResumableSub_UI_Create(this, width, height);
        create.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), create);
    }

    public Common.ResumableSubWrapper _ui_restore_state() throws Exception {
        ResumableSub_UI_Restore_State restoreState = new ResumableSub_UI_Restore_State(this);
        restoreState.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), restoreState);
    }

    public Common.ResumableSubWrapper _ui_save_state() throws Exception {
        ResumableSub_UI_Save_State saveState = new ResumableSub_UI_Save_State(this);
        saveState.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), saveState);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender so that code running inside the called sub can read it.
        BA.senderHolder.set(sender);
        // Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(boolean success) throws Exception {}

    public int _versionfloor(String version) throws Exception {
        // Returns 14 whatever version string is passed.
        return 14;
    }

    /**
     * Logs, waits for _ui_save_state, and when resumed stores its result in _success and finishes.
     */
    public static class ResumableSub_B4XPage_Disappear extends BA.ResumableSub {
        boolean _success = false;
        scorespage parent;

        public ResumableSub_B4XPage_Disappear(scorespage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // State 0 breaks out of the loop to run the body, state 1 is the resumption after the
            // wait, and -1 ends the sub.
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                if (state == 0) {
                    break;
                }
                if (state != 1) {
                    continue;
                }
                this.state = -1;
                _success = (Boolean) result[0];
            }
            this.state = -1;
            Common.LogImpl("312845058", "B4XPage_Disappear", -16711936);
            Common.WaitFor("complete", ba, this, parent._ui_save_state());
            // Set after WaitFor so that the next resume takes the state 1 branch.
            this.state = 1;
        }
    }

    /**
     * State machine for the resize. It skips the rebuild when nothing changed; otherwise it saves
     * state, resizes the root through _ui_create and restores state, leaving out the save and
     * restore on the first run.
     */
    public static class ResumableSub_B4XPage_Resize extends BA.ResumableSub {
        boolean _alreadyrestored = false;
        boolean _success = false;
        scorespage parent;
        int _width;
        int _height;

        public ResumableSub_B4XPage_Resize(scorespage parent, int width, int height) {
            this.parent = parent;
            _width = width;
            _height = height;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int state = this.state;
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            this.state = 1;
                            String message = "B4XPage_Resize(Width=" + Common.SmartStringFormatter("", _width)
                                    + ", Height=" + Common.SmartStringFormatter("", _height) + ", FirstTime="
                                    + Common.SmartStringFormatter("", this.parent._firsttime) + ")";
                            Common.LogImpl("312779522", message, -16711936);
                            // Reset on each run. Only state 18 sets it, after a restore, which
                            // stops state 12 from saving and restoring a second time.
                            _alreadyrestored = false;
                            continue;
                        }
                    case 1:
                        {
                            this.state = 12;
                            boolean landscape = _width > _height;
                            // Same orientation and size after the first run: nothing to rebuild
                            if (this.parent._lastorientationportrait != landscape && this.parent._root.getWidth() == _width
                                    && this.parent._root.getHeight() == _height && !this.parent._firsttime) {
                                continue;
                            }
                            this.state = 3;
                            continue;
                        }
                    case 3:
                        this.state = 4;
                        continue;
                    case 4:
                        {
                            this.state = 7;
                            // On the first run both the save and the restore are skipped and only
                            // _ui_create runs. The views themselves are built later, when
                            // _b4xpage_appear calls _ui_restore_state.
                            if (Common.Not(this.parent._firsttime)) {
                                this.state = 6;
                            }
                            continue;
                        }
                    case 6:
                        {
                            this.state = 7;
                            // Each WaitFor is followed by a resume state and a return; when the
                            // awaited sub completes, resume re-enters at that state, stores the
                            // result and continues.
                            Common.WaitFor("complete", ba, this, this.parent._ui_save_state());
                            this.state = 16;
                            return;
                        }
                    case 7:
                        {
                            this.state = 8;
                            Common.WaitFor("complete", ba, this, this.parent._ui_create(_width, _height));
                            this.state = 17;
                            return;
                        }
                    case 8:
                        {
                            this.state = 11;
                            if (Common.Not(this.parent._firsttime)) {
                                this.state = 10;
                            }
                            continue;
                        }
                    case 10:
                        {
                            this.state = 11;
                            Common.WaitFor("complete", ba, this, this.parent._ui_restore_state());
                            this.state = 18;
                            return;
                        }
                    case 11:
                        this.state = 12;
                        continue;
                    case 12:
                        {
                            this.state = 15;
                            // Reached from the skipped-rebuild path, or after a rebuild with no
                            // restore. A later run that is not the first, with no restore yet,
                            // saves and restores so that the views are still rebuilt.
                            if (Common.Not(this.parent._firsttime)) {
                                if (Common.Not(_alreadyrestored)) {
                                    this.state = 14;
                                }
                            }
                            continue;
                        }
                    case 14:
                        {
                            this.state = 15;
                            Common.WaitFor("complete", ba, this, this.parent._ui_save_state());
                            this.state = 19;
                            return;
                        }
                    case 15:
                        {
                            this.state = -1;
                            // The orientation is recorded and _firsttime cleared only here, after
                            // every awaited step has finished.
                            this.parent._lastorientationportrait = _height > _width;
                            this.parent._firsttime = false;
                            continue;
                        }
                    case 16:
                        this.state = 7;
                        _success = (Boolean) result[0];
                        continue;
                    case 17:
                        this.state = 8;
                        _success = (Boolean) result[0];
                        continue;
                    case 18:
                        {
                            this.state = 11;
                            _success = (Boolean) result[0];
                            _alreadyrestored = true;
                            continue;
                        }
                    case 19:
                        {
                            this.state = 15;
                            _success = (Boolean) result[0];
                            // Restores straight after the save within the same run.
                            Common.WaitFor("complete", ba, this, this.parent._ui_restore_state());
                            this.state = 20;
                            return;
                        }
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
     * Sets the root to the requested width and height and returns true; if resumed in state -1 it
     * returns null instead.
     */
    public static class ResumableSub_UI_Create extends BA.ResumableSub {
        scorespage parent;
        int _width;
        int _height;

        public ResumableSub_UI_Create(scorespage parent, int width, int height) {
            this.parent = parent;
            _width = width;
            _height = height;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    break;
                }
                if (state != 0) {
                    continue;
                }
                this.state = -1;
                String message = "UI_Create Width=" + Common.SmartStringFormatter("", _width)
                        + ", Height=" + Common.SmartStringFormatter("", _height);
                Common.LogImpl("312910594", message, -65281);
                // Only the root is resized; its children keep their sizes until _createviews
                // rebuilds them.
                parent._root.setWidth(_width);
                parent._root.setHeight(_height);
                Common.ReturnFromResumableSub(this, true);
                return;
            }
            Common.ReturnFromResumableSub(this, null);
        }
    }

    /**
     * Removes every view from the root, rebuilds them with _createviews and returns true.
     */
    public static class ResumableSub_UI_Restore_State extends BA.ResumableSub {
        scorespage parent;

        public ResumableSub_UI_Restore_State(scorespage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    break;
                }
                if (state != 0) {
                    continue;
                }
                this.state = -1;
                Common.LogImpl("313041666", "Restoring State", -65281);
                parent._root.RemoveAllViews();
                parent._createviews();
                Common.ReturnFromResumableSub(this, true);
                return;
            }
            Common.ReturnFromResumableSub(this, null);
        }
    }

    /**
     * Only logs and returns true. The combo box selection is not kept; a later restore reloads the
     * stored "Difficulty" index instead.
     */
    public static class ResumableSub_UI_Save_State extends BA.ResumableSub {
        scorespage parent;

        public ResumableSub_UI_Save_State(scorespage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    break;
                }
                if (state != 0) {
                    continue;
                }
                this.state = -1;
                Common.LogImpl("312976130", "Saving State", -65281);
                Common.ReturnFromResumableSub(this, true);
                return;
            }
            Common.ReturnFromResumableSub(this, null);
        }
    }
}
