package viewmodel;

import android.os.Looper;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashSet;

/**
 * A registry used to close all the {@link Closeable}s added on it.
 *
 */
public final class CloseableRegistry {
    public static volatile Thread mainThread;

    /**
     * A HashSet, so closing order is unspecified and adding the same instance twice stores it
     * once.
     */
    public final HashSet<Closeable> closeables = new HashSet<>();

    public CloseableRegistry() {
    }

    /** Close all the closeables that were registered. */
    public final void closeAll() {
        // The main thread is looked up once and cached
        if (mainThread == null) {
            // The main looper's thread is stored on first call in a shared static field and reused
            // afterwards.
            mainThread = Looper.getMainLooper().getThread();
        }
        // Only the main thread may close the registry.
        if (Thread.currentThread() != mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // With nothing registered this returns without any effect. A failing close does not stop
        // the others.
        for (Closeable closeable : closeables) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
