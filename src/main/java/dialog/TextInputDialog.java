/*
 * An AlertDialog whose only view is a multi-line EditText, prefilled with the given text and with
 * the cursor at its end. Cancel just closes it. Save trims the input and writes it to the static
 * about text only when kind is 1, then runs onSaved if one was given. For any other kind, only
 * onSaved runs.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.EditUserActivity;

/**
 * Asks for a text. kind says where the entered text goes: 1 is the about text
 * (EditUserActivity.aboutText). onSaved runs after the text is stored.
 */
public final class TextInputDialog extends AlertDialog {
    public final int kind;
    public final EditText editText;

    public TextInputDialog(Context context, String title, String text, int kind, final Runnable onSaved) {
        super(context);
        this.kind = kind;
        setTitle(title);
        this.editText = new EditText(context);
        this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        this.editText.setText(text);
        this.editText.setSelection(this.editText.length());
        // AlertDialog.setView takes this spacing in pixels, so 48, 24, 48, 0 is not scaled for
        // screen density.
        setView(this.editText, 48, 24, 48, 0);
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trimming means input made only of spaces is saved as an empty string, not
                // refused.
                String entered = TextInputDialog.this.editText.getText().toString().trim();
                if (TextInputDialog.this.kind == 1) {
                    EditUserActivity.aboutText = entered;
                }
                if (onSaved != null) {
                    onSaved.run();
                }
            }
        });
    }
}
