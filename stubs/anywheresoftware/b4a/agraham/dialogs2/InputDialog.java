// Stand-in for Andrew Graham's Dialogs2 library (anywheresoftware.b4a.agraham.dialogs2.InputDialog): only its TimeDialog is used.
package anywheresoftware.b4a.agraham.dialogs2;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.Calendar;

public class InputDialog {

    /** A dialog with a time picker; the chosen time is read back as ticks. */
    public static class TimeDialog {
        private long ticks = System.currentTimeMillis();
        private boolean is24Hours;

        /** The time of day of the ticks (their date is kept, seconds are dropped). */
        public void setTimeTicks(long value) {
            ticks = value;
        }

        public long getTimeTicks() {
            return ticks;
        }

        public void setIs24Hours(boolean value) {
            is24Hours = value;
        }

        public void SetTime(int hour, int minute, boolean twentyFourHours) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(ticks);
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            ticks = c.getTimeInMillis();
            is24Hours = twentyFourHours;
        }

        /**
         * Shows the picker with the message, title and the buttons whose text is not empty. The
         * answer (Common.DialogResponse: POSITIVE, CANCEL, NEGATIVE; CANCEL when dismissed) is
         * raised on ba as dialog_result, with the returned dialog as sender. POSITIVE keeps the time.
         */
        public Object ShowAsync(String message, String title, String positive, String cancel, String negative,
                final BA ba, Bitmap icon, boolean cancelable) {
            final Calendar c = Calendar.getInstance();
            c.setTimeInMillis(ticks);
            final TimePicker picker = new TimePicker(ba.getActivity());
            picker.setIs24HourView(is24Hours);
            picker.setHour(c.get(Calendar.HOUR_OF_DAY));
            picker.setMinute(c.get(Calendar.MINUTE));
            AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivity()).setView(picker).setCancelable(cancelable);
            if (message != null && message.length() > 0)
                b.setMessage(message);
            if (title != null && title.length() > 0)
                b.setTitle(title);
            if (icon != null)
                b.setIcon(new BitmapDrawable(ba.getActivity().getResources(), icon));
            return Common.showDialog(b, positive, cancel, negative, (d, which) -> {
                if (which == Common.DialogResponse.POSITIVE)
                    SetTime(picker.getHour(), picker.getMinute(), is24Hours);
                ba.raiseEvent(d, "dialog_result", which);
            });
        }
    }
}
