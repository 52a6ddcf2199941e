/*
 * Passes a non-null value's toString to builder.c in the first position, with null second and the
 * stored encoded flag.
 */
package retrofit2;

import app.params.ParamHandler;

public final class g0_2 extends ParamHandler {
	public final boolean encoded;

  public g0_2(boolean encoded) {
    super(3);
    this.encoded = encoded;
  }

	@Override
	public final void apply(m0_2 builder, Object value) {
		// Null values are skipped silently here, unlike the null check in d0_2.
		if (value == null) return;
		builder.c(value.toString(), null, encoded);
	}
}
