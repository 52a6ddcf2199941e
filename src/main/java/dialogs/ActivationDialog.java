/*
 * The typed code is trimmed and posted with the username or e-mail on the default EventBus. An
 * empty code posts nothing, and the dialog never closes itself on activate. Tapping resend
 * disables the link before asking helper to mail the code again, so repeated taps cannot start
 * several sends at once. The nested Binding looks up the four views once.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.FacebookLoginHelper;
import com.talnofen.vanillapp.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import event.ActivateUserEvent;

/**
 * Asks for the activation code mailed to the account. Activate posts an ActivateUserEvent, which
 * MainActivity handles; the resend link (binding.b0) stays disabled until a failed resend turns it
 * back on.
 */
public final class ActivationDialog extends Dialog {
    public final String usernameOrEmail;
    public final FacebookLoginHelper helper;
    public final Binding binding;

    public ActivationDialog(MainActivity activity, final String usernameOrEmail, final FacebookLoginHelper helper) {
        super(activity, R.style.CustomDialog);
        this.usernameOrEmail = usernameOrEmail;
        this.helper = helper;
        setContentView(R.layout.dialog_activation);
        // This must follow setContentView, because before it findViewById would find none of the
        // views.
        this.binding = new Binding(this);
        binding.messageTextView.setText(activity.getString(R.string.activation_message, usernameOrEmail));
        binding.activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf and trim turn " 123 " into "123", so input made only of spaces
                // posts nothing.
                String code = String.valueOf(binding.codeInput.getText()).trim();
                if (!code.isEmpty()) {
                    EventBus.getDefault().post(new ActivateUserEvent(usernameOrEmail, code));
                }
            }
        });
        binding.b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                helper.sendActivationMail(usernameOrEmail);
            }
        });
    }

    /** Views of dialog_activation. */
    public static final class Binding {
        public final TextView messageTextView;
        public final TextInputEditText codeInput;
        public final MaterialButton activateButton;
        /** The resend-mail link. */
        public final TextView b0;

        /**
         * Expects the dialog's content view to be set already, otherwise every field here is null.
         */
        Binding(Dialog dialog) {
            this.messageTextView = dialog.findViewById(R.id.activationMessageTextView);
            this.codeInput = dialog.findViewById(R.id.activationCodeInput);
            this.activateButton = dialog.findViewById(R.id.activateButton);
            this.b0 = dialog.findViewById(R.id.resendActivationMailTextView);
        }
    }
}
