/*
 * Handles two actions of the sign-up screen by mode: mode 0 acts as back, and any other mode
 * validates the form and submits it. Validation checks, in order: a username that reads as "null",
 * any empty field, a username shorter than 5 characters, a username for which l5_2.h returns true,
 * the email pattern, and the terms checkbox. It stops at the first failure with a dialog or a
 * short toast. The sign-up button is disabled first and re-enabled on each rejection. Once every
 * check passes, a loading dialog is shown and stored on the activity, and the presenter sends the
 * request.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_language_id_common.l5_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.regex.Pattern;

import dialogs.LoadingDialog;
import app.chat.SignUpCallback;
import app.chat.SignUpPresenter;

public final class SignUpClickListener implements View.OnClickListener {
    /**
     * 0 runs back navigation; every other value runs the submit path.
     */
    public final int mode;
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int requestCode = SignUpActivity.requestCode;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            }
            default: {
                int requestCode = SignUpActivity.requestCode;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                // Every read of contentBinding is checked again. A null binding goes to
                // throwUninitialized, and the throw null after it ends the branch even if that
                // call returns, so a missing binding never reaches the fields.
                SignUpActivity.ContentBinding binding = this.activity.contentBinding;
                // The button is disabled before any check, so a second tap cannot start another
                // submission while this one runs.
                if (binding == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                    throw null;
                } else {
                    ((MaterialButton) binding.signUpButton).setEnabled(false);
                    SignUpActivity.ContentBinding usernameBinding = this.activity.contentBinding;
                    if (usernameBinding == null) {
                        CommonUtils.throwUninitialized("contentBinding");
                        throw null;
                    } else {
                        // String.valueOf turns a null getText() into the four-letter text "null"
                        // and any Editable into its current text, so the fields are plain strings
                        // from here on.
                        String username = String.valueOf(((TextInputEditText) usernameBinding.usernameInput).getText());
                        SignUpActivity.ContentBinding emailBinding = this.activity.contentBinding;
                        if (emailBinding == null) {
                            CommonUtils.throwUninitialized("contentBinding");
                            throw null;
                        } else {
                            // The email is taken untrimmed, so a trailing space makes it fail the
                            // pattern below.
                            String email = String.valueOf(((TextInputEditText) emailBinding.emailInput).getText());
                            SignUpActivity.ContentBinding passwordBinding = this.activity.contentBinding;
                            if (passwordBinding == null) {
                                CommonUtils.throwUninitialized("contentBinding");
                                throw null;
                            } else {
                                // The password is taken as typed, without trimming or length
                                // checks; only emptiness is tested.
                                String password = String.valueOf(((TextInputEditText) passwordBinding.passwordInput).getText());
                                // Catches a null username text from the conversion above, and
                                // equally a username typed literally as "null". Either one gets
                                // the generic error dialog, before the empty-field check.
                                if (CommonUtils.equalsNullSafe(username, "null")) {
                                    SignUpActivity signUpActivity = this.activity;
                                    CommonUtils.showInfoDialog(signUpActivity, signUpActivity.getString(R.string.sorry), this.activity.getString(R.string.an_error_has_occurred));
                                    SignUpActivity.ContentBinding errorBinding = this.activity.contentBinding;
                                    if (errorBinding == null) {
                                        CommonUtils.throwUninitialized("contentBinding");
                                        throw null;
                                    } else {
                                        ((MaterialButton) errorBinding.signUpButton).setEnabled(true);
                                        return;
                                    }
                                } else {
                                    String emptyText = "";
                                    // Username, email and password must all be non-empty; any
                                    // empty one drops past these nested checks to the fill-fields
                                    // dialog below. There is no trimming, so a field of spaces
                                    // passes this test.
                                    if (!username.equals("")) {
                                        if (!email.equals("")) {
                                            if (!password.equals(emptyText)) {
                                                // The minimum is 5 characters, and the same 5 fills
                                                // the message: "abcd" (4 characters) is rejected,
                                                // and "abcde" moves on.
                                                if (username.length() < 5) {
                                                    Toast.makeText(this.activity, this.activity.getString(R.string.username_less_than_min, new Object[]{5}), 0).show();
                                                    SignUpActivity.ContentBinding shortNameBinding = this.activity.contentBinding;
                                                    if (shortNameBinding == null) {
                                                        CommonUtils.throwUninitialized("contentBinding");
                                                        throw null;
                                                    } else {
                                                        ((MaterialButton) shortNameBinding.signUpButton).setEnabled(true);
                                                        return;
                                                    }
                                                } else {
                                                    // A username that passes the length check and for
                                                    // which l5_2.h returns false goes straight on to the
                                                    // email check.
                                                    if (l5_2.h(username)) {
                                                        // Each toast here uses duration 0, which is
                                                        // Toast.LENGTH_SHORT, and is followed by re-enabling
                                                        // the button so the form can be sent again.
                                                        Toast.makeText(this.activity, this.activity.getString(R.string.check_errors), 0).show();
                                                        SignUpActivity.ContentBinding invalidNameBinding = this.activity.contentBinding;
                                                        if (invalidNameBinding == null) {
                                                            CommonUtils.throwUninitialized("contentBinding");
                                                            throw null;
                                                        } else {
                                                            ((MaterialButton) invalidNameBinding.signUpButton).setEnabled(true);
                                                            return;
                                                        }
                                                    }
                                                }
                                                // Flag 2 is Pattern.CASE_INSENSITIVE, so [A-Z] also
                                                // matches lowercase. The domain needs at least one
                                                // dot and an ending of at least 2 letters. A domain
                                                // without a dot, or one with a 1-letter ending,
                                                // fails.
                                                if (Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", 2).matcher(email).matches()) {
                                                    // The terms box is checked only after the email
                                                    // passes, so an unchecked box is reported only for
                                                    // an otherwise valid form.
                                                    SignUpActivity.ContentBinding termsBinding = this.activity.contentBinding;
                                                    if (termsBinding == null) {
                                                        CommonUtils.throwUninitialized("contentBinding");
                                                        throw null;
                                                    } else if (!((MaterialCheckBox) termsBinding.termsCheckBox).isChecked()) {
                                                        Toast.makeText(this.activity, this.activity.getString(R.string.must_agree_terms), 0).show();
                                                        SignUpActivity.ContentBinding uncheckedBinding = this.activity.contentBinding;
                                                        if (uncheckedBinding == null) {
                                                            CommonUtils.throwUninitialized("contentBinding");
                                                            throw null;
                                                        } else {
                                                            ((MaterialButton) uncheckedBinding.signUpButton).setEnabled(true);
                                                            return;
                                                        }
                                                    } else {
                                                        // The dialog is shown and then stored on the
                                                        // activity; the sign-up button is not re-enabled on
                                                        // this path.
                                                        LoadingDialog loadingDialog = new LoadingDialog(this.activity);
                                                        loadingDialog.show();
                                                        this.activity.loadingDialog = loadingDialog;
                                                        SignUpPresenter signUpPresenter = this.activity.presenter;
                                                        if (signUpPresenter != null) {
                                                            // deviceToken is read from the activity at submit
                                                            // time, so the value it holds when the button is
                                                            // pressed is the one sent.
                                                            String deviceToken = this.activity.deviceToken;
                                                            // The request carries the username, email, password,
                                                            // the activity's device token and the device's
                                                            // Settings.Secure ANDROID_ID; the SignUpCallback
                                                            // also receives the email.
                                                            String string = Settings.Secure.getString(((Context) signUpPresenter.context).getContentResolver(), "android_id");
                                                            signUpPresenter.getApi().signUp(username, email, password, deviceToken, string).enqueue(new SignUpCallback(signUpPresenter, email));
                                                            return;
                                                        }
                                                        return;
                                                    }
                                                } else {
                                                    Toast.makeText(this.activity, this.activity.getString(R.string.email_is_not_valid), 0).show();
                                                    SignUpActivity.ContentBinding invalidEmailBinding = this.activity.contentBinding;
                                                    if (invalidEmailBinding == null) {
                                                        CommonUtils.throwUninitialized("contentBinding");
                                                        throw null;
                                                    } else {
                                                        ((MaterialButton) invalidEmailBinding.signUpButton).setEnabled(true);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when any of the three fields was empty; the username
                                    // "null" case never gets here because it returned above.
                                    SignUpActivity signUpActivity = this.activity;
                                    CommonUtils.showInfoDialog(signUpActivity, signUpActivity.getString(R.string.sorry), this.activity.getString(R.string.fill_fields));
                                    SignUpActivity.ContentBinding emptyFieldsBinding = this.activity.contentBinding;
                                    if (emptyFieldsBinding == null) {
                                        CommonUtils.throwUninitialized("contentBinding");
                                        throw null;
                                    }
                                    ((MaterialButton) emptyFieldsBinding.signUpButton).setEnabled(true);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
