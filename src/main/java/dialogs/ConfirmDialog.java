/*
 * Both constructors end in the five-argument one, which fills the title and message and wires both
 * buttons to ClickDispatcher with this dialog. The short form uses the login terms texts and
 * passes no cancel action. onCancel runs only when the dialog is cancelled, for example by back,
 * not when it is merely dismissed.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;

import app.clicks.ClickDispatcher;

/**
 * Asks the user to confirm. The confirm button runs onConfirm and closes the dialog
 * (ClickDispatcher kind 10); cancelling runs onCancel when one is given.
 */
public final class ConfirmDialog extends Dialog {
    public final Runnable onConfirm;
    public final Runnable onCancel;

    /**
     * The terms confirmation shown before a social login.
     */
    public ConfirmDialog(Context context, Runnable onConfirm) {
        this(context, context.getString(R.string.login_terms_title), context.getString(R.string.login_terms_message), onConfirm, null);
    }

    public ConfirmDialog(Context context, String title, String message, Runnable onConfirm, final Runnable onCancel) {
        super(context, R.style.CustomDialog);
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialogTitleTextView)).setText(title);
        ((TextView) findViewById(R.id.confirmMessageTextView)).setText(message);
        ((MaterialButton) findViewById(R.id.confirmButton)).setOnClickListener(new ClickDispatcher(this, 10));
        ((MaterialButton) findViewById(R.id.confirmCancelButton)).setOnClickListener(new ClickDispatcher(this, 0));
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // onCancel can be null, as it is from the terms constructor, and then cancelling
                // does nothing extra.
                if (onCancel != null) {
                    onCancel.run();
                }
            }
        });
    }
}
