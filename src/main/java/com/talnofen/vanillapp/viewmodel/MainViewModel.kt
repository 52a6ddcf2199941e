/*
 * Exposes the app's account actions to the UI: password, Google and Facebook login, account
 * activation, password reset, token checks and listing integrations. Each public method returns a
 * fresh LiveData whose block runs one ApiService call on the IO dispatcher, wraps it in the
 * inherited safeCall and emits that single Resource. Some methods also pass safeCall a map from
 * HTTP status code to a string resource for that status. No state is shared between calls apart
 * from the injected api and appInformation, which supplies the app version and version code.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.util.FacebookUserData
import di.AppInformation
import kotlinx.coroutines.Dispatchers
import app.network.ApiService
import app.network.Resource
import java.net.HttpURLConnection

/**
 * Both dependencies are passed in through the constructor, and the class keeps no mutable fields
 * of its own.
 */
class MainViewModel(private val api: ApiService, private val appInformation: AppInformation): BaseViewModel() {

    /**
     * Login with your username or email and password.
     * @param usernameOrEmail - either user email or username
     * @param password - user password
     * @param firebaseToken - Firebase token of this device
     */
    fun login(usernameOrEmail: String, password: String, firebaseToken: String?): LiveData<Resource<*>>{
        // The liveData builder starts its block only once the LiveData gets an active observer, so
        // each call to login sends its request on the first observation of the LiveData it
        // returns.
        return liveData(Dispatchers.IO) {
            val resource = safeCall({
                // Every login variant and activateAccount send the same trailing values: the
                // literal platform "android", the version code and false.
                api.login(usernameOrEmail, password, firebaseToken, appInformation.appVersion, "android", appInformation.versionCode, false)
            })
            emit(resource)
        }
    }

    fun loginWithGoogle(account: GoogleSignInAccount, firebaseToken: String): LiveData<Resource<*>>{
        return liveData(Dispatchers.IO) {
            val resource = safeCall({
                // The id, ID token, email and name fields of GoogleSignInAccount are nullable and
                // are forwarded unchanged.
                api.loginWithGoogle(account.id, account.idToken, account.email, account.givenName, account.familyName, firebaseToken,
                    appInformation.appVersion, "android", appInformation.versionCode, false)
            })
            emit(resource)
        }
    }

    fun loginWithFacebook(userData: FacebookUserData, firebaseToken: String): LiveData<Resource<*>>{
        return liveData(Dispatchers.IO) {
            // An empty or "null" birth date is sent as no birth date
            val finalBirthDate = if (userData.birthDate != null && (userData.birthDate == "" || userData.birthDate == "null")) null else userData.birthDate
            val resource = safeCall({
                // The current Facebook token is read inside the call lambda, when the request
                // runs; if there is no current session, a null token is sent.
                val accessToken = AccessToken.getCurrentAccessToken()
                api.loginWithFacebook(userData.facebookId, accessToken?.token, userData.email, userData.firstName, userData.lastName, finalBirthDate, userData.gender
                    , firebaseToken, appInformation.appVersion, "android", appInformation.versionCode, false)
            })
            emit(resource)
        }
    }

    /**
     * Unlike the login calls, this sends no app version or platform, and the token may be null.
     */
    fun updateFirebaseToken(firebaseToken: String?): LiveData<Resource<*>>{
        return liveData(Dispatchers.IO) {
            emit(
                safeCall({
                    api.updateFirebaseToken(firebaseToken)
                })
            )
        }
    }


    /**
     * Resends the mail to activate the account.
     * @param usernameOrEmail - user email or username
     */
    fun sendActivationMail(usernameOrEmail: String): LiveData<Resource<*>> {
        return liveData(Dispatchers.IO) {
            emit(
                safeCall({
                    // 409 maps to an already-activated message, while 404 and 500 both map to the
                    // generic error message.
                    api.sendActivationMail(usernameOrEmail, appInformation.appVersion, "android")
                }, mapOf(Pair(HttpURLConnection.HTTP_CONFLICT, R.string.user_account_is_already_activated),
                    Pair(HttpURLConnection.HTTP_NOT_FOUND, R.string.an_error_has_occurred),
                    Pair(HttpURLConnection.HTTP_INTERNAL_ERROR, R.string.an_error_has_occurred)))
            )
        }
    }

    /**
     * activate the user account.
     * @param usernameOrEmail user email or username
     * @param activationCode code sent by mail
     */
    fun activateUser(usernameOrEmail: String, activationCode: String, firebaseToken: String): LiveData<Resource<*>>{
        return liveData(Dispatchers.IO) {
            emit(
                safeCall({
                    // 401 means the mailed activation code was rejected, so it gets its own
                    // message. 404 and 409 share the generic one.
                    api.activateAccount(usernameOrEmail, activationCode, firebaseToken, appInformation.appVersion, "android",
                        appInformation.versionCode, false)
                }, mapOf(Pair(HttpURLConnection.HTTP_NOT_FOUND, R.string.an_error_has_occurred),
                    Pair(HttpURLConnection.HTTP_UNAUTHORIZED, R.string.activation_code_invalid),
                    Pair(HttpURLConnection.HTTP_CONFLICT, R.string.an_error_has_occurred)))
            )
        }
    }

    /**
     * sends a password reset code to the given email
     */
    fun sendPasswordResetCodeToEmail(email: String): LiveData<Resource<*>>{
        return liveData(Dispatchers.IO) {
            // HttpURLConnection has no constant for 429 (Too Many Requests), so the literal is
            // used and mapped to the wait-before-retrying message.
            emit(safeCall({ api.sendPasswordResetCodeMail(email, appInformation.appVersion, "android")}, mapOf(Pair(HttpURLConnection.HTTP_NOT_FOUND, R.string.an_error_has_occurred),
                Pair(HttpURLConnection.HTTP_INTERNAL_ERROR, R.string.an_error_has_occurred),
                Pair(429, R.string.wait_to_reset_password),

            ))
            )
        }
    }

    fun changePasswordByResetCode(email: String, resetCode: String, password: String): LiveData<Resource<*>>{
        return liveData(Dispatchers.IO) {
            emit(
                safeCall({
                    // Only 401 is mapped, to the invalid email or reset code message.
                    api.changePasswordByResetCode(
                        email,
                        resetCode,
                        password,
                        appInformation.appVersion,
                        "android"
                    )
                }, mapOf(Pair(HttpURLConnection.HTTP_UNAUTHORIZED, R.string.invalid_email_or_reset_code)))
            )
        }
    }

    fun validateToken(): LiveData<Resource<*>>{
        return liveData(Dispatchers.IO) {
            // Only the version code and the false flag are passed; the Resource is emitted as it
            // comes back.
            val baseResponse = safeCall({ api.validateUserToken(appInformation.versionCode, false) })
            emit(baseResponse)
        }
    }

    fun listIntegrations(): LiveData<Resource<*>>{
        return liveData(Dispatchers.IO) {
            emit(
                safeCall({
                    // No status map is given here, so every failure goes to safeCall without a
                    // specific message.
                    api.getIntegrations()
                })
            )
        }
    }

}
