/*
 * Declares the backend's Retrofit endpoints as POST requests. Each method returns an unexecuted
 * Call that the caller must enqueue or execute, and each Call runs only once. Form methods send
 * their arguments as url-encoded fields, and the two multipart methods send each argument as its
 * own part. Fields such as request_user_id or block_user_id name a second user next to the
 * caller's user_id. Several methods reuse one path under different names or response types, so a
 * change to a path or field has to be repeated on every twin.
 */
package api;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.conversation.ApproveConversationRequestResponse;
import com.talnofen.vanillapp.model.conversation.SendMessageResponse;
import com.talnofen.vanillapp.model.follow.ApproveFollowRequestResponse;
import com.talnofen.vanillapp.model.livechat.LiveChatMessagesResponse;
import com.talnofen.vanillapp.model.relation.BlockedUsersListResponse;
import com.talnofen.vanillapp.model.user.MeResponse;
import com.talnofen.vanillapp.model.user.UploadOrDeletePhotoResponse;
import com.talnofen.vanillapp.model.user.UserDetailsResponse;
import com.talnofen.vanillapp.model.user.UserOwnDetailsResponse;
import com.talnofen.vanillapp.model.user.UserSearchSettingsResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The legacy, Call-based backend API that AppHelper.createApiInterface builds. Most calls carry the
 * token and the current user's id as form fields, next to the Bearer header the client adds.
 */
public interface ApiInterface {

    //region account
    @FormUrlEncoded
    @POST("user/signup")
    Call<BaseResponse> signUp(@Field("username") String username, @Field("email") String email, @Field("password") String password, @Field("firebase_token") String firebaseToken, @Field("device_id") String deviceId);

    /**
     * Sends only the push token; no token or user_id field is sent, so the header alone identifies
     * the caller.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Call<BaseResponse> logout(@Field("firebase_token") String firebaseToken);

    @FormUrlEncoded
    @POST("user/logout/device")
    Call<BaseResponse> logoutDevice(@Field("firebase_token") String firebaseToken);

    /**
     * ConnectivityTracker.request builds this call to unregister the push token.
     */
    @FormUrlEncoded
    @POST("user/firebase_token/delete")
    Call<BaseResponse> removeToken(@Field("firebase_token") String firebaseToken);

    /**
     * Two different tokens: token is the same value the other calls send, and firebase_token is
     * the push token to store.
     */
    @FormUrlEncoded
    @POST("user/firebase_token/update")
    Call<BaseResponse> updateFirebaseToken(@Field("token") String token, @Field("user_id") int userId, @Field("firebase_token") String firebaseToken);

    /**
     * Like the photo calls below, this sends no token or user_id field and relies on the header
     * alone.
     */
    @FormUrlEncoded
    @POST("user/update/username")
    Call<BaseResponse> changeUsername(@Field("username") String username);

    @FormUrlEncoded
    @POST("user/update/selection")
    Call<BaseResponse> submitSelection(@Field("token") String token, @Field("user_id") int userId, @Field("selection") int selection);
    //endregion

    //region profile
    @FormUrlEncoded
    @POST("user/details")
    Call<UserDetailsResponse> getUserDetails(@Field("token") String token, @Field("user_id") int userId, @Field("request_user_id") int requestUserId);

    /**
     * Same path and fields as getMe. The same answer is parsed as UserOwnDetailsResponse here
     * instead of MeResponse.
     */
    @FormUrlEncoded
    @POST("user/details/own")
    Call<UserOwnDetailsResponse> getUserOwnDetails(@Field("token") String token, @Field("user_id") int userId);

    /** The signed-in user ("me") for the home screen (HomeDataCallback kind 0). */
    @FormUrlEncoded
    @POST("user/details/own")
    Call<MeResponse> getMe(@Field("token") String token, @Field("user_id") int userId);

    /**
     * value carries option fields (gender, sign…); text carries free-text fields such as about.
     */
    @FormUrlEncoded
    @POST("user/update/detail")
    Call<BaseResponse> updateUserDetail(@Field("token") String token, @Field("user_id") int userId, @Field("key") String key, @Field("value") int value, @Field("text") String text);

