// Stand-in for B4A's Common keywords (anywheresoftware.b4a.keywords.Common): Wait For, Sleep, CallSub,
// logging, math, conversions and the few dialogs and activity calls that the game makes. All static.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1f;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final DateTime DateTime = null;
    public static final DateTime DateTime_2 = null;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final Regex Regex = null;
    public static final Bit Bit = null;
    private static final Random random = new Random();

    public static class DialogResponse {
        public static final int POSITIVE = -1;
        public static final int CANCEL = -3;
        public static final int NEGATIVE = -2;
    }

    /** The value of a resumable sub, given to Wait For ... Complete. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- resumable subs ----

    /** Wait For: resumes rs when the named event is raised on ba, or when the awaited sub completes. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        if (event.equalsIgnoreCase("complete")) {
            if (senderFilter instanceof ResumableSubWrapper)
                senderFilter = ((ResumableSubWrapper) senderFilter).getObjectOrNull();
            if (senderFilter instanceof BA.ResumableSub) {
                BA.ResumableSub awaited = (BA.ResumableSub) senderFilter;
                if (awaited.completed)
                    resumeLater(ba, rs, new Object[] {awaited.returnValue});
                else
                    awaited.waiters.add(new Object[] {rs, ba});
            } else
                resumeLater(ba, rs, new Object[] {senderFilter});
            return;
        }
        ba.waitForEvent(event, rs, senderFilter);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        rs.completed = true;
        rs.returnValue = value;
        for (Object[] w : rs.waiters)
            resumeLater((BA) w[1], (BA.ResumableSub) w[0], new Object[] {value});
        rs.waiters.clear();
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                rs.resumeNow(ba, null);
            }
        }, Math.max(0, ms));
    }

    private static void resumeLater(final BA ba, final BA.ResumableSub rs, final Object[] result) {
        BA.handler.post(new Runnable() {
            public void run() {
                rs.resumeNow(ba, result);
            }
        });
    }

    // ---- subs by name ----

    /** Calls the sub of target by name; the calling instance (ba's) is the Sender there. */
    private static Object callSub(BA ba, Object target, String sub, Object... args) {
        Object sender = ba == null ? null : ba.eventsTarget;
        try {
            if (target instanceof BA.SubDelegator) {
                Object r = ((BA.SubDelegator) target).callSub(sub, sender, args);
                if (r != BA.SubDelegator.SubNotFound)
                    return r;
            }
            return BA.callSubByName(sender, target, sub, args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void callSubLater(final BA ba, final Object target, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                callSub(ba, target, sub, args);
            }
        });
    }

    public static Object CallSubNew(BA ba, Object target, String sub) {
        return callSub(ba, target, sub);
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object arg1) {
        return callSub(ba, target, sub, arg1);
    }

    public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        return callSub(ba, target, sub, arg1, arg2);
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        callSubLater(ba, target, sub);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg1) {
        callSubLater(ba, target, sub, arg1);
    }

    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        callSubLater(ba, target, sub, arg1, arg2);
    }

    /**
     * A custom view's event: the sub raised later on the view's callback, with the view (ba's instance) as the Sender.
     * A class instance gets it through its BA (so that a Wait For sees it), a module as from CallSubDelayed.
     */
    public static void raiseOnCallBack(BA ba, Object callback, String sub, Object... params) {
        if (callback instanceof B4AClass.ImplB4AClass && ((B4AClass.ImplB4AClass) callback).ba != null)
            ((B4AClass.ImplB4AClass) callback).ba.raiseEventFromUI(ba.eventsTarget, sub, params);
        else
            callSubLater(ba, callback, sub, params);
    }

    public static boolean SubExists(BA ba, Object target, String sub) {
        return BA.subExists(target, sub);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    // ---- logging and strings ----

    public static void LogImpl(String id, String message, int color) {
        // The id and color are dropped in this stub; in B4A, LogColor shows the message in that
        // color in the IDE's log.
        BA.Log(message);
    }

    /**
     * The format argument is ignored in this stub, unlike B4A, whose smart strings apply formats
     * such as date, time, xml or a number format to the value.
     */
    public static String SmartStringFormatter(String format, Object value) {
        if (value instanceof Number && !(value instanceof Float || value instanceof Double))
            return String.valueOf(value);
        return BA.ObjectToString(value);
    }

    public static String Chr(int code) {
        return String.valueOf((char) code);
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s.trim());
            return !s.trim().isEmpty() && !s.contains("d") && !s.contains("f") && !s.contains("D") && !s.contains("F");
        } catch (Exception e) {
            return false;
        }
    }

    public static String GetType(Object o) {
        return o == null ? "null" : o.getClass().getName();
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    // ---- collections ----

    public static List ArrayToList(Object array) {
        List l = new List();
        l.Initialize();
        int n = java.lang.reflect.Array.getLength(array);
        for (int i = 0; i < n; i++)
            l.Add(java.lang.reflect.Array.get(array, i));
        return l;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    // ---- math ----

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Power(double b, double e) {
        return Math.pow(b, e);
    }

    public static double Sqrt(double d) {
        return Math.sqrt(d);
    }

    public static double SinD(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    public static double CosD(double deg) {
        return Math.cos(Math.toRadians(deg));
    }

    public static double ATan2D(double y, double x) {
        return Math.toDegrees(Math.atan2(y, x));
    }

    /** A random int from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    // ---- screen ----

    private static float density() {
        return BA.applicationContext == null ? Density : BA.applicationContext.getResources().getDisplayMetrics().density;
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * density());
    }

    /** A percentage of the screen width, in pixels. */
    public static float PerXToCurrent(float percent, BA ba) {
        return BA.applicationContext.getResources().getDisplayMetrics().widthPixels * percent / 100f;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    // ---- activities, dialogs, toasts ----

    public static void StartActivity(BA ba, Object o) {
        Context c = ba.getActivity() != null ? ba.getActivity() : BA.applicationContext;
        Intent i;
        // Only an Intent or an activity class is accepted here; B4A's StartActivity also takes the
        // activity's name as a string, which this stub rejects with IllegalArgumentException.
        if (o instanceof Intent)
            i = (Intent) o;
        else if (o instanceof Class)
            i = new Intent(c, (Class<?>) o);
        else
            throw new IllegalArgumentException("StartActivity: " + o);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void ExitApplication() {
        // This stub only finishes mainActivity, unlike B4A, where ExitApplication ends the whole
        // process.
        if (mainActivity != null)
            mainActivity.finish();
    }

    /** The activity that shows the game (set by the main activity). */
    public static Activity mainActivity;

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds the buttons whose text is not empty and shows the dialog; answer gets the button's DialogResponse, or CANCEL
     * when the dialog is dismissed, with the dialog. Shared by the message boxes and dialogs of the stand-ins.
     */
    public static AlertDialog showDialog(AlertDialog.Builder b, String positive, String cancel, String negative,
            final DialogInterface.OnClickListener answer) {
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, answer);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, answer);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, answer);
        b.setOnCancelListener(d -> answer.onClick(d, DialogResponse.CANCEL));
        AlertDialog dialog = b.create();
        dialog.show();
        return dialog;
    }

    /** Shows a message box; its answer (DialogResponse) is raised on ba as msgbox_result with the dialog as sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        // The icon is ignored in this stub, unlike B4A, which shows an initialized bitmap as the
        // dialog's icon.
        return showDialog(new AlertDialog.Builder(ba.getActivity()).setMessage(message).setTitle(title).setCancelable(cancelable),
                positive, cancel, negative, (d, which) -> ba.raiseEvent(d, "msgbox_result", which));
    }

    /** Shows a list; the chosen index (or -3 when cancelled) is raised on ba as inputlist_result. */
    public static Object InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        DialogInterface.OnClickListener l = (d, which) -> ba.raiseEvent(d, "inputlist_result", which);
        // The checkedItem argument is ignored here: the items show as a plain list with none
        // preselected, unlike B4A, which marks the item at that index.
        return showDialog(new AlertDialog.Builder(ba.getActivity()).setTitle(title).setCancelable(cancelable).setItems(texts, l), null, null, null, l);
    }
}
