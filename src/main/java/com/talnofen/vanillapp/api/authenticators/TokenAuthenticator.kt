/*
 * Builds a retry request with a bearer token when OkHttp reports an authentication challenge,
 * refreshing the token through tokenService when needed. The body runs under a lock on this
 * authenticator, so concurrent failures refresh only once. A successful refresh stores the new
 * token. A 401 or 403 from the refresh logs the session out, and returning null tells OkHttp not
 * to retry.
 */
package com.talnofen.vanillapp.api.authenticators

import android.content.Context
import android.util.Log
import auth.TokenService
import com.google.gson.Gson
import com.talnofen.vanillapp.util.SessionUtils
import com.talnofen.vanillapp.util.SettingsStore
import errors.ApiError
import errors.ErrorResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(context: Context, private val tokenService: TokenService) : Authenticator {
    private val appContext = context.applicationContext
    override fun authenticate(route: Route?, response: Response): Request? {
        var newRequest: Request? = null
        // A second thread waits here and then finds that its request header differs from the newly
        // stored token, so it only re-signs its request.
        synchronized(this) {
            var token = SettingsStore.getToken(appContext)
            // Refresh only when there is no token or the rejected request already carried the current one
            if (token == null || response.request.headers["Authorization"] == "Bearer $token") {
                // Blocks the calling OkHttp thread until the suspending refresh call returns.
                val tokenResponse = runBlocking {
                    val currentToken = SettingsStore.getToken(appContext)
                    Log.d(
                        "TokenAuthenticator",
                        "Refreshing token."
                    )
                    tokenService.refreshToken(currentToken)
                }
                token = if (tokenResponse.isSuccessful) {
                    // A successful response with no body yields a null token, which is still
                    // written to the store, and no retry request is built.
                    tokenResponse.body()?.token.also {
                        SettingsStore.putString(appContext, "token", it)
                    }
                } else when (tokenResponse.code()) {
                    401, 403 -> {
                        var error: ApiError? = null
                        try {
                            val gson = Gson()
                            // If parsing fails, the exception is only printed and error stays
                            // null, so the log reports a null error code.
                            error = tokenResponse.errorBody()?.let { gson.fromJson(it.a(), ErrorResponse::class.java) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        Log.d(
                            "TokenAuthenticator",
                            "Refreshing token has failed. " +
                                    "Status: ${tokenResponse.code()} " +
                                    "Error code: ${error?.getErrorCode()}.",
                        )
                        SessionUtils.logout(null, appContext)
                        // Ending with null makes authenticate return null, so OkHttp stops
                        // retrying this request.
                        null
                    }
                    else -> null
                }
            }

            // Reached with the stored token when no refresh was needed, or with the freshly
            // refreshed one.
            if (token != null) {
                newRequest = response.request.newBuilder().apply {
                    c("Authorization", "Bearer $token")
                }.build()
            }
        }
        return newRequest
    }

}
