// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// the handler for a transaction that could not be started (kind tells where it came from).
package e0;

public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    public Object onFailure(Throwable error) {
        throw new com.google.android.datatransport.runtime.synchronization.SynchronizationException("Timed out while trying to acquire the lock.", error);
    }
}
