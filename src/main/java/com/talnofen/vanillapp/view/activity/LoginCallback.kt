/*
 * Runs a login with username-or-email and password once a token is passed in, then routes the
 * observed result. On status ordinal 0 the response's userStatus decides the next step: 1 stores
 * the session, 0 opens an ActivationDialog kept in the activity's activationDialog field, and any
 * other value does nothing. On ordinal 1 the HTTP code and the server error code choose a message.
 * The activity's single ErrorDialog is created on first need and shown on every failure.
 */
package com.talnofen.vanillapp.view.activity

import com.google.android.gms.internal.mlkit_common.u5_2
import com.google.android.gms.internal.mlkit_language_id_common.l5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.account.LoginResponse
import dialogs.ActivationDialog
import dialogs.ErrorDialog
import app.network.Resource

internal class LoginCallback(
    private val activity: MainActivity,
    private val usernameOrEmail: String,
    private val password: String
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val firebaseToken: String = value as String
        activity.viewModel.login(usernameOrEmail, password, firebaseToken)
            .observe(activity, FunctionObserver(3, { resourceValue ->
                val resource = resourceValue as Resource<*>
                activity.setLoadingVisible(false)
                when (resource.status.ordinal) {
                    0 -> {
                        val loginResponse: LoginResponse =
                            resource.data as LoginResponse
                        if (loginResponse.userStatus == 1) {
                            activity.saveLogin(loginResponse, true, false)
                            l5_2.j(activity)
                        } else if (loginResponse.userStatus == 0) {
                            val activationDialog =
                                ActivationDialog(
                                    activity, usernameOrEmail!!, FacebookLoginHelper(activity)
                                )
                            activity.activationDialog = activationDialog
                            activationDialog.show()
                        }
                    }

                    1 -> {
                        activity.setLoadingVisible(false)
                        // Example: 401 shows log_in_failed; 403 with 00002 shows
                        // account_is_deleted; 403 with an unlisted code, and any other HTTP code
                        // including null, go to u5_2.n.
                        when (resource.httpCode) {
                            401 -> u5_2.l(activity,
                                R.string.log_in_failed
                            )

                            403 -> when (resource.error?.errorCode) {
                                "00001" -> u5_2.l(activity,
                                    R.string.log_in_failed
                                )

                                "00002" -> u5_2.l(activity,
                                    R.string.account_is_deleted
                                )

                                else -> u5_2.n(activity)
                            }

                            else -> u5_2.n(activity)
                        }
                        // The dialog is built once and reused on later failures, so it keeps the
                        // FacebookLoginHelper made on the first failure.
                        if (activity.errorDialog == null) {
                            val facebookLoginHelper = FacebookLoginHelper(activity)
                            val errorDialog = ErrorDialog(activity, facebookLoginHelper)
                            activity.errorDialog = errorDialog
                        }
                        activity.errorDialog!!.show()
                    }
                }
            }))
    }
}
