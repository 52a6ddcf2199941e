/*
 * Models a user as a Gson-deserialized record of profile, photo and relationship values, each
 * exposed through a getter and a setter. Yes/no states such as is_match, is_subscribed and
 * is_blocked_by_me are stored as int, not boolean, so callers compare them as numbers. Besides the
 * no-argument constructor used for deserialization, a three-argument constructor builds a minimal
 * user from an id, a name and a photo URL and leaves every other field at its default.
 */
package com.talnofen.vanillapp.model.user;

import androidx.annotation.Keep;

import com.talnofen.vanillapp.model.user.photo.UserPhoto;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class User {
	public static final int $stable = 8;
	@SerializedName("birth_date")
	private String birthDate;
	/**
	 * A boxed Double, so a missing or null distance stays null instead of becoming 0.0; callers
	 * must check for null before unboxing.
	 */
	@SerializedName("distance")
	private Double distance;
	@SerializedName("email")
	private String email;
	@SerializedName("firebase_token")
	private String firebaseToken;
	/**
	 * Numeric codes such as gender, looking_for, relation and sexual_preference default to 0 when
	 * absent, so a 0 cannot be told apart from a missing key.
	 */
	@SerializedName("gender")
	private int gender;
	@SerializedName("is_blocked_by_me")
	private int isBlockedByMe;
	@SerializedName("is_match")
	private int isMatch;
	@SerializedName("is_subscribed")
	private int isSubscribed;
	@SerializedName("last_activity_date")
	private String lastActivityDate;
	/**
	 * Bound to the photos key, which is separate from profile_photo and profile_photo_url below;
	 * the list is null, not empty, when the key is absent.
	 */
	@SerializedName("photos")
	private List<UserPhoto> legacyUserPhotos;
	@SerializedName("looking_for")
	private int lookingFor;
	@SerializedName("profile_photo")
	private UserPhoto profilePhoto;
	@SerializedName("profile_photo_url")
	private String profilePhotoURL;
	@SerializedName("relation")
	private int relation;
	@SerializedName("sexual_preference")
	private int sexualPreference;
	@SerializedName("subscription_item_id")
	private String subscriptionItemId;
	@SerializedName("talkative")
	private int talkative;
	@SerializedName("user_id")
	private int userId;
	@SerializedName("username")
	private String username;

	public static void getLegacyUserPhotos$annotations() {

	}

	public final String getBirthDate() {
		return this.birthDate;
	}

	public final Double getDistance() {
		return this.distance;
	}

	public final String getEmail() {
		return this.email;
	}

	public final String getFirebaseToken() {
		return this.firebaseToken;
	}

	public final int getGender() {
		return this.gender;
	}

	public final String getLastActivityDate() {
		return this.lastActivityDate;
	}

	/**
	 * Returns the stored list itself, so any change the caller makes to it is also seen through
	 * this User.
	 */
	public final List<UserPhoto> getLegacyUserPhotos() {
		return this.legacyUserPhotos;
	}

	public final int getLookingFor() {
		return this.lookingFor;
	}

	public final UserPhoto getProfilePhoto() {
		return this.profilePhoto;
	}

	public final String getProfilePhotoURL() {
		return this.profilePhotoURL;
	}

	public final int getRelation() {
		return this.relation;
	}

	public final int getSexualPreference() {
		return this.sexualPreference;
	}

	public final String getSubscriptionItemId() {
		return this.subscriptionItemId;
	}

	public final int getTalkative() {
		return this.talkative;
	}

	public final int getUserId() {
		return this.userId;
	}

	public final String getUsername() {
		return this.username;
	}

	public final int isBlockedByMe() {
		return this.isBlockedByMe;
	}

	public final int isMatch() {
		return this.isMatch;
	}

	public final int isSubscribed() {
		return this.isSubscribed;
	}

	public final void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public final void setBlockedByMe(int isBlockedByMe) {
		this.isBlockedByMe = isBlockedByMe;
	}

	public final void setDistance(Double distance) {
		this.distance = distance;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final void setFirebaseToken(String firebaseToken) {
		this.firebaseToken = firebaseToken;
	}

	public final void setGender(int gender) {
		this.gender = gender;
	}

	public final void setLastActivityDate(String lastActivityDate) {
		this.lastActivityDate = lastActivityDate;
	}

	public final void setLegacyUserPhotos(List<UserPhoto> legacyUserPhotos) {
		this.legacyUserPhotos = legacyUserPhotos;
	}

	public final void setLookingFor(int lookingFor) {
		this.lookingFor = lookingFor;
	}

	public final void setMatch(int isMatch) {
		this.isMatch = isMatch;
	}

	public final void setProfilePhoto(UserPhoto profilePhoto) {
		this.profilePhoto = profilePhoto;
	}

	public final void setProfilePhotoURL(String profilePhotoURL) {
		this.profilePhotoURL = profilePhotoURL;
	}

	public final void setRelation(int relation) {
		this.relation = relation;
	}

	public final void setSexualPreference(int sexualPreference) {
		this.sexualPreference = sexualPreference;
	}

	public final void setSubscribed(int isSubscribed) {
		this.isSubscribed = isSubscribed;
	}

	public final void setSubscriptionItemId(String subscriptionItemId) {
		this.subscriptionItemId = subscriptionItemId;
	}

	public final void setTalkative(int talkative) {
		this.talkative = talkative;
	}

	public final void setUserId(int userId) {
		this.userId = userId;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Builds a minimal user from three values. The username goes to
	 * CommonUtils.checkParameterNotNull before any field is assigned, while profilePhotoURL is
	 * stored as given, even null. For example, User(42, "a", null) gives userId 42, with every
	 * other int at 0 and every other reference null.
	 */
	public User(int userId, String username, String profilePhotoURL) {
		// Chains to the no-argument constructor first, so both construction paths share the same
		// initialisation.
		this();
		CommonUtils.checkParameterNotNull(username, "username");
		this.userId = userId;
		this.username = username;
		this.profilePhotoURL = profilePhotoURL;
	}

	public User() {
		super();
	}
}
