/*
 * Pairs an integer id with a description string read from JSON. There are getters only, so both
 * values come solely from deserialization.
 */
package com.talnofen.vanillapp.model.user;

import com.google.gson.annotations.SerializedName;

public final class UserDetailOptionResource {
	public static final int $stable = 0;
	@SerializedName("description")
	private String description;
	@SerializedName("id")
	private int id;


	public final String getDescription() {
		return this.description;
	}

	public final int getId() {
		return this.id;
	}
}
