package dialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.talnofen.vanillapp.view.activity.EditUserActionCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker that starts at date (in pattern, or today when empty or unreadable) and hands the
 * chosen date, formatted with pattern, to the callback. pastOnly forbids future dates and
 * adultsOnly dates less than 18 years ago.
 */
public final class DateSelectDialog extends DatePickerDialog {

    public DateSelectDialog(Context context, String date, final String pattern, boolean pastOnly, boolean adultsOnly, final EditUserActionCallback callback) {
        super(context, null, 2000, 0, 1);
        Calendar start = Calendar.getInstance();
        if (date != null && !date.isEmpty()) {
            try {
                start.setTime(new SimpleDateFormat(pattern, Locale.US).parse(date));
            } catch (ParseException e) {
                start = Calendar.getInstance();
            }
        }
        updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        Calendar max = Calendar.getInstance();
        if (adultsOnly) {
            max.add(Calendar.YEAR, -18);
        }
        if (pastOnly || adultsOnly) {
            getDatePicker().setMaxDate(max.getTimeInMillis());
        }
        setOnDateSetListener(new OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.set(year, month, dayOfMonth);
                callback.onDateSelected(new SimpleDateFormat(pattern, Locale.US).format(chosen.getTime()));
            }
        });
    }
}
