/*
 * Gson fills user from the response's "user" key. When that key is absent, getUser returns null.
 */
package com.talnofen.vanillapp.model.user;

import com.google.gson.annotations.SerializedName;
import com.talnofen.vanillapp.model.BaseResponse;

/** The signed-in user's own account. */
public final class MeResponse extends BaseResponse {
    @SerializedName("user")
    private User user;

    public final User getUser() {
        return user;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
