// Stand-in for the B4XTable library's B4XTable (custom view B4XTable, with its B4XTableColumn type): a paged table of rows (SetData) under a header of columns (AddColumn), with back / next and a "from to of" label; raises <EventName>_DataUpdated after each new page of data.
package raldadex.minegames;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

/**
 * Keeps the rows in memory and shows them a page at a time in a grid of label cells inside a
 * horizontal scroll view, with back, next and a "from to of" label in the footer. buildcells makes
 * one header cell and rowsperpage row cells per column, and showpage only rewrites their text and
 * colours. So after the columns or the page size change, buildcells must run before showpage, as
 * setdata, refresh and a resize do.
 */
public class b4xtable extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4xtable");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xtable.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** A column: its Id (the title), Width (wanted), ComputedWidth (laid out) and the cells: header first, then one per visible row. */
    public static class _b4xtablecolumn {
        /**
         * Unlike the library's B4XTableColumn, this type has no Sortable or Searchable fields and
         * no formatter.
         */
        public boolean IsInitialized;
        public String Id;
        public String Title;
        public int Width;
        public int ComputedWidth;
        public List CellsLayouts;

        public void Initialize() {
            IsInitialized = true;
            Id = "";
            Title = "";
            Width = 0;
            ComputedWidth = 0;
            CellsLayouts = new List();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public Object _tag = null;
    public final int _column_type_text = 1;
    public final int _column_type_numbers = 2;
    public List _columns = null;
    /** The row ids shown, one per row slot of the page; 0 for an empty slot. */
    public List _visiblerowids = null;
    public B4XViewWrapper _lblfromto = null;
    public B4XViewWrapper _lblback = null;
    public B4XViewWrapper _lblnext = null;
    /** The horizontally scrolling panel that holds the cells. */
    public B4XViewWrapper _sv = null;
    public B4XViewWrapper _cellspanel = null;
    public int _headercolor = 0;
    public int _headertextcolor = 0;
    public int _textcolor = 0;
    public int _evenrowcolor = 0;
    public int _oddrowcolor = 0;
    public int _rowheight = 0;
    public int _headerheight = 0;
    public int _footerheight = 0;
    public int _defaultcolumnwidth = 0;
    /** The data: one array of values (in column order) per row; row id = index + 1. */
    public ArrayList<Object[]> _rows = null;
    public int _firstrowindex = 0;
    public int _rowsperpage = 0;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _tag = "";
        _columns = new List();
        _columns.Initialize();
        _visiblerowids = new List();
        _visiblerowids.Initialize();
        _lblfromto = new B4XViewWrapper();
        _lblback = new B4XViewWrapper();
        _lblnext = new B4XViewWrapper();
        _sv = new B4XViewWrapper();
        _cellspanel = new B4XViewWrapper();
        _headercolor = 0xFF0277BD;
        _headertextcolor = 0xFFFFFFFF;
        _textcolor = 0xFF000000;
        _evenrowcolor = 0xFFFFFFFF;
        _oddrowcolor = 0xFFF0F0F0;
        _rowheight = Common.DipToCurrent(40);
        _headerheight = Common.DipToCurrent(40);
        _footerheight = Common.DipToCurrent(40);
        _defaultcolumnwidth = Common.DipToCurrent(120);
        _rows = new ArrayList<Object[]>();
        _firstrowindex = 0;
        _rowsperpage = 0;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _tag = _mbase.getTag() == null ? "" : _mbase.getTag();
        _mbase.setTag(this);
        android.widget.HorizontalScrollView hsv = HorizontalScrollViewWrapper.create(((View) _mbase.getObject()).getContext(), 0);
        _sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), hsv);
        _cellspanel = _sv.getScrollViewInnerPanel();
        _mbase.AddView(hsv, 0, 0, 1, 1);
        _lblback = _footerlabel("lblBack", "<");
        _lblnext = _footerlabel("lblNext", ">");
        _lblfromto = _footerlabel("", "");
        _layoutbase();
        return "";
    }

    public B4XViewWrapper _footerlabel(String _eventname, String _text) throws Exception {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, _eventname);
        B4XViewWrapper x = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), l.getObject());
        x.setText(BA.ObjectToCharSequence(_text));
        x.setTextSize(_text.length() == 1 ? 22 : 14);
        x.setTextColor(0xFF404040);
        x.SetTextAlignment("CENTER", "CENTER");
        _mbase.AddView((View) x.getObject(), 0, 0, 1, 1);
        return x;
    }

    /** Places the cells area and the footer in the base and works out the rows of a page. */
    public String _layoutbase() throws Exception {
        int w = _mbase.getWidth(), h = _mbase.getHeight();
        int cellsHeight = Math.max(0, h - _footerheight);
        _sv.SetLayoutAnimated(0, 0, 0, w, cellsHeight);
        int arrow = Common.DipToCurrent(50);
        _lblback.SetLayoutAnimated(0, 0, cellsHeight, arrow, _footerheight);
        _lblnext.SetLayoutAnimated(0, Math.max(0, w - arrow), cellsHeight, arrow, _footerheight);
        _lblfromto.SetLayoutAnimated(0, arrow, cellsHeight, Math.max(0, w - 2 * arrow), _footerheight);
        _rowsperpage = Math.max(1, (cellsHeight - _headerheight) / _rowheight);
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        int old = _rowsperpage;
        _layoutbase();
        if (old != _rowsperpage && _columns.getSize() > 0) {
            _firstrowindex = (_firstrowindex / _rowsperpage) * _rowsperpage;
            _buildcells();
            _showpage(true);
        }
        return "";
    }

    /** Adds a column whose Id and Title are the title. */
    public _b4xtablecolumn _addcolumn(String _title, int _columntype) throws Exception {
        _b4xtablecolumn c = new _b4xtablecolumn();
        c.Initialize();
        c.Id = _title;
        c.Title = _title;
        c.Width = _defaultcolumnwidth;
        c.ComputedWidth = c.Width;
        c.CellsLayouts.Initialize();
        _columns.Add(c);
        return c;
    }

    /** The rows: each item is a list (or array) of values in the order of the columns. Shows the first page. */
    public String _setdata(List _data) throws Exception {
        _rows.clear();
        for (int i = 0; i < _data.getSize(); i++) {
            Object r = _data.Get(i);
            if (r instanceof List)
                r = ((List) r).getObject();
            Object[] values = r instanceof java.util.List ? ((java.util.List<?>) r).toArray() : (Object[]) r;
            _rows.add(values);
        }
        _firstrowindex = 0;
        _buildcells();
        _showpage(true);
        return "";
    }

    /** Lays the cells out again with the columns' current widths and shows the same page. */
    public String _refresh() throws Exception {
        _buildcells();
        _showpage(false);
        return "";
    }

    /** Removes the columns and the data. */
    public String _clear() throws Exception {
        _rows.clear();
        _columns.Clear();
        _visiblerowids.Clear();
        _firstrowindex = 0;
        if (_cellspanel.IsInitialized()) {
            _cellspanel.RemoveAllViews();
            _cellspanel.setWidth(0);
            _lblfromto.setText(BA.ObjectToCharSequence(""));
        }
        return "";
    }

    /** The values of the row, by column Id. */
    public Map _getrow(long _rowid) throws Exception {
        Map m = new Map();
        m.Initialize();
        Object[] values = _rows.get((int) (_rowid - 1));
        for (int i = 0; i < _columns.getSize(); i++) {
            _b4xtablecolumn c = (_b4xtablecolumn) _columns.Get(i);
            m.Put(c.Id, i < values.length ? values[i] : "");
        }
        return m;
    }

    public int _getsize() throws Exception {
        return _rows.size();
    }

    /** One header cell and one cell per row of the page for each column, each a panel holding a label. */
    public String _buildcells() throws Exception {
        // Header cells get no click event here, so clicking a column title does not sort as it
        // does in the library's B4XTable, and no search field is built.
        _cellspanel.RemoveAllViews();
        int left = 0;
        for (int i = 0; i < _columns.getSize(); i++) {
            _b4xtablecolumn c = (_b4xtablecolumn) _columns.Get(i);
            c.ComputedWidth = Math.max(0, c.Width);
            c.CellsLayouts.Initialize();
            for (int r = 0; r <= _rowsperpage; r++) {
                B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
                LabelWrapper l = new LabelWrapper();
                l.Initialize(ba, "");
                B4XViewWrapper x = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), l.getObject());
                x.SetTextAlignment("CENTER", "CENTER");
                x.setTextSize(14);
                int top = r == 0 ? 0 : _headerheight + (r - 1) * _rowheight;
                int height = r == 0 ? _headerheight : _rowheight;
                if (r == 0) {
                    x.setText(BA.ObjectToCharSequence(c.Title));
                    x.setTextColor(_headertextcolor);
                    cell.setColor(_headercolor);
                }
                ((android.widget.TextView) x.getObject()).setSingleLine(true);
                cell.AddView((View) x.getObject(), Common.DipToCurrent(2), 0, Math.max(0, c.ComputedWidth - Common.DipToCurrent(4)), height);
                _cellspanel.AddView((View) cell.getObject(), left, top, c.ComputedWidth, height);
                c.CellsLayouts.Add(cell.getObject());
            }
            left += c.ComputedWidth;
        }
        _cellspanel.setWidth(left);
        return "";
    }

    /** Fills the row cells with the page that starts at the first row index; with raiseEvent it raises DataUpdated. */
    public String _showpage(boolean _raiseevent) throws Exception {
        _visiblerowids.Clear();
        for (int r = 0; r < _rowsperpage; r++) {
            int index = _firstrowindex + r;
            boolean has = index < _rows.size();
            _visiblerowids.Add(has ? (long) (index + 1) : 0L);
            for (int i = 0; i < _columns.getSize(); i++) {
                _b4xtablecolumn c = (_b4xtablecolumn) _columns.Get(i);
                B4XViewWrapper cell = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), c.CellsLayouts.Get(r + 1));
                B4XViewWrapper x = cell.GetView(0);
                Object[] values = has ? _rows.get(index) : null;
                x.setText(BA.ObjectToCharSequence(has && i < values.length && values[i] != null ? BA.ObjectToString(values[i]) : ""));
                x.setTextColor(_textcolor);
                cell.setColor(index % 2 == 0 ? _evenrowcolor : _oddrowcolor);
            }
        }
        for (int i = 0; i < _columns.getSize(); i++) {
            _b4xtablecolumn c = (_b4xtablecolumn) _columns.Get(i);
            B4XViewWrapper header = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), c.CellsLayouts.Get(0));
            header.setColor(_headercolor);
            header.GetView(0).setTextColor(_headertextcolor);
        }
        if (_raiseevent) {
            int last = Math.min(_rows.size(), _firstrowindex + _rowsperpage);
            _lblfromto.setText(BA.ObjectToCharSequence(_rows.size() == 0 ? "" : (_firstrowindex + 1) + " to " + last + " of " + _rows.size()));
            _lblback.setVisible(_firstrowindex > 0);
            _lblnext.setVisible(last < _rows.size());
            Common.raiseOnCallBack(ba, _mcallback, _meventname + "_DataUpdated");
        }
        return "";
    }

    public String _lblnext_click() throws Exception {
        if (_firstrowindex + _rowsperpage < _rows.size()) {
            _firstrowindex += _rowsperpage;
            _showpage(true);
        }
        return "";
    }

    public String _lblback_click() throws Exception {
        if (_firstrowindex > 0) {
            _firstrowindex = Math.max(0, _firstrowindex - _rowsperpage);
            _showpage(true);
        }
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
