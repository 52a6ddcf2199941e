// Stand-in for socialview (com.hendraanggrian, not served): the span logic shared by its two views.
package com.hendraanggrian.appcompat.widget;

import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dialog.InputDialog;
import dialog.TextInputListener;

/**
 * Colours the mentions, hashtags and hyperlinks of a text and, when a listener is set, makes them
 * clickable. Group 1 of a pattern is the text handed to the listener.
 */
final class SocialSpans {
    Pattern mentionPattern = Pattern.compile("@(\\w+)");
    Pattern hashtagPattern = Pattern.compile("#(\\w+)");
    boolean mentionEnabled = true;
    boolean hashtagEnabled = true;
    boolean hyperlinkEnabled = false;
    TextInputListener mentionListener;
    TextInputListener hashtagListener;
    /**
     * In this stub one fixed colour serves mentions, hashtags and links alike, while socialview
     * gives each its own colour setter.
     */
    int color = 0xFF1E88E5;

    void apply(InputDialog view, Spannable text) {
        if (text == null) {
            return;
        }
        for (Object span : text.getSpans(0, text.length(), Marker.class)) {
            text.removeSpan(span);
        }
        if (hashtagEnabled) {
            mark(view, text, hashtagPattern, hashtagListener);
        }
        if (mentionEnabled) {
            mark(view, text, mentionPattern, mentionListener);
        }
        if (hyperlinkEnabled) {
            // Links get no listener here, so they are never clickable, while socialview has
            // setOnHyperlinkClickListener.
            mark(view, text, Patterns.WEB_URL, null);
        }
    }

    private void mark(final InputDialog view, Spannable text, Pattern pattern, final TextInputListener listener) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            final String value = matcher.groupCount() > 0 && matcher.group(1) != null ? matcher.group(1) : matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            text.setSpan(new ColorMarker(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (listener != null) {
                text.setSpan(new ClickMarker(view, value, listener, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    interface Marker {
    }

    static final class ColorMarker extends ForegroundColorSpan implements Marker {
        ColorMarker(int color) {
            super(color);
        }
    }

    static final class ClickMarker extends ClickableSpan implements Marker {
        final InputDialog view;
        final String value;
        final TextInputListener listener;
        final int color;

        ClickMarker(InputDialog view, String value, TextInputListener listener, int color) {
            this.view = view;
            this.value = value;
            this.listener = listener;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            listener.onInput(view, value);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
