package raldadex.minegames;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What a finger does in the settings tests: taps texts and cells on the screen of the started program. */
class SettingsUi {
    final Host h;

    SettingsUi(Host h) {
        this.h = h;
    }

    /** Starts the program and waits until the first-run bubble (whose holder takes every tap) has gone. */
    static SettingsUi start() throws Exception {
        SettingsUi u = new SettingsUi(Host.launch(3000));
        Host.idle(3000);
        return u;
    }

    b4xmainpage page() {
        return (b4xmainpage) b4xpages._getpage(null, "MainPage");
    }

    View screen() {
        return h.activity.getWindow().getDecorView();
    }

    /** The shown TextView whose text is the given one, the last drawn (topmost) one if several; a shown dialog first. */
    TextView find(String text) {
        return find(text, false);
    }

    /** The shown TextView whose text is or (part) holds the given one, as find(text). */
    TextView find(String text, boolean part) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView t = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text, part) : null;
        return t != null ? t : find(screen(), text, part);
    }

    static TextView find(View v, String text, boolean part) {
        if (!v.isShown())
            return null;
        TextView found = null;
        if (v instanceof TextView) {
            String s = ((TextView) v).getText().toString();
            if (part ? s.contains(text) : s.equals(text))
                found = (TextView) v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text, part);
                if (t != null)
                    found = t;
            }
        return found;
    }

    /** The last shown view of the class under v. */
    static <T extends View> T shown(View v, Class<T> cls) {
        if (!v.isShown())
            return null;
        T found = cls.isInstance(v) ? cls.cast(v) : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = shown(((ViewGroup) v).getChildAt(i), cls);
                if (t != null)
                    found = t;
            }
        return found;
    }

    /** Taps the text with a finger: the touch goes to whatever is on top at the text's middle. */
    void tap(String text) {
        View v = find(text);
        if (v == null)
            throw new AssertionError("not on screen: " + text);
        tap(v);
    }

    /** Taps the middle of the view with a finger. */
    static void tap(View v) {
        // a row below the fold is scrolled up first, as a finger would
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Host.idle(100);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        touch(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    /** The phone's back key. */
    void back() {
        h.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        h.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.idle(1000);
    }

    /** Chooses the option of a choice row of the drawer (which must be open). */
    void choose(String row, String option) {
        tap(row);
        tap(option);
        Host.idle(1000);
    }

    /** The number of mines laid in the field. */
    int mines() {
        b4xmainpage p = page();
        int n = 0;
        for (int x = 0; x < p._fieldproperties.cols; x++)
            for (int y = 0; y < p._fieldproperties.rows; y++)
                if (p._minefield[x][y].equals("*"))
                    n++;
        return n;
    }

    /** A tap at x, y of the screen, on whatever view is on top there. */
    void tapAt(float x, float y) {
        touch(screen(), x, y);
    }

    /** The pixels of the screen where the view is, as they are drawn now. */
    int[] picture(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View s = screen();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(s.getWidth(), s.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        s.draw(new android.graphics.Canvas(bmp));
        int[] px = new int[v.getWidth() * v.getHeight()];
        bmp.getPixels(px, 0, v.getWidth(), at[0], at[1], v.getWidth(), v.getHeight());
        return px;
    }

    /** Opens the drawer with the hamburger. */
    void openDrawer() throws Exception {
        tap((View) page()._settingsbutton.getObject());
    }

    /** A finger down at x, y of the view, held for the given time, then up. */
    static void press(View v, float x, float y, long holdMillis) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        Host.idle(holdMillis);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap at x, y of the view. */
    static void touch(View v, float x, float y) {
        press(v, x, y, 50);
        Host.idle(500);
    }

    /** A finger dragged over the view from x, y by dx, dy. */
    static void drag(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            Host.idle(20);
            v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        Host.idle(500);
    }

    /** The overlay of the cell at column x, row y, that takes the finger. */
    View cell(int x, int y) throws Exception {
        return (View) page()._responsegrid._getitembyxy(x, y)._layeredview._clickoverlaypanel.getObject();
    }

    /** A finger down and up on the cell at column x, row y. */
    void tapCell(int x, int y) throws Exception {
        touch(cell(x, y), 5, 5);
    }
}
