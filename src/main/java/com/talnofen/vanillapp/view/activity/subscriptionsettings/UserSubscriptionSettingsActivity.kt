/*
 * Shows a scrollable Compose screen with two subscription switches that read from and write into
 * the view model's settings state, and loads those settings through retrieve() when the activity
 * is created. Each toggle writes 1 or 0 into the shared settings object and sends it with
 * updatePartially(), observing the result with this activity as lifecycle owner. A successful
 * update sets the updated flag, which the back callback turns into RESULT_OK before finishing. An
 * HTTP 403 from either the load or an update posts a SubscriptionRequiredEvent on the default
 * EventBus and closes the screen.
 */
package com.talnofen.vanillapp.view.activity.subscriptionsettings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.activity.OnBackPressedCallback
import com.talnofen.vanillapp.api.Status
import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.composable.ActivityStatusBar
import com.talnofen.vanillapp.composable.BooleanSetting
import com.talnofen.vanillapp.composable.BooleanSettingConfig
import com.talnofen.vanillapp.model.user_subscription_settings.UserSubscriptionSettings
import com.talnofen.vanillapp.ui.AppTheme
import com.talnofen.vanillapp.viewmodel.UserSubscriptionSettingsViewModel
import event.SubscriptionRequiredEvent
import java.net.HttpURLConnection
import org.greenrobot.eventbus.EventBus

class UserSubscriptionSettingsActivity : SubscriptionSettingsActivityBase() {
    companion object {
        /**
         * Serves both as the fallback when no settings are loaded and as the stored "off" value; a
         * switch shows as on only when its field equals exactly 1, so 0, null or any other number
         * shows as off.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to this activity by viewModels(), so the same instance backs both switches and the
     * retrieve() call below.
     */
    private val viewModel: UserSubscriptionSettingsViewModel by viewModels()
    /**
     * Becomes true after any successful partial update and is never reset, so toggling a setting
     * on and back off still reports a change; only the back callback reads it.
     */
    private var updated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    ActivityStatusBar(
                        stringResource(R.string.subscription_settings)
                    ) {
                        // Routes the status bar's back action through the dispatcher so it reaches
                        // the callback registered at the end of onCreate.
                        onBackPressedDispatcher.onBackPressed()
                    }
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState())
                    ) {
                        // Checked state example: null settings give 0, so false;
                        // anonymousProfileVisits of 1 gives true.
                        BooleanSetting(
                            BooleanSettingConfig(
                                stringResource(R.string.sub_feature_visit_anonymously),
                                stringResource(R.string.sub_feature_visit_anonymously_desc),
                                (viewModel.settingsState.value?.anonymousProfileVisits
                                    ?: DEFAULT_VALUE) == 1,
                                { toggled ->
                                    viewModel.settingsState.value?.anonymousProfileVisits =
                                        if (toggled) 1 else DEFAULT_VALUE

                                    // If settingsState.value is null the assignment above is
                                    // skipped by the safe call, yet the update request is still
                                    // sent; each toggle also attaches a new observer to the newly
                                    // returned result.
                                    viewModel.updatePartially().observe(
                                        this@UserSubscriptionSettingsActivity
                                    ) { response ->
                                        when (response.status) {
                                            // LOADING needs no UI; there is no loading indicator
                                            // here.
                                            Status.LOADING -> {}
                                            Status.SUCCESS -> {
                                                updated = true
                                            }

                                            Status.ERROR -> {
                                                val code = response.httpCode
                                                // A null httpCode fails the first check and falls
                                                // into the else branch, so only an explicit 403
                                                // takes the subscription path.
                                                if (code != null && code == HttpURLConnection.HTTP_FORBIDDEN) {
                                                    EventBus.getDefault().post(SubscriptionRequiredEvent())
                                                    u5_2.l(
                                                        this@UserSubscriptionSettingsActivity,
                                                        R.string.subscription_required
                                                    )
                                                    // Calling finish() directly skips the back callback,
                                                    // so RESULT_OK is not set here even if an earlier
                                                    // update succeeded.
                                                    finish()
                                                } else
                                                    u5_2.n(
                                                        this@UserSubscriptionSettingsActivity
                                                    )
                                            }
                                        }
                                    }
                                },
                            )
                        )
                        // Same flow as the first switch, applied to invisibleConversationRead.
                        BooleanSetting(
                            BooleanSettingConfig(
                                stringResource(R.string.sub_feature_no_read_receipt),
                                stringResource(R.string.sub_feature_no_read_receipt_desc),
                                (viewModel.settingsState.value?.invisibleConversationRead
                                    ?: DEFAULT_VALUE) == 1,
                                { toggled ->
                                    viewModel.settingsState.value?.invisibleConversationRead =
                                        if (toggled) 1 else DEFAULT_VALUE

                                    viewModel.updatePartially().observe(
                                        this@UserSubscriptionSettingsActivity
                                    ) { response ->
                                        when (response.status) {
                                            // As with the first switch, loading shows nothing.
                                            Status.LOADING -> {}
                                            Status.SUCCESS -> {
                                                updated = true
                                            }

                                            // Error handling matches the first switch: 403 posts
                                            // the event and finishes, anything else stays on the
                                            // screen.
                                            Status.ERROR -> {
                                                val code = response.httpCode
                                                if (code != null && code == HttpURLConnection.HTTP_FORBIDDEN) {
                                                    EventBus.getDefault().post(SubscriptionRequiredEvent())
                                                    u5_2.l(
                                                        this@UserSubscriptionSettingsActivity,
                                                        R.string.subscription_required
                                                    )
                                                    finish()
                                                } else
                                                    u5_2.n(
                                                        this@UserSubscriptionSettingsActivity
                                                    )
                                            }
                                        }
                                    }
                                },
                            )
                        )
                    }
                }
            }
        }

        // Runs after setContent, so the switches are drawn first; until settings arrive they read
        // as off through DEFAULT_VALUE.
        viewModel.retrieve().observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {}
                // Nothing is done here on success; the switches read settingsState directly.
                Status.SUCCESS -> {}
                Status.ERROR -> {
                    val code = response.httpCode

                    if (code != null && code == HttpURLConnection.HTTP_FORBIDDEN) {
                        EventBus.getDefault().post(SubscriptionRequiredEvent())
                        u5_2.l(this, R.string.subscription_required)
                    } else
                        u5_2.n(this)
                    // Every load error, 403 or not, closes the screen through the dispatcher, so
                    // unlike the update path the callback below runs and can still set RESULT_OK.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        // Enabled from the start, it intercepts every back press, both the system one and the
        // status bar button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A changed setting is reported to the caller before the screen closes.
                if (updated) {
                    // Without this the activity keeps the platform default result,
                    // RESULT_CANCELED.
                    setResult(RESULT_OK)
                }
                finish()
            }
        })
    }
}
