// Stand-in for socialview (com.hendraanggrian, not served): an input that styles mentions/hashtags and suggests them after '@' or '#'.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.regex.Pattern;

import dialog.InputDialog;

/**
 * Implementing the program's dialog.InputDialog belongs to this stub only; socialview's class
 * knows nothing of that interface.
 */
public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView implements InputDialog {
    private SocialSpans spans;
    private ArrayAdapter<?> mentionAdapter;
    private ArrayAdapter<?> hashtagAdapter;
    private char activeSymbol;

    public SocialAutoCompleteTextView(Context context) {
        this(context, null);
    }

    /**
     * In this stub attrs reach only the superclass, so socialview's XML attributes, such as the
     * mention, hashtag and hyperlink colours, are not read.
     */
    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spans = new SocialSpans();
        setThreshold(1);
        setTokenizer(new SymbolTokenizer());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The symbol before the word being typed picks which suggestions are offered.
                int end = getSelectionEnd();
                int i = end - 1;
                while (i >= 0 && i < s.length() && !Character.isWhitespace(s.charAt(i))
                        && s.charAt(i) != '@' && s.charAt(i) != '#') {
                    i--;
                }
                char symbol = i >= 0 && i < s.length() ? s.charAt(i) : 0;
                if (symbol != activeSymbol) {
                    activeSymbol = symbol;
                    if (symbol == '@' && spans.mentionEnabled && mentionAdapter != null) {
                        setAdapter(mentionAdapter);
                    } else if (symbol == '#' && spans.hashtagEnabled && hashtagAdapter != null) {
                        setAdapter(hashtagAdapter);
                    } else {
                        setAdapter(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                spans.apply(SocialAutoCompleteTextView.this, s);
            }
        });
    }

    public void setMentionPattern(Pattern pattern) {
        spans.mentionPattern = pattern;
    }

    public void setHashtagPattern(Pattern pattern) {
        spans.hashtagPattern = pattern;
    }

    public void setMentionEnabled(boolean enabled) {
        spans.mentionEnabled = enabled;
    }

    public void setHashtagEnabled(boolean enabled) {
        spans.hashtagEnabled = enabled;
    }

    /**
     * Unlike socialview, this stub has no getMentions, getHashtags or getHyperlinks accessors.
     */
    public void setHyperlinkEnabled(boolean enabled) {
        spans.hyperlinkEnabled = enabled;
    }

    public void setMentionAdapter(ArrayAdapter<?> adapter) {
        mentionAdapter = adapter;
        if (activeSymbol == '@') {
            setAdapter(adapter);
        }
    }

    public void setHashtagAdapter(ArrayAdapter<?> adapter) {
        hashtagAdapter = adapter;
        if (activeSymbol == '#') {
            setAdapter(adapter);
        }
    }

    /**
     * A token runs from just after '@' or '#' to the cursor; a chosen suggestion replaces it and is
     * followed by a space.
     */
    static final class SymbolTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != '@' && text.charAt(i - 1) != '#'
                    && !Character.isWhitespace(text.charAt(i - 1))) {
                i--;
            }
            if (i > 0 && (text.charAt(i - 1) == '@' || text.charAt(i - 1) == '#')) {
                return i;
            }
            return cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + " ";
        }
    }
}
