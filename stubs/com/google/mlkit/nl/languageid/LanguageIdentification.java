// Stand-in for ML Kit's language identification (not served). Without the identification model it
// names a language only where the text's script belongs to a single language (Japanese kana,
// Korean Hangul, Greek, Hebrew, Thai, Armenian, Georgian); any other text is "und" (undetermined).
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Hands out a new client each time; its task is already complete when returned, and close does
 * nothing.
 */
public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new StandInIdentifier();
    }

    private static final class StandInIdentifier implements LanguageIdentifier {
        @Override
        public Task<String> identifyLanguage(String text) {
            return Tasks.forResult(identify(text));
        }

        @Override
        public void close() {
        }

        private static String identify(String text) {
            int[] counts = new int[7];
            String[] tags = {"ja", "ko", "el", "he", "th", "hy", "ka"};
            int letters = 0;
            for (int i = 0; i < text.length(); ) {
                int cp = text.codePointAt(i);
                i += Character.charCount(cp);
                if (!Character.isLetter(cp)) {
                    continue;
                }
                letters++;
                Character.UnicodeScript script = Character.UnicodeScript.of(cp);
                switch (script) {
                    case HIRAGANA:
                    case KATAKANA:
                        counts[0]++;
                        break;
                    case HANGUL:
                        counts[1]++;
                        break;
                    case GREEK:
                        counts[2]++;
                        break;
                    case HEBREW:
                        counts[3]++;
                        break;
                    case THAI:
                        counts[4]++;
                        break;
                    case ARMENIAN:
                        counts[5]++;
                        break;
                    case GEORGIAN:
                        counts[6]++;
                        break;
                    default:
                        break;
                }
            }
            for (int k = 0; k < counts.length; k++) {
                // A script wins only with more than half the letters. In "Ωmega", one Greek letter
                // of five gives 2 > 5, which is false, so the result is "und".
                if (letters > 0 && counts[k] * 2 > letters) {
                    return tags[k];
                }
            }
            return UNDETERMINED_LANGUAGE_TAG;
        }
    }
}
