/*
 * Starts a Facebook login through the activity's view model, using the token passed in as the
 * argument, and observes the result with the activity as owner. When the result arrives, the
 * loading overlay is hidden first. Status ordinal 0 carries a LoginResponse that replaces any
 * earlier session. Ordinal 1 asks the Graph API to delete the app's permissions when an access
 * token exists, then runs the activity's shared login error handling.
 */
package com.talnofen.vanillapp.view.activity

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.android.gms.internal.mlkit_language_id_common.l5_2
import com.talnofen.vanillapp.model.account.LoginResponse
import com.talnofen.vanillapp.util.FacebookLogoutHandler
import com.talnofen.vanillapp.util.FacebookUserData
import app.network.Resource

internal class FacebookLoginCallback(
    private val activity: MainActivity,
    private val userData: FacebookUserData
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The argument must be a String; any other value throws ClassCastException before any
        // request starts.
        val firebaseToken: String = value as String
        activity.viewModel.loginWithFacebook(userData, firebaseToken)
            .observe(
                activity, FunctionObserver(3, { resourceValue ->
                    val resource = resourceValue as Resource<*>
                    activity.setLoadingVisible(false)
                    when (resource.status.ordinal) {
                        0 -> {
                            val loginResponse: LoginResponse = resource.data as LoginResponse
                            // true wipes the stored preferences and user data before the new
                            // session is written; false skips copying the stored token back into
                            // the response.
                            activity.saveLogin(loginResponse, true, false)
                            l5_2.j(activity)
                        }
                        1 -> {
                            // Revoke the app's Facebook permissions after a failed login
                            if (AccessToken.getCurrentAccessToken() != null) {
                                GraphRequest(
                                    AccessToken.getCurrentAccessToken(),
                                    "/me/permissions/",
                                    null,
                                    HttpMethod.DELETE,
                                    FacebookLogoutHandler.instance
                                ).executeAsync()
                            }
                            activity.handleLoginError(resource)
                        }
                    }
                })
            )
    }
}
