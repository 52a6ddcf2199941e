/*
 * Extends BaseResponse with a single is_hidden value, kept as an int rather than a boolean, which
 * reads as 0 when the key is absent.
 */
package com.talnofen.vanillapp.model.user;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class UpdateIsHiddenResponse extends BaseResponse {
	public static final int $stable = 8;
	@SerializedName("is_hidden")
	private int isHidden;

	public final int isHidden() {
		return this.isHidden;
	}

	public final void setHidden(int isHidden) {
		this.isHidden = isHidden;
	}
}
