package serialization;

import com.google.gson.Gson;

/**
 * Turns objects into JSON text and back.
 */
public final class Serializer {
    public final Gson gson = new Gson();

    public final String toJson(Object value) {
        return gson.toJson(value);
    }

    public final <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
