package com.talnofen.vanillapp.util;

/**
 * Tells whether a text is made of emoji only, so it can be shown large. Whitespace between emoji
 * is allowed; an empty or blank text is not emoji-only.
 */
public final class EmojiChecker {
    private EmojiChecker() {
    }

    public static boolean isEmojiOnly(String text) {
        if (text == null) {
            return false;
        }
        boolean sawEmoji = false;
        int index = 0;
        while (index < text.length()) {
            int codePoint = text.codePointAt(index);
            index += Character.charCount(codePoint);
            if (Character.isWhitespace(codePoint)) {
                continue;
            }
            if (isEmojiPart(codePoint)) {
                // Joiners, variation selectors and skin tones only extend the emoji before them.
                if (!isModifier(codePoint)) {
                    sawEmoji = true;
                }
                continue;
            }
            return false;
        }
        return sawEmoji;
    }

    private static boolean isModifier(int codePoint) {
        return codePoint == 0x200D || codePoint == 0xFE0F || codePoint == 0x20E3
                || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF)
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F);
    }

    private static boolean isEmojiPart(int codePoint) {
        return isModifier(codePoint)
                || (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0x2190 && codePoint <= 0x21FF)
                || codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x203C || codePoint == 0x2049
                || codePoint == 0x2122 || codePoint == 0x2139 || codePoint == 0x3030 || codePoint == 0x303D
                || codePoint == 0x3297 || codePoint == 0x3299;
    }
}
