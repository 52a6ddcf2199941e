/*
 * Extends BaseResponse with what a profile view shows about another user: details, photos,
 * stories, post count, follower counts, and follow, block and conversation-request state. Gson
 * fills every field from the JSON keys. Only the blocked-by-me flag, is_sub and the post count
 * have setters, so those three are the only values callers can change after deserialization.
 */
package com.talnofen.vanillapp.model.user;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.conversation.ConversationRequestData;
import com.talnofen.vanillapp.model.follow.FollowRequestData;
import com.talnofen.vanillapp.model.follow.UserFollow;
import com.talnofen.vanillapp.model.relation.UserWithDetails;
import com.talnofen.vanillapp.model.user.photo.UserPhoto;
import com.talnofen.vanillapp.model.user.story.UserStory;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserDetailsResponse extends BaseResponse {
	public static final int $stable = 8;
	/**
	 * Keys with and without the from_user suffix are stored in separate fields, so the two
	 * versions of each follow or request state are read independently. Nested objects stay null
	 * when their key is missing.
	 */
	@SerializedName("conversation_request_data_from_user")
	private ConversationRequestData conversationRequestDataFromUser;
	@SerializedName("follow_data")
	private UserFollow followData;
	@SerializedName("follow_data_from_user")
	private UserFollow followDataFromUser;
	@SerializedName("follow_request_data")
	private FollowRequestData followRequestData;
	@SerializedName("follow_request_data_from_user")
	private FollowRequestData followRequestDataFromUser;
	@SerializedName("followers")
	private int followers;
	@SerializedName("following")
	private int following;
	/**
	 * A boolean flag defaults to false when its key is absent, which reads the same as an explicit
	 * false.
	 */
	@SerializedName("has_blocked_me")
	private boolean hasBlockedMe;
	@SerializedName("is_being_followed")
	private boolean isBeingFollowed;
	@SerializedName("is_blocked_by_me")
	private boolean isBlockedByMe;
	@SerializedName("is_follower")
	private boolean isFollower;
	/**
	 * These field names carry an is prefix that their JSON keys lack; the annotation, not the
	 * field name, decides which key fills each flag.
	 */
	@SerializedName("has_approved_conversation")
	private boolean isHasApprovedConversation;
	@SerializedName("pending_conversation_request")
	private boolean isPendingConversationRequest;
	@SerializedName("pending_conversation_request_from_user")
	private boolean isPendingConversationRequestFromUser;
	@SerializedName("pending_follow_request")
	private boolean isPendingFollowRequest;
	@SerializedName("pending_follow_request_from_user")
	private boolean isPendingFollowRequestFromUser;
	/**
	 * is_sub is an int while the neighbouring flags are booleans, matching the same key in
	 * UserOwnDetailsResponse.
	 */
	@SerializedName("is_sub")
	private int isSub;
	@SerializedName("will_notify")
	private boolean isWillNotify;
	@SerializedName("user")
	private UserWithDetails userData;
	/**
	 * Lists are null, not empty, when their key is missing, so check for null before iterating.
	 */
	@SerializedName("user_photos")
	private List<UserPhoto> userPhotos;
	@SerializedName("user_posts_count")
	private int userPostsCount;
	@SerializedName("user_stories")
	private List<UserStory> userStories;


	public final ConversationRequestData getConversationRequestDataFromUser() {
		return this.conversationRequestDataFromUser;
	}

	public final UserFollow getFollowData() {
		return this.followData;
	}

	public final UserFollow getFollowDataFromUser() {
		return this.followDataFromUser;
	}

	public final FollowRequestData getFollowRequestData() {
		return this.followRequestData;
	}

	public final FollowRequestData getFollowRequestDataFromUser() {
		return this.followRequestDataFromUser;
	}

	public final int getFollowers() {
		return this.followers;
	}

	public final int getFollowing() {
		return this.following;
	}

	/**
	 * Named getHasBlockedMe rather than isHasBlockedMe, unlike the other boolean getters below;
	 * callers must use this exact name.
	 */
	public final boolean getHasBlockedMe() {
		return this.hasBlockedMe;
	}

	public final UserWithDetails getUserData() {
		return this.userData;
	}

	public final List<UserPhoto> getUserPhotos() {
		return this.userPhotos;
	}

	public final int getUserPostsCount() {
		return this.userPostsCount;
	}

	public final List<UserStory> getUserStories() {
		return this.userStories;
	}

	public final boolean isBeingFollowed() {
		return this.isBeingFollowed;
	}

	public final boolean isBlockedByMe() {
		return this.isBlockedByMe;
	}

	public final boolean isFollower() {
		return this.isFollower;
	}

	public final boolean isHasApprovedConversation() {
		return this.isHasApprovedConversation;
	}

	public final boolean isPendingConversationRequest() {
		return this.isPendingConversationRequest;
	}

	public final boolean isPendingConversationRequestFromUser() {
		return this.isPendingConversationRequestFromUser;
	}

	public final boolean isPendingFollowRequest() {
		return this.isPendingFollowRequest;
	}

	public final boolean isPendingFollowRequestFromUser() {
		return this.isPendingFollowRequestFromUser;
	}

	public final int isSub() {
		return this.isSub;
	}

	public final boolean isWillNotify() {
		return this.isWillNotify;
	}

	/**
	 * One of only three setters in this class; every other field changes only through a newly
	 * deserialized response.
	 */
	public final void setBlockedByMe(boolean isBlockedByMe) {
		this.isBlockedByMe = isBlockedByMe;
	}

	public final void setSub(int isSub) {
		this.isSub = isSub;
	}

	public final void setUserPostsCount(int userPostsCount) {
		this.userPostsCount = userPostsCount;
	}
}
