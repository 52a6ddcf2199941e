/*
 * Extends BaseResponse with read-only search settings: three gender filter values, a search
 * distance, talkative and is_hidden flags and a count of blocked users. All are ints and default
 * to 0 when absent.
 */
package com.talnofen.vanillapp.model.user;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class UserSearchSettingsResponse extends BaseResponse {
	public static final int $stable = 0;
	/**
	 * The field name differs from its key user_blocks_count and the annotation binds the two, so
	 * renaming the field is harmless but the key string must stay as it is.
	 */
	@SerializedName("user_blocks_count")
	private int blockedUsersCount;
	@SerializedName("filter_female")
	private int filterFemale;
	@SerializedName("filter_male")
	private int filterMale;
	@SerializedName("filter_transgender")
	private int filterTransgender;
	@SerializedName("is_hidden")
	private int isHidden;
	@SerializedName("search_distance")
	private int searchDistance;
	@SerializedName("talkative")
	private int talkative;


	public final int getBlockedUsersCount() {
		return this.blockedUsersCount;
	}

	public final int getFilterFemale() {
		return this.filterFemale;
	}

	public final int getFilterMale() {
		return this.filterMale;
	}

	public final int getFilterTransgender() {
		return this.filterTransgender;
	}

	public final int getSearchDistance() {
		return this.searchDistance;
	}

	public final int getTalkative() {
		return this.talkative;
	}

	public final int isHidden() {
		return this.isHidden;
	}
}
