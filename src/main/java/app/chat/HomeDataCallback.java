/*
 * Handles the replies to two home-screen Retrofit calls, and kind picks which one. Kind 0 takes a
 * MeResponse and stores the user's username; any other kind takes an UploadOrDeletePhotoResponse
 * and stores and shows the new profile photo. Both branches read context and listener from the
 * shared HomePresenter, and on success they write into the HomeActivity behind that listener. On
 * an error reply whose headers hold expired=true, either branch passes R.string.token_invalid to
 * u5_2.l and sends a logoutDevice request with the stored firebaseToken.
 */
package app.chat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.q0_2;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.MessageEvent;
import com.talnofen.vanillapp.model.user.MeResponse;
import com.talnofen.vanillapp.model.user.UploadOrDeletePhotoResponse;
import com.talnofen.vanillapp.model.user.User;
import com.talnofen.vanillapp.view.activity.HomeActivity;

import dialog.ProfilePhotoDialog;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import app.events.AppHelper;
import app.connectivity.ConnectivityTracker;
import org.greenrobot.eventbus.EventBus;

public final class HomeDataCallback implements Callback {
    /**
     * Selects the branch in both callbacks: 0 for the MeResponse reply, every other value for the
     * photo reply. It is fixed at construction, so one instance serves one request type.
     */
    public final int kind;
    /**
     * Supplies the Context and the listener that each branch reads; success paths cast the
     * listener to HomeActivity, so that cast fails for any other listener type.
     */
    public final HomePresenter presenter;

