// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// the event store, which can drop events that are too old.
package e7;

public interface d_2 {
    int cleanUp();
}
