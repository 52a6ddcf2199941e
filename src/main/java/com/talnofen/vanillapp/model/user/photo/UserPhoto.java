/*
 * Holds one photo record as Gson reads it from JSON, with each field bound to a snake_case key
 * through @SerializedName. Gson fills the fields directly, so the getters and setters only serve
 * code that reads or edits the object after parsing. A key missing from the JSON leaves an int
 * field at 0 and a String field at null. The class is Serializable, so it can be passed whole, for
 * example inside an Android Bundle.
 */
package com.talnofen.vanillapp.model.user.photo;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UserPhoto implements Serializable {
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The approval, privacy and profile-photo flags are stored as ints, not booleans, exactly as
     * the JSON gives them. Callers must compare the number themselves.
     */
    @SerializedName("is_approved")
    private int isApproved;
    @SerializedName("is_private")
    private int isPrivate;
    @SerializedName("is_profile_photo")
    private int isProfilePhoto;
    @SerializedName("photo_order")
    private int photoOrder;
    @SerializedName("photo_url")
    private String photoURL;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_photo_id")
    private int userPhotoId;
    
    /**
     * Despite the is-prefix, this returns the raw int flag and does no conversion to a boolean.
     */
    public final int isApproved() {
        return isApproved;
    }
    
    public final void setApproved(int isApproved) {
        this.isApproved = isApproved;
    }
    
    public final int getPhotoOrder() {
        return photoOrder;
    }
    
    public final void setPhotoOrder(int photoOrder) {
        this.photoOrder = photoOrder;
    }
    
    public final int getUserId() {
        return userId;
    }
    
    public final void setUserId(int userId) {
        this.userId = userId;
    }
    
    public final int isProfilePhoto() {
        return isProfilePhoto;
    }
    
    public final void setProfilePhoto(int isProfilePhoto) {
        this.isProfilePhoto = isProfilePhoto;
    }
    
    public final String getPhotoURL() {
        return photoURL;
    }
    
    public final void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }
    
    public final int isPrivate() {
        return isPrivate;
    }
    
    public final void setPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }
    
    /**
     * createdAt is kept as the unparsed JSON string. Any date handling is left to the caller.
     */
    public final String getCreatedAt() {
        return createdAt;
    }
    
    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    
    public final int getUserPhotoId() {
        return userPhotoId;
    }
    
    public final void setUserPhotoId(int userPhotoId) {
        this.userPhotoId = userPhotoId;
    }
}
