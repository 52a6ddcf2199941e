/*
 * Connects a sign-up screen to the receiver base by holding its context and listener; both
 * constructor arguments must be non-null.
 */
package app.chat;

import android.content.Context;

import receiver.ReceiverBase;
import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Presenter class for sign up interactions and network communications
 */
public final class SignUpPresenter extends ReceiverBase {

    public final SignUpPresenterListener listener;

    public SignUpPresenter(Context context, SignUpPresenterListener signUpActivityPresenterListener) {
        super(9);

        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(signUpActivityPresenterListener, "signUpActivityPresenterListener");

        this.context = context;
        listener = signUpActivityPresenterListener;
        // init is called last, after context and listener have been assigned.
        init();
    }
}
