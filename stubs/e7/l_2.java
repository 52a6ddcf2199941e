// Stand-in for the Firebase datatransport runtime (not served), under the obfuscated name the code uses:
// an SQLite event store that is also the guard for its own critical sections.
package e7;

import android.database.sqlite.SQLiteDatabase;

import e0.e_2;
import f7.b_2;
import r1.c_2;

public class l_2 implements d_2, b_2 {
    private final SQLiteDatabase database;

    public l_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** The open database. */
    public SQLiteDatabase a() {
        return database;
    }

    @Override
    public int cleanUp() {
        return 0;
    }

    @Override
    public synchronized Object v(c_2 criticalSection) {
        return criticalSection.run();
    }

    /** Starts the transaction of step, or hands the failure to onFailure. */
    public Object s(c_2 step, e_2 onFailure) {
        try {
            return step.run();
        } catch (RuntimeException e) {
            return onFailure.onFailure(e);
        }
    }
}
