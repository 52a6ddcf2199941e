/*
 * Holds two floats, v1 at index 0 and v2 at index 1, as an animation vector of size 2. Indexed
 * reads past 1 return 0 and indexed writes past 1 are dropped. Equality, hashing and text all come
 * from the two fields.
 */
package androidx.compose.animation.core;

public final class AnimationVector2D extends AnimationVector {
    public float v1;
    public float v2;

    @Override // androidx.compose.animation.core.AnimationVector
    public final float a(int index) {
        // Resolves index 0 to v1 and index 1 to v2. Every other index, negatives included, yields
        // 0.
        return index != 0 ? index != 1 ? 0.0f : this.v2 : this.v1;
    }

    @Override // androidx.compose.animation.core.AnimationVector
    public final int b() {
        return 2;
    }

    @Override // androidx.compose.animation.core.AnimationVector
    public final AnimationVector c() {
        // Returns a new zeroed vector of the same size. This one is not touched.
        return new AnimationVector2D(0.0f, 0.0f);
    }

    @Override // androidx.compose.animation.core.AnimationVector
    public final void d() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override // androidx.compose.animation.core.AnimationVector
    public final void e(int index, float value) {
        // Only indices 0 and 1 store a value. Any other index returns without a change.
        if (index != 0) {
            if (index == 1) {
                this.v2 = value;
                return;
            }
            return;
        }
        this.v1 = value;
    }

    public AnimationVector2D(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof AnimationVector2D)) {
            return false;
        }
        AnimationVector2D animationVector2D = (AnimationVector2D) other;
        return animationVector2D.v1 == this.v1 && animationVector2D.v2 == this.v2;
    }

    public final int hashCode() {
        // Combines the bit patterns as 31 * bits(v1) + bits(v2) in int arithmetic, so overflow
        // wraps. For example, v1 = 0 and v2 = 0 hash to 0.
        return Float.floatToIntBits(this.v2) + (Float.floatToIntBits(this.v1) * 31);
    }

    public final String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }
}
