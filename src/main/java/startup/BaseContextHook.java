package startup;

import android.app.Application;

/**
 * Runs when the application's base context has been attached, before any provider or onCreate.
 * Nothing in this build needs preparing at that point, so it only checks its argument.
 */
public final class BaseContextHook {
    private BaseContextHook() {
    }

    public static void onAttach(Application application) {
        if (application == null) {
            throw new NullPointerException("application");
        }
    }
}
