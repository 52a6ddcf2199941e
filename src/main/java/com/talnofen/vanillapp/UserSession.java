/*
 * Serializable holder for a token and a user id, with no validation: token stays null and userId
 * stays 0 until they are set.
 */
package com.talnofen.vanillapp;

import java.io.Serializable;

public final class UserSession implements Serializable {
    private String token;
    private int userId;

    public final String getToken() {
        return this.token;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
