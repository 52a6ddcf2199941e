/*
 * Computes, for a given play time, a per-component velocity vector from the initial velocity using
 * the decay spec passed in, which is cast to t.f_2 on every call. The result vector is created on
 * the first call and kept in velocityVector. Every later call overwrites and returns that same
 * instance, so callers holding an earlier result see it change.
 */
package androidx.compose.animation.core;

import com.talnofen.vanillapp.util.CommonUtils;

public final class j0_2 {
    public final t_2 floatDecaySpec;
    public AnimationVector b;
    public AnimationVector velocityVector;
    public AnimationVector d;

    public j0_2(t_2 floatDecaySpec) {
        CommonUtils.checkParameterNotNull(floatDecaySpec, "floatDecaySpec");
        this.floatDecaySpec = floatDecaySpec;
    }

    public final AnimationVector a(long playTimeNanos, AnimationVector initialValue, AnimationVector initialVelocity) {
        CommonUtils.checkParameterNotNull(initialValue, "initialValue");
        CommonUtils.checkParameterNotNull(initialVelocity, "initialVelocity");
        if (this.velocityVector == null) {
            // The vector is made only once, from the first call's initialValue, so its size and
            // the loop bound stay fixed for all later calls.
            this.velocityVector = com.bumptech.glide.c_2.v(initialValue);
        }
        AnimationVector animationVector = this.velocityVector;
        // The second check can only fire if the c_2.v call above produced null.
        if (animationVector == null) {
            CommonUtils.throwUninitialized("velocityVector");
            throw null;
        }
        int size = animationVector.b();
        for (int i = 0; i < size; i++) {
            AnimationVector animationVector2 = this.velocityVector;
            if (animationVector2 == null) {
                CommonUtils.throwUninitialized("velocityVector");
                throw null;
            }
            // the value is read but not needed for the velocity
            initialValue.a(i);
            float velocity = initialVelocity.a(i);
            t.f_2 decaySpec = (t.f_2) this.floatDecaySpec;
            // Integer division truncates, so 16,666,667 ns becomes 16 ms.
            long playTimeMillis = playTimeNanos / 1000000L;
            t.c_2 info = decaySpec.a.a(velocity);
            long duration = info.c;
            // The fraction is elapsed time over duration, for example 16 ms of 400 gives 0.04. A
            // duration of zero or less uses 1.0.
            t.a_2 result = t.b_2.a(duration > 0L ? (float) playTimeMillis / duration : 1.0F);
            // The sign comes from info.a. The magnitude is result.b times info.b divided by the
            // duration, which is in the same milliseconds as playTimeMillis, then scaled by 1000.
            animationVector2.e(i, Math.signum(info.a) * result.b * info.b / duration * 1000.0F);
        }
        // The returned object is the shared field itself, not a copy.
        AnimationVector animationVector3 = this.velocityVector;
        if (animationVector3 != null) {
            return animationVector3;
        }
        CommonUtils.throwUninitialized("velocityVector");
        throw null;
    }
}
