package com.google.android.gms.internal.mlkit_common;

/**
 * Small string helpers shared by many screens.
 */
public final class t5_2 {

    private t5_2() {
    }

    /** True when the text is not null and holds something other than whitespace. */
    public static boolean c(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The time of date relative to now, such as "5 minutes ago"; under a minute reads as "0
     * minutes ago".
     */
    public static CharSequence e(android.content.Context context, java.util.Date date, java.util.Date now) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS);
    }

    /**
     * Highlights the avatar ring when the user was active in the last five minutes.
     * lastActivityDate is the server's UTC "yyyy-MM-dd HH:mm:ss"; a missing or unreadable date
     * counts as offline.
     */
    public static void h(xyz.schwaab.avvylib.AvatarView avatarView, String lastActivityDate) {
        boolean online = false;
        if (lastActivityDate != null) {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            try {
                java.util.Date date = format.parse(lastActivityDate);
                online = date != null && System.currentTimeMillis() - date.getTime() < 5 * 60 * 1000L;
            } catch (java.text.ParseException e) {
                online = false;
            }
        }
        avatarView.setHighlighted(online);
    }

    /** The text as a plain form-field body, for multipart uploads. */
    public static okhttp3.RequestBody i(String value) {
        return okhttp3.RequestBody.create(value, (okhttp3.MediaType) null);
    }
}
