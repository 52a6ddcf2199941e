/*
 * Declares five operations on animation vectors: one without arguments, one returning a long from
 * initial value, target and initial velocity, and three returning a vector, two of which also take
 * a play time in nanoseconds.
 */
package androidx.compose.animation.core;

public interface h0_2 {
    void a();

    long b(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector c(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    /**
     * d and e share the same parameter list and differ only in name, so implementers must keep
     * their roles apart.
     */
    AnimationVector d(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector e(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);
}
