/*
 * Login form whose button passes the two inputs to FacebookLoginHelper.login and whose
 * forgot-password link opens the activity's shared ResetPasswordDialog. ErrorDialog caches one
 * instance on the activity, so the inputs and their text live as long as that instance.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.FacebookLoginHelper;
import com.talnofen.vanillapp.view.activity.MainActivity;

/**
 * The login form of the login screen: username or email and password, and the way to reset a
 * forgotten password.
 */
public final class OptionsDialog extends Dialog {
    public final MainActivity activity;
    public final FacebookLoginHelper helper;
    public final TextInputEditText usernameOrEmailInput;
    public final TextInputEditText passwordInput;

    public OptionsDialog(final MainActivity activity, final FacebookLoginHelper helper) {
        super(activity, R.style.CustomDialog);
        this.activity = activity;
        this.helper = helper;
        setContentView(R.layout.dialog_login);
        this.usernameOrEmailInput = findViewById(R.id.usernameOrEmailInput);
        this.passwordInput = findViewById(R.id.passwordInput);
        ((MaterialButton) findViewById(R.id.loginDialogButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username or email is trimmed, but the password is sent as typed, so spaces
                // inside or around it count.
                helper.login(String.valueOf(usernameOrEmailInput.getText()).trim(), String.valueOf(passwordInput.getText()));
            }
        });
        findViewById(R.id.forgotPasswordTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler leaves the form open, unlike the one in ErrorDialog, which
                // dismisses first.
                ResetPasswordDialog.open(activity);
            }
        });
    }
}
