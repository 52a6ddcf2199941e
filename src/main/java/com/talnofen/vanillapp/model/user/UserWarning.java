/*
 * Holds one warning record read from JSON: its own id, the warned user's id, an int reason code
 * and a creation timestamp kept as an unparsed string, each with a getter and setter.
 */
package com.talnofen.vanillapp.model.user;

import com.google.gson.annotations.SerializedName;

public final class UserWarning {
	public static final int $stable = 8;
	/**
	 * Stored as the raw JSON string; this class does no date parsing.
	 */
	@SerializedName("created_at")
	private String createdAt;
	@SerializedName("reason")
	private int reason;
	@SerializedName("user_id")
	private int userId;
	@SerializedName("user_warning_id")
	private int userWarningId;


	public final String getCreatedAt() {
		return this.createdAt;
	}

	public final int getReason() {
		return this.reason;
	}

	public final int getUserId() {
		return this.userId;
	}

	public final int getUserWarningId() {
		return this.userWarningId;
	}

	public final void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public final void setReason(int reason) {
		this.reason = reason;
	}

	public final void setUserId(int userId) {
		this.userId = userId;
	}

	public final void setUserWarningId(int userWarningId) {
		this.userWarningId = userWarningId;
	}

	public UserWarning() {
	}
}
