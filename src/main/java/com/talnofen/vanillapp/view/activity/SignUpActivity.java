/*
 * Collects a username, email, password and terms acceptance for a new account, and passes the
 * screen to SignUpPresenter as both context and listener. While the form is built, the device's
 * Firebase messaging token is requested; deviceToken stays null until that task succeeds. The back
 * button and the sign-up button share one SignUpClickListener class, told apart by kind 0 and kind
 * 1.
 */
package com.talnofen.vanillapp.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talnofen.vanillapp.R;

import app.chat.SignUpPresenter;
import app.chat.SignUpPresenterListener;
import dialogs.LoadingDialog;

/**
 * The sign-up form. The login screen starts it for result 100; a successful sign-up returns the
 * email so that the activation dialog can follow.
 */
public final class SignUpActivity extends AppCompatActivity implements SignUpPresenterListener {
    /** The request code the login screen starts this screen with. */
    public static final int requestCode = 100;

    public ContentBinding contentBinding;
    public LoadingDialog loadingDialog;
    public SignUpPresenter presenter;
    /** This device's messaging token, sent with the sign-up. */
    public String deviceToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Built after setContentView because its constructor looks up views in activity_sign_up;
        // before that, every lookup would return null.
        contentBinding = new ContentBinding(this);
        presenter = new SignUpPresenter(this, this);
        // The token arrives asynchronously, so a sign-up tapped very early can find deviceToken
        // still null.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                deviceToken = token;
            }
        });
        findViewById(R.id.signUpBackButton).setOnClickListener(new SignUpClickListener(this, 0));
        // Kind 1 is the submit action; kind 0 on the back button above.
        contentBinding.signUpButton.setOnClickListener(new SignUpClickListener(this, 1));
    }

    public final ContentBinding getContentBinding() {
        return contentBinding;
    }

    /**
     * Returns whatever loadingDialog holds; this class itself never assigns the field.
     */
    public final LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /** Views of activity_sign_up that the form reads. */
    public static final class ContentBinding {
        public final TextInputEditText usernameInput;
        public final TextInputEditText emailInput;
        public final TextInputEditText passwordInput;
        public final MaterialCheckBox termsCheckBox;
        public final MaterialButton signUpButton;

        /**
         * Package-private, so only the activity builds it, once its layout is set.
         */
        ContentBinding(SignUpActivity activity) {
            this.usernameInput = activity.findViewById(R.id.signUpUsernameInput);
            this.emailInput = activity.findViewById(R.id.signUpEmailInput);
            this.passwordInput = activity.findViewById(R.id.signUpPasswordInput);
            this.termsCheckBox = activity.findViewById(R.id.termsCheckBox);
            this.signUpButton = activity.findViewById(R.id.signUpFormButton);
        }
    }
}
