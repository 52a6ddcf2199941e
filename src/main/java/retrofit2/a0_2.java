/*
 * Applies one named parameter to a request builder. The value is turned into a string with a_2.V,
 * which calls toString, and the stored kind chooses builder method a or c.
 */
package retrofit2;

import app.params.ParamHandler;

import java.util.Objects;

public final class a0_2 extends ParamHandler {
	// Selects which request-builder method receives the value
	public final int b;
  public final String name;
  public final k_2 valueConverter;
  public final boolean encoded;

  public a0_2(String name, boolean encoded, int kind) {
    super(3);
    this.b = kind;
    k_2 converter = a_2.V;
    // A null name throws NullPointerException with the message "name == null" during construction.
    this.name = ((String)Objects.requireNonNull(name, "name == null"));
    this.valueConverter = converter;
    this.encoded = encoded;
  }

  @Override
  public final void apply(m0_2 requestBuilder, Object value) {
    // Kind 0 goes to builder.a, and every other kind, not only 1, goes to builder.c.
    switch (b) {
			case 0:
		    // Null values are skipped without error. So is a null string from the converter, which
		    // would require a toString that returns null.
		    if (value != null) {
		      String convert;
		      if ((convert = (String)valueConverter.h(value)) != null) {
		        requestBuilder.a(name, convert, encoded);
		      }
		    }
				return;
			default:
		    if (value != null) {
		      String convert;
		      if ((convert = (String)valueConverter.h(value)) != null) {
		        requestBuilder.c(name, convert, encoded);
		      }
		    }
		}
	}
}
