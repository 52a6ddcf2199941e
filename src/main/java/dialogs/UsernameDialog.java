package dialogs;

import android.app.Dialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.HomeActivity;

import app.clicks.ClickDispatcher;

/**
 * Asks an account without a username for one. Save (ClickDispatcher kind 14) checks it and sends
 * it; ProfileUpdateCallback closes the dialog on success or turns the button back on.
 */
public final class UsernameDialog extends Dialog {
    public final HomeActivity activity;
    public final Binding binding;

    public UsernameDialog(HomeActivity activity) {
        super(activity, R.style.CustomDialog);
        this.activity = activity;
        setContentView(R.layout.dialog_username);
        setCancelable(false);
        this.binding = new Binding(this);
        binding.Z.setOnClickListener(new ClickDispatcher(this, 14));
    }

    /** Views of dialog_username: a0 the username field, Z the save button. */
    public static final class Binding {
        public final TextInputEditText a0;
        public final MaterialButton Z;

        Binding(Dialog dialog) {
            this.a0 = dialog.findViewById(R.id.usernameInput);
            this.Z = dialog.findViewById(R.id.usernameSaveButton);
        }
    }
}
