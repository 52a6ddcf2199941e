/*
 * Holds a photo-details reply as parsed by Gson on top of BaseResponse's fields. It bundles the
 * photo itself, its owner, whether it is liked, its like and comment counts, and its latest
 * comments. Every field maps to a snake_case JSON key through @SerializedName. Absent keys leave
 * ints at 0, the boolean at false, and objects or the list at null. Nothing here links the fields
 * to each other, so they hold only what the server sent.
 */
package com.talnofen.vanillapp.model.user.photo;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserPhotoDetailsResponse extends BaseResponse {
    /**
     * Unlike UserPhoto's int flags, the like state arrives as a real JSON boolean.
     */
    @SerializedName("is_liked")
    private boolean isLiked;
    @SerializedName("user_photo")
    private UserPhoto userPhoto;
    @SerializedName("user_photo_comments_count")
    private int userPhotoCommentsCount;
    /**
     * This top-level id is stored apart from userPhoto's own userPhotoId. Neither setter updates
     * the other, so the two can differ after manual edits.
     */
    @SerializedName("user_photo_id")
    private int userPhotoId;
    /**
     * The list holds only the latest comments, while userPhotoCommentsCount is a separate total.
     * With 10 comments and 3 latest, the count is 10 and the list size is 3, so the list size must
     * not be used as the count.
     */
    @SerializedName("user_photo_latest_comments")
    private List<UserPhotoComment> userPhotoLatestComments;
    @SerializedName("user_photo_likes_count")
    private int userPhotoLikesCount;
    @SerializedName("user_photo_user")
    private User userPhotoUser;
    
    public final int getUserPhotoId() {
        return userPhotoId;
    }
    
    public final void setUserPhotoId(int userPhotoId) {
        this.userPhotoId = userPhotoId;
    }
    
    public final UserPhoto getUserPhoto() {
        return userPhoto;
    }
    
    public final void setUserPhoto(UserPhoto userPhoto) {
        this.userPhoto = userPhoto;
    }
    
    public final List<UserPhotoComment> getUserPhotoLatestComments() {
        return userPhotoLatestComments;
    }
    
    public final void setUserPhotoLatestComments(List<UserPhotoComment> userPhotoLatestComments) {
        this.userPhotoLatestComments = userPhotoLatestComments;
    }
    
    public final User getUserPhotoUser() {
        return userPhotoUser;
    }
    
    public final void setUserPhotoUser(User userPhotoUser) {
        this.userPhotoUser = userPhotoUser;
    }
    
    public final int getUserPhotoCommentsCount() {
        return userPhotoCommentsCount;
    }
    
    public final void setUserPhotoCommentsCount(int userPhotoCommentsCount) {
        this.userPhotoCommentsCount = userPhotoCommentsCount;
    }
    
    public final boolean isLiked() {
        return isLiked;
    }
    
    public final void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }
    
    public final int getUserPhotoLikesCount() {
        return userPhotoLikesCount;
    }
    
    public final void setUserPhotoLikesCount(int userPhotoLikesCount) {
        this.userPhotoLikesCount = userPhotoLikesCount;
    }
}