    /**
     * token and user_id travel as RequestBody parts because a multipart body has no form fields.
     * media is an unnamed part, so its name and file name come from the MultipartBody.Part the
     * caller builds.
     */
    @Multipart
    @POST("user/photo/upload")
    Call<UploadOrDeletePhotoResponse> uploadMedia(@Part("token") RequestBody token, @Part("user_id") RequestBody userId, @Part("photo_order") RequestBody photoOrder, @Part("is_private") int isPrivate, @Part MultipartBody.Part media);

    /**
     * Photos are addressed by their photo_order slot, not by an id. The answer has the same type
     * as uploadMedia.
     */
    @FormUrlEncoded
    @POST("user/photo/delete")
    Call<UploadOrDeletePhotoResponse> deletePhoto(@Field("photo_order") int photoOrder);

    /**
     * Uses the same slot addressing, and the answer type matches uploadMedia and deletePhoto.
     */
    @FormUrlEncoded
    @POST("user/photo/profile")
    Call<UploadOrDeletePhotoResponse> setProfilePhoto(@Field("photo_order") int photoOrder);

    /**
     * The public and private toggles return only BaseResponse, carrying no photo data, so the
     * caller has to track the new visibility itself.
     */
    @FormUrlEncoded
    @POST("user/photo/public")
    Call<BaseResponse> makePhotoPublic(@Field("photo_order") int photoOrder);

    @FormUrlEncoded
    @POST("user/photo/private")
    Call<BaseResponse> makePhotoPrivate(@Field("photo_order") int photoOrder);
    //endregion

    //region block, mute, report
    @FormUrlEncoded
    @POST("user/block/create")
    Call<BaseResponse> blockUser(@Field("token") String token, @Field("user_id") int userId, @Field("block_user_id") int blockUserId);

    /**
     * unblockUser, sendUserAction and postUserAction build identical requests; change the path or
     * fields on all three together.
     */
    @FormUrlEncoded
    @POST("user/block/delete")
    Call<BaseResponse> unblockUser(@Field("token") String token, @Field("user_id") int userId, @Field("block_user_id") int blockUserId);

    /** Unblocks from the profile screen (same request as unblockUser). */
    @FormUrlEncoded
    @POST("user/block/delete")
    Call<BaseResponse> sendUserAction(@Field("token") String token, @Field("user_id") int userId, @Field("block_user_id") int blockUserId);

    /** Unblocks from the chat screen (same request as unblockUser). */
    @FormUrlEncoded
    @POST("user/block/delete")
    Call<BaseResponse> postUserAction(@Field("token") String token, @Field("user_id") int userId, @Field("block_user_id") int blockUserId);

    /**
     * mute_user_id names the muted user, next to the same token and user_id pair used for
     * blocking.
     */
    @FormUrlEncoded
    @POST("user/mute/create")
    Call<BaseResponse> muteUser(@Field("token") String token, @Field("user_id") int userId, @Field("mute_user_id") int muteUserId);

    /** Reports reportUserId; reportType 1 abusive chat, 2 annoying photos, 3 fake profile. */
    @FormUrlEncoded
    @POST("user/report/create")
    Call<BaseResponse> sync(@Field("token") String token, @Field("user_id") int userId, @Field("report_user_id") int reportUserId, @Field("report_type") int reportType);

    /**
     * Returns the same response type as toggleTalkative, which shares the user/search_settings
     * prefix.
     */
    @FormUrlEncoded
    @POST("user/search_settings")
    Call<UserSearchSettingsResponse> getSettings(@Field("token") String token, @Field("user_id") int userId);

    @FormUrlEncoded
    @POST("user/block/list")
    Call<BlockedUsersListResponse> getBlockedUsers(@Field("token") String token, @Field("user_id") int userId);
    //endregion

    //region follow
    @FormUrlEncoded
    @POST("follow/request/accept")
    Call<ApproveFollowRequestResponse> acceptFollowRequest(@Field("token") String token, @Field("user_id") int userId, @Field("request_user_id") int requestUserId);

    @FormUrlEncoded
    @POST("follow/request/decline")
    Call<BaseResponse> declineFollowRequest(@Field("token") String token, @Field("user_id") int userId, @Field("request_user_id") int requestUserId);

    /** Declines from the notifications list (same request as declineFollowRequest). */
    @FormUrlEncoded
    @POST("follow/request/decline")
    Call<BaseResponse> deleteFollowRequest(@Field("token") String token, @Field("user_id") int userId, @Field("request_user_id") int requestUserId);

