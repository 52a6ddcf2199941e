/*
 * Gives each instance a final public float array built from VectorDefaults.INITIAL_VALUES when the
 * object is constructed.
 */
package base;

import com.google.android.gms.internal.mlkit_common.y5_2;

import vectors.VectorDefaults;

public abstract class Vectors {
    public final float[] values = y5_2.n(VectorDefaults.INITIAL_VALUES);
}
