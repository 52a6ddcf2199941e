/*
 * Builds the dialog shown after a failed login, with three buttons that each dismiss it first. Try
 * again shows the login form kept in the activity's optionsDialog field and creates that form only
 * when the field is null. Forgot password hands over to ResetPasswordDialog.open, which reuses the
 * activity's reset dialog in the same way.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.FacebookLoginHelper;
import com.talnofen.vanillapp.view.activity.MainActivity;

/**
 * Shown after a failed login: try again (the login form), reset the password, or close.
 */
public final class ErrorDialog extends Dialog {
    public final MainActivity activity;
    public final FacebookLoginHelper helper;

    public ErrorDialog(final MainActivity activity, final FacebookLoginHelper helper) {
        super(activity, R.style.CustomDialog);
        this.activity = activity;
        this.helper = helper;
        setContentView(R.layout.dialog_login_error);
        findViewById(R.id.errorTryAgainButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Reusing the cached form keeps what the user already typed in its inputs.
                if (activity.optionsDialog == null) {
                    activity.optionsDialog = new OptionsDialog(activity, helper);
                }
                activity.optionsDialog.show();
            }
        });
        findViewById(R.id.errorForgotPasswordButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ResetPasswordDialog.open(activity);
            }
        });
        findViewById(R.id.errorOkButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
