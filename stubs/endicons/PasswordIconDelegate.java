// Stand-in for an end-icon delegate of Material's TextInputLayout (package-private in the served library): the icon that shows or hides a password.
package endicons;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordIconDelegate {
    public EditText editText;
    public View iconView;

    public PasswordIconDelegate(EditText editText, View iconView) {
        this.editText = editText;
        this.iconView = iconView;
    }

    /** The icon is "activated" while the password is shown as plain text. */
    public void refreshIconState() {
        if (iconView != null && editText != null) {
            iconView.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
