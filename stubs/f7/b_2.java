// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// the guard that runs a critical section on the event store.
package f7;

import r1.c_2;

public interface b_2 {
    Object v(c_2 criticalSection);
}
