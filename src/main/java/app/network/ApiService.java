/*
 * Declares the app's backend endpoints as a Retrofit service. Each method maps one HTTP call, and
 * its trailing Continuation makes it a Kotlin suspend function that Retrofit resumes with a
 * Response wrapping the parsed model. The paths are relative, so they resolve against the base URL
 * of whichever Retrofit instance creates this interface. Most calls send form-encoded fields:
 * primitive parameters are always sent, while boxed or String parameters left null are dropped
 * from the body or query. Because the result is a Response, an HTTP error status arrives as a
 * value to check, while network failures are thrown to the suspended caller.
 */
package app.network;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.account.LoginResponse;
import com.talnofen.vanillapp.model.conversation.CreateConversationRequestResponse;
import com.talnofen.vanillapp.model.conversation.MessagesResponse;
import com.talnofen.vanillapp.model.conversation.SendMessageResponse;
import com.talnofen.vanillapp.model.conversation.UserConversationsResponse;
import com.talnofen.vanillapp.model.conversation_request_cooldown.ConversationRequestCooldownResponse;
import com.talnofen.vanillapp.model.feed.FeedResponse;
import com.talnofen.vanillapp.model.follow.CreateFollowRequestResponse;
import com.talnofen.vanillapp.model.follow.FollowListResponse;
import com.talnofen.vanillapp.model.integration.IntegrationsResponse;
import com.talnofen.vanillapp.model.notification.NotificationsResponse;
import com.talnofen.vanillapp.model.relation.UserVisitsResponse;
import com.talnofen.vanillapp.model.relation.UsersNearbyResponse;
import com.talnofen.vanillapp.model.user.TokenResponse;
import com.talnofen.vanillapp.model.user.UpdateIsHiddenResponse;
import com.talnofen.vanillapp.model.user.photo.UserPhotoDetailsResponse;
import com.talnofen.vanillapp.model.user.photo.comment.CreateUserPhotoCommentResponse;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoCommentsResponse;
import com.talnofen.vanillapp.model.user.post.CreateUserPostResponse;
import com.talnofen.vanillapp.model.user.post.DeleteUserPostResponse;
import com.talnofen.vanillapp.model.user.post.UserPostDetailsResponse;
import com.talnofen.vanillapp.model.user.post.UserPostsResponse;
import com.talnofen.vanillapp.model.user.post.comment.CreateUserPostCommentResponse;
import com.talnofen.vanillapp.model.user.post.comment.UserPostCommentsResponse;
import com.talnofen.vanillapp.model.user.post.like.CreateUserPostLikeResponse;
import com.talnofen.vanillapp.model.user.post.like.DeleteUserPostLikeResponse;
import com.talnofen.vanillapp.model.user.story.CreateUserStoryResponse;
import com.talnofen.vanillapp.model.user.story.PrepareUserStoryResponse;
import com.talnofen.vanillapp.model.user.story.UserStoriesResponse;
import com.talnofen.vanillapp.model.user.subscription.ClaimUserSubscriptionResponse;
import com.talnofen.vanillapp.model.user.subscription.StatusUserSubscriptionResponse;
import com.talnofen.vanillapp.model.user_subscription_settings.RetrieveUserSubscriptionSettingsResponse;
import com.talnofen.vanillapp.model.user_subscription_settings.UpdateUserSubscriptionSettings;
import com.talnofen.vanillapp.model.user_subscription_settings.UserSubscriptionSettings;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The four sign-in calls (password, Facebook, Google and activation code) all return a
 * LoginResponse. They share the firebase_token, device_id, os_type, version and load_user_app_data
 * fields. The boolean goes out as the text true or false, and version as a decimal number.
 */
