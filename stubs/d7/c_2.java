// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// a scheduler that posts the next upload attempt to the given uploader after a back-off delay.
package d7;

import android.os.Handler;
import android.os.Looper;

import y6.i_2;

public class c_2 implements k_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private h_2 uploader;

    public void setUploader(h_2 uploader) {
        this.uploader = uploader;
    }

    @Override
    public void a(final i_2 transportContext, final int attemptNumber, boolean force) {
        final h_2 target = this.uploader;
        if (target == null) {
            return;
        }
        long delay = force ? 0L : Math.min(30000L * attemptNumber, 300000L);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                target.a(transportContext, attemptNumber);
            }
        }, delay);
    }
}
