/*
 * Reacts to the outcome of a sign-up request on behalf of SignUpPresenter, whose listener must be
 * a SignUpActivity. Every path re-enables the sign-up button and dismisses the loading dialog if
 * one exists, so the form can be submitted again. Only a successful reply whose body reports
 * status true shows the registered message. That case also finishes the activity with RESULT_OK
 * and the email as an extra. Error replies are mapped from HTTP status and server error code to
 * string resources passed to u5_2.l, with u5_2.n as the fallback.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.ErrorResponse;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.SignUpActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback implementation for the sign up request interface
 */
public final class SignUpCallback implements Callback {

    public final SignUpPresenter presenter;

    /**
     * The submitted address, handed back in the result Intent under the "email" key.
     */
    public final String email;

    public SignUpCallback(SignUpPresenter presenter, String email) {
        this.presenter = presenter;
        this.email = email;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        CommonUtils.checkParameterNotNull(call, "call");
        CommonUtils.checkParameterNotNull(response, "response");

        if (response.isSuccessful()) {
            final BaseResponse body = (BaseResponse) response.body();

            if (body != null) {
                SignUpActivity signUpActivity = (SignUpActivity)presenter.listener;
                ((MaterialButton) signUpActivity.getContentBinding().signUpButton).setEnabled(true);
                // A body with status false only restores the button and dialog; the activity stays
                // open and no message is shown.
                if(body.isStatus()) {
                    Toast.makeText(
                            signUpActivity,
                            signUpActivity.getString(R.string.registered_successfully),
                            Toast.LENGTH_SHORT
                    ).show();
                    Intent intent = new Intent();
                    intent.putExtra("email", email);
                    // setResult must come before finish so that the caller receives RESULT_OK with
                    // the email extra.
                    signUpActivity.setResult(Activity.RESULT_OK, intent);

                    signUpActivity.finish();
                }
                // Still runs after finish, so the dialog is not left showing on the closing
                // activity.
                if(signUpActivity.getLoadingDialog() != null)
                    signUpActivity.getLoadingDialog().dismiss();
            } else {
                // A successful reply with no body is handled like a silent failure: the form is
                // just made usable again.
                SignUpActivity signUpActivity = (SignUpActivity)presenter.listener;
                ((MaterialButton) signUpActivity.getContentBinding().signUpButton).setEnabled(true);
                if(signUpActivity.getLoadingDialog() != null)
                    signUpActivity.getLoadingDialog().dismiss();
            }
        } else {
            Context context = (Context) presenter.context;
            // Without a context no message is shown, but the button and dialog are still reset
            // below.
            if (context != null) {
                // May be null when the error body cannot be parsed; the code comparisons below
                // then see null and fall through to u5_2.n.
                final BaseResponse errorResponse = ErrorResponse.Companion.createByErrorBody(response);

                // For example, a 409 whose error code is "00007" picks R.string.email_in_use,
                // while a 409 with no parsable body calls u5_2.n.
                switch (response.code()) {
                    case 409:
                        final String errorCode = errorResponse != null ? errorResponse.getErrorCode() : null;
                        if (CommonUtils.equalsNullSafe(errorCode, "00012"))
                            u5_2.l(context,R.string.username_in_use);
                        else if (CommonUtils.equalsNullSafe(errorCode, "00007"))
                            u5_2.l(context,R.string.email_in_use);
                        else
                            u5_2.n(context);
                        break;

                    case 403:
                        final String errorCode1 = errorResponse != null ? errorResponse.getErrorCode() : null;
                        if (CommonUtils.equalsNullSafe(errorCode1, "00006"))
                            u5_2.l(context,R.string.email_is_blocked);
                        else if (CommonUtils.equalsNullSafe(errorCode1, "00018"))
                            u5_2.l(context,R.string.permanently_blocked);
                        else
                            u5_2.n(context);
                        break;

                    // A 503 ignores the error body entirely.
                    case 503:
                        u5_2.l(context,R.string.wait_to_signup);
                        break;

                    default:
                        u5_2.n(context);
                        break;

                }
            }
            SignUpActivity signUpActivity = (SignUpActivity)presenter.listener;
            ((MaterialButton) signUpActivity.getContentBinding().signUpButton).setEnabled(true);
            if(signUpActivity.getLoadingDialog() != null)
                signUpActivity.getLoadingDialog().dismiss();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        CommonUtils.checkParameterNotNull(call, "call");
        CommonUtils.checkParameterNotNull(t, "t");
        // Transport failures pass the exception message to ma_2.b and then reset the form the same
        // way error replies do.
        ma_2.b((Context) presenter.context, t.getMessage());

        SignUpActivity signUpActivity = (SignUpActivity)presenter.listener;
        ((MaterialButton) signUpActivity.getContentBinding().signUpButton).setEnabled(true);
        if(signUpActivity.getLoadingDialog() != null)
            signUpActivity.getLoadingDialog().dismiss();
    }
}
