/*
 * A Retrofit Callback that applies the result of one request to a user profile screen, with the
 * type field choosing which of three handlers runs: type 0 marks the user as blocked, type 1
 * delivers loaded user details, and any other value marks the user as unblocked. Each handler
 * reaches the screen through owner.owner, cast to UserProfileActivity, and changes nothing when
 * that reference is null or the body is null. Transport failures pass the throwable's message and
 * owner.context to ma_2.b. For type 1 a canceled call is ignored and the activity is otherwise
 * told through onUserDetailsFailed.
 */
package presenter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.c1_2;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.q5_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.UserDetailsResponse;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;

import app.chat.ProfileView;
import app.chat.SingleCallTracker;
import event.UserBlockedEvent;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserProfileCallback implements Callback {
    /**
     * owner.owner is read when the reply arrives, not when the callback is built, so the handler
     * acts on whatever screen reference the tracker holds at that moment.
     */
    public final SingleCallTracker owner;
    // Selects which request's result this callback handles.
    public final int type;

    public UserProfileCallback(SingleCallTracker owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Every branch null-checks call and response first. In type 0 and the default branch a non-2xx
     * reply is dropped silently. Only type 1 reports an unsuccessful reply back to the activity.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int type = this.type;
        SingleCallTracker owner = this.owner;
        switch (type) {
            case 0:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = (BaseResponse) response.body();
                    if (baseResponse != null && owner.owner != null) {
                        UserProfileActivity thisRef = (UserProfileActivity) owner.owner;
                        // A 2xx reply can still carry status false. In that case the body's
                        // handleFailure gets the activity and the block state is left unchanged.
                        if (baseResponse.isStatus()) {
                            Toast.makeText(thisRef, thisRef.getString(R.string.blocked_user_message), 0).show();
                            // isBlocked is set before the sticky event is posted and before
                            // showBlockedState and reloadProfile run. postSticky keeps the event
                            // for subscribers that register later.
                            thisRef.isBlocked = true;
                            EventBus.getDefault().postSticky(new UserBlockedEvent());
                            thisRef.showBlockedState();
                            // skipProfileReload only suppresses the follow-up reload. Either way
                            // the handler ends here.
                            if (!thisRef.skipProfileReload) {
                                thisRef.reloadProfile();
                                return;
                            }
                            return;
                        }
                        baseResponse.handleFailure(thisRef);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    UserDetailsResponse userDetailsResponse = (UserDetailsResponse) response.body();
                    if (userDetailsResponse != null && owner.owner != null) {
                        ((UserProfileActivity) owner.owner).onUserDetailsLoaded(userDetailsResponse);
                        return;
                    }
                    return;
                }
                // On a non-2xx reply the Response itself is passed on, while the onFailure path
                // passes null, so the activity receives the response in one case and null in the
                // other.
                ProfileView ownerActivity = owner.owner;
                if (ownerActivity != null) {
                    ((UserProfileActivity) ownerActivity).onUserDetailsFailed(response);
                    return;
                }
                return;
            default:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    BaseResponse baseResponse2 = (BaseResponse) response.body();
                    if (baseResponse2 != null && owner.owner != null) {
                        UserProfileActivity thisRef2 = (UserProfileActivity) owner.owner;
                        if (baseResponse2.isStatus()) {
                            thisRef2.isBlocked = false;
                            Toast.makeText(thisRef2, thisRef2.getString(R.string.unblocked_user_message), 0).show();
                            // The static profileType picks which control comes back after
                            // unblocking. Value 1 hands the FloatingActionButton in field o to
                            // q5_2.a, unless hideFloatingButton or isRestricted is set. Value 0
                            // makes the RelativeLayout in field t visible unless isRestricted is
                            // set. Any other value touches neither.
                            if (UserProfileActivity.profileType == 1 && !thisRef2.hideFloatingButton && !thisRef2.isRestricted) {
                                c1_2 contentBinding = thisRef2.contentBinding;
                                if (contentBinding != null) {
                                    q5_2.a((FloatingActionButton) contentBinding.o, 0.0f, 1.0f, 150, 0);
                                } else {
                                    // contentBinding must be initialized before an unblock reply
                                    // arrives. If it is null, throwUninitialized runs and throw
                                    // null follows, so this branch cannot continue.
                                    CommonUtils.throwUninitialized("contentBinding");
                                    throw null;
                                }
                            } else if (UserProfileActivity.profileType == 0 && !thisRef2.isRestricted) {
                                c1_2 contentBinding2 = thisRef2.contentBinding;
                                if (contentBinding2 != null) {
                                    RelativeLayout relativeLayout = (RelativeLayout) contentBinding2.t;
                                    CommonUtils.checkNamedNotNull(relativeLayout, "contentBinding.sendRequestView");
                                    relativeLayout.setVisibility(0);
                                } else {
                                    CommonUtils.throwUninitialized("contentBinding");
                                    throw null;
                                }
                            }
                            // After the type-specific control, the content and follow state are
                            // refreshed. The views in fields F and B are then made visible, each
                            // step re-reading contentBinding with the same null handling, before
                            // the optional reload.
                            thisRef2.showProfileContent();
                            thisRef2.updateFollowState();
                            c1_2 contentBinding3 = thisRef2.contentBinding;
                            if (contentBinding3 != null) {
                                RecyclerView recyclerView = (RecyclerView) contentBinding3.F;
                                CommonUtils.checkNamedNotNull(recyclerView, "contentBinding.userPhotosRecyclerView");
                                recyclerView.setVisibility(0);
                                c1_2 contentBinding4 = thisRef2.contentBinding;
                                if (contentBinding4 != null) {
                                    CardView cardView = (CardView) contentBinding4.B;
                                    CommonUtils.checkNamedNotNull(cardView, "contentBinding.userDetailsContainer");
                                    cardView.setVisibility(0);
                                    if (!thisRef2.skipProfileReload) {
                                        thisRef2.reloadProfile();
                                        return;
                                    }
                                    return;
                                }
                                CommonUtils.throwUninitialized("contentBinding");
                                throw null;
                            }
                            CommonUtils.throwUninitialized("contentBinding");
                            throw null;
                        }
                        baseResponse2.handleFailure(thisRef2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int type = this.type;
        SingleCallTracker owner = this.owner;
        switch (type) {
            case 0:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(t, "t");
                String message = t.getMessage();
                ma_2.b((Context) owner.context, message);
                return;
            case 1:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(t, "t");
                // A canceled details call produces no message and no onUserDetailsFailed call.
                if (!call.isCanceled()) {
                    String message2 = t.getMessage();
                    ma_2.b((Context) owner.context, message2);
                    ProfileView ownerActivity = owner.owner;
                    if (ownerActivity != null) {
                        ((UserProfileActivity) ownerActivity).onUserDetailsFailed(null);
                        return;
                    }
                    return;
                }
                return;
            default:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(t, "t");
                String message3 = t.getMessage();
                ma_2.b((Context) owner.context, message3);
                return;
        }
    }
}
