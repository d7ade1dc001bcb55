/*
 * Formats timestamps as text and measures the minutes elapsed since the start of the current month
 * in GMT+8.
 */
package app.datastore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DayClock {
    public static final DayClock INSTANCE = new DayClock();

    /**
     * A new SimpleDateFormat on each call means no instance of that non-thread-safe class is
     * shared; an invalid pattern yields the text IllegalTime instead of an exception.
     */
    public final String timeToStr(long timeMills, String format) {
        String str;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            str = simpleDateFormat.format(new Date(timeMills));
        } catch (Exception e) {
            str = "IllegalTime";
        }
        return str;
    }

    public final String timeToStr(long timeMills) {
        return timeToStr(timeMills, "yyyy-MM-dd HH:mm:ss");
    }

    public final long minutesSinceFirstDay() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        Calendar first = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // Fields 5, 11, 12, 13 and 14 are DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and
        // MILLISECOND, so this is midnight on the 1st; on the 3rd at 01:30 the result is 2*1440+90
        // = 2970.
        first.set(5, 1);
        first.set(11, 0);
        first.set(12, 0);
        first.set(13, 0);
        first.set(14, 0);
        return (calendar.getTimeInMillis() - first.getTimeInMillis()) / ((long) 60000);
    }
}
