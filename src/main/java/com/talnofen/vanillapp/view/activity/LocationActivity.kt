/*
 * Obtains a location fix, stores it in preferences, reports it to the server through
 * LocationViewModel, then opens HomeActivity. onCreate binds the layout and calls requestLocation.
 * Fixes arrive in updateLocation and failures in showError, both overrides of
 * LocationActivityBase. Permission and settings results come back through
 * onRequestPermissionsResult and onActivityResult, which either call requestLocation again or show
 * the error dialog. One LocationErrorDialog is created lazily and reused, and each showErrorDialog
 * call rewrites its texts, errorType and openSettings.
 */
package com.talnofen.vanillapp.view.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_common.u5_2
import com.google.android.material.button.MaterialButton
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.BaseResponse
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.viewmodel.LocationViewModel
import androidx.core.app.ActivityCompat
import dialog.LocationErrorDialog
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import views.MergedViewBinding

/**
 * An activity that handles location permissions and updates.
 */
class LocationActivity : LocationActivityBase() {

    companion object {
        const val REQUEST_OK = Activity.RESULT_OK
    }

    @JvmField var retryCount = 0
    /**
     * Created on the first showErrorDialog call and kept for reuse. updateLocation dismisses it
     * once a valid fix arrives, so a later error shows the same instance again.
     */
    var loadingDialog: LocationErrorDialog? = null

    /**
     * Assigned in onCreate only when all three child views are found. secondView is used as the
     * info TextView and thirdView as the retry MaterialButton, matching the order they are passed
     * to MergedViewBinding.
     */
    lateinit var binding: MergedViewBinding

    val viewModel: LocationViewModel by viewModels()

