/*
 * A vertical LinearLayout, not a dialog, holding two TextViews stacked at the top start corner:
 * the sender in white at 16sp above the date in light grey at 12sp. Callers fill them through
 * setSender and setDate.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Overlay laid over a message's media in the image viewer: who sent it and when, at the top.
 */
public final class MessageInfoDialog extends LinearLayout {
    private final TextView senderTextView;
    private final TextView dateTextView;

    public MessageInfoDialog(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.TOP | Gravity.START);
        // Converts 16dp to pixels, so on a screen with density 2 this gives 32 px on every side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        senderTextView = new TextView(context);
        senderTextView.setTextColor(Color.WHITE);
        senderTextView.setTextSize(16);
        dateTextView = new TextView(context);
        dateTextView.setTextColor(Color.LTGRAY);
        dateTextView.setTextSize(12);
        addView(senderTextView);
        addView(dateTextView);
    }

    public void setSender(String sender) {
        senderTextView.setText(sender);
    }

    public void setDate(String date) {
        dateTextView.setText(date);
    }
}
