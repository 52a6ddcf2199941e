/*
 * Wraps one application-wide SharedPreferences file with typed getters and small writers for the
 * signed-in user's session, location, settings and subscription. Every accessor goes through
 * getPreferences, so reads and writes from any Context reach the same store. Missing values fall
 * back to defaults (null, 0, 1 or NaN) instead of throwing. clearPreferences removes exactly the
 * keys in preferenceKeys, which is how logout in CommonUtils resets the session.
 */
package com.talnofen.vanillapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnofen.vanillapp.PremiumSubscription;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class AppPreferences {
    /**
     * Fixed-size raw list of every key clearPreferences removes. Each key read by the getters
     * below is in it, so a new key must also be listed here or it will survive a logout.
     */
    public static final List preferenceKeys = Arrays.asList(new String[]{"firebaseToken", "token", "userId", "username", "email",
            "gender", "sexualPreference", "birthDate", "profilePhotoURL", "talkative", "userLatitude", "userLongitude",
            "lastLocationUpdateDate", "followerCount", "followingCount", "settingMeasurementSystem",
            "settingNotificationsNewConversationRequest", "settingNotificationsConversationRequestApproved",
            "settingNotificationsNewMessage", "settingNotificationsNewVisit", "settingNotificationsNewFollowRequest",
            "settingNotificationsFollowRequestApproved", "settingNotificationsNewLike",
            "settingNotificationsNewComment", "settingNotificationsNewMention", "newNotificationsCount",
            "lastSeenAdsDate", "lastCheckedAppUpdateDate", "activeSubscription", "activeSubscriptionUniqueId"});

    public static void clearPreferences(Context context) {
        SharedPreferences.Editor editorEdit = getPreferences(context).edit();
        // All removals go through one editor and a single apply, so the in-memory store drops the
        // listed keys together. Keys not in the list are left as they are.
        for (String pref : (List<String>) preferenceKeys) {
            editorEdit.remove(pref);
        }
        editorEdit.apply();
    }

    public static PremiumSubscription.SubscriptionType getPremiumSubscriptionType(Context context) {
        try {
            LinkedHashMap linkedHashMap = PremiumSubscription.SubscriptionType.byProductId;
            String prodId = getPreferences(context).getString("activeSubscription", null);
            // A missing product id makes this guard throw a NullPointerException, which the first
            // catch turns into null. An id with no entry in byProductId also yields null from the
            // map lookup.
            CommonUtils.checkParameterNotNull(prodId, "prodId");
            return (PremiumSubscription.SubscriptionType) PremiumSubscription.SubscriptionType.byProductId.get(prodId);
        } catch (NullPointerException e) {
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public static String getProfilePhotoUrl(Context context) {
        return getPreferences(context).getString("profilePhotoURL", null);
    }

    public static String getMeasurementSystem(Context context) {
        return getPreferences(context).getString("settingMeasurementSystem", null);
    }

    public static int getNotificationsNewComment(Context context) {
        // Returns 1 when the setting was never written.
        return getPreferences(context).getInt("settingNotificationsNewComment", 1);
    }

    public static SharedPreferences getPreferences(Context context) {
        // Always uses the application context, so every caller shares one preferences file
        // whatever Context it holds.
        return context.getApplicationContext().getSharedPreferences("vanilla_sp", 0);
    }

    public static String getToken(Context context) {
        return getPreferences(context).getString("token", null);
    }

    public static int getUserId(Context context) {
        return getPreferences(context).getInt("userId", 0);
    }

    public static Double getUserLatitude(Context context) {
        // Coordinates are stored as strings. A missing entry, or one Double.parseDouble rejects,
        // becomes NaN: "12.5" gives 12.5 but "abc" gives NaN. Callers must test with isNaN, since
        // NaN never equals itself.
        String data = getPreferences(context).getString("userLatitude", null);
        if (data == null) {
            return Double.valueOf(Double.NaN);
        }
        try {
            return Double.valueOf(Double.parseDouble(data));
        } catch (Exception e) {
            e.printStackTrace();
            return Double.valueOf(Double.NaN);
        }
    }

    public static Double getUserLongitude(Context context) {
        // Same string-to-double handling as getUserLatitude, giving NaN for a missing or
        // unparseable longitude.
        String data = getPreferences(context).getString("userLongitude", null);
        if (data == null) {
            return Double.valueOf(Double.NaN);
        }
        try {
            return Double.valueOf(Double.parseDouble(data));
        } catch (Exception e) {
            e.printStackTrace();
            return Double.valueOf(Double.NaN);
        }
    }

    public static String getUsername(Context context) {
        return getPreferences(context).getString("username", null);
    }

    /**
     * Called when a push brings a new notification: the stored count becomes 1, which the
     * notifications tab shows until its list is loaded (a load resets it to 0).
     */
    public static void markNewNotifications(Context context) {
        putInt2(1, context, "newNotificationsCount");
    }

    public static void putInt2(int i, Context context, String string) {
        // The value comes first and the key last, unlike putString2. apply() updates memory at
        // once and writes to disk in the background.
        getPreferences(context).edit().putInt(string, i).apply();
    }

    public static void putString2(Context context, String string, String string2) {
        getPreferences(context).edit().putString(string, string2).apply();
    }
}
