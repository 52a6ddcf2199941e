/*
 * Carries seven string values that Gson reads from the JSON keys acl, key, Policy and four
 * X-Amz-prefixed names, each with a getter and setter and no logic between them. Each field is
 * filled on its own and stays null when its key is absent.
 */
package com.talnofen.vanillapp.model.storage.post;

import com.google.gson.annotations.SerializedName;

public final class PostInputs {
	public static final int $stable = 8;
	@SerializedName("acl")
	private String acl;
	@SerializedName("key")
	private String key;
	/**
	 * The key is spelled Policy with a capital P, while acl and key are lowercase. Gson matches
	 * names case-sensitively, so the annotation must keep this exact spelling.
	 */
	@SerializedName("Policy")
	private String policy;
	/**
	 * The X-Amz- keys contain hyphens, which Java identifiers cannot hold, so only the annotation
	 * links each key to its camel-case field.
	 */
	@SerializedName("X-Amz-Algorithm")
	private String xAmzAlgorithm;
	@SerializedName("X-Amz-Credential")
	private String xAmzCredential;
	@SerializedName("X-Amz-Date")
	private String xAmzDate;
	@SerializedName("X-Amz-Signature")
	private String xAmzSignature;


	public final String getAcl() {
		return this.acl;
	}

	public final String getKey() {
		return this.key;
	}

	public final String getPolicy() {
		return this.policy;
	}

	public final String getXAmzAlgorithm() {
		return this.xAmzAlgorithm;
	}

	public final String getXAmzCredential() {
		return this.xAmzCredential;
	}

	public final String getXAmzDate() {
		return this.xAmzDate;
	}

	public final String getXAmzSignature() {
		return this.xAmzSignature;
	}

	public final void setAcl(String acl) {
		this.acl = acl;
	}

	public final void setKey(String key) {
		this.key = key;
	}

	public final void setPolicy(String policy) {
		this.policy = policy;
	}

	public final void setXAmzAlgorithm(String xAmzAlgorithm) {
		this.xAmzAlgorithm = xAmzAlgorithm;
	}

	public final void setXAmzCredential(String xAmzCredential) {
		this.xAmzCredential = xAmzCredential;
	}

	public final void setXAmzDate(String xAmzDate) {
		this.xAmzDate = xAmzDate;
	}

	public final void setXAmzSignature(String xAmzSignature) {
		this.xAmzSignature = xAmzSignature;
	}

	public PostInputs() {
	}
}
