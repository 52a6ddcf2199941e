/*
 * Holds a zero default constant and calls zzy.a() once, when the class is first initialized.
 */
package translate;

import com.google.android.gms.internal.mlkit_translate.zzy;

public abstract class TranslateConstants {
    public static final int DEFAULT_VALUE = 0;
    static {
        zzy.a();
    }
}