    public HomeDataCallback(HomePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        HomePresenter homePresenter = this.presenter;
        // Both kinds pass the throwable's message, which can be null for a throwable without one,
        // to ma_2.b with the presenter's context.
        switch (this.kind) {
            case 0:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(t, "t");
                ma_2.b((Context) homePresenter.context, t.getMessage());
                // Dereferences listener, so a null listener ends here with a NullPointerException;
                // nothing else happens on this path.
                homePresenter.listener.getClass();
                return;
            default:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(t, "t");
                ma_2.b((Context) homePresenter.context, t.getMessage());
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        HomePresenter homePresenter = this.presenter;
        switch (this.kind) {
            case 0:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                // Only a 2xx reply reaches the parsed body, and a 2xx reply with no body changes
                // nothing.
                if (response.isSuccessful()) {
                    MeResponse meResponse = (MeResponse) response.body();
                    if (meResponse != null) {
                        HomeActivity activity = (HomeActivity) homePresenter.listener;
                        activity.getClass();
                        User user = meResponse.getUser();
                        // A null user stores a null username rather than skipping the write.
                        AppPreferences.putString2(activity, "username", user != null ? user.getUsername() : null);
                        // Posting it sticky keeps this MessageEvent for subscribers that register
                        // after this point.
                        EventBus.getDefault().postSticky(new MessageEvent(122));
                        Dialog dialog = activity.usernameDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Clearing the field after dismissing means any later null check on
                        // usernameDialog treats it as gone; checkProfileCompletion runs only after
                        // the preference write and this cleanup.
                        activity.usernameDialog = null;
                        activity.checkProfileCompletion();
                    }
                } else {
                    Context context = (Context) homePresenter.context;
                    CommonUtils.checkNamedNotNull(context, "context");
                    Headers headers = response.raw().headers();
                    // OkHttp Headers iterates as name/value Pairs, so this matches only a header
                    // named exactly expired whose value is exactly true; any other error reply
                    // skips the logout.
                    if (headers != null && CollectionsKt.contains(headers, new Pair<>("expired", "true"))) {
                        u5_2.l(context, R.string.token_invalid);
                        // A missing firebaseToken preference yields null, which is still passed to
                        // logoutDevice.
                        String string = AppPreferences.getPreferences(context).getString("firebaseToken", null);
                        Call<BaseResponse> tokenCall = AppHelper.createApiInterface(context).logoutDevice(string);
                        // enqueue sends the request asynchronously, and its reply goes to a
                        // ConnectivityTracker built with two null arguments and kind 1.
                        tokenCall.enqueue(new ConnectivityTracker(context, null, null, 1));
                    }
                    homePresenter.listener.getClass();
                }
                return;
            default:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    UploadOrDeletePhotoResponse uploadOrDeletePhotoResponse = (UploadOrDeletePhotoResponse) response.body();
                    if (uploadOrDeletePhotoResponse != null) {
                        HomeActivity activity2 = (HomeActivity) homePresenter.listener;
                        activity2.getClass();
                        // The URL is saved before any UI work, so it is stored even when neither
                        // dialog is open.
                        AppPreferences.putString2(activity2, "profilePhotoURL", uploadOrDeletePhotoResponse.getProfilePhotoURL());
                        // The upload is done, so the crop dialog, which shows its progress, closes.
                        if (activity2.cropPhotoDialog != null) {
                            activity2.cropPhotoDialog.dismiss();
                            activity2.cropPhotoDialog = null;
                        }
                        ProfilePhotoDialog profilePhotoDialog = activity2.profilePhotoDialog;
                        if (profilePhotoDialog != null) {
                            String profilePhotoURL = uploadOrDeletePhotoResponse.getProfilePhotoURL();
                            // A null URL becomes the empty string, so buildAuthenticatedUrl never
                            // receives null.
                            Object authenticatedUrl = AppHelper.buildAuthenticatedUrl(activity2, profilePhotoURL == null ? "" : profilePhotoURL);
                            // circleCrop has Glide crop the loaded image to a circle before it is
                            // set on the ImageView.
                            RequestBuilder<Drawable> request = Glide.with(profilePhotoDialog.getContext()).load(authenticatedUrl).circleCrop();
                            q0_2 binding = profilePhotoDialog.binding;
                            // binding is re-read before each use; a null read goes to
                            // CommonUtils.throwUninitialized with the name binding and then throw
                            // null, so the photo view is never touched without it.
                            if (binding == null) {
                                CommonUtils.throwUninitialized("binding");
                                throw null;
                            }
                            ImageView profilePicture = binding.j;
                            CommonUtils.requireNonNull(profilePicture);
                            request.into(profilePicture);
                            q0_2 binding2 = profilePhotoDialog.binding;
                            if (binding2 == null) {
                                CommonUtils.throwUninitialized("binding");
                                throw null;
                            }
                            View doneButton = (MaterialButton) binding2.e;
                            CommonUtils.checkNamedNotNull(doneButton, "binding.doneButton");
                            // 0 is View.VISIBLE: the view held as doneButton appears once a photo
                            // has been uploaded.
                            doneButton.setVisibility(0);
                            q0_2 binding3 = profilePhotoDialog.binding;
                            if (binding3 == null) {
                                CommonUtils.throwUninitialized("binding");
                                throw null;
                            }
                            View skipButton = (MaterialButton) binding3.h;
                            CommonUtils.checkNamedNotNull(skipButton, "binding.skipButton");
                            // 8 is View.GONE, so the skip view is hidden and takes no layout
                            // space.
                            skipButton.setVisibility(8);
                        }
                    }
                } else {
                    // Same expired-token handling as kind 0, but this branch leaves the listener
                    // untouched.
                    Context context2 = (Context) homePresenter.context;
                    CommonUtils.checkNamedNotNull(context2, "context");
                    Headers headers2 = response.raw().headers();
                    if (headers2 != null && CollectionsKt.contains(headers2, new Pair<>("expired", "true"))) {
                        u5_2.l(context2, R.string.token_invalid);
                        String string2 = AppPreferences.getPreferences(context2).getString("firebaseToken", null);
                        Call<BaseResponse> tokenCall2 = AppHelper.createApiInterface(context2).logoutDevice(string2);
                        tokenCall2.enqueue(new ConnectivityTracker(context2, null, null, 1));
                    }
                }
                return;
        }
    }
}
