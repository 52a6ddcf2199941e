/*
 * Modal message whose title and text are set in the constructor, so both are in place before show.
 * The OK button's clicks go to a ClickDispatcher built with this dialog and kind 8.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.talnofen.vanillapp.R;

import app.clicks.ClickDispatcher;

/**
 * A message with an OK button that closes it (ClickDispatcher kind 8).
 */
public final class NoticeDialog extends Dialog {

    public NoticeDialog(Context context, String title, String message) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_notice);
        ((TextView) findViewById(R.id.noticeTitleTextView)).setText(title);
        ((TextView) findViewById(R.id.noticeMessageTextView)).setText(message);
        findViewById(R.id.noticeOkButton).setOnClickListener(new ClickDispatcher(this, 8));
    }
}
