/*
 * Gathers the notification categories a response can carry into one object that extends
 * BaseResponse, with each JSON key mapped by SerializedName to a typed list, plus a single
 * NotificationReadDate. Each getter hands back the field it names and each setter replaces it by
 * reference, so a list taken from a getter is the same instance the response holds, and edits to
 * it show through later getters. No constructor sets any field, so a key missing from the JSON
 * leaves its field null under Gson, and callers should check a list for null before iterating it.
 */
package com.talnofen.vanillapp.model.notification;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.conversation.ConversationRequestData;
import com.talnofen.vanillapp.model.follow.FollowRequestData;
import com.talnofen.vanillapp.model.follow.UserFollow;
import com.talnofen.vanillapp.model.relation.UserVisit;
import com.talnofen.vanillapp.model.user.UserWarning;
import com.talnofen.vanillapp.model.user.photo.approval.UserPhotoApproval;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoCommentMention;
import com.talnofen.vanillapp.model.user.photo.disapproval.UserPhotoDisapproval;
import com.talnofen.vanillapp.model.user.photo.like.UserPhotoLike;
import com.talnofen.vanillapp.model.user.post.UserPostComment;
import com.talnofen.vanillapp.model.user.post.UserPostMention;
import com.talnofen.vanillapp.model.user.post.comment.UserPostCommentMention;
import com.talnofen.vanillapp.model.user.post.like.UserPostLike;
import com.talnofen.vanillapp.model.user.story.disapproval.UserStoryDisapproval;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class NotificationsResponse extends BaseResponse {
   public static final int $stable = 8;
   @SerializedName("conversation_requests")
   private List<ConversationRequestData> conversationRequests;
   @SerializedName("follow_requests")
   private List<FollowRequestData> followRequests;
   /**
    * followers and followings share the element type UserFollow, so only the list an entry sits in
    * tells the two apart.
    */
   @SerializedName("followers")
   private List<UserFollow> followers;
   @SerializedName("followings")
   private List<UserFollow> followings;
   /**
    * A single object, not a list: it holds no notification items, only a read date paired with a
    * user id.
    */
   @SerializedName("notification_read_date")
   private NotificationReadDate notificationReadDate;
   /**
    * Photo approvals and disapprovals come under separate keys with separate element types, so
    * each kind is handled on its own.
    */
   @SerializedName("user_photo_approvals")
   private List<UserPhotoApproval> userPhotoApprovals;
   /**
    * Mentions inside photo comments are kept apart from the photo comments themselves, each key
    * filling its own list.
    */
   @SerializedName("user_photo_comment_mentions")
   private List<UserPhotoCommentMention> userPhotoCommentMentions;
   @SerializedName("user_photo_comments")
   private List<UserPhotoComment> userPhotoComments;
   @SerializedName("user_photo_disapprovals")
   private List<UserPhotoDisapproval> userPhotoDisapprovals;
   @SerializedName("user_photo_likes")
   private List<UserPhotoLike> userPhotoLikes;
   /**
    * Post comment mentions, post comments and post mentions are three distinct lists, each with
    * its own type, and none is derived from another.
    */
   @SerializedName("user_post_comment_mentions")
   private List<UserPostCommentMention> userPostCommentMentions;
   @SerializedName("user_post_comments")
   private List<UserPostComment> userPostComments;
   @SerializedName("user_post_likes")
   private List<UserPostLike> userPostLikes;
   @SerializedName("user_post_mentions")
   private List<UserPostMention> userPostMentions;
   /**
    * Stories appear only as disapprovals; there is no story approval list in this response.
    */
   @SerializedName("user_story_disapprovals")
   private List<UserStoryDisapproval> userStoryDisapprovals;
   /**
    * Uses the same UserVisit type that UserVisitsResponse returns, so visit entries from either
    * response can be handled by the same code.
    */
   @SerializedName("user_visits")
   private List<UserVisit> userVisits;
   @SerializedName("user_warnings")
   private List<UserWarning> userWarnings;

   /**
    * Returns the stored list as is, or null when the JSON had no conversation_requests key.
    */
   public final List<ConversationRequestData> getConversationRequests() {
      return this.conversationRequests;
   }

   public final List<FollowRequestData> getFollowRequests() {
      return this.followRequests;
   }

   public final List<UserFollow> getFollowers() {
      return this.followers;
   }

   public final List<UserFollow> getFollowings() {
      return this.followings;
   }

   /**
    * Null when the notification_read_date key is absent, in which case there is no read date to
    * compare against.
    */
   public final NotificationReadDate getNotificationReadDate() {
      return this.notificationReadDate;
   }

   public final List<UserPhotoApproval> getUserPhotoApprovals() {
      return this.userPhotoApprovals;
   }

   public final List<UserPhotoCommentMention> getUserPhotoCommentMentions() {
      return this.userPhotoCommentMentions;
   }

   public final List<UserPhotoComment> getUserPhotoComments() {
      return this.userPhotoComments;
   }

   public final List<UserPhotoDisapproval> getUserPhotoDisapprovals() {
      return this.userPhotoDisapprovals;
   }

   public final List<UserPhotoLike> getUserPhotoLikes() {
      return this.userPhotoLikes;
   }

   public final List<UserPostCommentMention> getUserPostCommentMentions() {
      return this.userPostCommentMentions;
   }

   public final List<UserPostComment> getUserPostComments() {
      return this.userPostComments;
   }

   public final List<UserPostLike> getUserPostLikes() {
      return this.userPostLikes;
   }

   public final List<UserPostMention> getUserPostMentions() {
      return this.userPostMentions;
   }

   public final List<UserStoryDisapproval> getUserStoryDisapprovals() {
      return this.userStoryDisapprovals;
   }

   public final List<UserVisit> getUserVisits() {
      return this.userVisits;
   }

   public final List<UserWarning> getUserWarnings() {
      return this.userWarnings;
   }

   /**
    * Stores the given reference without a copy, so later changes to the passed list are visible
    * through getConversationRequests.
    */
   public final void setConversationRequests(List<ConversationRequestData> conversationRequests) {
      this.conversationRequests = conversationRequests;
   }

   public final void setFollowRequests(List<FollowRequestData> followRequests) {
      this.followRequests = followRequests;
   }

   public final void setFollowers(List<UserFollow> followers) {
      this.followers = followers;
   }

   public final void setFollowings(List<UserFollow> followings) {
      this.followings = followings;
   }

   /**
    * Accepts null, after which getNotificationReadDate returns null.
    */
   public final void setNotificationReadDate(NotificationReadDate notificationReadDate) {
      this.notificationReadDate = notificationReadDate;
   }

   public final void setUserPhotoApprovals(List<UserPhotoApproval> userPhotoApprovals) {
      this.userPhotoApprovals = userPhotoApprovals;
   }

   public final void setUserPhotoCommentMentions(List<UserPhotoCommentMention> userPhotoCommentMentions) {
      this.userPhotoCommentMentions = userPhotoCommentMentions;
   }

   public final void setUserPhotoComments(List<UserPhotoComment> userPhotoComments) {
      this.userPhotoComments = userPhotoComments;
   }

   public final void setUserPhotoDisapprovals(List<UserPhotoDisapproval> userPhotoDisapprovals) {
      this.userPhotoDisapprovals = userPhotoDisapprovals;
   }

   public final void setUserPhotoLikes(List<UserPhotoLike> userPhotoLikes) {
      this.userPhotoLikes = userPhotoLikes;
   }

   public final void setUserPostCommentMentions(List<UserPostCommentMention> userPostCommentMentions) {
      this.userPostCommentMentions = userPostCommentMentions;
   }

   public final void setUserPostComments(List<UserPostComment> userPostComments) {
      this.userPostComments = userPostComments;
   }

   public final void setUserPostLikes(List<UserPostLike> userPostLikes) {
      this.userPostLikes = userPostLikes;
   }

   public final void setUserPostMentions(List<UserPostMention> userPostMentions) {
      this.userPostMentions = userPostMentions;
   }

   public final void setUserStoryDisapprovals(List<UserStoryDisapproval> userStoryDisapprovals) {
      this.userStoryDisapprovals = userStoryDisapprovals;
   }

   public final void setUserVisits(List<UserVisit> userVisits) {
      this.userVisits = userVisits;
   }

   public final void setUserWarnings(List<UserWarning> userWarnings) {
      this.userWarnings = userWarnings;
   }
}