    /**
     * The follow-request calls name the other user in request_user_id; only accept returns a typed
     * response.
     */
    @FormUrlEncoded
    @POST("follow/request/cancel")
    Call<BaseResponse> cancelFollowRequest(@Field("token") String token, @Field("user_id") int userId, @Field("request_user_id") int requestUserId);

    /** Unfollows requestUserId. */
    @FormUrlEncoded
    @POST("follow/delete")
    Call<BaseResponse> sendUserRequest(@Field("token") String token, @Field("user_id") int userId, @Field("request_user_id") int requestUserId);

    /**
     * Uses follower_user_id rather than request_user_id, unlike the other follow calls.
     */
    @FormUrlEncoded
    @POST("follow/follower/delete")
    Call<BaseResponse> removeFollower(@Field("token") String token, @Field("user_id") int userId, @Field("follower_user_id") int followerUserId);
    //endregion

    //region conversation
    @FormUrlEncoded
    @POST("conversation/request/accept")
    Call<ApproveConversationRequestResponse> acceptRequest(@Field("token") String token, @Field("user_id") int userId, @Field("request_user_id") int requestUserId);

    /**
     * Declining a conversation request returns only a BaseResponse, while accepting returns
     * ApproveConversationRequestResponse.
     */
    @FormUrlEncoded
    @POST("conversation/request/decline")
    Call<BaseResponse> deleteRequest(@Field("token") String token, @Field("user_id") int userId, @Field("request_user_id") int requestUserId);

    /**
     * receiver_user_id and conversation_id are Strings here while other calls send ids as ints;
     * both end up as text in the form body.
     */
    @FormUrlEncoded
    @POST("conversation/update")
    Call<BaseResponse> updateConversation(@Field("token") String token, @Field("user_id") int userId, @Field("receiver_user_id") String receiverUserId, @Field("conversation_id") String conversationId);

    /** Sends a message from the chat screen; a photo or voice message carries its file as media. */
    @Multipart
    @POST("conversation/message/send")
    Call<SendMessageResponse> sendMessage(@Part("token") RequestBody token, @Part("user_id") RequestBody userId, @Part("receiver_user_id") RequestBody receiverUserId, @Part("message") RequestBody message, @Part("message_type") RequestBody messageType, @Part("latitude") RequestBody latitude, @Part("longitude") RequestBody longitude, @Part("gif_url") RequestBody gifUrl, @Part("gif_original_url") RequestBody gifOriginalUrl, @Part("gif_original_mp4_url") RequestBody gifOriginalMp4Url, @Part MultipartBody.Part media);

    /**
     * Deletes one message by message_id alone; no conversation field is sent.
     */
    @FormUrlEncoded
    @POST("conversation/message/delete")
    Call<BaseResponse> deleteMessage(@Field("token") String token, @Field("user_id") int userId, @Field("message_id") int messageId);
    //endregion

    //region posts, live chat
    @FormUrlEncoded
    @POST("post/create")
    Call<BaseResponse> createPost(@Field("token") String token, @Field("user_id") int userId, @Field("lat") Double lat, @Field("lng") Double lng, @Field("content") String content, @Field("type") int type, @Field("language") String language);

    @FormUrlEncoded
    @POST("livechat/messages")
    Call<LiveChatMessagesResponse> getLiveChatMessages(@Field("token") String token, @Field("user_id") int userId, @Field("lat") Double lat, @Field("lng") Double lng);
    //endregion

    //region settings (search settings screen, user settings screen)
    @FormUrlEncoded
    @POST("user/search_settings/talkative/toggle")
    Call<UserSearchSettingsResponse> toggleTalkative(@Field("token") String token, @Field("user_id") int userId);

    /**
     * filter names the setting and value its new value, both sent as free strings without any
     * check here.
     */
    @FormUrlEncoded
    @POST("user/search_settings/filter/update")
    Call<BaseResponse> updateSearchFilter(@Field("token") String token, @Field("user_id") int userId, @Field("filter") String filter, @Field("value") String value);

    /**
     * Sends only the token and user_id pair.
     */
    @FormUrlEncoded
    @POST("user/account/delete")
    Call<BaseResponse> deleteAccount(@Field("token") String token, @Field("user_id") int userId);

    /**
     * Unlike logout and logoutDevice, this sends token and user_id and no push token.
     */
    @FormUrlEncoded
    @POST("user/logout/all")
    Call<BaseResponse> logoutAllDevices(@Field("token") String token, @Field("user_id") int userId);
    //endregion
}
