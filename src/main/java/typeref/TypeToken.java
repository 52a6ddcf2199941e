/*
 * Captures a generic Java type, either from the type argument of an anonymous subclass or from a
 * Type passed in, and canonicalizes it with Gson's type helpers. It keeps the raw class and the
 * hash so tokens can be compared and used as map keys.
 */
package typeref;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
    public final Class rawType;
    public final int hash;
    public final Type type;

    /**
     * For new TypeToken<List<String>>(){}, the generic superclass is TypeToken<List<String>>, so
     * type becomes List<String> and rawType becomes List. A direct new TypeToken() sees a plain
     * Class and throws.
     */
    public TypeToken() {
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            this.type = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType)type).getActualTypeArguments()[0]);
            this.rawType = com.google.gson.internal.$Gson$Types.getRawType(this.type);
            this.hash = this.type.hashCode();
        }
    }

    public TypeToken(Type type) {
        if (type == null) {
            // throw null raises NullPointerException.
            throw null;
        } else {
            this.type = com.google.gson.internal.$Gson$Types.canonicalize(type);
            this.rawType = com.google.gson.internal.$Gson$Types.getRawType(this.type);
            this.hash = this.type.hashCode();
        }
    }

    public final boolean equals(Object o) {
        return o instanceof TypeToken && com.google.gson.internal.$Gson$Types.equals(this.type, ((TypeToken)o).type);
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(this.type);
    }
}
