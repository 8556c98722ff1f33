// Stand-in for B4A's DateTime keywords (anywheresoftware.b4a.keywords.DateTime, also Common.DateTime and Common.DateTime_2): ticks and their text. All static.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
    public static final long TicksPerDay = 24 * 3600 * 1000L;

    /** Process-wide patterns (SimpleDateFormat), B4A's defaults. */
    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm:ss";

    /** The wall clock at boot: now = it + the time since boot, so that now moves with the host's clock (also its simulated one). */
    private static final long bootTime = System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime();

    public static long getNow() {
        return bootTime + android.os.SystemClock.elapsedRealtime();
    }

    /** The date part of the ticks, in the device's time zone and language. */
    public static String Date(long ticks) {
        return new SimpleDateFormat(dateFormat).format(new Date(ticks));
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat(timeFormat).format(new Date(ticks));
    }

    public static String getDateFormat() {
        return dateFormat;
    }

    public static void setDateFormat(String pattern) {
        dateFormat = pattern;
    }

    public static String getTimeFormat() {
        return timeFormat;
    }

    public static void setTimeFormat(String pattern) {
        timeFormat = pattern;
    }
}
