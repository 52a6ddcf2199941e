package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;

/**
 * App helpers shared by many screens (network state, navigation).
 */
public final class ma_2 {

    private ma_2() {
    }

    /**
     * True when there is an active network that is connected or connecting.
     */
    public static boolean o(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Opens the profile of userId. fromConversation is true when the profile is opened from a
     * chat message, which also offers the abusive-chat report reason there.
     */
    public static void u(Context context, int userId, boolean fromConversation) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(UserProfileActivity.EXTRA_USER_ID, userId);
        intent.putExtra(UserProfileActivity.EXTRA_FROM_CONVERSATION, fromConversation);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows a failed request's message as a short toast, or the generic error when there is none.
     */
    public static void b(Context context, String message) {
        if (context == null) {
            return;
        }
        if (message == null || message.isEmpty()) {
            Toast.makeText(context, R.string.an_error_has_occurred, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the text colour of textView from the colour resource colorResId.
     */
    public static void t(TextView textView, int colorResId) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorResId));
    }

    /**
     * Reads the integer stored under key in a push message's data, or defaultValue when the key
     * is missing or its value is not a number.
     */
    public static int k(int defaultValue, String key, Map<String, String> data) {
        String value = data.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Opens the profile of the user a mention names; the profile screen looks the user up by the
     * "username" extra.
     */
    public static void v(Context context, String username) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("username", username);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The JSON object a socket event carries as its first argument (sent as an object or as JSON
     * text), or null when there is none or it cannot be read.
     */
    public static JSONObject q(Object... args) {
        if (args.length == 0) {
            return null;
        }
        Object first = args[0];
        if (first instanceof JSONObject) {
            return (JSONObject) first;
        }
        if (first instanceof String) {
            try {
                return new JSONObject((String) first);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
