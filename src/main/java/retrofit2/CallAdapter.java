/*
 * Pairs a response type with c, which maps a w_2 to an object.
 */
package retrofit2;

import java.lang.reflect.Type;

public interface CallAdapter {
		public Type responseType();

		public Object c(w_2 call);
	}