public interface ApiService {
    //region account
    @FormUrlEncoded
    @POST("user/login")
    Object login(@Field("username_or_email") String username_or_email, @Field("password") String password, @Field("firebase_token") String firebase_token, @Field("device_id") String device_id, @Field("os_type") String os_type, @Field("version") int version, @Field("load_user_app_data") boolean load_user_app_data, Continuation<? super Response<LoginResponse>> continuation);

    /**
     * Facebook sign-in sends the Facebook id and user token with profile fields. gender is a
     * primitive int, so it is always sent, while a null email, name or birth_date is left out of
     * the body.
     */
    @FormUrlEncoded
    @POST("user/facebook/login")
    Object loginWithFacebook(@Field("facebook_id") String facebook_id, @Field("facebook_user_token") String facebook_user_token, @Field("email") String email, @Field("first_name") String first_name, @Field("last_name") String last_name, @Field("birth_date") String birth_date, @Field("gender") int gender, @Field("firebase_token") String firebase_token, @Field("device_id") String device_id, @Field("os_type") String os_type, @Field("version") int version, @Field("load_user_app_data") boolean load_user_app_data, Continuation<? super Response<LoginResponse>> continuation);

    /**
     * Mirrors the Facebook call with a Google id token, but sends no birth date or gender.
     */
    @FormUrlEncoded
    @POST("user/google/login")
    Object loginWithGoogle(@Field("google_id") String google_id, @Field("google_id_token") String google_id_token, @Field("email") String email, @Field("first_name") String first_name, @Field("last_name") String last_name, @Field("firebase_token") String firebase_token, @Field("device_id") String device_id, @Field("os_type") String os_type, @Field("version") int version, @Field("load_user_app_data") boolean load_user_app_data, Continuation<? super Response<LoginResponse>> continuation);

    /**
     * Returns the same LoginResponse as a sign-in, but sends only version and load_user_app_data.
     * No token field is among its parameters, unlike refreshUserToken, which takes the token
     * explicitly.
     */
    @FormUrlEncoded
    @POST("user/token/validate")
    Object validateUserToken(@Field("version") int version, @Field("load_user_app_data") boolean load_user_app_data, Continuation<? super Response<LoginResponse>> continuation);

