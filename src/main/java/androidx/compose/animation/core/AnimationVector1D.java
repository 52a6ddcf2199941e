/*
 * Holds one float as an animation vector of size 1. Index 0 reads and writes value. Any other
 * index reads as 0 and ignores writes.
 */
package androidx.compose.animation.core;

public final class AnimationVector1D extends AnimationVector {
    public float value;

    @Override // androidx.compose.animation.core.AnimationVector
    public final float a(int index) {
        if (index == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override // androidx.compose.animation.core.AnimationVector
    public final int b() {
        return 1;
    }

    @Override // androidx.compose.animation.core.AnimationVector
    public final AnimationVector c() {
        // Creates a fresh vector of the same dimension, zeroed, and leaves this one unchanged.
        return new AnimationVector1D(0.0f);
    }

    @Override // androidx.compose.animation.core.AnimationVector
    public final void d() {
        this.value = 0.0f;
    }

    @Override // androidx.compose.animation.core.AnimationVector
    public final void e(int index, float value) {
        // Writes to any index other than 0 are silently dropped.
        if (index == 0) {
            this.value = value;
        }
    }

    public AnimationVector1D(float value) {
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof AnimationVector1D)) {
            return false;
        }
        return ((AnimationVector1D) other).value == this.value;
    }

    public final int hashCode() {
        // The hash is the raw bit pattern of the float as returned by floatToIntBits.
        return Float.floatToIntBits(this.value);
    }

    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
