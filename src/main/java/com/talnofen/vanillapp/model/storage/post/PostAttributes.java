/*
 * Holds three string values read from JSON under the keys action, enctype and method, each with a
 * plain getter and setter. Gson fills the fields through @SerializedName, so any key missing from
 * the response leaves its field null.
 */
package com.talnofen.vanillapp.model.storage.post;

import com.google.gson.annotations.SerializedName;

public final class PostAttributes {
	public static final int $stable = 8;
	@SerializedName("action")
	private String action;
	@SerializedName("enctype")
	private String enctype;
	@SerializedName("method")
	private String method;


	public final String getAction() {
		return this.action;
	}

	public final String getEnctype() {
		return this.enctype;
	}

	public final String getMethod() {
		return this.method;
	}

	public final void setAction(String action) {
		this.action = action;
	}

	public final void setEnctype(String enctype) {
		this.enctype = enctype;
	}

	public final void setMethod(String method) {
		this.method = method;
	}

	public PostAttributes() {
	}
}
