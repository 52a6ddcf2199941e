// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// the work scheduler that runs an upload attempt later.
package d7;

import y6.i_2;

public interface k_2 {
    void a(i_2 transportContext, int attemptNumber, boolean force);
}
