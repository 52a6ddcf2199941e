/*
 * Builds a NumberPicker whose positions are indexes into values and whose labels are those values
 * formatted by UnitFormatter. The picker starts at the entry equal to EditUserActivity.height.
 * Save maps the chosen position back to its value and hands it to updateField on the callback's
 * activity.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.EditUserActivity;
import com.talnofen.vanillapp.view.activity.PhotoMenuCallback;

import units.UnitFormatter;

/**
 * Height picker of the edit-profile screen: the values are centimetres, shown in the user's
 * measurement system; the chosen one is sent as the "height" field.
 */
public final class ValuePickerDialog extends AlertDialog {
    public final NumberPicker picker;

    public ValuePickerDialog(final Context context, final int[] values, final PhotoMenuCallback callback) {
        super(context);
        setTitle(context.getString(R.string.height));
        this.picker = new NumberPicker(context);
        String[] labels = new String[values.length];
        // Stays 0, the first entry, when no value equals the current height; if several values
        // match, the last match wins.
        int selected = 0;
        for (int i = 0; i < values.length; i++) {
            labels[i] = UnitFormatter.formatHeight(context, values[i]);
            if (values[i] == EditUserActivity.height) {
                selected = i;
            }
        }
        this.picker.setMinValue(0);
        this.picker.setMaxValue(values.length - 1);
        this.picker.setDisplayedValues(labels);
        this.picker.setValue(selected);
        setView(this.picker);
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For example, values {150, 151, 152} with height 151 start at position 1, and
                // choosing position 2 sends 152.
                callback.activity.updateField(values[ValuePickerDialog.this.picker.getValue()], "height", null);
            }
        });
    }
}
