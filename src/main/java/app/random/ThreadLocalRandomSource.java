/*
 * Supplies random values from the calling thread's own ThreadLocalRandom, so threads do not
 * contend over one shared generator.
 */
package app.random;

import com.talnofen.vanillapp.util.CommonUtils;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends base.BaseViewModel {

    @Override
    public Random threadRandom() {
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        CommonUtils.checkNamedNotNull(current, "current()");
        return current;
    }

    @Override
    public int nextInt2(final int origin, final int bound) {
        // Draws from origin inclusive up to bound exclusive; ThreadLocalRandom throws
        // IllegalArgumentException when origin is not below bound, as with (5, 5).
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public long nextLong2(final long origin, final long bound) {
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }
}
