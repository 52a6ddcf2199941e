// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// the uploader that sends the stored events of a transport context.
package d7;

import android.content.Context;

import y6.i_2;

public class h_2 {
    public final Context a;
    public final e7.d_2 c;
    public final k_2 d;
    public final f7.b_2 f;
    public int lastAttempt;

    public h_2(Context context, e7.d_2 eventStore, k_2 scheduler, f7.b_2 guard) {
        this.a = context;
        this.c = eventStore;
        this.d = scheduler;
        this.f = guard;
    }

    /** Runs upload attempt attemptNumber for the context; there is no backend, so it only records it. */
    public void a(i_2 transportContext, int attemptNumber) {
        this.lastAttempt = attemptNumber;
    }
}
