// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// thrown when the event store's lock cannot be taken.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
