package units;

import android.content.Context;

import com.talnofen.vanillapp.util.AppPreferences;

import java.util.Locale;

/**
 * Formats body measures in the user's measurement system ("metric" or "imperial").
 */
public final class UnitFormatter {

    private UnitFormatter() {
    }

    /** A height given in centimetres, e.g. "180 cm", or "5'11\"" for imperial users. */
    public static String formatHeight(Context context, int centimetres) {
        if ("imperial".equals(AppPreferences.getMeasurementSystem(context))) {
            int totalInches = (int) Math.round(centimetres / 2.54);
            return String.format(Locale.US, "%d'%d\"", totalInches / 12, totalInches % 12);
        }
        return String.format(Locale.getDefault(), "%d cm", centimetres);
    }
}
