// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// a transport context, the backend a batch of events is sent to.
package y6;

public class i_2 {
    public final String backendName;

    public i_2(String backendName) {
        this.backendName = backendName;
    }
}
