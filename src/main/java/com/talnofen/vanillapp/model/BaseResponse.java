/*
 * Maps the common status, error_code and message keys of a JSON response through Gson's
 * SerializedName. It also offers handleFailure for reporting an unsuccessful result against an
 * Activity.
 */
package com.talnofen.vanillapp.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.util.CommonUtils;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    public static final int $stable = 0;

    @SerializedName("status")
    private boolean isStatus;

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("message")
    private String message;

    public final boolean isStatus() {
        return isStatus;
    }

    public final String getErrorCode() {
        return errorCode;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * With a null activity it logs and returns early. Otherwise it takes the application context,
     * passes it to CommonUtils.checkNamedNotNull and then to u5_2.n, and logs the message, which
     * prints as "null" when the response had no message key.
     */
    public final void handleFailure(Activity activity) {
        if (activity == null) {
            Log.e("Error", "Handle Unsuccessful Post, null activity or context");
            return;
        }

        Context context = activity.getApplicationContext();
        CommonUtils.checkNamedNotNull(context, "context");
        u5_2.n(context);

        Log.e("Error","" + this.message);

    }
}
