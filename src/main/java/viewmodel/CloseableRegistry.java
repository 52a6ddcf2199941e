package viewmodel;

import android.os.Looper;

import com.google.android.gms.internal.mlkit_common.c6_2;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Iterator;

import util.StringBuilderUtil;

/**
 * A registry used to close all the {@link Closeable}s added on it.
 *
 */
public final class CloseableRegistry {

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
        if (c6_2.a == null) {
            // The main looper's thread is stored on first call in a shared static field and reused
            // afterwards.
            c6_2.a = Looper.getMainLooper().getThread();
        }
        // Only the main thread may close the registry.
        if (Thread.currentThread() != c6_2.a) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // With nothing registered this returns without any effect.
        Iterator<Closeable> iterator = closeables.iterator();
        if (iterator.hasNext()) {
            StringBuilderUtil.closeQuietly(iterator.next());
            throw null;
        }
    }
}
