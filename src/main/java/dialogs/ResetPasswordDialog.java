package dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import event.ChangePasswordEvent;
import event.ForgotPasswordEvent;

/**
 * Two steps: send a reset code to an email (ForgotPasswordEvent), then change the password with
 * that code (ChangePasswordEvent). MainActivity handles both events and re-enables the pressed
 * button when a request fails.
 */
public final class ResetPasswordDialog extends Dialog {
    public final Binding binding;

    public ResetPasswordDialog(MainActivity activity) {
        super(activity, R.style.CustomDialog);
        setContentView(R.layout.dialog_reset_password);
        this.binding = new Binding(this);
        // The address a code was last requested for, kept by MainActivity.
        binding.emailInput.setText(AppPreferences.getPreferences(activity).getString("emailRequestedResetCode", ""));
        binding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = String.valueOf(binding.emailInput.getText()).trim();
                if (!email.isEmpty()) {
                    v.setEnabled(false);
                    EventBus.getDefault().post(new ForgotPasswordEvent(email));
                }
            }
        });
        binding.changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = String.valueOf(binding.emailInput.getText()).trim();
                String code = String.valueOf(binding.codeInput.getText()).trim();
                String password = String.valueOf(binding.newPasswordInput.getText());
                if (!email.isEmpty() && !code.isEmpty() && !password.isEmpty()) {
                    v.setEnabled(false);
                    EventBus.getDefault().post(new ChangePasswordEvent(email, code, password));
                }
            }
        });
    }

    /**
     * Shows the dialog of the activity, creating it on first use.
     */
    public static void open(MainActivity activity) {
        ResetPasswordDialog dialog = activity.getResetPasswordDialog();
        if (dialog == null) {
            dialog = new ResetPasswordDialog(activity);
            activity.setResetPasswordDialog(dialog);
        }
        dialog.show();
    }

    /**
     * The code was mailed: the code and new password fields appear, and the send button can be
     * used again to ask for another code.
     */
    public final void onResetCodeSent() {
        binding.codeContainer.setVisibility(View.VISIBLE);
        binding.sendCodeButton.setEnabled(true);
    }

    /** Views of dialog_reset_password. */
    public static final class Binding {
        public final TextInputEditText emailInput;
        public final MaterialButton sendCodeButton;
        public final LinearLayout codeContainer;
        public final TextInputEditText codeInput;
        public final TextInputEditText newPasswordInput;
        public final MaterialButton changePasswordButton;

        Binding(Dialog dialog) {
            this.emailInput = dialog.findViewById(R.id.resetEmailInput);
            this.sendCodeButton = dialog.findViewById(R.id.sendCodeButton);
            this.codeContainer = dialog.findViewById(R.id.resetCodeContainer);
            this.codeInput = dialog.findViewById(R.id.resetCodeInput);
            this.newPasswordInput = dialog.findViewById(R.id.newPasswordInput);
            this.changePasswordButton = dialog.findViewById(R.id.changePasswordButton);
        }
    }
}
