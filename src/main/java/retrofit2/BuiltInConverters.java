/*
 * Picks one shared converter instance by matching the requested type and returns null for any type
 * it does not handle. Method a matches any subtype of okhttp3.f0_2, while b matches exact types
 * only.
 */
package retrofit2;

import app.events.AppEventsHelper;
import app.events.AppHelper;
import app.format.DateFormatter;
import app.http.StreamResponse;
import app.lang.KotlinUnit;
import app.payload.SocketPayloadFactory;

import com.google.android.gms.internal.mlkit_translate.wa_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converters for request bodies, response bodies, {@code Void} and the unit type.
 */
public final class BuiltInConverters extends j_2 {

  /**
   * Starts true and is switched off the first time the KotlinUnit comparison throws
   * NoClassDefFoundError, so later calls return null without trying again.
   */
  public boolean checkForKotlinUnit = true;

	@Override
	public final k_2 a(Type type) {
	  // Uses the Class that s_2.e gives for the type, so any subclass of okhttp3.f0_2 also
	  // matches.
	  Class<?> rawType = s_2.e(type);
		if (!okhttp3.f0_2.class.isAssignableFrom(rawType)) {
			return null;
		}
		return AppHelper.instanceSeven;
	}

  @Override
  public final k_2 b(Type type, Annotation[] paramAnnotations, q0_2 retrofit) {
    // Only exact matches count, so a subclass of k0_2 falls through to the later branches. The
    // StreamResponse annotation selects the streaming converter.
    if (type == okhttp3.k0_2.class) {
      if (s_2.h(paramAnnotations, StreamResponse.class)) {
        return SocketPayloadFactory.streamingConverter;
      }
      return AppEventsHelper.typeFour;
    } else if (type == Void.class) {
      return wa_2.e0;
    } else if (checkForKotlinUnit) {
      // Referring to KotlinUnit can throw NoClassDefFoundError when that class is absent at
      // runtime. That case returns null the same way as any other unmatched type.
      try {
        if (type == KotlinUnit.class) {
          return DateFormatter.unitConverter;
        }
      } catch (NoClassDefFoundError error) {
        checkForKotlinUnit = false;
      }
      return null;
    } else {
      return null;
    }
  }
}
