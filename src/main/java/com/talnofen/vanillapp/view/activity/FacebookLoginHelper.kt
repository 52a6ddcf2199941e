/*
 * Receives the Facebook login result, fetches the user's profile through the Graph API and turns
 * it into FacebookUserData. That data goes on to the activity's Firebase token step only if the
 * computed age is 18 or more. Email and password login and activation mail requests also go
 * through the same MainActivity, which owns the loading indicator, the dialogs and the view model.
 * Each path ends in an asynchronous call whose callback receives the activity, so the helper keeps
 * no state of its own.
 */
package com.talnofen.vanillapp.view.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.util.FacebookUserData
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.LocalDate
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject

/**
 * Registered as the FacebookCallback; every method here acts on the MainActivity passed in.
 */
class FacebookLoginHelper(val activity: MainActivity) : FacebookCallback<LoginResult> {

    /**
     * Facebook login finished: the Graph "me" request asks for the profile fields and hands them to
     * handleFacebookMe.
     */
    override fun onSuccess(result: LoginResult) {
        val request = GraphRequest.newMeRequest(result.accessToken) { me, response ->
            if (response != null) {
                // A missing JSON body becomes an empty object, so every later field read yields an
                // empty string; a null response drops the result with no feedback.
                handleFacebookMe(me ?: JSONObject(), response)
            }
        }
        // Limits the Graph reply to the five fields that handleFacebookMe reads.
        request.parameters = Bundle().apply { putString("fields", "id,name,email,gender,birthday") }
        request.executeAsync()
    }

    override fun onCancel() {
        Log.d("FACEBOOK", "Login cancelled")
    }

    override fun onError(error: FacebookException) {
        Log.e("FACEBOOK", error.message ?: "Login failed")
        u5_2.n(activity)
    }

    fun handleFacebookMe(me: JSONObject, response: GraphResponse) {
        val fbUserData = when {
            // A Graph error logs the raw response and yields null, so the let below is skipped and
            // the user sees no message.
            response.error != null -> {
                android.util.Log.e("FACEBOOK", response.rawResponse ?: "")
                null
            }
            else -> {
                val id = me.optString("id")
                val email = me.optString("email")
                val fullName = me.optString("name")
                val birthdayTxt = me.optString("birthday")
                val genderTxt = me.optString("gender")
                // Any value other than "male", including an empty one, maps to 2.
                val gender = if (genderTxt == "male") 1 else 2
                // If parsing fails, the raw birthday text is kept unchanged and passed on.
                val dateString = try {
                    val inFormat = SimpleDateFormat("mm/dd/yyyy")
                    val date: Date = inFormat.parse(birthdayTxt)
                    val outFormat = SimpleDateFormat("yyyy-mm-dd")
                    outFormat.format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    birthdayTxt
                }
                var firstName = ""
                var lastName = ""
                try {
                    // Everything after the first space becomes the last name; with no space
                    // indexOf gives -1, so for "Ann" lastName is "Ann" and firstName ends up
                    // empty.
                    lastName = fullName.substring((fullName.indexOf(" ")+1)).trim()
                    firstName = fullName.replace(lastName, "").trim()
                } catch (error: Exception) {
                    android.util.Log.e("FACEBOOK", "Parse error")
                }
                FacebookUserData(gender, id,email,firstName ,lastName,dateString)
            }
        }
        fbUserData?.let {
            // A null birth date, or one the yyyy-MM-dd parser rejects, gives -1, which fails the
            // age check below.
            val year = it.birthDate?.let { birthDate ->
                try {
                    Years.yearsBetween(
                        DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(birthDate).toLocalDate(),
                        LocalDate()
                    ).years
                } catch (e: Exception) {
                    Log.e("Error", "getYearsByDateString has failed")
                    e.printStackTrace()
                    -1
                }
            } ?: -1
            // Under 18, including the -1 cases, passes age_limit_base_error to u5_2.l and stops;
            // otherwise the loading indicator is shown before the token request.
            if(year < 18) {
                u5_2.l(activity, R.string.age_limit_base_error)
            }
            else {
                activity.setLoadingVisible(true)
                activity.fetchFirebaseToken(FacebookLoginCallback(activity, it))
            }
        }
    }

    fun login(usernameOrEmail: String, password: String) {
        // If either field is empty the call does nothing and shows no message.
        if (usernameOrEmail.isNotEmpty() && password.isNotEmpty()) {
            activity.loginDialog?.dismiss()

            // The keyboard is hidden only if some view has focus; currentFocus may be null once
            // the dialog is dismissed.
            val view = activity.currentFocus
            if (view != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            activity.setLoadingVisible(true)
            activity.fetchFirebaseToken(LoginCallback(activity, usernameOrEmail, password))
        }
    }

    fun sendActivationMail(email: String) {
        // The LiveData is observed with the activity as lifecycle owner, so the result reaches
        // SendActivationMailCallback only while the activity is active.
        activity.viewModel.sendActivationMail(email).observe(activity, FunctionObserver(3, SendActivationMailCallback(activity)))
    }
}
