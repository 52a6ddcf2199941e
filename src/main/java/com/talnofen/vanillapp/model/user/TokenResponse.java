package com.talnofen.vanillapp.model.user;

import com.talnofen.vanillapp.model.BaseResponse;

import serialization.JsonKey;

/**
 * Has no setters. expiresIn stays 0 and both strings stay null until filled.
 */
public final class TokenResponse extends BaseResponse {
	public static final int $stable = 0;
	@JsonKey("expires_in")
	private int expiresIn;
	@JsonKey("token")
	private String token;
	@JsonKey("token_type")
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
