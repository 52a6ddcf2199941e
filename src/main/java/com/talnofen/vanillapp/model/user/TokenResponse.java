/*
 * Extends BaseResponse with a token string, its type and an expiry count read from JSON. There are
 * no setters, so these values come only from deserialization, and a missing expires_in reads as 0.
 */
package com.talnofen.vanillapp.model.user;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class TokenResponse extends BaseResponse {
	public static final int $stable = 0;
	@SerializedName("expires_in")
	private int expiresIn;
	@SerializedName("token")
	private String token;
	@SerializedName("token_type")
	private String tokenType;


	public final int getExpiresIn() {
		return this.expiresIn;
	}

	public final String getToken() {
		return this.token;
	}

	public final String getTokenType() {
		return this.tokenType;
	}
}
