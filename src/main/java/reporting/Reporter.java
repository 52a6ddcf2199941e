package reporting;

import android.util.Log;

/**
 * Reports failures to the log under one tag.
 */
public final class Reporter {
    public final String tag;

    public Reporter(String tag) {
        this.tag = tag;
    }

    public final void report(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
