/*
 * Static helpers that treat B4A List objects as number vectors, as tables (a list of row lists)
 * and as comma-separated text. The methods copy, slice, subtract and de-duplicate lists; compute
 * statistics such as mean, variance, regression lines and mean squared error; transpose, rotate
 * and one-hot encode tables; and log list contents. No method reads or writes a field of this
 * class, and each takes the BA context first, so calls share no state and need no order. Larger
 * helpers are built from smaller ones: _calc_mse chains _calc_subtract, _calc_multiply and
 * _calc_sum; _calc_sd wraps _calc_variance; _removenumberitemscontaining ends in _listsubtract.
 * Tables are read as rectangular, with the first row giving the column count.
 */
package raldadex.minegames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class listhelper {
    /**
     * A single instance created when the class loads; no method here reads it.
     */
    private static listhelper mostCurrent = new listhelper();

    /**
     * Throws on every call, so this helper is never handed out as an object; its members are
     * reached through the static methods.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * These module fields all start as null and no method below reads them, because every method
     * is static and works only on its arguments.
     */
    public Common __c = null;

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
     * Appends the item at each row's index in _col to a copy of that row; rows [[1, 2], [3, 4]]
     * with column [9, 8] give [[1, 2, 9], [3, 4, 8]]. _col needs at least as many items as there
     * are rows, and the input rows keep their length.
     */
    public static List _addcolumntolistoflists(BA ba, List _l, List _col) throws Exception {

        List _return = new List();
        _return.Initialize();

        List _list2add = new List();

        int _x = 0;

        for (_x = 0; _x <= (int) (_l.getSize() - 1); _x++) {

            // Initializing again on every pass gives each result row its own new list; without it
            // every row stored in _return would be the same list holding every added item.
            _list2add.Initialize();
            _list2add.AddAll(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_l.Get(_x)))));
            _list2add.Add(_col.Get(_x));

            _return.Add((Object) (_list2add.getObject()));

        }

        return _return;
    }

    /**
     * Builds a new list holding the same item objects in the same order, so adding or removing
     * items in the copy leaves _listin alone, while an item that is itself a list or map stays
     * shared by both.
     */
    public static List _byreflistcopy(BA ba, List _listin) throws Exception {

        List _listout = new List();
        _listout.Initialize();

        int _x = 0;

        for (_x = 0; _x <= (int) (_listin.getSize() - 1); _x++) {

            _listout.Add(_listin.Get(_x));

        }

        return _listout;
    }

    /**
     * Same item-by-item copy as _byreflistcopy; items such as maps are shared between the two
     * lists, not copied.
     */
    public static List _byreflistcopyfrommaplist(BA ba, List _listin) throws Exception {

        List _listout = new List();
        _listout.Initialize();

        int _x = 0;

        for (_x = 0; _x <= (int) (_listin.getSize() - 1); _x++) {

            _listout.Add(_listin.Get(_x));

        }

        return _listout;
    }

    public static float _calc_accuracy_float(BA ba, List _actual_vector, List _predicted_vector) throws Exception {

        float _accuracy = 0f;

        // A zero sum is only logged; the division below still runs and gives infinity, or NaN when
        // the predicted sum is zero as well.
        if (_calc_sum(ba, _actual_vector, (int) (0), (int) (_predicted_vector.getSize() - 1)) == 0) {
            Common.LogImpl("399745794", "calc accuracy - infinity", 0);
        }

        // Both sums cover indices 0 to the predicted list's last index, so _actual_vector needs at
        // least that many items. Predicted [1, 2] against actual [2, 2] gives 3 / 4 = 0.75.
        _accuracy = (float) (_calc_sum(ba, _predicted_vector, (int) (0), (int) (_predicted_vector.getSize() - 1)) / (double) (_calc_sum(ba, _actual_vector, (int) (0), (int) (_predicted_vector.getSize() - 1))));

        return _accuracy;
    }

    /**
     * Sums the signed differences _y minus _p, so positive and negative errors cancel; y = [3, 1]
     * and p = [1, 2] give differences [2, -1] and an error of 1.
     */
    public static float _calc_error(BA ba, List _y, List _p) throws Exception {

        float _error = 0f;
        List _errors = new List();

        _errors = _calc_subtract(ba, _y, _p);
        _error = _calc_sum(ba, _errors, (int) (0), (int) (_errors.getSize() - 1));
        return _error;
    }

    /**
     * Arithmetic mean, added up as float; [2, 4, 9] gives 15 / 3 = 5. An empty list divides 0 by 0
     * and gives NaN.
     */
    public static float _calc_mean(BA ba, List _x) throws Exception {

        float _mean = 0f;
        float _total = 0f;

        int step2 = 1;
        int limit2 = _x.getSize();
        int index2 = 0;
        while (step2 > 0 ? index2 < limit2 : index2 > limit2) {
            _total += (float) (BA.ObjectToNumber(_x.Get(index2)));
            index2 = index2 + step2;
        }
        _mean = (float) (_total / (double) (_x.getSize()));
        return _mean;
    }

    /**
     * Divides each column total by _row_count, the number of rows; [[2, 4], [6, 8]] gives totals
     * [8, 12] and results [4, 6]. The input needs at least one row.
     */
    public static List _calc_meanlistoflistcolumns(BA ba, List _input) throws Exception {

        List _total_in_each_col = new List();

        List _means = new List();

        int _row_count = 0;

        _row_count = _input.getSize();
        _total_in_each_col.Initialize();
        // The column totals are copied into a list of their own before being divided.
        _total_in_each_col.AddAll(_calc_sumlistoflistcolumns(ba, _input));
        // The "/" symbol selects division in _calc_performmathoperationsinglevalue, so every mean
        // comes back as a float.
        _means = _calc_performmathoperationsinglevalue(ba, _total_in_each_col, (float) (_row_count), "/");
        return _means;
    }

    /**
     * Expects _y and _p of equal length: the differences follow _y's length, while the sum and the
     * divisor use _p's. With y = [3, 1] and p = [1, 1], the errors are [2, 0], squared [4, 0],
     * summed 4, and divided by 2 gives 2.
     */
    public static float _calc_mse(BA ba, List _y, List _p) throws Exception {

        float _mse = 0f;
        List _errors = new List();

        _errors = _calc_subtract(ba, _y, _p);
        // the squared errors are summed, then divided by the item count
        _mse = (float) (_calc_sum(ba, _calc_multiply(ba, _errors, _errors), (int) (0), (int) (_p.getSize() - 1)) / (double) (_p.getSize()));
        return _mse;
    }

    /**
     * Item-by-item product over the length of _input_1; [1, 2, 3] and [4, 5, 6] give [4, 10, 18].
     * _input_2 needs at least as many items, and each product is stored as a double.
     */
    public static List _calc_multiply(BA ba, List _input_1, List _input_2) throws Exception {

        List _out_list = new List();

        int _max_x = 0;
        int _x = 0;

        _out_list.Initialize();
        _max_x = (int) (_input_1.getSize() - 1);
        {
            final int step4 = 1;
            final int limit4 = _max_x;
            _x = (int) (0);
            for (; (step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4); _x = ((int) (0 + _x + step4))) {
                _out_list.Add((Object) (BA.ObjectToNumber(_input_1.Get(_x)) * BA.ObjectToNumber(_input_2.Get(_x))));
            }
        }
        ;

        return _out_list;
    }

    /**
     * Multiplies row i of _input_1 item by item with row i of _input_2 through _calc_multiply;
     * [[1, 2], [3, 4]] and [[2, 2], [0, 1]] give [[2, 4], [0, 4]]. The row count follows _input_1,
     * and its first row must exist because it is read before the loop.
     */
    public static List _calc_multiply_listoflists(BA ba, List _input_1, List _input_2) throws Exception {

        List _out_list = new List();

        List _multiplied = new List();

        List _col_count = new List();

        int _col_index = 0;

        _col_count.Initialize();
        _col_count.AddAll(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input_1.Get((int) (0))))));
        _out_list.Initialize();
        {
            final int step4 = 1;
            final int limit4 = (int) (_input_1.getSize() - 1);
            _col_index = (int) (0);
            for (; (step4 > 0 && _col_index <= limit4) || (step4 < 0 && _col_index >= limit4); _col_index = ((int) (0 + _col_index + step4))) {
                // Re-initializing fills _multiplied with a fresh copy of the row, so the input row
                // is read but never changed; _calc_multiply then returns a new list, and that list
                // is what gets stored.
                _multiplied.Initialize();
                _multiplied.AddAll(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input_1.Get(_col_index)))));
                _multiplied = _calc_multiply(ba, _multiplied, ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input_2.Get(_col_index)))));

                _out_list.Add((Object) (_multiplied.getObject()));

            }
        }
        ;

        return _out_list;
    }

    /**
     * Scales row r of the table _input_X by the number at index r of _input_Y; [[1, 2], [3, 4]]
     * with [2, 10] gives [[2, 4], [30, 40]]. _input_Y needs one number per row.
     */
    public static List _calc_multiply_listoflists_bysingledimensionallist(BA ba, List _input_X, List _input_Y) throws Exception {

        List _column_count = new List();

        List _mult_list = new List();

        List _return_list = new List();

        int _r = 0;

        float _multiplier = 0f;

        int _c = 0;

        _column_count.Initialize();
        // The column count comes from the first row and is used for every row, so each row needs
        // at least as many items as the first; longer rows are cut to that width.
        _column_count.AddAll(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input_X.Get((int) (0))))));
        _return_list.Initialize();
        {
            final int step5 = 1;
            final int limit5 = (int) (_input_X.getSize() - 1);
            _r = (int) (0);
            for (; (step5 > 0 && _r <= limit5) || (step5 < 0 && _r >= limit5); _r = ((int) (0 + _r + step5))) {
                _multiplier = (float) (BA.ObjectToNumber(_input_Y.Get(_r)));
                // A new list for each row keeps the result rows separate from one another.
                _mult_list = new List();
                _mult_list.Initialize();
                {
                    final int step8 = 1;
                    final int limit8 = (int) (_column_count.getSize() - 1);
                    _c = (int) (0);
                    for (; (step8 > 0 && _c <= limit8) || (step8 < 0 && _c >= limit8); _c = ((int) (0 + _c + step8))) {
                        _mult_list.Add((Object) (BA.ObjectToNumber(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input_X.Get(_r)))).Get(_c)) * _multiplier));
                    }
                }
                ;
                _return_list.Add((Object) (_mult_list.getObject()));

            }
        }
        ;

        return _return_list;
    }

    /**
     * Applies one arithmetic step with _single_value to every item and returns new floats; [2, 4]
     * with 2 and "/" gives [1, 2], and with "-" gives [0, 2]. Dividing by 0 gives infinity, or NaN
     * for a 0 item.
     */
    public static List _calc_performmathoperationsinglevalue(BA ba, List _values, float _single_value, String _operation) throws Exception {

        List _processed = new List();

        int _x = 0;

        float _sub = 0f;

        _processed.Initialize();
        {
            final int step3 = 1;
            final int limit3 = (int) (_values.getSize() - 1);
            _x = (int) (0);
            for (; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int) (0 + _x + step3))) {
                _sub = (float) (BA.ObjectToNumber(_values.Get(_x)));
                // switchObjectToInt gives the position of _operation among the four symbols; any
                // other text matches no case, and the value passes through only converted to
                // float.
                switch (BA.switchObjectToInt(_operation, "*", "/", "+", "-")) {
                case 0:
                    _sub = (float) (_sub * _single_value);
                    break;
                case 1:
                    _sub = (float) (_sub / (double) (_single_value));
                    break;
                case 2:
                    _sub = (float) (_sub + _single_value);
                    break;
                case 3:
                    _sub = (float) (_sub - _single_value);
                }
                ;
                _processed.Add((Object) (_sub));

            }
        }
        ;

        return _processed;
    }

    /**
     * Least-squares line through paired points, returned as a map with "slope", "intercept" and
     * "r2". x = [1, 2, 3] and y = [2, 4, 6] give sums 6, 12, 28 and 14, so slope (84 - 72) / (42 -
     * 36) = 2, intercept (12 - 12) / 3 = 0, and r2 = 1. _y needs at least as many items as _x.
     */
    public static Map _calc_regressionline(BA ba, List _x, List _y) throws Exception {

        int _n = 0;

        double _sumx_squared = 0;
        double _sumx = 0;
        double _sumy = 0;
        double _sumxy = 0;
        double _sumy_squared = 0;

        int _c = 0;

        Map _calc_slope = new Map();

        _n = _x.getSize();

        _sumx = 0;
        _sumy = 0;
        _sumxy = 0;
        _sumx_squared = 0;
        _sumy_squared = 0;

        {
            final int step7 = 1;
            final int limit7 = _n - 1;
            _c = (int) (0);
            for (; (step7 > 0 && _c <= limit7) || (step7 < 0 && _c >= limit7); _c = ((int) (0 + _c + step7))) {

                _sumx += (BA.ObjectToNumber(_x.Get(_c)));
                _sumy += (BA.ObjectToNumber(_y.Get(_c)));
                _sumxy += (BA.ObjectToNumber(_y.Get(_c)) * BA.ObjectToNumber(_x.Get(_c)));
                _sumx_squared += (BA.ObjectToNumber(_x.Get(_c)) * BA.ObjectToNumber(_x.Get(_c)));
                _sumy_squared += (BA.ObjectToNumber(_y.Get(_c)) * BA.ObjectToNumber(_y.Get(_c)));

            }
        }
        ;
        _calc_slope.Initialize();

        // Slope = (n·Σxy − Σx·Σy) / (n·Σx² − (Σx)²); when every x is the same the denominator is
        // 0, and the double division gives infinity or NaN.
        _calc_slope.Put((Object) ("slope"), (Object) (((_n * _sumxy) - (_sumx * _sumy)) / (double) ((_n * _sumx_squared) - (_sumx * _sumx))));
        // The intercept reads the slope back from the map, so the slope has to be put first.
        _calc_slope.Put((Object) ("intercept"), (Object) ((_sumy - (BA.ObjectToNumber(_calc_slope.Get("slope")) * _sumx)) / (double) (_n)));

        // r2 is the square of the correlation coefficient: the slope numerator over the square
        // root of the product of the x spread and the y spread.
        _calc_slope.Put((Object) ("r2"), (Object) (Common.Power(((_n * _sumxy) - (_sumx * _sumy)) / (double) (Common.Sqrt(((_n * _sumx_squared) - (_sumx * _sumx)) * ((_n * _sumy_squared) - (_sumy * _sumy)))), 2)));

        return _calc_slope;
    }

    /**
     * Regression of a series against its positions; [1, 3, 5] uses x = 0, 1, 2, so Σx = 3, Σy = 9,
     * Σxy = 13 and Σx² = 5, giving slope (39 - 27) / (15 - 9) = 2 and intercept (9 - 6) / 3 = 1. A
     * single item leaves the slope denominator at 0.
     */
    public static Map _calc_regressionlinesinglevector(BA ba, List _vector) throws Exception {

        int _n = 0;

        double _sumx_squared = 0;
        double _sumx = 0;
        double _sumy = 0;
        double _sumxy = 0;
        double _sumy_squared = 0;

        int _c = 0;

        Map _calc_slope = new Map();

        _n = _vector.getSize();

        _sumx = 0;
        _sumy = 0;
        _sumxy = 0;
        _sumx_squared = 0;
        _sumy_squared = 0;

        // the item index is used as x, the item value as y
        {
            final int step7 = 1;
            final int limit7 = _n - 1;
            _c = (int) (0);
            for (; (step7 > 0 && _c <= limit7) || (step7 < 0 && _c >= limit7); _c = ((int) (0 + _c + step7))) {
                _sumx += (_c);
                _sumy += (BA.ObjectToNumber(_vector.Get(_c)));
                _sumxy += (BA.ObjectToNumber(_vector.Get(_c)) * _c);
                // _c * _c is integer arithmetic, widened to double only when it is added to the
                // sum.
                _sumx_squared += (_c * _c);
                _sumy_squared += (BA.ObjectToNumber(_vector.Get(_c)) * BA.ObjectToNumber(_vector.Get(_c)));

            }
        }
        ;
        _calc_slope.Initialize();

        _calc_slope.Put((Object) ("slope"), (Object) (((_n * _sumxy) - (_sumx * _sumy)) / (double) ((_n * _sumx_squared) - (_sumx * _sumx))));
        _calc_slope.Put((Object) ("intercept"), (Object) ((_sumy - (BA.ObjectToNumber(_calc_slope.Get("slope")) * _sumx)) / (double) (_n)));

        _calc_slope.Put((Object) ("r2"), (Object) (Common.Power(((_n * _sumxy) - (_sumx * _sumy)) / (double) (Common.Sqrt(((_n * _sumx_squared) - (_sumx * _sumx)) * ((_n * _sumy_squared) - (_sumy * _sumy)))), 2)));

        // A readable equation string is also stored, built from the slope and intercept already in
        // the map, in the form y=<slope>x + <intercept>.
        _calc_slope.Put((Object) ("equation"), (Object) ("y=" + Common.SmartStringFormatter("", (Object) (_calc_slope.Get("slope"))) + "x + " + Common.SmartStringFormatter("", (Object) (_calc_slope.Get("intercept")))));

        return _calc_slope;
    }

    /**
     * Population standard deviation, the square root of _calc_variance; [2, 4] has variance 1 and
     * so a deviation of 1.
     */
    public static float _calc_sd(BA ba, List _x) throws Exception {

        float _sd = 0f;

        _sd = (float) (Common.Sqrt(_calc_variance(ba, _x)));
        return _sd;
    }

    /**
     * Item-by-item difference over the length of _input_1; [5, 3] minus [1, 4] gives [4, -1],
     * stored as doubles. _input_2 needs at least as many items.
     */
    public static List _calc_subtract(BA ba, List _input_1, List _input_2) throws Exception {

        List _out_list = new List();

        int _max_x = 0;
        int _x = 0;

        _out_list.Initialize();
        _max_x = (int) (_input_1.getSize() - 1);
        {
            final int step4 = 1;
            final int limit4 = _max_x;
            _x = (int) (0);
            for (; (step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4); _x = ((int) (0 + _x + step4))) {
                _out_list.Add((Object) (BA.ObjectToNumber(_input_1.Get(_x)) - BA.ObjectToNumber(_input_2.Get(_x))));
            }
        }
        ;

        return _out_list;
    }

    /**
     * Adds the items from _begin_index through _finish_index, both included; [1, 2, 3] from 0 to 2
     * gives 6, from 1 to 2 gives 5. A finish index below the begin index gives 0, and indices
     * outside the list throw.
     */
    public static float _calc_sum(BA ba, List _nn_vector, int _begin_index, int _finish_index) throws Exception {

        float _sum = 0f;

        int _filter_count = 0;

        _sum = 0;

        {
            final int step3 = 1;
            final int limit3 = _finish_index;
            _filter_count = _begin_index;
            for (; (step3 > 0 && _filter_count <= limit3) || (step3 < 0 && _filter_count >= limit3); _filter_count = ((int) (0 + _filter_count + step3))) {
                _sum += BA.ObjectToNumber(_nn_vector.Get(_filter_count));
            }
        }
        ;

        return _sum;
    }

    /**
     * Column totals of a table, with the column count taken from the first row; [[2, 4], [6, 8]]
     * gives [8, 12]. With a single row the totals are that row's own items, unconverted; from the
     * second row on, each total is stored as a double.
     */
    public static List _calc_sumlistoflistcolumns(BA ba, List _input) throws Exception {

        int _xpx = 0;
        int _ypx = 0;

        int _col_count = 0;

        List _cols_vector = new List();

        List _out_col_counts = new List();

        _col_count = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get((int) (0))))).getSize();

        _out_col_counts.Initialize();

        int step9 = 1;
        int limit9 = (int) (_input.getSize() - 1);
        _xpx = (int) (0);
        for (;
                (step9 > 0 && _xpx <= limit9) || (step9 < 0 && _xpx >= limit9);
                _xpx = (int) (_xpx + step9)) {
            // Each row is copied into _cols_vector before it is read, so the input rows are not
            // touched.
            _cols_vector.Initialize();
            _cols_vector.AddAll(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_xpx)))));

            int step11 = 1;
            int limit11 = (int) (_col_count - 1);
            _ypx = (int) (0);
            for (;
                    (step11 > 0 && _ypx <= limit11) || (step11 < 0 && _ypx >= limit11);
                    _ypx = (int) (_ypx + step11)) {

                // the first row seeds the totals, later rows are added onto them
                if (_xpx == 0) {
                    _out_col_counts.Add((Object) (_cols_vector.Get(_ypx)));
                } else {
                    // The running total passes through float before the next value is added as
                    // double, so large totals carry float rounding.
                    _out_col_counts.Set(_ypx, (Object) ((double) ((float) BA.ObjectToNumber(_out_col_counts.Get(_ypx))) + BA.ObjectToNumber(_cols_vector.Get(_ypx))));

                }

            }
        }
        ;

        return _out_col_counts;
    }

    /**
     * Dot products of every pair of vectors in _input, in the order (0,0), (0,1), …, (1,1), …;
     * [[1, 2], [3, 4]] with _remove_same false gives [5, 11, 25]. For n vectors that is n(n+1)/2
     * results, and each product runs over the first vector's length.
     */
    public static List _calc_sumofcrossproducts(BA ba, List _input, boolean _remove_same) throws Exception {

        List _summed = new List();

        int _xpx = 0;
        int _ypx = 0;

        List _vect_x = new List();

        List _vect_y = new List();

        _summed.Initialize();
        int step4 = 1;
        int limit4 = (int) (_input.getSize() - 1);
        _xpx = (int) (0);
        for (;
                (step4 > 0 && _xpx <= limit4) || (step4 < 0 && _xpx >= limit4);
                _xpx = (int) (_xpx + step4)) {
            int step10 = 1;
            int limit10 = (int) (_input.getSize() - 1);
            // _ypx starts at _xpx, so each unordered pair is visited once, the pair of a vector
            // with itself included.
            _ypx = (int) (_xpx);
            for (;
                    (step10 > 0 && _ypx <= limit10) || (step10 < 0 && _ypx >= limit10);
                    _ypx = (int) (_ypx + step10)) {
                _vect_x = new List();
                _vect_x = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_xpx))));

                _vect_y = new List();
                _vect_y = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_ypx))));

                // when _remove_same is set, a vector is not multiplied with itself
                if (_remove_same
                        ? Common.Not(_vect_x.equals(_vect_y))
                        : Common.Not(_remove_same)) {
                    _summed.Add((Object) (_calc_sum(ba, _calc_multiply(ba, _vect_x, _vect_y), (int) (0), (int) (_vect_x.getSize() - 1))));
                }

            }
        }
        ;
        return _summed;
    }

    /**
     * Divides by the item count, not the count minus one; [2, 4] has mean 3, squared differences 1
     * and 1, and variance 2 / 2 = 1.
     */
    public static float _calc_variance(BA ba, List _x) throws Exception {

        float _mean = 0f;
        float _variance = 0f;

        float _total = 0f;

        float _diff = 0f;

        _mean = _calc_mean(ba, _x);

        int step3 = 1;
        int limit3 = _x.getSize();
        int index3 = 0;
        while (step3 > 0 ? index3 < limit3 : index3 > limit3) {
            _diff = _mean - (float) (BA.ObjectToNumber(_x.Get(index3)));
            _total += _diff * _diff;
            index3 = index3 + step3;
        }

        _variance = (float) (_total / (double) (_x.getSize()));

        return _variance;
    }

    /**
     * Each item minus the mean, divided by the population standard deviation; [2, 4] gives [-1,
     * 1]. When all items are equal the deviation is 0 and each score is 0 / 0, which is NaN.
     */
    public static List _calc_z_scores(BA ba, List _x) throws Exception {

        List _z_scores = new List();

        float _standard_deviation = 0f;
        float _mean = 0f;

        _z_scores.Initialize();
        _standard_deviation = _calc_sd(ba, _x);
        _mean = _calc_mean(ba, _x);

        int step5 = 1;
        int limit5 = _x.getSize();
        int index5 = 0;
        while (step5 > 0 ? index5 < limit5 : index5 > limit5) {

            _z_scores.Add((Object) ((float) ((double) ((float) BA.ObjectToNumber(_x.Get(index5)) - _mean) / (double) (_standard_deviation))));

            index5 = index5 + step5;
        }
        ;

        return _z_scores;
    }

    /**
     * Splits each text item on commas into a row of strings; "1,2,3" becomes ["1", "2", "3"]. The
     * comma is used as a regular-expression pattern, where a plain comma matches itself.
     */
    public static List _convertlistofcsvstringstolistoflists(BA ba, List _list_of_csv) throws Exception {

        List _return_list = new List();

        int _x = 0;

        String _temp = "";

        _return_list.Initialize();

        int step3 = 1;
        int limit3 = (int) (_list_of_csv.getSize() - 1);
        _x = (int) (0);
        for (;
                (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3);
                _x = (int) (_x + step3)) {

            _temp = BA.ObjectToString(_list_of_csv.Get(_x));

            _return_list.Add((Object) (Common.ArrayToList(Regex.Split(",", _temp)).getObject()));

        }
        ;

        return _return_list;
    }

    /**
     * Produces the same string rows as _convertlistofcsvstringstolistoflists; a row can be turned
     * into numbers afterwards with _listvaluestofloat.
     */
    public static List _convertlistofcsvstringstolistoflistsfloatvalues(BA ba, List _list_of_csv) throws Exception {

        List _return_list = new List();

        int _x = 0;

        String _temp = "";

        _return_list.Initialize();

        // the split values are added as they are, without a conversion to numbers
        int step4 = 1;
        int limit4 = (int) (_list_of_csv.getSize() - 1);
        _x = (int) (0);
        for (;
                (step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4);
                _x = (int) (_x + step4)) {

            _temp = BA.ObjectToString(_list_of_csv.Get(_x));

            _return_list.Add((Object) (Common.ArrayToList(Regex.Split(",", _temp)).getObject()));

        }
        ;

        return _return_list;
    }

    /**
     * Joins each row of a table into one comma-separated string through _listtocsv; [[1, 2], [3]]
     * gives ["1,2", "3"], and an empty row gives an empty string.
     */
    public static List _convertlistofliststocsvstrings(BA ba, List _input) throws Exception {

        List _csv_strings = new List();

        int _z = 0;

        _csv_strings.Initialize();

        {
            final int step4 = 1;
            final int limit4 = (int) (_input.getSize() - 1);
            _z = (int) (0);
            for (; (step4 > 0 && _z <= limit4) || (step4 < 0 && _z >= limit4); _z = ((int) (0 + _z + step4))) {
                _csv_strings.Add((Object) (_listtocsv(ba, ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_z)))))));
            }
        }
        ;

        return _csv_strings;
    }

    /**
     * Fills a new list with _to_size references to the same object; (0, 3) gives [0, 0, 0]. A size
     * of 0 or below gives an empty list.
     */
    public static List _createlistwithduplicatedvalue(BA ba, Object _duplicate_value, int _to_size) throws Exception {

        List _createdlist = new List();

        int _x = 0;

        _createdlist.Initialize();

        {
            final int step3 = 1;
            final int limit3 = (int) (_to_size - 1);
            _x = (int) (0);
            for (; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int) (0 + _x + step3))) {

                _createdlist.Add(_duplicate_value);

            }
        }
        ;

        return _createdlist;
    }

    /**
     * Returns a copy of the table without one column; the input rows are left as they were.
     */
    public static List _dropcolumnfromlistoflists(BA ba, List _input, int _column) throws Exception {

        List _dropped_list = new List();

        List _temp_list_target = new List();

        List _temp_row_vector = new List();

        int _x = 0;

        _dropped_list.Initialize();

        {
            final int step3 = 1;
            final int limit3 = (int) (_input.getSize() - 1);
            _x = (int) (0);
            for (; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int) (0 + _x + step3))) {
                _temp_row_vector = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_x))));

                // A fresh list for each row keeps the removal away from the input row.
                _temp_list_target = new List();
                _temp_list_target.Initialize();

                _temp_list_target.AddAll(_temp_row_vector);

                // RemoveAt shifts later items left, so dropping column 1 from [a, b, c] gives [a,
                // c]; the column index must exist in every row.
                _temp_list_target.RemoveAt((int) (_column));

                _dropped_list.Add((Object) (_temp_list_target.getObject()));

            }
        }
        ;
        return _dropped_list;
    }

    /**
     * Width of the first row; an empty table throws at Get(0).
     */
    public static int _getcolumncountfromlistoflists(BA ba, List _list) throws Exception {

        int _columns = 0;

        _columns = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_list.Get((int) (0))))).getSize();

        return _columns;
    }

    /**
     * Collects the item at _columnnum from each row, top to bottom; [[1, 2], [3, 4]] with column 1
     * gives [2, 4]. Every row needs that column.
     */
    public static List _getcolumnfromlistoflists(BA ba, List _listoflists, int _columnnum) throws Exception {

        List _returnlist = new List();

        List _templist = new List();

        int _x = 0;

        _returnlist.Initialize();

        {
            final int step3 = 1;
            final int limit3 = (int) (_listoflists.getSize() - 1);
            _x = (int) (0);
            for (; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int) (0 + _x + step3))) {
                _templist = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_listoflists.Get(_x))));

                _returnlist.Add(_templist.Get(_columnnum));

            }
        }
        ;

        return _returnlist;
    }

    /**
     * Item at the last index; an empty list asks for index -1 and throws.
     */
    public static Object _getlastitem(BA ba, List _li) throws Exception {

        Object _o = null;

        _o = _li.Get(_li.getSize() - 1);

        return _o;
    }

    /**
     * Largest value after truncating each to int; [2.9, 1] gives 2. The search starts at 0, so a
     * list holding only negative numbers, or nothing, gives 0.
     */
    public static int _getmaxnum(BA ba, List _list) throws Exception {

        int _maxnum = 0;

        int _x = 0;

        _maxnum = 0;

        int step3 = 1;
        int limit3 = (int) (_list.getSize() - 1);
        _x = (int) (0);
        for (;
                (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3);
                _x = (int) (_x + step3)) {

            if ((int) (BA.ObjectToNumber(_list.Get(_x))) > _maxnum) {
                _maxnum = (int) (BA.ObjectToNumber(_list.Get(_x)));
            }

        }
        ;
        return _maxnum;
    }

    /**
     * Picks _number_of_random_items distinct positions from the source; an uninitialized or empty
     * source gives an empty list. The request must not exceed the source size, since the working
     * copy shrinks by one item per pick.
     */
    public static List _getnrandomitems(BA ba, List _source_list, int _number_of_random_items) throws Exception {

        List _rand_items = new List();

        int _x = 0;

        List _work_list = new List();

        int _ch_z = 0;

        _rand_items.Initialize();

        if (_source_list.IsInitialized() && _source_list.getSize() > 0) {
            // Picking from a copy leaves _source_list unchanged.
            _work_list = _byreflistcopy(ba, _source_list);

            // each picked item is removed from the working copy, so no item is picked twice
            {
                final int step8 = 1;
                final int limit8 = (int) (_number_of_random_items - 1);
                _x = (int) (0);
                for (; (step8 > 0 && _x <= limit8) || (step8 < 0 && _x >= limit8); _x = ((int) (0 + _x + step8))) {
                    // Rnd includes the lower bound and excludes the upper, so the index stays
                    // within the shrinking working list.
                    _ch_z = Common.Rnd((int) (0), _work_list.getSize());

                    _rand_items.Add(_work_list.Get(_ch_z));

                    _work_list.RemoveAt(_ch_z);
                }
            }
            ;
        }

        return _rand_items;
    }

    /**
     * Whole numbers from _min to _max, both included; 3 to 5 gives [3, 4, 5], and a _min above
     * _max gives an empty list.
     */
    public static List _getsequentialnumberlist(BA ba, int _min, int _max) throws Exception {

        List _range = new List();

        int _x = 0;

        _range.Initialize();
        {
            final int step3 = 1;
            final int limit3 = (int) (_max);
            _x = (int) (_min);
            for (; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int) (0 + _x + step3))) {
                _range.Add((Object) (_x));
            }
        }
        ;

        return _range;
    }

    /**
     * Items from _start_index to _end_index, both included; [a, b, c, d] from 1 to 2 gives [b, c].
     * An end index before the start gives an empty list.
     */
    public static List _getsubset(BA ba, List _main_list, int _start_index, int _end_index) throws Exception {

        List _new_list = new List();

        int _x = 0;

        _new_list.Initialize();
        {
            final int step3 = 1;
            final int limit3 = (int) (_end_index);
            _x = (int) (_start_index);
            for (; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int) (0 + _x + step3))) {
                _new_list.Add(_main_list.Get(_x));
            }
        }
        ;

        return _new_list;
    }

    /**
     * Counts distinct items by comparing each against those kept so far with IndexOf; [a, b, a]
     * gives 2. The work grows with the square of the list size.
     */
    public static int _getuniqueitemcount(BA ba, List _li) throws Exception {

        List _temp_list = new List();
        _temp_list.Initialize();

        Object _item_x = null;

        int _z = 0;

        int step2 = 1;
        int limit2 = _li.getSize() - 1;
        _z = (int) (0);
        for (;
                (step2 > 0 && _z <= limit2) || (step2 < 0 && _z >= limit2);
                _z = (int) (_z + step2)) {
            _item_x = _li.Get(_z);

            if (_temp_list.IndexOf(_item_x) == -1) {
                _temp_list.Add(_item_x);
            }

        }
        ;

        return _temp_list.getSize();
    }

    /**
     * _y_index picks the row and _x_index the item within it, so [[1, 2], [3, 4]] at x 1, y 0
     * gives 2.
     */
    public static Object _getxyfromlistoflists(BA ba, List _list, int _x_index, int _y_index) throws Exception {

        Object _o = null;

        _o = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_list.Get(_y_index)))).Get(_x_index);

        return _o;
    }

    /**
     * Removes one occurrence from a copy of _big_list for each item of _small_to_remove; [1, 2, 2,
     * 3] minus [2] gives [1, 2, 3], and minus [2, 2] gives [1, 3]. Items not found are skipped.
     */
    public static List _listsubtract(BA ba, List _big_list, List _small_to_remove) throws Exception {

        List _list_out = new List();

        int _remove_count = 0;

        int _item = 0;

        int _found_at = 0;

        _list_out = _byreflistcopy(ba, _big_list);

        // If reading the removal list's size throws, the exception is recorded as the last
        // exception on the process BA and the unchanged copy is returned.
        try {
            _remove_count = _small_to_remove.getSize();
        } catch (Exception e17) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e17);
            return _list_out;
        }

        // an empty removal list gives the copy unchanged
        if (_remove_count == 0) {
            return _list_out;
        }

        int step4 = 1;
        int limit4 = (int) (_small_to_remove.getSize() - 1);
        _item = (int) (0);
        for (;
                (step4 > 0 && _item <= limit4) || (step4 < 0 && _item >= limit4);
                _item = (int) (_item + step4)) {
            // IndexOf finds the first equal item, so the earliest occurrence is the one removed.
            _found_at = _list_out.IndexOf(_small_to_remove.Get(_item));
            if (_found_at > -1) {
                _list_out.RemoveAt(_found_at);
            }

        }
        ;
        return _list_out;
    }

    /**
     * Removes every occurrence of each listed item from a copy of _big_list; [1, 2, 2, 3] minus
     * [2] gives [1, 3]. An uninitialized or empty removal list returns the plain copy.
     */
    public static List _listsubtractincludeduplicates(BA ba, List _big_list, List _small_to_remove) throws Exception {

        List _list_out = new List();

        int _item = 0;

        _list_out = _byreflistcopy(ba, _big_list);

        if (_small_to_remove.IsInitialized() && _small_to_remove.getSize() > 0) {

            int step4 = 1;
            int limit4 = (int) (_small_to_remove.getSize() - 1);
            _item = (int) (0);
            // The list is known to be non-empty here, so the step always comes out as 1.
            for (step4 = (limit4 - _item) < 0 ? -1 : 1;
                    (step4 > 0 && _item <= limit4) || (step4 < 0 && _item >= limit4);
                    _item = (int) (_item + step4)) {

                // every occurrence is removed, not only the first one
                while (_list_out.IndexOf(_small_to_remove.Get(_item)) > -1) {
                    _list_out.RemoveAt(_list_out.IndexOf(_small_to_remove.Get(_item)));

                }

            }
            ;
        }

        return _list_out;
    }

    /**
     * Copies the values into an int array of the same length, truncating decimals; [1.7, 2] gives
     * {1, 2}.
     */
    public static int[] _listtoarray(BA ba, List _listin) throws Exception {

        int[] _arrayout = null;

        _arrayout = new int[(int) (_listin.getSize())];

        int step2 = 1;
        int limit2 = (int) (_listin.getSize() - 1);
        int index2 = (int) (0);
        while (step2 > 0 ? index2 <= limit2 : index2 >= limit2) {
            _arrayout[index2] = (int) (BA.ObjectToNumber(_listin.Get(index2)));

            index2 = index2 + step2;
        }
        ;

        return _arrayout;
    }

    /**
     * Joins items as text with commas and no quoting; [1, "a", 2] gives "1,a,2". An uninitialized
     * or empty list gives "". An item holding a comma becomes two fields when the text is split
     * again.
     */
    public static String _listtocsv(BA ba, List _list) throws Exception {

        String _csv_out = "";

        int _li = 0;

        if (_list.IsInitialized() && _list.getSize() > 0) {

            int step3 = 1;
            int limit3 = _list.getSize() - 1;
            _li = (int) (0);
            for (step3 = (limit3 - _li) < 0 ? -1 : 1;
                    (step3 > 0 && _li <= limit3) || (step3 < 0 && _li >= limit3);
                    _li = (int) (_li + step3)) {

                // Every item but the last is followed by a comma, so the text has no trailing
                // separator.
                if (_li < _list.getSize() - 1) {
                    _csv_out = _csv_out + BA.ObjectToString(_list.Get(_li)) + ",";
                } else {
                    _csv_out = _csv_out + BA.ObjectToString(_list.Get(_li));
                }

            }
            ;
        }

        return _csv_out;
    }

    /**
     * Same joining as _listtocsv with _custom_delineator between items; [1, 2, 3] with " | " gives
     * "1 | 2 | 3".
     */
    public static String _listtocustomcsv(BA ba, List _list, String _custom_delineator) throws Exception {

        String _csv_out = "";

        int _li = 0;

        if (_list.IsInitialized() && _list.getSize() > 0) {

            int step3 = 1;
            int limit3 = _list.getSize() - 1;
            _li = (int) (0);
            for (step3 = (limit3 - _li) < 0 ? -1 : 1;
                    (step3 > 0 && _li <= limit3) || (step3 < 0 && _li >= limit3);
                    _li = (int) (_li + step3)) {

                if (_li < _list.getSize() - 1) {
                    _csv_out = _csv_out + BA.ObjectToString(_list.Get(_li)) + _custom_delineator;
                } else {
                    _csv_out = _csv_out + BA.ObjectToString(_list.Get(_li));
                }

            }
            ;
        }

        return _csv_out;
    }

    /**
     * Reads a flat list as a grid. Row-major uses x + y * _columns: with 3 columns, x = 1, y = 2
     * gives index 7. Column-major uses y + x * _rows: with 4 rows the same point gives index 6.
     * Each mode ignores the other size.
     */
    public static Object _listtoxy(BA ba, List _list, int _x, int _y, int _columns, int _rows, boolean _row_major_mode) throws Exception {

        Object _grabbed = null;

        if (_row_major_mode) {
            _grabbed = _list.Get((int) (_x + (_y * _columns) + 0));
        } else {
            _grabbed = _list.Get((int) (_y + (_x * _rows) + 0));

        }

        return _grabbed;
    }

    /**
     * Reports whether a grid point maps inside the flat list, using the same index formulas as
     * _listtoxy.
     */
    public static boolean _listtoxytest(BA ba, List _list, int _x, int _y, int _columns, int _rows, boolean _row_major_mode) throws Exception {

        int _test_index = 0;

        boolean _test = false;

        if (_row_major_mode) {
            _test_index = (int) (_y * _columns + _x);
            _test = _test_index < _list.getSize();
        } else {
            _test_index = (int) (_x * _rows + _y);
            _test = _test_index < _list.getSize();
        }
        // Negative coordinates always give false; x is not compared with _columns, so with 3
        // columns the point x = 4, y = 0 maps to index 4 and passes when the list is long enough.
        if (_x >= 0 && _y >= 0) {
            return _test;
        } else {
            return false;
        }
    }

    /**
     * Converts every item to a number and stores it as a float; "2.5" and 3 become 2.5 and 3.0.
     */
    public static List _listvaluestofloat(BA ba, List _li) throws Exception {

        List _float_list = new List();

        int _x = 0;

        _float_list.Initialize();

        int step3 = 1;
        int limit3 = _li.getSize() - 1;
        _x = (int) (0);
        for (;
                (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3);
                _x = (int) (_x + step3)) {
            _float_list.Add((Object) ((float) BA.ObjectToNumber(_li.Get(_x))));
        }
        ;

        return _float_list;
    }

    /**
     * Logs a header, the item count and one line per item with its index, type and text, passing
     * _targetlog as the last argument of each log call; the returned string is always empty.
     */
    public static String _log_full(BA ba, String _callsign, List _theitems, int _targetlog) throws Exception {

        String _return = "";

        int _z = 0;

        Common.LogImpl("3100466689", "-------- Log_Full: " + Common.SmartStringFormatter("", (Object) (_callsign)) + " --------", _targetlog);
        Common.LogImpl("3100466690", "-------- Total Items " + Common.SmartStringFormatter("", (Object) (_theitems.getSize())) + " --------", _targetlog);
        int step3 = 1;
        int limit3 = _theitems.getSize() - 1;
        _z = (int) (0);
        for (;
                (step3 > 0 && _z <= limit3) || (step3 < 0 && _z >= limit3);
                _z = (int) (_z + step3)) {
            Common.LogImpl("3100466693", "#" + Common.SmartStringFormatter("", (Object) (_z)) + ". Type=" + Common.SmartStringFormatter("", (Object) (Common.GetType(_theitems.Get(_z)))) + ", " + Common.SmartStringFormatter("", _theitems.Get(_z)), _targetlog);
        }
        ;
        return _return;
    }

    /**
     * Logs like _log_full but only from index 0 up to the requested count; with 10 items, 3 logs
     * indices 0 to 2, and 20 logs all ten. A count of 0 logs no items.
     */
    public static String _log_head(BA ba, String _callsign, List _theitems, int _items_to_inspect, int _targetlog) throws Exception {

        String _return = "";

        int _z = 0;

        // last index to log, limited to the last item of the list
        _items_to_inspect = (int) (BA.ObjectToNumber(
                    (_items_to_inspect - 1) > _theitems.getSize() - 1
                        ? _theitems.getSize() - 1
                        : (_items_to_inspect - 1)
                ));

        Common.LogImpl("3100532226", "-------- Log_Head: " + Common.SmartStringFormatter("", (Object) (_callsign)) + " --------", _targetlog);
        Common.LogImpl("3100532227", "-------- Total Items " + Common.SmartStringFormatter("", (Object) (_theitems.getSize())) + " --------", _targetlog);

        int step2 = 1;
        int limit2 = _items_to_inspect;
        _z = (int) (0);
        for (;
                (step2 > 0 && _z <= limit2) || (step2 < 0 && _z >= limit2);
                _z = (int) (_z + step2)) {
            Common.LogImpl("3100532230", "#" + Common.SmartStringFormatter("", (Object) (_z)) + ". Type=" + Common.SmartStringFormatter("", (Object) (Common.GetType(_theitems.Get(_z)))) + ", Content=" + Common.SmartStringFormatter("", _theitems.Get(_z)), _targetlog);
        }
        ;
        return _return;
    }

    /**
     * Logs like _log_full but only the last _items_to_inspect items; the returned string is always
     * empty.
     */
    public static String _log_tail(BA ba, String _callsign, List _theitems, int _items_to_inspect, int _targetlog) throws Exception {

        String _return = "";

        int _startat = 0;

        int _z = 0;

        // The start index is clamped at 0; with 10 items, 3 starts at 7 and logs 7 to 9, and 20
        // starts at 0.
        _startat = (int) (BA.ObjectToNumber(((_theitems.getSize() - _items_to_inspect) < 0 ? 0 : (_theitems.getSize() - _items_to_inspect))));
        Common.LogImpl("3100597762", "-------- Log_Tail: " + Common.SmartStringFormatter("", (Object) (_callsign)) + " --------", _targetlog);
        Common.LogImpl("3100597763", "-------- Total Items " + Common.SmartStringFormatter("", (Object) (_theitems.getSize())) + " --------", _targetlog);

        int step3 = 1;
        int limit3 = _theitems.getSize() - 1;
        _z = (int) (_startat);
        for (;
                (step3 > 0 && _z <= limit3) || (step3 < 0 && _z >= limit3);
                _z = (int) (_z + step3)) {
            Common.LogImpl("3100597767", "#" + Common.SmartStringFormatter("", (Object) (_z)) + ". Type=" + Common.SmartStringFormatter("", (Object) (Common.GetType(_theitems.Get(_z)))) + ", Content=" + Common.SmartStringFormatter("", _theitems.Get(_z)), _targetlog);
        }
        ;
        return _return;
    }

    public static List _mirrorlistoflistsvert(BA ba, List _input) throws Exception {

        return null;
    }

    /**
     * Reverses each row through _reverseorder, so [[1, 2, 3], [4, 5]] becomes [[3, 2, 1], [5, 4]],
     * then logs the table before and after.
     */
    public static List _mirrorlistoflistshoriz(BA ba, List _input) throws Exception {

        List _mirrored = new List();

        int _z = 0;

        _mirrored.Initialize();

        int step3 = 1;
        int limit3 = (int) (_input.getSize() - 1);
        _z = (int) (0);
        for (;
                (step3 > 0 && _z <= limit3) || (step3 < 0 && _z >= limit3);
                _z = (int) (_z + step3)) {
            _mirrored.Add((Object) (_reverseorder(ba, ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_z))))).getObject()));
        }
        ;

        Common.LogImpl("3100270089", "before rotation horiz:", 0);
        Common.LogImpl("3100270090", BA.ObjectToString(_input), 0);
        Common.LogImpl("3100270091", "after", 0);
        Common.LogImpl("3100270092", BA.ObjectToString(_mirrored), 0);

        return _mirrored;
    }

    /**
     * Builds one row per item, each a list of zeros with a 1 at that item's position; [a, b, c]
     * gives [[1, 0, 0], [0, 1, 0], [0, 0, 1]]. Repeated items still get a row of their own.
     */
    public static List _nn_onehotcreatedictionary(BA ba, List _item_list) throws Exception {

        List _dictionary = new List();

        List _onehot_char = new List();

        int _z = 0;

        _dictionary.Initialize();

        int step3 = 1;
        int limit3 = (int) (_item_list.getSize() - 1);
        _z = (int) (0);
        for (;
                (step3 > 0 && _z <= limit3) || (step3 < 0 && _z >= limit3);
                _z = (int) (_z + step3)) {

            // a row of zeros with a single 1 at the item's position
            _onehot_char = _createlistwithduplicatedvalue(ba, (Object) (0), _item_list.getSize());

            _onehot_char.Set(_z, (Object) (1));

            _dictionary.Add((Object) (_onehot_char.getObject()));

        }
        ;

        return _dictionary;
    }

    /**
     * Replaces each item of each row with the code at the same position as that item in
     * _item_code_list. With codes [a, b] and the dictionary from _nn_onehotcreatedictionary, row
     * [b, a] becomes [[0, 1], [1, 0]]. An item missing from the code list gives index -1 and
     * throws.
     */
    public static List _nn_onehotencodelistoflists(BA ba, List _input, List _item_code_list, List _item_binary_list) throws Exception {

        List _encoded_lists = new List();

        List _input_row = new List();

        List _encoded_row = new List();

        int _encoded_list_x = 0;
        int _encoded_input_x = 0;

        _encoded_lists.Initialize();

        int step3 = 1;
        int limit3 = (int) (_input.getSize() - 1);
        _encoded_list_x = (int) (0);
        for (;
                (step3 > 0 && _encoded_list_x <= limit3) || (step3 < 0 && _encoded_list_x >= limit3);
                _encoded_list_x = (int) (_encoded_list_x + step3)) {

            _input_row = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_encoded_list_x))));

            // A new list for each row keeps the encoded rows apart; the codes inside them are the
            // same objects as in _item_binary_list.
            _encoded_row = new List();
            _encoded_row.Initialize();

            int step12 = 1;
            int limit12 = (int) (_input_row.getSize() - 1);
            _encoded_input_x = (int) (0);
            for (;
                    (step12 > 0 && _encoded_input_x <= limit12) || (step12 < 0 && _encoded_input_x >= limit12);
                    _encoded_input_x = (int) (_encoded_input_x + step12)) {

                // each item is replaced by the code stored at its position in the code list
                _encoded_row.Add((Object) (_item_binary_list.Get(_item_code_list.IndexOf(_input_row.Get(_encoded_input_x)))));

            }
            ;

            _encoded_lists.Add((Object) (_encoded_row.getObject()));

        }
        ;

        return _encoded_lists;
    }

    /**
     * Returns an empty string and sets up nothing.
     */
    public static String _process_globals() throws Exception {

        return "";
    }

    /**
     * Removes the first item equal to _itemout from the given list itself and returns that same
     * list; no match leaves it unchanged.
     */
    public static List _removebyvalue(BA ba, List _li, Object _itemout) throws Exception {

        if (_li.IndexOf(_itemout) > -1) {
            _li.RemoveAt(_li.IndexOf(_itemout));
        }
        return _li;
    }

    /**
     * Keeps the first occurrence of each item in its original order; [3, 1, 3, 2] gives [3, 1, 2].
     */
    public static List _removeduplicates(BA ba, List _li) throws Exception {

        Object _i = null;

        int _x = 0;

        List _returnme = new List();

        _returnme.Initialize();
        int step2 = 1;
        int limit2 = _li.getSize() - 1;
        _x = (int) (0);
        for (;
                (step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2);
                _x = (int) (_x + step2)) {
            _i = _li.Get(_x);
            if (_returnme.IndexOf(_i) == -1) {
                _returnme.Add(_i);
            }

        }
        ;
        return _returnme;
    }

    /**
     * Drops rows whose first or second comma field equals a whole number from _range_bottom to
     * _range_top. Rows "1,5", "7,2" and "3,4" with the range 1 to 2 leave "3,4". Each row needs at
     * least two fields. The match is on text, so " 1" or "1.0" do not count. When no row matches,
     * the removal list is empty and the whole list comes back.
     */
    public static List _removenumberitemscontaining(BA ba, List _list_in, int _range_bottom, int _range_top) throws Exception {

        List _out_list = new List();

        String _effected_row = "";
        int _range_item = 0;

        List _to_displace = new List();

        int _cli = 0;

        String _first_value = "";
        String _second_value = "";

        // Logs the range before the search starts.
        Common.LogImpl("397779713", "Remove Items Starting with " + BA.NumberToString(_range_bottom) + " and " + BA.NumberToString(_range_top), 0);
        _to_displace.Initialize();

        {
            final int step4 = 1;
            final int limit4 = (int) (_list_in.getSize() - 1);
            _cli = (int) (0);
            for (; (step4 > 0 && _cli <= limit4) || (step4 < 0 && _cli >= limit4); _cli = ((int) (0 + _cli + step4))) {
                _effected_row = BA.ObjectToString(_list_in.Get(_cli));

                {
                    final int step8 = 1;
                    final int limit8 = _range_top;
                    _range_item = (int) (_range_bottom);
                    for (; (step8 > 0 && _range_item <= limit8) || (step8 < 0 && _range_item >= limit8); _range_item = ((int) (0 + _range_item + step8))) {

                        // a row is dropped when its first or second csv value lies in the range
                        _first_value = Common.Regex.Split(",", _effected_row)[(int) (0)];
                        _second_value = Common.Regex.Split(",", _effected_row)[(int) (1)];
                        if (_first_value.equals(BA.NumberToString(_range_item))
                                || _second_value.equals(BA.NumberToString(_range_item))) {
                            // A row is added once for each range number it matches, so "1,2" with
                            // the range 1 to 2 is added twice; _listsubtract then removes up to
                            // that many equal rows.
                            _to_displace.Add((Object) (_effected_row));
                        }

                    }
                }
                ;

            }
        }
        ;

        // Rows are removed from a copy, so _list_in itself stays as it was.
        _out_list = _listsubtract(ba, _list_in, _to_displace);

        return _out_list;
    }

    /**
     * Replaces every literal occurrence of _token in each item of the given list itself, turning
     * non-text items into text; "a-b" with "-" and "+" becomes "a+b".
     */
    public static List _replaceinall(BA ba, List _li, String _token, String _replace) throws Exception {

        int _x = 0;

        int step2 = 1;
        int limit2 = (int) (_li.getSize() - 1);
        _x = (int) (0);
        for (;
                (step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2);
                _x = (int) (_x + step2)) {
            _li.Set(_x, (Object) (BA.ObjectToString(_li.Get(_x)).replace(_token, _replace)));
        }
        ;
        return _li;
    }

    /**
     * Each item is inserted at the front, so [1, 2, 3] becomes [3, 2, 1]; every insert shifts the
     * items already there. An empty input returns a list that was never initialized.
     */
    public static List _reverseorder(BA ba, List _order) throws Exception {

        List _re = new List();

        int _i = 0;

        int step3 = 1;
        int limit3 = (int) (_order.getSize() - 1);
        _i = (int) (0);
        for (;
                (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);
                _i = (int) (_i + step3)) {
            // the result list is only initialized once there is an item to add
            if (Common.Not(_re.IsInitialized())) {
                _re.Initialize();
            }
            _re.InsertAt((int) (0), _order.Get(_i));
        }
        ;
        return _re;
    }

    /**
     * Transposes a table, taking the column count from the first row; [[1, 2, 3], [4, 5, 6]]
     * becomes [[1, 4], [2, 5], [3, 6]]. Every row needs at least as many items as the first.
     */
    public static List _rotatelistoflists(BA ba, List _input) throws Exception {

        List _rotated = new List();

        int _xpx = 0;
        int _ypx = 0;

        List _rows_vector = new List();

        _rotated.Initialize();

        // each column of the input becomes a row of the result
        int step3 = 1;
        int limit3 = (int) (((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get((int) (0))))).getSize() - 1);
        _xpx = (int) (0);
        for (;
                (step3 > 0 && _xpx <= limit3) || (step3 < 0 && _xpx >= limit3);
                _xpx = (int) (_xpx + step3)) {
            int step7 = 1;
            int limit7 = (int) (_input.getSize() - 1);
            _ypx = (int) (0);
            for (;
                    (step7 > 0 && _ypx <= limit7) || (step7 < 0 && _ypx >= limit7);
                    _ypx = (int) (_ypx + step7)) {
                // The first input row starts a new result row for this column; later rows add onto
                // it.
                if (_ypx == 0) {
                    _rows_vector = new List();
                    _rows_vector.Initialize();
                    _rows_vector.Add(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_ypx)))).Get(_xpx));

                    _rotated.Add((Object) (_rows_vector.getObject()));
                } else {
                    // The stored result row is wrapped, appended to and set back in its place.
                    _rows_vector = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_rotated.Get(_xpx))));

                    _rows_vector.Add(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_ypx)))).Get(_xpx));

                    _rotated.Set(_xpx, (Object) (_rows_vector.getObject()));

                }

            }
        }
        ;

        return _rotated;
    }

    /**
     * Turns a table a quarter turn clockwise; [[1, 2], [3, 4]] becomes [[3, 1], [4, 2]]. The
     * column count comes from the first row, and the table before and after is logged.
     */
    public static List _rotatelistoflists90degreesclockwise(BA ba, List _input) throws Exception {

        List _rotated = new List();

        int _xpx = 0;
        int _ypx = 0;

        List _rows_vector = new List();

        _rotated.Initialize();

        // each column, read from the last row up to the first, becomes a row of the result
        int step3 = 1;
        int limit3 = (int) (((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get((int) (0))))).getSize() - 1);
        _xpx = (int) (0);
        for (;
                (step3 > 0 && _xpx <= limit3) || (step3 < 0 && _xpx >= limit3);
                _xpx = (int) (_xpx + step3)) {
            // Rows are read from the bottom up, which puts the last input row first in each result
            // row.
            int step7 = -1;
            int limit7 = (int) (0);
            _ypx = (int) (_input.getSize() - 1);
            for (;
                    (step7 > 0 && _ypx <= limit7) || (step7 < 0 && _ypx >= limit7);
                    _ypx = (int) (_ypx + step7)) {
                // The bottom row is visited first, so it starts the result row for this column.
                if (_ypx == _input.getSize() - 1) {
                    _rows_vector = new List();
                    _rows_vector.Initialize();
                    _rows_vector.Add(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_ypx)))).Get(_xpx));

                    _rotated.Add((Object) (_rows_vector.getObject()));
                } else {

                    _rows_vector = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_rotated.Get(_xpx))));

                    _rows_vector.Add(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_input.Get(_ypx)))).Get(_xpx));

                    _rotated.Set(_xpx, (Object) (_rows_vector.getObject()));

                }

            }
        }
        ;
        Common.LogImpl("3100139027", "before rotation 270 ccw:", 0);
        Common.LogImpl("3100139028", BA.ObjectToString(_input), 0);
        Common.LogImpl("3100139029", "after", 0);
        Common.LogImpl("3100139030", BA.ObjectToString(_rotated), 0);

        return _rotated;
    }

    /**
     * Writes _item_in at column _x of row _y in the given table and returns that same table; both
     * indices must already exist.
     */
    public static List _setxyinlistoflists(BA ba, List _list, Object _item_in, int _x, int _y) throws Exception {

        List _rowvector = new List();

        _rowvector = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_list.Get(_y))));

        _rowvector.Set(_x, _item_in);

        _list.Set(_y, (Object) (_rowvector.getObject()));

        return _list;
    }

    /**
     * Length of each item's text; ["ab", "xyz"] gives [2, 3], and numbers are measured by their
     * text. An uninitialized or empty input returns a list that was never initialized.
     */
    public static List _stringtostringlength(BA ba, List _strings) throws Exception {

        List _string_length = new List();

        int _x = 0;

        if (_strings.IsInitialized() && _strings.getSize() > 0) {
            _string_length.Initialize();
            int step3 = 1;
            int limit3 = _strings.getSize() - 1;
            _x = (int) (0);
            for (step3 = (limit3 - _x) < 0 ? -1 : 1;
                    (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3);
                    _x = (int) (_x + step3)) {

                _string_length.Add((Object) (BA.ObjectToString(_strings.Get(_x)).length()));

            }
            ;
        }

        return _string_length;
    }
}
