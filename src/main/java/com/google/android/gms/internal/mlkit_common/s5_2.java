package com.google.android.gms.internal.mlkit_common;

import com.hendraanggrian.appcompat.widget.SocialTextView;

import java.util.regex.Pattern;

/**
 * Styling shared by every text that shows user mentions.
 */
public final class s5_2 {

    private s5_2() {
    }

    /**
     * Marks "@username" mentions (letters, digits, '_', '+' and '.') and web links in the text;
     * hashtags are left plain unless the caller sets a pattern for them.
     */
    public static void b(SocialTextView textView) {
        textView.setHyperlinkEnabled(true);
        textView.setMentionPattern(Pattern.compile("@([\\w+.]+)"));
        textView.setMentionEnabled(true);
    }
}
