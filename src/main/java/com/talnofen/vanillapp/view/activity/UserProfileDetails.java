/*
 * Holds a profile activity together with a user details response as two final fields, with no null
 * checks and no behavior.
 */
package com.talnofen.vanillapp.view.activity;

import com.talnofen.vanillapp.model.user.UserDetailsResponse;

public final class UserProfileDetails { public final UserProfileActivity activity; public final UserDetailsResponse response; public UserProfileDetails(UserProfileActivity activity, UserDetailsResponse response) { this.activity = activity; this.response = response; } }
