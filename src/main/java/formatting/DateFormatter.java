package formatting;

import android.content.Context;
import android.text.format.DateFormat;

import com.talnofen.vanillapp.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns the server's UTC date strings into the dates the lists show.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * Formats a server date ("yyyy-MM-dd HH:mm:ss", UTC) in the device's zone: the time alone for
     * today, day and month with the time within this year, else the full date. A null or
     * unreadable value gives "".
     */
    public static String formatDate(Context context, String serverDate) {
        if (serverDate == null) {
            return "";
        }
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = parser.parse(serverDate);
        } catch (ParseException e) {
            return "";
        }
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time = DateFormat.getTimeFormat(context).format(date);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
                return time;
            }
            return new SimpleDateFormat("d MMM", Locale.getDefault()).format(date) + " " + time;
        }
        return DateFormat.getMediumDateFormat(context).format(date);
    }

    /**
     * The text of a photo or story disapproval reason code, or 0 when the code is null or unknown.
     */
    public static int getReasonStringId(Integer reason) {
        if (reason == null) {
            return 0;
        }
        switch (reason) {
            case 1:
                return R.string.disapproval_reason_1;
            case 2:
                return R.string.disapproval_reason_2;
            default:
                return 0;
        }
    }

    /**
     * Reads a server date ("yyyy-MM-dd HH:mm:ss", UTC) as a local date-time in the device's zone,
     * or null when it is null or unreadable.
     */
    public static LocalDateTime parseLocalDateTime(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        try {
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC().parseDateTime(serverDate)
                    .withZone(DateTimeZone.getDefault()).toLocalDateTime();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Reads a date stored by the app ("yyyy-MM-dd HH:mm:ss", UTC) as an instant, or null when it is
     * null or unreadable.
     */
    public static DateTime parse(String storedDate) {
        if (storedDate == null) {
            return null;
        }
        try {
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC().parseDateTime(storedDate);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Time from a server date ("yyyy-MM-dd HH:mm:ss", UTC) until now, or null when it is null or
     * unreadable.
     */
    public static Duration durationSince(String serverDate) {
        DateTime then = parse(serverDate);
        return then == null ? null : new Duration(then, new DateTime(DateTimeZone.UTC));
    }

    /**
     * Same as parseLocalDateTime: a server date as a local date-time of the device, or null.
     */
    public static LocalDateTime parseDateTime(String serverDate) {
        return parseLocalDateTime(serverDate);
    }

    /**
     * Whole years from a birth date ("yyyy-MM-dd", a time part is ignored) to today; -1 when it
     * cannot be read.
     */
    public static int calculateAge(String birthDate) {
        try {
            String day = birthDate.length() > 10 ? birthDate.substring(0, 10) : birthDate;
            LocalDate born = DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(day);
            return Years.yearsBetween(born, new LocalDate()).getYears();
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
