// Stand-in for an end-icon delegate of Material's TextInputLayout (package-private in the served library): the icon that clears the field.
package endicons;

import android.view.View;
import android.widget.EditText;

public class ClearTextIconDelegate {
    public EditText textField;
    public View iconView;

    public ClearTextIconDelegate(EditText textField, View iconView) {
        this.textField = textField;
        this.iconView = iconView;
    }

    /** The icon shows only while the field holds text. */
    public void refreshIconState() {
        if (iconView != null) {
            boolean hasText = textField != null && textField.getText() != null && textField.getText().length() > 0;
            iconView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}
