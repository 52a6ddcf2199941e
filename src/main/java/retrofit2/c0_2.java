/*
 * Applies one named parameter through the builder's b method, converting the value with a_2.V,
 * which calls toString.
 */
package retrofit2;

import app.params.ParamHandler;

import java.util.Objects;

public final class c0_2 extends ParamHandler {
	public final k_2 valueConverter;
  public final String name;

  /**
   * A null name fails here with NullPointerException and the message "name == null".
   */
  public c0_2(String name) {
    super(3);
    k_2 converter = a_2.V;
    this.name = ((String)Objects.requireNonNull(name, "name == null"));
    this.valueConverter = converter;
  }

	@Override
	public final void apply(m0_2 builder, Object value) {
		// Null values, and values whose string form is null, add nothing to the builder.
		if (value == null) {
			return;
		}

		String str;
		if ((str = (String)valueConverter.h(value)) == null) {
			return;
		}
		builder.b(name, str);
	}
}
