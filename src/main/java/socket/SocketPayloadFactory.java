package socket;

import android.content.Context;

import com.google.gson.Gson;
import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.util.AppPreferences;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON payloads the chat socket sends and holds the small gates around it. MyApp news
 * it up once in its static block; every member is static.
 */
public final class SocketPayloadFactory {
    public static final Gson gson = new Gson();

    public SocketPayloadFactory() {
    }

    /**
     * Payload of a "new message" event: the receiver reads receiverUserId, senderUserId and the
     * message itself as a JSON string under messageJson.
     */
    public static JSONObject buildMessagePayload(int senderUserId, String receiverUserId, Message message) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("receiverUserId", receiverUserId);
            payload.put("senderUserId", String.valueOf(senderUserId));
            payload.put("messageJson", gson.toJson(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    /**
     * Same payload as buildMessagePayload, for a message sent from outside the chat screen.
     */
    public static JSONObject createMessagePayload(int senderUserId, String receiverUserId, Message message) {
        return buildMessagePayload(senderUserId, receiverUserId, message);
    }

    /**
     * Payload of a "conversation_read" event: the partner (receiverUserId) learns that the sender
     * read the conversation up to lastMessageId, which may be null.
     */
    public static JSONObject buildConversationReadPayload(String receiverUserId, int senderUserId, Integer lastMessageId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("receiverUserId", receiverUserId);
            payload.put("senderUserId", String.valueOf(senderUserId));
            payload.put("lastMessageId", lastMessageId != null ? lastMessageId : JSONObject.NULL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    /**
     * True when the context's chat socket exists and is connected.
     */
    public static boolean isConnected(Context context) {
        try {
            java.lang.reflect.Field field = context.getClass().getField("socket");
            Object socket = field.get(context);
            return socket instanceof io.socket.client.Socket && ((io.socket.client.Socket) socket).connected();
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /**
     * Ads are shown only to users without a premium subscription.
     */
    public static boolean shouldShowAds(Context context) {
        return AppPreferences.getPremiumSubscriptionType(context) == null;
    }

    /**
     * Distance in kilometres as shown on a nearby user; imperial users see miles.
     */
    public static String formatDistance(Context context, double distanceKm) {
        boolean imperial = "imperial".equals(AppPreferences.getMeasurementSystem(context));
        double value = imperial ? distanceKm * 0.621371 : distanceKm;
        String unit = imperial ? "mi" : "km";
        if (value < 1) {
            return String.format(Locale.getDefault(), "< 1 %s", unit);
        }
        return String.format(Locale.getDefault(), "%.0f %s", value, unit);
    }
}
