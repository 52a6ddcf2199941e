/*
 * Extends BaseResponse with one profile photo URL string read from JSON, which stays null if the
 * response omits profile_photo_url.
 */
package com.talnofen.vanillapp.model.user;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class UploadOrDeletePhotoResponse extends BaseResponse {
	public static final int $stable = 0;
	@SerializedName("profile_photo_url")
	private String profilePhotoURL;


	public final String getProfilePhotoURL() {
		return this.profilePhotoURL;
	}
}