    @POST("user/token/validate/simple")
    Object validateUserTokenSimple(Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Carries the same device and app-data fields as login next to the activation code, and
     * answers with the same LoginResponse.
     */
    @FormUrlEncoded
    @POST("user/account/activate")
    Object activateAccount(@Field("username_or_email") String username_or_email, @Field("activation_code") String activation_code, @Field("firebase_token") String firebase_token, @Field("device_id") String device_id, @Field("os_type") String os_type, @Field("version") int version, @Field("load_user_app_data") boolean load_user_app_data, Continuation<? super Response<LoginResponse>> continuation);

    /**
     * Requests an activation mail for a username or email. Only the outcome comes back, as a
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("account/mail/activation")
    Object sendActivationMail(@Field("username_or_email") String username_or_email, @Field("device_id") String device_id, @Field("os_type") String os_type, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * First step of the reset flow: the code requested here is what changePasswordByResetCode
     * later sends back in reset_code, with the same email.
     */
    @FormUrlEncoded
    @POST("account/mail/passwordresetcode")
    Object sendPasswordResetCodeMail(@Field("email") String email, @Field("device_id") String device_id, @Field("os_type") String os_type, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Sends the current token as a form field and receives a TokenResponse in return.
     */
    @FormUrlEncoded
    @POST("user/token/refresh")
    Object refreshUserToken(@Field("token") String token, Continuation<? super Response<TokenResponse>> continuation);

    /**
     * Second step of the reset flow: needs the email, the code from sendPasswordResetCodeMail and
     * the new password, plus the device fields.
     */
    @FormUrlEncoded
    @POST("account/password/changebyresetcode")
    Object changePasswordByResetCode(@Field("email") String email, @Field("reset_code") String reset_code, @Field("password") String password, @Field("device_id") String device_id, @Field("os_type") String os_type, Continuation<? super Response<BaseResponse>> continuation);
    //endregion

    //region user
    @FormUrlEncoded
    @POST("user/update/firebasetoken")
    Object updateFirebaseToken(@Field("firebase_token") String firebase_token, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * The coordinates are boxed Doubles, so passing null for either one leaves that field out of
     * the body rather than sending zero.
     */
    @FormUrlEncoded
    @POST("user/update/location")
    Object updateLocation(@Field("coordinates_latitude") Double coordinates_latitude, @Field("coordinates_longitude") Double coordinates_longitude, Continuation<? super Response<BaseResponse>> continuation);
    //endregion

    //region usersetting
    @FormUrlEncoded
    @POST("usersetting/update")
    Object updateUserSetting(@Field("name") String name, @Field("value") String value, Continuation<? super Response<BaseResponse>> continuation);
    //endregion

    //region nearbyuser
    @FormUrlEncoded
    @POST("nearbyuser/list")
    Object listNearbyUsers(@Field("coordinates_latitude") Double coordinates_latitude, @Field("coordinates_longitude") Double coordinates_longitude, @Field("global_users") int global_users, @Field("search_distance") Integer search_distance, @Field("filter_age_from") Integer filter_age_from, @Field("filter_age_to") Integer filter_age_to, @Field("filter_sexual_preference") Integer filter_sexual_preference, @Field("filter_looking_for") Integer filter_looking_for, @Field("ignore_relation") int ignore_relation, @Field("last_activity_min_limit") String last_activity_min_limit, @Field("subscribed_users") int subscribed_users, @Field("order_by_register_date") int orderByRegisterDate, @Field("page") int page, @Field("per_page") int per_page, Continuation<? super Response<UsersNearbyResponse>> continuation);
    //endregion

    //region feed
    @GET("feed/list")
    Object listFeed(@Query("page") int page, @Query("per_page") int per_page, Continuation<? super Response<FeedResponse>> continuation);
    //endregion

    //region user/post
    @GET("user/post/list")
    Object listUserPosts(@Query("user_post_user_id") int user_post_user_id, @Query("page") int page, @Query("per_page") int per_page, Continuation<? super Response<UserPostsResponse>> continuation);

    /**
     * Pages like listUserPosts but filters by a hashtag. Retrofit URL-encodes the hashtag into the
     * query string.
     */
    @GET("user/post/list/hashtag")
    Object listUserPostsByHashtag(@Query("hashtag") String hashtag, @Query("page") int page, @Query("per_page") int per_page, Continuation<? super Response<UserPostsResponse>> continuation);

    /**
     * Sends the post id as a GET query parameter, whereas getUserPhotoDetails posts its id as a
     * form field.
     */
    @GET("user/post/details")
    Object getUserPostDetails(@Query("user_post_id") int user_post_id, Continuation<? super Response<UserPostDetailsResponse>> continuation);

    /**
     * Liking and unliking a post are separate endpoints that take the same single user_post_id
     * field, and each has its own response type.
     */
    @FormUrlEncoded
    @POST("user/post/like/create")
    Object createUserPostLike(@Field("user_post_id") int user_post_id, Continuation<? super Response<CreateUserPostLikeResponse>> continuation);

    /**
     * Reverse of createUserPostLike, addressed by the same user_post_id.
     */
    @FormUrlEncoded
    @POST("user/post/like/delete")
    Object deleteUserPostLike(@Field("user_post_id") int user_post_id, Continuation<? super Response<DeleteUserPostLikeResponse>> continuation);

    /**
     * is_private is an int, not a boolean, so it goes out as a decimal number rather than true or
     * false.
     */
    @FormUrlEncoded
    @POST("user/post/create")
    Object createUserPost(@Field("content") String content, @Field("is_private") int is_private, Continuation<? super Response<CreateUserPostResponse>> continuation);

    /**
     * Returns a dedicated DeleteUserPostResponse rather than the BaseResponse that the comment and
     * story deletes use.
     */
    @FormUrlEncoded
    @POST("user/post/delete")
    Object deleteUserPost(@Field("user_post_id") int user_post_id, Continuation<? super Response<DeleteUserPostResponse>> continuation);

    /**
     * Takes an id plus an int report_type, the same shape that reportUserPhoto and reportUserStory
     * use.
     */
    @FormUrlEncoded
    @POST("user/post/report/create")
    Object reportUserPost(@Field("user_post_id") int user_post_id, @Field("report_type") int report_type, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * The comment text is form-encoded, so reserved characters are escaped in the body.
     */
    @FormUrlEncoded
    @POST("user/post/comment/create")
    Object createUserPostComment(@Field("user_post_id") int user_post_id, @Field("comment") String comment, Continuation<? super Response<CreateUserPostCommentResponse>> continuation);

    /**
     * Lists with a cursor rather than pages. last_id, limit and user_post_comment_id are boxed, so
     * any of them passed as null is omitted from the query.
     */
    @GET("user/post/comment/list")
    Object listUserPostComments(@Query("user_post_id") int user_post_id, @Query("user_post_comment_id") Integer user_post_comment_id, @Query("last_id") Integer last_id, @Query("limit") Integer limit, Continuation<? super Response<UserPostCommentsResponse>> continuation);

    /**
     * Deletes by the comment's own id, not by the id of the post it belongs to.
     */
    @FormUrlEncoded
    @POST("user/post/comment/delete")
    Object deleteUserPostComment(@Field("user_post_comment_id") int user_post_comment_id, Continuation<? super Response<BaseResponse>> continuation);
    //endregion

    //region user/photo
    @FormUrlEncoded
    @POST("user/photo/details")
    Object getUserPhotoDetails(@Field("user_photo_id") int user_photo_id, Continuation<? super Response<UserPhotoDetailsResponse>> continuation);

    /**
     * Photo likes answer with only a BaseResponse, whereas post likes have dedicated response
     * types.
     */
    @FormUrlEncoded
    @POST("user/photo/like/create")
    Object createUserPhotoLike(@Field("user_photo_id") int user_photo_id, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Reverse of createUserPhotoLike, on the same user_photo_id field.
     */
    @FormUrlEncoded
    @POST("user/photo/like/delete")
    Object deleteUserPhotoLike(@Field("user_photo_id") int user_photo_id, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Uses the same id and report_type pair as the post and story reports.
     */
    @FormUrlEncoded
    @POST("user/photo/report/create")
    Object reportUserPhoto(@Field("user_photo_id") int user_photo_id, @Field("report_type") int report_type, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Returns the created comment in its own response type, unlike the like and delete calls in
     * this group.
     */
    @FormUrlEncoded
    @POST("user/photo/comment/create")
    Object createUserPhotoComment(@Field("user_photo_id") int user_photo_id, @Field("comment") String comment, Continuation<? super Response<CreateUserPhotoCommentResponse>> continuation);

    /**
     * Unlike the post comment list, which is a GET with query parameters, this list is a form
     * POST. Its boxed cursor fields are dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("user/photo/comment/list")
    Object listUserPhotoComments(@Field("user_photo_id") int user_photo_id, @Field("user_photo_comment_id") Integer user_photo_comment_id, @Field("last_id") Integer last_id, @Field("limit") Integer limit, Continuation<? super Response<UserPhotoCommentsResponse>> continuation);

    /**
     * Deletes a photo comment by its comment id alone.
     */
    @FormUrlEncoded
    @POST("user/photo/comment/delete")
    Object deleteUserPhotoComment(@Field("user_photo_comment_id") int user_photo_comment_id, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Sends the hidden flag as an int and targets a user update path, although it is grouped with
     * the photo calls.
     */
    @FormUrlEncoded
    @POST("user/update/ishidden")
    Object updateIsHidden(@Field("is_hidden") int is_hidden, Continuation<? super Response<UpdateIsHiddenResponse>> continuation);
    //endregion

    //region uservisit
    @GET("uservisit/list/outgoing")
    Object listOutgoingUserVisits(Continuation<? super Response<UserVisitsResponse>> continuation);
    //endregion

    //region follow
    @FormUrlEncoded
    @POST("follow/request/create")
    Object createFollowRequest(@Field("request_user_id") int request_user_id, @Field("version") int version, Continuation<? super Response<CreateFollowRequestResponse>> continuation);

    /**
     * The Java parameter caseStr goes out under the field name case. limit, page and per_page are
     * boxed, so the caller may send any subset of them and nulls are omitted.
     */
    @FormUrlEncoded
    @POST("follow/list")
    Object listFollows(@Field("list_user_id") int list_user_id, @Field("case") String caseStr, @Field("limit") Integer limit, @Field("page") Integer page, @Field("per_page") Integer per_page, Continuation<? super Response<FollowListResponse>> continuation);
    //endregion

    //region subscription
    @GET("integrations")
    Object getIntegrations(Continuation<? super Response<IntegrationsResponse>> continuation);

    /**
     * Uses PUT with a form body keyed by unique_identifier. getUserSubscriptionStatus takes the
     * same identifier, but as a query parameter.
     */
    @FormUrlEncoded
    @PUT("user/subscription/claim")
    Object claimUserSubscription(@Field("unique_identifier") String unique_identifier, Continuation<? super Response<ClaimUserSubscriptionResponse>> continuation);

    /**
     * Reads the subscription status for the identifier passed in the query string.
     */
    @GET("user/subscription/status")
    Object getUserSubscriptionStatus(@Query("unique_identifier") String unique_identifier, Continuation<? super Response<StatusUserSubscriptionResponse>> continuation);

    /**
     * Reads the settings resource that updateUserSubscriptionSettings writes back through the same
     * path.
     */
    @GET("user_subscription_settings")
    Object getUserSubscriptionSettings(Continuation<? super Response<RetrieveUserSubscriptionSettingsResponse>> continuation);

    @PATCH("user_subscription_settings")
    Object updateUserSubscriptionSettings(@Body UserSubscriptionSettings userSettings, Continuation<? super Response<UpdateUserSubscriptionSettings>> continuation);
    //endregion

    //region notification
    @FormUrlEncoded
    @POST("notification/list")
    Object listNotifications(@Field("update_read_date") boolean update_read_date, Continuation<? super Response<NotificationsResponse>> continuation);
    //endregion

    //region conversation
    @FormUrlEncoded
    @POST("conversation/list")
    Object listConversations(@Field("keyword") String keyword, @Field("matches") String matches, @Field("page") int page, @Field("per_page") int per_page, @Field("include_requests_count") int include_requests_count, Continuation<? super Response<UserConversationsResponse>> continuation);

    /**
     * receiver_user_id and conversation_id are strings and are left out when null. oldest_id and
     * limit are primitive ints, so they are always sent, zero included.
     */
    @FormUrlEncoded
    @POST("conversation/show")
    Object listConversationMessages(@Field("receiver_user_id") String receiver_user_id, @Field("conversation_id") String conversation_id, @Field("oldest_id") int oldest_id, @Field("limit") int limit, Continuation<? super Response<MessagesResponse>> continuation);

    /**
     * One endpoint carries text, story, location and GIF fields. Every optional field is boxed or
     * a String, so only the non-null ones reach the body. receiver_user_id is an int here but a
     * String in the list and read-date calls.
     */
    @FormUrlEncoded
    @POST("conversation/message/send")
    Object sendMessage(@Field("receiver_user_id") int receiver_user_id, @Field("message") String message, @Field("user_story_id") Integer user_story_id, @Field("latitude") Double latitude, @Field("longitude") Double longitude, @Field("gif_url") String gif_url, @Field("gif_original_url") String gif_original_url, @Field("gif_original_mp4_url") String gif_original_mp4_url, @Field("message_type") Integer message_type, Continuation<? super Response<SendMessageResponse>> continuation);

    /**
     * Addresses the conversation by the same string pair as listConversationMessages.
     */
    @FormUrlEncoded
    @POST("conversation/readdate/update")
    Object updateConversationReadDate(@Field("receiver_user_id") String receiver_user_id, @Field("conversation_id") String conversation_id, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * A bare GET with no parameters that returns the conversation request cooldown model.
     */
    @GET("conversation_request_cooldown")
    Object getConversationRequestCooldown(Continuation<? super Response<ConversationRequestCooldownResponse>> continuation);

    /**
     * user_story_id is boxed and dropped when null, while request_user_id and version are
     * primitives and always sent.
     */
    @FormUrlEncoded
    @POST("conversation/request/create")
    Object createConversationRequest(@Field("request_user_id") int request_user_id, @Field("message") String message, @Field("user_story_id") Integer user_story_id, @Field("version") int version, Continuation<? super Response<CreateConversationRequestResponse>> continuation);
    //endregion

    //region user/story
    @FormUrlEncoded
    @POST("user/story/prepare")
    Object prepareUserStory(@Field("type") int type, @Field("file_extension") String file_extension, Continuation<? super Response<PrepareUserStoryResponse>> continuation);

    /**
     * Multipart upload: type is a named part that the caller builds as a RequestBody, while the
     * unnamed file part carries its own name and headers inside MultipartBody.Part.
     */
    @Multipart
    @POST("user/story/create")
    Object createUserStory(@Part("type") RequestBody type, @Part MultipartBody.Part file, Continuation<? super Response<CreateUserStoryResponse>> continuation);

    /**
     * Returns the same CreateUserStoryResponse type as createUserStory, keyed only by the story
     * id.
     */
    @FormUrlEncoded
    @POST("user/story/publish")
    Object publishUserStory(@Field("user_story_id") int user_story_id, Continuation<? super Response<CreateUserStoryResponse>> continuation);

    /**
     * Pages stories with page and per_page as query parameters.
     */
    @GET("user/story/list")
    Object listUserStories(@Query("page") int page, @Query("per_page") int per_page, Continuation<? super Response<UserStoriesResponse>> continuation);

    /**
     * Deletes a story by id, and only a BaseResponse comes back.
     */
    @FormUrlEncoded
    @POST("user/story/delete")
    Object deleteUserStory(@Field("user_story_id") int user_story_id, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Uses the id and report_type pair shared with the post and photo reports.
     */
    @FormUrlEncoded
    @POST("user/story/report/create")
    Object reportUserStory(@Field("user_story_id") int user_story_id, @Field("report_type") int report_type, Continuation<? super Response<BaseResponse>> continuation);
    //endregion

    //region videocall
    @FormUrlEncoded
    @POST("videocall/reject")
    Object rejectVideoCall(@Field("receiver_user_id") String receiver_user_id, @Field("session_id") String session_id, @Field("is_busy") boolean is_busy, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * The receiver and session_id pair identifies the call across this offer, endVideoCallOffer
     * and rejectVideoCall. rejectVideoCall also sends is_busy as true or false.
     */
    @FormUrlEncoded
    @POST("videocall/offer")
    Object sendVideoCallOffer(@Field("receiver_user_id") String receiver_user_id, @Field("session_id") String session_id, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Ends the offer for the same receiver and session_id pair that sendVideoCallOffer sent.
     */
    @FormUrlEncoded
    @POST("videocall/endoffer")
    Object endVideoCallOffer(@Field("receiver_user_id") String receiver_user_id, @Field("session_id") String session_id, Continuation<? super Response<BaseResponse>> continuation);
    //endregion
}
