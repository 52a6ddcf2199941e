/*
 * Extends BaseResponse with a user's details and photo list, plus is_sub and max_photos ints read
 * from JSON; only maxPhotos has a setter.
 */
package com.talnofen.vanillapp.model.user;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.relation.UserWithDetails;
import com.talnofen.vanillapp.model.user.photo.UserPhoto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserOwnDetailsResponse extends BaseResponse {
	public static final int $stable = 8;
	@SerializedName("is_sub")
	private int isSub;
	@SerializedName("max_photos")
	private int maxPhotos;
	@SerializedName("user")
	private UserWithDetails userData;
	/**
	 * Null rather than empty when user_photos is absent; this class never checks the list's size
	 * against maxPhotos.
	 */
	@SerializedName("user_photos")
	private List<UserPhoto> userPhotos;

	public final int getMaxPhotos() {
		return this.maxPhotos;
	}

	public final UserWithDetails getUserData() {
		return this.userData;
	}

	public final List<UserPhoto> getUserPhotos() {
		return this.userPhotos;
	}

	public final int isSub() {
		return this.isSub;
	}

	public final void setMaxPhotos(int maxPhotos) {
		this.maxPhotos = maxPhotos;
	}
}
