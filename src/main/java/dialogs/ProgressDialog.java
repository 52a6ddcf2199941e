/*
 * Non-cancelable spinner whose message view is looked up once, after setContentView. setMessage
 * can change the text while the dialog is showing.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.talnofen.vanillapp.R;

/**
 * Spinner with a message; the caller dismisses it.
 */
public final class ProgressDialog extends Dialog {
    public final TextView messageTextView;

    public ProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_progress);
        setCancelable(false);
        this.messageTextView = findViewById(R.id.progressMessageTextView);
    }

    /**
     * Changes the text of that same view, whether the dialog is showing or not.
     */
    public final void setMessage(String message) {
        messageTextView.setText(message);
    }
}
