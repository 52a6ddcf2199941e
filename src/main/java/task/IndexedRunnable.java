package task;

import android.widget.Toast;

import net.brimeza.AccountDeletedInterceptor;

/**
 * Posted to the main thread to show a message: kind 3 shows the string resource as a long toast
 * in the interceptor's application context.
 */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int resId;
    public final int kind;

    public IndexedRunnable(Object owner, int resId, int kind) {
        this.owner = owner;
        this.resId = resId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            AccountDeletedInterceptor interceptor = (AccountDeletedInterceptor) owner;
            Toast.makeText(interceptor.appContext, resId, Toast.LENGTH_LONG).show();
        }
    }
}
