/*
 * Applies either a headers object or a URL value to the request builder. Null is rejected in both
 * cases with an error from s_2.j that names the method and the parameter index.
 */
package retrofit2;

import app.params.ParamHandler;

import java.lang.reflect.Method;

public final class d0_2 extends ParamHandler {
	// Selects headers handling (0) or the relative URL
	public final int b;
	public final Method method;
  public final int p;

  public d0_2(Method method, int index, int kind) {
    super(3);
		this.b = kind;
    this.method = method;
    this.p = index;
  }

	@Override
	public final void apply(m0_2 builder, Object value) {
		switch (b) {
			case 0:
				okhttp3.s_2 headers = (okhttp3.s_2) value;
				if (headers == null) {
					throw s_2.j(method, p, "Headers parameter must not be null.");
				}
				okhttp3.r_2 builder2 = builder.f;
				// Loops over half of V's length and passes d(i) and m(i) to builder.f's b for each
				// index, so a V of length 6 gives three calls.
				for (int i = 0, size = (int) headers.V.length / 2; i < size; ++i) {
					builder2.b(headers.d(i), headers.m(i));
				}
				return;
			default:
				// Any kind other than 0 treats the value as the URL: its toString is assigned to
				// builder.c, replacing any earlier value.
				if (value == null) {
					throw s_2.j(method, p, "@Url parameter is null.");
				}
				builder.c = value.toString();
		}
	}
}
