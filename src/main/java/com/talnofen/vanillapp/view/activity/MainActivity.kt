/*
 * Drives the sign-in screen. onCreate builds the view binding by hand and registers the Facebook
 * callback, then either validates a stored token or fetches the enabled integrations. Each
 * successful login path (Google in onActivityResult, the login callbacks of this package, token
 * validation and account activation) ends in saveLogin, which writes the session into
 * sharedPreferences and then syncs the messaging token with the server through onTokenTask.
 * View-model results are observed with this activity as owner: the ordinal 0 branch consumes the
 * data and ordinal 1 handles failures. EventBus handlers receive events only between onStart and
 * onStop.
 */
package com.talnofen.vanillapp.view.activity

import android.view.View
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import bindings.RootBinding
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.z20
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.mlkit_common.q5_2
import com.google.android.gms.internal.mlkit_common.u5_2
import com.google.android.gms.internal.mlkit_language_id_common.l5_2
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.FirebaseMessaging
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.BaseResponse
import com.talnofen.vanillapp.model.account.LoginResponse
import com.talnofen.vanillapp.model.user.User
import com.talnofen.vanillapp.model.user.UserSettings
import com.talnofen.vanillapp.model.user.subscription.UserSubscription
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.util.CommonUtils
import com.talnofen.vanillapp.viewmodel.MainViewModel
import formatting.DateFormatter
import dialogs.ActivationDialog
import dialogs.ConfirmDialog
import dialogs.ErrorDialog
import dialogs.LoadingDialog
import dialogs.OptionsDialog
import dialogs.ProgressDialog
import dialogs.ResetPasswordDialog
import event.ActivateUserEvent
import event.ChangePasswordEvent
import event.ForgotPasswordEvent
import app.network.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import loading.LoadingProgressBarBinding
import app.events.AppHelper
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import javax.net.ssl.SSLHandshakeException

