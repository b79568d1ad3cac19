package date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date text in a given pattern, such as "yyyy-MM-dd" for the per-day counters kept in prefs.
 */
public class DateFormatUtils {

    public static String formatNow(String pattern) {
        // A new SimpleDateFormat is made on every call because it is not thread-safe. Locale.CHINA
        // keeps output the same whatever the device locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Today's date in the pattern, used as a prefs key that changes every day.
     */
    public static String todayKey(String pattern) {
        return formatNow(pattern);
    }

    /**
     * @return the date, or null when the text does not match the pattern
     */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whole days from {@code to} until {@code from}: positive while {@code from} is later.
     */
    public static long diff(Date from, Date to) {
        // toDays truncates toward zero: 47 hours gives 1 and -47 hours gives -1. A null argument,
        // such as a failed parse, throws NullPointerException.
        return TimeUnit.MILLISECONDS.toDays(from.getTime() - to.getTime());
    }
}
