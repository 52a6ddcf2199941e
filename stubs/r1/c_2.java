// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// a critical section: kind 7 cleans up the event store, kind 10 starts a database transaction.
package r1;

import android.database.sqlite.SQLiteDatabase;

public class c_2 {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public Object run() {
        if (kind == 7 && target instanceof e7.d_2) {
            return ((e7.d_2) target).cleanUp();
        }
        if (kind == 10 && target instanceof SQLiteDatabase) {
            ((SQLiteDatabase) target).beginTransaction();
        }
        return null;
    }
}