class MainActivity : ActivityBase1(3) {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Compares the freshly fetched messaging token with the one the login response carried. An
         * equal token is only stored locally. A changed token is sent to the server only when a
         * session token and a non-zero userId are stored. A failed token task is only logged.
         */
        private fun onTokenTask(previousToken: String?, activity: MainActivity, task: Task<String>) {
            if (!task.isSuccessful) {
                Log.e("Firebase", "getInstanceId failed", task.exception)
            } else {
                val text = task.result
                Log.d("Firebase", "Current token received")
                if (text == previousToken) {
                    AppPreferences.putString2(
                        activity,
                        "firebaseToken",
                        text
                    )
                    Log.d("Firebase", "Will not update token on server as it has not changed")
                } else {
                    val sharedPreferences2 = activity.sharedPreferences
                    // userId 0 is the getInt default when nothing was stored, so it counts as no
                    // session.
                    if (sharedPreferences2.getString(
                            "token",
                            null
                        ) != null && sharedPreferences2.getInt(
                            "userId",
                            0
                        ) != 0
                    ) {
                        activity.viewModel.updateFirebaseToken(text).observe(
                            activity,
                            FunctionObserver(3, { value ->
                                val resource = value as Resource<*>
                                when (resource.status.ordinal) {
                                    0 -> {
                                        val response = resource.data as BaseResponse
                                        // The new token is stored locally only when the server
                                        // replies with isStatus true; a false reply or a failed
                                        // request keeps the old value, so the next comparison
                                        // still sees a change and sends it again.
                                        if (response.isStatus) {
                                            AppPreferences.putString2(activity, "firebaseToken", text)
                                            Log.d("Firebase", "Updated token on server")
                                        }
                                    }
                                    1 -> {
                                        Log.e("Error", "updateFirebaseTokenOnServer")
                                    }
                                }
                            })
                        )
                    } else {
                        Log.e(
                            "Error",
                            "Tried to register firebase token on server but token or userId is empty"
                        )
                    }
                }
            }
        }
    }

    /**
     * Obtained through viewModels(), so it is scoped to this activity and outlives configuration
     * changes.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Assigned in onCreate; a failed Google backend login uses it to revoke access.
     */
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * onActivityResult forwards every result to it before handling the Google and activation
     * request codes.
     */
    var callbackManager: CallbackManagerImpl? = null
    /**
     * Holds the dialog of the running password request so its observer can dismiss it; onDestroy
     * clears it.
     */
    var loadingDialog: LoadingDialog? = null
    var spareDialog: ProgressDialog? = null
    /**
     * Set by LoginCallback and by onActivityResult for request 100; the activation event handler
     * and SendActivationMailCallback read it.
     */
    var activationDialog: ActivationDialog? = null
    var resetPasswordDialog: ResetPasswordDialog? = null
    /**
     * Created by LoginCallback on the first failed login and reused afterwards.
     */
    var errorDialog: ErrorDialog? = null
    @JvmField var loginDialog: ConfirmDialog? = null
    @JvmField var optionsDialog: OptionsDialog? = null
    lateinit var binding: RootBinding
    /**
     * Assigned in onCreate from binding.content; setLoadingVisible, onBackPressed and
     * validateTokenOnStart cast its fields to view types, so it must be set before they run.
     */
    lateinit var contentBinding: z20
    lateinit var sharedPreferences: SharedPreferences

    fun checkAppUpdateIfDue() {
        val preferences = AppPreferences.getPreferences(this)
        var date: Date? = null
        // The key holds null when no check was recorded, and then date stays null.
        val date2 =
            DateFormatter.parse(preferences.getString("lastCheckedAppUpdateDate", null))
        if (date2 != null) {
            date = date2.toDate()
        }
        // Check for an update when none was recorded or the last check is older than ten minutes
        if (date == null || (Date().time - date.time) / 1000 > 600L) {
            // Example: 660 seconds since the last check passes the 600-second test; 540 or exactly
            // 600 seconds do not. This method never writes lastCheckedAppUpdateDate itself.
            CommonUtils.checkForAppUpdate(this)
        }
    }

    /**
     * Writes one login response into sharedPreferences in a single batched edit, then fetches the
     * current messaging token and hands it to onTokenTask together with the token the response
     * carried. cleanPreviousSession wipes AppPreferences and user data first. restoreStoredSession
     * copies the stored token, userId and username into the response before writing, so the stored
     * session values overwrite whatever the response holds for them.
     */
    fun saveLogin(
        response: LoginResponse,
        cleanPreviousSession: Boolean,
        restoreStoredSession: Boolean
    ) {
        if (cleanPreviousSession) {
            AppPreferences.clearPreferences(applicationContext)
            CommonUtils.deleteUserData(applicationContext)
        }
        if (restoreStoredSession) {
            // The defaults are null and 0, so restoring without a stored session writes those
            // defaults back.
            response.token = sharedPreferences.getString("token", null)
            response.userId = sharedPreferences.getInt("userId", 0)
            val storedUser: User? = response.user
            // Applied only when the response has a user; the username then comes from
            // AppPreferences instead of the response.
            storedUser?.username = AppPreferences.getUsername(this)
        }
        // All keys go through one editor, so the whole session is written by the single apply()
        // below.
        val edit = sharedPreferences.edit()
        val user: User? = response.user
        edit.putString("token", response.token)
        edit.putInt("userId", response.userId)
        if (response.user != null) {
            edit.putString("username", response.user?.username)
        }
        edit.putString("firebaseToken", response.firebaseToken)
        // Stored as a boolean: only the value 1 counts as true.
        edit.putBoolean("talkative", response.talkative == 1)
        // Without a user object, this edit leaves the email, gender, preference, birth date and
        // photo keys untouched.
        if (user != null) {
            edit.putString("email", user.email)
            edit.putInt("gender", user.gender)
            edit.putInt("sexualPreference", user.sexualPreference)
            edit.putString("birthDate", user.birthDate)
            edit.putString("profilePhotoURL", user.profilePhotoURL)
        }
        val settings: UserSettings? = response.userSettingsData
        if (settings != null) {
            edit.putString("settingMeasurementSystem", settings.measurementSystem)
            edit.putInt(
                "settingNotificationsNewConversationRequest",
                settings.notificationsNewConversationRequest
            )
            edit.putInt(
                "settingNotificationsConversationRequestApproved",
                settings.notificationsConversationRequestIsApproved
            )
            edit.putInt("settingNotificationsNewMessage", settings.notificationsNewMessage)
            edit.putInt("settingNotificationsNewVisit", settings.notificationsNewVisit)
            edit.putInt(
                "settingNotificationsNewFollowRequest",
                settings.notificationsNewFollowRequest
            )
            edit.putInt(
                "settingNotificationsFollowRequestApproved",
                settings.notificationsFollowRequestIsApproved
            )
            edit.putInt("settingNotificationsNewLike", settings.notificationsNewLike)
            edit.putInt("settingNotificationsNewComment", settings.notificationsNewComment)
            edit.putInt("settingNotificationsNewMention", settings.notificationsNewMention)
        }
        val userSubscription: UserSubscription? = response.userSubscription
        // A subscription counts only with an item id, a unique identifier and status 1. Every
        // other case writes null to both keys, which removes them, so an earlier subscription does
        // not survive this login.
        if (userSubscription == null || userSubscription.itemId == null || userSubscription.uniqueIdentifier == null || userSubscription.status != 1) {
            edit.putString("activeSubscription", null as String?)
            edit.putString("activeSubscriptionUniqueId", null as String?)
        } else {
            edit.putString("activeSubscription", userSubscription.itemId)
            edit.putString("activeSubscriptionUniqueId", userSubscription.uniqueIdentifier)
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so reads right after this see the new values.
        edit.apply()
        // Captured before the asynchronous token request, so onTokenTask compares against the
        // token this response carried.
        val token = response.firebaseToken
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onTokenTask(token, this, task)
        }
    }

    /**
     * The callback runs only when the token task succeeds; on failure nothing is called, so the
     * request it guards is never sent.
     */
    fun fetchFirebaseToken(callback: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callback(task.result)
            }
        }
    }

    /**
     * Maps a failed social login to a message. HTTP 400 and any unlisted HTTP code get the generic
     * text from showError; for 403 the server error code picks a string resource. Example: 403
     * with 00013 shows social_login_email_is_null, while 403 with an unlisted code falls back to
     * showError.
     */
    fun handleLoginError(resource: Resource<*>) {
        when (resource.httpCode) {
            400 -> {
                showError(resource)
            }
            403 -> {
                val errorCode: String? = resource.error?.errorCode
                when (errorCode) {
                    "00002" ->
                        u5_2.l(this, R.string.account_is_deleted)
                    "00006" ->
                        u5_2.l(this, R.string.email_is_blocked)
                    "00008" ->
                        u5_2.l(this, R.string.invalid_social_token)
                    "00011" ->
                        u5_2.l(this, R.string.log_in_failed)
                    "00013" ->
                        u5_2.l(this, R.string.social_login_email_is_null)
                    "00018" ->
                        u5_2.l(this, R.string.permanently_blocked)
                    else ->
                        showError(resource)
                }
            }
            else -> {
                showError(resource)
            }
        }
    }

    /**
     * String concatenation turns a missing code into "null"; for example, a resource without
     * httpCode or error gives "Error: null, null".
     */
    fun showError(resource: Resource<*>) {
        u5_2.m(
            this,
            "Error: " + resource.httpCode?.toString() + ", " + resource.error?.errorCode
        )
    }

    /**
     * Any exception is printed and swallowed, including the one from reading contentBinding before
     * onCreate assigns it.
     */
    fun setLoadingVisible(visible: Boolean) {
        try {
            // Cast to a nullable LinearLayout; a null view is skipped without animating.
            val loadingOverlayView = contentBinding.h as LinearLayout?
            if (loadingOverlayView != null) {
                if (visible) {
                    q5_2.a(loadingOverlayView, 0.0f, 1.0f, 250, 0)
                } else {
                    q5_2.a(loadingOverlayView, 1.0f, 0.0f, 250, 8)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called at start-up only when a token and a non-zero userId are stored. If ma_2.o returns
     * false, it shows the ic_no_internet drawable and error_no_internet text, makes
     * contentBinding.o visible and stops. Otherwise it validates the token: success restores the
     * stored session through saveLogin and calls l5_2.j. Failure either fills the panel with the
     * resource message or shows a message chosen by HTTP code, and then runs the update check and
     * loads the integrations.
     */
    fun validateTokenOnStart() {
        if (!ma_2.o(applicationContext)) {
            setLoadingVisible(false)
            (contentBinding.m as AppCompatImageView).setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_no_internet
                )
            )
            (contentBinding.n as AppCompatTextView).text = getString(R.string.error_no_internet)
            (contentBinding.o as LinearLayout).visibility = 0
            // Returning here skips the update check and the integrations request, which only the
            // failure branch below runs.
            return
        }
        viewModel.validateToken().observe(this, FunctionObserver(3, { value ->
            val resource = value as Resource<*>
            when (resource.status.ordinal) {
                0 -> {
                    val data = resource.data as LoginResponse
                    // false keeps the existing preferences; true replaces the response's token,
                    // userId and username with the stored ones.
                    saveLogin(data, false, true)
                    l5_2.j(this@MainActivity)
                }
                1 -> {
                    val exception = resource.exception
                    // These three exception types are shown in the panel with resource.message
                    // instead of being mapped by HTTP code.
                    if (exception !is SSLHandshakeException && exception !is SocketTimeoutException && exception !is UnknownHostException) {
                        val httpCode = resource.httpCode
                        // Example: 401 shows token_invalid; 403 with 00002 shows
                        // account_is_deleted; 403 with another code, and every other HTTP code, go
                        // to u5_2.n.
                        if (httpCode == 401) {
                            u5_2.l(
                                this@MainActivity,
                                R.string.token_invalid
                            )
                        } else {
                            if (httpCode != 403) {
                                u5_2.n(this@MainActivity)
                            } else {
                                val errorCode = resource.error?.errorCode
                                if (errorCode == "00002") {
                                    u5_2.l(
                                        this@MainActivity,
                                        R.string.account_is_deleted
                                    )
                                } else {
                                    u5_2.n(this@MainActivity)
                                }
                            }
                        }
                    } else {
                        (contentBinding.m as AppCompatImageView).setImageDrawable(
                            ContextCompat.getDrawable(
                                this@MainActivity, R.drawable.ic_server_error
                            )
                        )
                        (contentBinding.n as AppCompatTextView).text = resource.message
                        (contentBinding.o as LinearLayout).visibility = 0
                    }
                    // Only a failed validation falls back to the update check and the integrations
                    // list; a successful one skips both.
                    checkAppUpdateIfDue()
                    viewModel.listIntegrations()
                        .observe(this@MainActivity, FunctionObserver(3, ListIntegrationsCallback(this@MainActivity)))
                }
                else -> {}
            }
        }))
    }

    /**
     * Every result first goes to the Facebook callback manager. With a non-null Intent, request
     * code 101 is read as a Google sign-in result and 100 as an activation request carrying an
     * email extra; a null Intent skips both.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == 101) {
                val signInTask: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException for a failed sign-in, which is only logged
                    // with its status code below.
                    val account: GoogleSignInAccount? = signInTask.getResult(ApiException::class.java)
                    if (account != null) {
                        // Shown before the token fetch and hidden again when the login result
                        // arrives, whatever its status.
                        setLoadingVisible(true)
                        // The account is captured by the lambda and sent only after the messaging
                        // token has arrived.
                        fetchFirebaseToken { firebaseToken ->
                            viewModel.loginWithGoogle(account, firebaseToken)
                                .observe(this@MainActivity, FunctionObserver(3, { value ->
                                    val resource = value as Resource<*>
                                    setLoadingVisible(false)
                                    when (resource.status.ordinal) {
                                        0 -> {
                                            val loginResponse = resource.data as LoginResponse
                                            saveLogin(loginResponse, true, false)
                                            l5_2.j(this@MainActivity)
                                        }
                                        1 -> {
                                            // Revokes the app's Google access before the error is
                                            // reported; the empty listener, tied to this activity,
                                            // ignores the outcome.
                                            val client = googleSignInClient
                                            if (client != null) {
                                                client.revokeAccess()
                                                    ?.addOnCompleteListener(this@MainActivity) { }
                                            }
                                            handleLoginError(resource)
                                        }
                                    }
                                }))
                        }
                    }
                } catch (e: ApiException) {
                    Log.e(
                        "Google Sign In", "signInResult:failed code=" + e.statusCode
                    )
                }
            }
            if (requestCode == 100) {
                // The !! throws if a request-100 result has no email extra.
                val stringExtra = data.getStringExtra("email")!!
                val activationDialog = ActivationDialog(
                    this,
                    stringExtra,
                    FacebookLoginHelper(this)
                )
                // Replaces the earlier activationDialog reference without dismissing that dialog.
                this.activationDialog = activationDialog
                activationDialog.show()
            }
        }
    }

    /**
     * While contentBinding.h is not GONE (8), a back press only calls setLoadingVisible(false); if
     * the view is null or gone, the default back handling runs.
     */
    override fun onBackPressed() {
        val overlayView = contentBinding.h as LinearLayout?
        if (overlayView != null) {
            if (overlayView.visibility != 8) {
                setLoadingVisible(false)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Inflates activity_main and checks each required child view, throwing NullPointerException
     * with the missing id's name, then assembles the bindings by hand. After setting the content
     * view, it makes contentBinding.h visible, registers FacebookLoginHelper for Facebook results,
     * and chooses between validateTokenOnStart and loading integrations from the stored token and
     * userId. It also wires six views to MainClickListener with indexes 0 to 5.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // The content view is looked up in the inflated root; every later lookup searches inside
        // content.
        val content = ViewBindings.findChildViewById<View>(view, R.id.content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.content)
            )

        // Every view of the content layout is required
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + content.resources.getResourceName(id)
        )

        val brandContainer = ViewBindings.findChildViewById<View>(content, R.id.brandContainer) as RelativeLayout?
            ?: throw missingView(R.id.brandContainer)
        val facebookLoginView = ViewBindings.findChildViewById<View>(content, R.id.facebookLoginView) as RelativeLayout?
            ?: throw missingView(R.id.facebookLoginView)
        val googleLoginView = ViewBindings.findChildViewById<View>(content, R.id.googleLoginView) as RelativeLayout?
            ?: throw missingView(R.id.googleLoginView)
        val hideRetryButton = ViewBindings.findChildViewById<View>(content, R.id.hideRetryButton) as MaterialButton?
            ?: throw missingView(R.id.hideRetryButton)
        val icFacebook = ViewBindings.findChildViewById<View>(content, R.id.icFacebook) as ImageView?
            ?: throw missingView(R.id.icFacebook)
        val icGoogle = ViewBindings.findChildViewById<View>(content, R.id.icGoogle) as ImageView?
            ?: throw missingView(R.id.icGoogle)
        val loadingOverlayView = ViewBindings.findChildViewById<View>(content, R.id.loadingOverlayView) as LinearLayout?
            ?: throw missingView(R.id.loadingOverlayView)
        val loginButton = ViewBindings.findChildViewById<View>(content, R.id.loginButton) as MaterialButton?
            ?: throw missingView(R.id.loginButton)
        val mainButtonsContainer = ViewBindings.findChildViewById<View>(content, R.id.mainButtonsContainer) as LinearLayout?
            ?: throw missingView(R.id.mainButtonsContainer)
        // Kept as a plain View and then cast for LoadingProgressBarBinding, so a view of another
        // type fails with ClassCastException instead of the missing-view error.
        val progressBar = ViewBindings.findChildViewById<View>(content, R.id.progressBar)
            ?: throw missingView(R.id.progressBar)
        val progressBinding = LoadingProgressBarBinding(progressBar as SpinKitView)
        val retryButton = ViewBindings.findChildViewById<View>(content, R.id.retryButton) as MaterialButton?
            ?: throw missingView(R.id.retryButton)
        val retryErrorIcon = ViewBindings.findChildViewById<View>(content, R.id.retryErrorIcon) as AppCompatImageView?
            ?: throw missingView(R.id.retryErrorIcon)
        val retryErrorTextView = ViewBindings.findChildViewById<View>(content, R.id.retryErrorTextView) as AppCompatTextView?
            ?: throw missingView(R.id.retryErrorTextView)
        val retryOverlay = ViewBindings.findChildViewById<View>(content, R.id.retryOverlay) as LinearLayout?
            ?: throw missingView(R.id.retryOverlay)
        val signUpButton = ViewBindings.findChildViewById<View>(content, R.id.signUpButton) as MaterialButton?
            ?: throw missingView(R.id.signUpButton)
        // The arguments are positional, so reordering them changes which view each z20 field holds
        // and breaks the casts made elsewhere in this class.
        val contentBinding2 = z20(
            content as RelativeLayout, brandContainer, facebookLoginView, googleLoginView,
            hideRetryButton, icFacebook, icGoogle, loadingOverlayView, loginButton,
            mainButtonsContainer, progressBinding, retryButton, retryErrorIcon,
            retryErrorTextView, retryOverlay, signUpButton
        )
        // binding.content is read back below as z20 and stored in contentBinding.
        binding = RootBinding(29, view as CoordinatorLayout, contentBinding2)
        val coordinatorLayout = binding.root as CoordinatorLayout
        contentBinding = binding.content as z20
        setTheme(R.style.AppTheme)
        setContentView(coordinatorLayout)
        (contentBinding.h as LinearLayout).visibility = 0
        // Must exist before onActivityResult runs, since that method forwards every result to it.
        callbackManager = CallbackManagerImpl()
        val instance: LoginManager = LoginManager.getInstance()
        val helper = FacebookLoginHelper(this)
        // FacebookLoginHelper receives the Facebook login results that callbackManager delivers.
        instance.registerCallback(callbackManager, helper)
        (contentBinding.d as RelativeLayout).setOnClickListener(MainClickListener(this, 0))
        (contentBinding.c as RelativeLayout).setOnClickListener(MainClickListener(this, 1))
        val sp1 = sharedPreferences
        // A stored token with userId 0 counts as no session.
        if (sp1.getString("token", null) != null && sp1.getInt("userId", 0) != 0) {
            validateTokenOnStart()
        } else {
            // Without a session, the integrations list and the update check run straight away.
            viewModel.listIntegrations()
                .observe(this, FunctionObserver(3, ListIntegrationsCallback(this)))
            checkAppUpdateIfDue()
        }
        (contentBinding.i as MaterialButton).setOnClickListener(MainClickListener(this, 2))
        (contentBinding.p as MaterialButton).setOnClickListener(MainClickListener(this, 3))
        val googleSignInOptions: GoogleSignInOptions = AppHelper.buildGoogleSignInOptions()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
        (contentBinding.l as MaterialButton).setOnClickListener(MainClickListener(this, 4))
        (contentBinding.e as MaterialButton).setOnClickListener(MainClickListener(this, 5))
    }

    /**
     * Drops the reference to the loading dialog; the other dialog fields keep theirs.
     */
    override fun onDestroy() {
        this.loadingDialog = null
        super.onDestroy()
    }

    /**
     * Handles a reset-code request from the event bus. It hides the keyboard of
     * resetPasswordDialog, stores the email, shows a LoadingDialog kept in loadingDialog and asks
     * the server to send the code. The loading dialog is dismissed whatever the outcome. Success
     * tells the reset dialog the code was sent; failure shows the message, if any, and re-enables
     * sendCodeButton so the user can try again.
     */
    @Subscribe
    fun onEvent(forgotPasswordEvent: ForgotPasswordEvent) {
        val dialog = resetPasswordDialog
        if (dialog != null) {
            val currentFocus = dialog.currentFocus
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the flags value 0 sets
            // no hide flags.
            if (currentFocus != null) {
                (getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    0
                )
            }
        }
        val emailFromDialog = forgotPasswordEvent.email
        // Stored before the server replies, so the key holds this email even when sending fails.
        AppPreferences.putString2(
            this,
            "emailRequestedResetCode",
            emailFromDialog
        )
        val progress = LoadingDialog(this)
        progress.show()
        this.loadingDialog = progress
        // The observer dismisses whatever dialog loadingDialog holds when the reply arrives, which
        // is this one unless a later request replaced it.
        viewModel.sendPasswordResetCodeToEmail(emailFromDialog)
            .observe(this, FunctionObserver(3, { value ->
                val resource = value as Resource<*>
                this.loadingDialog?.dismiss()
                when (resource.status.ordinal) {
                    0 -> {
                        resetPasswordDialog?.onResetCodeSent()
                        u5_2.l(this, R.string.successful)
                    }
                    1 -> {
                        val msg = resource.message
                        if (msg != null) {
                            u5_2.m(this, msg)
                        }
                        val resetDialog = resetPasswordDialog
                        if (resetDialog != null) {
                            (resetDialog.binding.sendCodeButton as MaterialButton).isEnabled = true
                        }
                    }
                }
            }))
    }

    public override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistered before super.onStop, so no event is delivered to the handlers once stopping
     * begins.
     */
    public override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Uses the same keyboard and loading-dialog steps as the reset-code handler, then submits the
     * email, the reset code and the new password. Success closes both dialogs. Failure shows the
     * message, if any, dismisses only the loading dialog and re-enables changePasswordButton so
     * the reset dialog stays usable.
     */
    @Subscribe
    fun onEvent(changePasswordEvent: ChangePasswordEvent) {
        val dialog = resetPasswordDialog
        if (dialog != null) {
            val currentFocus = dialog.currentFocus
            if (currentFocus != null) {
                (getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    0
                )
            }
        }
        val progress = LoadingDialog(this)
        progress.show()
        this.loadingDialog = progress
        viewModel.changePasswordByResetCode(
            changePasswordEvent.email,
            changePasswordEvent.resetCode,
            changePasswordEvent.password
        )
            .observe(this, FunctionObserver(3, { value ->
                val resource = value as Resource<*>
                when (resource.status.ordinal) {
                    0 -> {
                        this.loadingDialog?.dismiss()
                        resetPasswordDialog?.dismiss()
                        u5_2.l(this, R.string.successful)
                    }
                    1 -> {
                        val msg = resource.message
                        if (msg != null) {
                            u5_2.m(this, msg)
                        }
                        this.loadingDialog?.dismiss()
                        val resetDialog = resetPasswordDialog
                        if (resetDialog != null) {
                            (resetDialog.binding.changePasswordButton as MaterialButton).isEnabled = true
                        }
                    }
                }
            }))
    }

    /**
     * Hides the keyboard of activationDialog, fetches the messaging token and activates the
     * account with it. Unlike the password handlers it shows no LoadingDialog, and nothing happens
     * if the token fetch fails.
     */
    @Subscribe
    fun onEvent(activateUserEvent: ActivateUserEvent) {
        val dialog = activationDialog
        if (dialog != null) {
            val currentFocus = dialog.currentFocus
            if (currentFocus != null) {
                (getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    0
                )
            }
        }
        val usernameOrEmail = activateUserEvent.usernameOrEmail
        val activationCode = activateUserEvent.activationCode
        fetchFirebaseToken { firebaseToken ->
            viewModel.activateUser(
                usernameOrEmail,
                activationCode,
                firebaseToken
            )
                .observe(this, FunctionObserver(3, { value ->
                    val resource = value as Resource<*>
                    when (resource.status.ordinal) {
                        0 -> {
                            val loginResponse = resource.data as LoginResponse
                            // isStatus false is an answered request whose code was rejected, shown
                            // in an info dialog while the activation dialog stays open; ordinal 1
                            // covers failed requests.
                            if (loginResponse.isStatus) {
                                activationDialog?.dismiss()
                                u5_2.l(this, R.string.account_activated_message)
                                // true wipes the stored preferences and user data before this new
                                // session is written.
                                saveLogin(loginResponse, true, false)
                                l5_2.j(this)
                            } else {
                                CommonUtils.showInfoDialog(
                                    this,
                                    getString(R.string.sorry),
                                    resources.getString(R.string.activation_code_invalid)
                                )
                            }
                        }
                        1 -> {
                            val msg = resource.message
                            if (msg != null) {
                                u5_2.m(this, msg)
                            }
                        }
                    }
                }))
        }
    }
}
