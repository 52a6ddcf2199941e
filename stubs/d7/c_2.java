// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// the scheduler of the next upload attempt. No uploader runs here, so there is nothing to schedule.
package d7;

import y6.i_2;

public class c_2 implements k_2 {
    @Override
    public void a(i_2 transportContext, int attemptNumber, boolean force) {
    }
}