    override fun updateLocation(location: Location) {
        Log.d("Location", "Changed")
        // A fix with a NaN latitude or longitude is handled like a missing one and shows the
        // generic error dialog, since type -1 falls into the else branch of showErrorDialog.
        if (!location.latitude.isNaN() && !location.longitude.isNaN()) {
            loadingDialog?.dismiss()
            AppPreferences.putString2(this, "userLatitude", location.latitude.toString())
            AppPreferences.putString2(this, "userLongitude", location.longitude.toString())
            Log.d("Location", "Location updated")
            (binding.secondView as TextView).text = getString(R.string.loading)

            // Coordinates are read back from preferences rather than taken from location, so the
            // server receives whatever getUserLatitude and getUserLongitude return for the strings
            // just stored. A null or NaN result shows the retry button instead of calling the
            // server.
            val latitude = AppPreferences.getUserLatitude(this)
            val longitude = AppPreferences.getUserLongitude(this)
            if (latitude != null && longitude != null && !latitude.isNaN() && !longitude.isNaN()) {
                // Each status emitted for this call is handled below. Ordinals other than 0 and 1
                // are ignored.
                viewModel.updateUserLocation(latitude, longitude).observe(this) { response ->
                    // The first status carries the response data, the second an error message
                    when (response.status.ordinal) {
                        0 -> {
                            // The success branch requires non-null data of type BaseResponse,
                            // otherwise the !! or the cast throws.
                            val baseResponse = response.data!! as BaseResponse
                            if (baseResponse.isStatus) {
                                Log.i("User location", "has been updated on the server")
                                var lastUpdateDate: String? = null
                                try {
                                    // Records the current UTC wall-clock time in the given
                                    // pattern, so 2 PM UTC gives a string ending in 14:00:00. If
                                    // formatting throws, null is stored instead.
                                    lastUpdateDate = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(
                                        DateTime().withZone(DateTimeZone.UTC).toLocalDateTime())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                AppPreferences.putString2(this, "lastLocationUpdateDate", lastUpdateDate)
                            } else {
                                baseResponse.handleFailure(this)
                            }
                            // HomeActivity is started whether the server reported success or
                            // failure, after handleFailure has run. This activity is not finished
                            // here.
                            startActivity(Intent(this, HomeActivity::class.java))
                            overridePendingTransition(0, 0)
                        }
                        1 -> {
                            response.message?.let { u5_2.m(this, it) }
                            (binding.thirdView as MaterialButton).visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                u5_2.n(this)
                (binding.thirdView as MaterialButton).visibility = View.VISIBLE
            }
        } else {
            Log.e("Location", "is null")
            showErrorDialog(-1, false)
        }
    }

    override fun showError(type: Int) {
        Log.e("Location", "Error type: $type")
        showErrorDialog(type, false)
    }

    /**
     * Type 2 shows the permissions title with a settings or grant action depending on
     * openSettings. Type 3 shows the GPS title with an enable action. Any other type, including
     * -1, shows a generic error with a retry action.
     */
    fun showErrorDialog(type: Int, openSettings: Boolean) {

        if (loadingDialog == null) {
            loadingDialog = LocationErrorDialog(this, LocationActivityHolder(this))
        }

        // show is called before the texts are set, so the dialog is already visible while
        // titleView and actionView, both null-checked, are updated.
        loadingDialog!!.show()
        loadingDialog!!.apply {
            when (type) {
                2 -> {
                    titleView?.text = context.getString(R.string.location_permissions_needed)
                    if (openSettings) {
                        actionView?.text = context.getString(R.string.go_to_settings)
                    } else {
                        actionView?.text = context.getString(R.string.grant_permissions)
                    }
                }
                3 -> {
                    titleView?.text = context.getString(R.string.gps_must_be_enabled)
                    actionView?.text = context.getString(R.string.enable)
                }
                else -> {
                    titleView?.text = context.getString(R.string.an_error_has_occurred)
                    actionView?.text = context.getString(R.string.try_again)
                }
            }
            errorType = type
            this.openSettings = openSettings
        }
    }

    /**
     * The base handler runs first. Request code 100 always retries the location request. Request
     * code 99 retries only on RESULT_OK and otherwise shows the permission dialog with the
     * settings action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handleActivityResult(requestCode, resultCode, data)

        if (requestCode == 100) {
            requestLocation()
        }
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                requestLocation()
            } else {
                showErrorDialog(2, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        handleCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_location, null, false)
        // missingId tracks the view currently being looked up, so a failed lookup names that view
        // in the exception. For example, if locationIcon is found but locationInfoTextView is not,
        // the message names locationInfoTextView.
        var missingId = R.id.locationIcon
        val locationIcon = ViewBindings.findChildViewById<View>(view, R.id.locationIcon) as ImageView?
        if (locationIcon != null) {
            missingId = R.id.locationInfoTextView
            val locationInfoTextView = ViewBindings.findChildViewById<View>(view, R.id.locationInfoTextView) as TextView?
            if (locationInfoTextView != null) {
                missingId = R.id.retryButton
                val retryButton = ViewBindings.findChildViewById<View>(view, R.id.retryButton) as MaterialButton?
                if (retryButton != null) {
                    binding = MergedViewBinding(view as RelativeLayout, locationIcon, locationInfoTextView, retryButton, 12)
                    setContentView(binding.rootView as RelativeLayout)

                    // Location is requested as soon as the content is set, and the retry button
                    // repeats the same call.
                    requestLocation()

                    (binding.thirdView as MaterialButton).setOnClickListener { requestLocation() }
                    // Returning here skips the throw, which is reached only when a view lookup
                    // fails.
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        handleRequestPermissionsResult(requestCode, permissions, grantResults)

        // Codes 23 and 99 are handled the same way. Only the first grant result is checked, so an
        // empty result array counts as denied.
        if (requestCode == 23 || requestCode == 99) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation()
                Log.i("Permission", "Location permission granted")
            } else {
                // When ActivityCompat reports no rationale for the first permission, the dialog
                // points to settings. An empty permissions array falls through to the plain grant
                // action.
                if (permissions.isNotEmpty() && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    showErrorDialog(2, true)
                } else {
                    showErrorDialog(2, false)
                }
            }
        }
    }
}
