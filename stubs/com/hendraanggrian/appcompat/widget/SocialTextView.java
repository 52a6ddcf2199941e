// Stand-in for socialview (com.hendraanggrian, not served): a TextView that styles and clicks mentions, hashtags and links.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Pattern;

import dialog.InputDialog;
import dialog.TextInputListener;

public class SocialTextView extends AppCompatTextView implements InputDialog {
    private SocialSpans spans;

    public SocialTextView(Context context) {
        this(context, null);
    }

    /**
     * In this stub attrs go only to the superclass, so socialview's own XML attributes are
     * ignored.
     */
    public SocialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spans();
    }

    private SocialSpans spans() {
        if (spans == null) {
            spans = new SocialSpans();
        }
        return spans;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spans().apply(this, spannable);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private void refresh() {
        CharSequence text = getText();
        if (text != null) {
            setText(text.toString());
        }
    }

    public void setMentionPattern(Pattern pattern) {
        spans().mentionPattern = pattern;
        refresh();
    }

    public void setHashtagPattern(Pattern pattern) {
        spans().hashtagPattern = pattern;
        refresh();
    }

    public void setMentionEnabled(boolean enabled) {
        spans().mentionEnabled = enabled;
        refresh();
    }

    public void setHashtagEnabled(boolean enabled) {
        spans().hashtagEnabled = enabled;
        refresh();
    }

    public void setHyperlinkEnabled(boolean enabled) {
        spans().hyperlinkEnabled = enabled;
        refresh();
    }

    /**
     * This takes the program's TextInputListener rather than socialview's own click-listener type.
     */
    public void setOnMentionClickListener(TextInputListener listener) {
        spans().mentionListener = listener;
        setMovementMethod(LinkMovementMethod.getInstance());
        refresh();
    }

    public void setOnHashtagClickListener(TextInputListener listener) {
        spans().hashtagListener = listener;
        setMovementMethod(LinkMovementMethod.getInstance());
        refresh();
    }
}
