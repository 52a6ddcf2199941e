package com.talnofen.vanillapp.view.activity;

import com.talnofen.vanillapp.model.user.photo.UserPhoto;

import java.util.List;

import typeref.TypeToken;

/**
 * Type token for a list of user photos.
 */
public final class UserPhotoListType extends TypeToken<List<UserPhoto>> {
}
