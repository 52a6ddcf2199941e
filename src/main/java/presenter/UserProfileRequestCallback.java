/*
 * A Retrofit Callback that applies the outcome of follow and conversation request actions to the
 * profile screen, with type choosing one of six handlers: 0 to 4, plus the default for any other
 * value. The position field is read only by type 0, which passes it along with the approved
 * conversation result to onConversationRequestApproved. Successful replies with a body update
 * flags on the UserProfileActivity held in owner.owner, call updateFollowState, pass a request
 * card's root to mb_2.d, or re-enable the follow action. Nothing happens when owner.owner is null.
 * Types 2 and the default call setFollowActionEnabled(true) on every path that reaches the
 * activity, failures included.
 */
package presenter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.c1_2;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.firebase_auth_api.mb_2;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.conversation.ApproveConversationRequestResponse;
import com.talnofen.vanillapp.model.follow.ApproveFollowRequestResponse;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;

import app.chat.ProfileView;
import app.chat.SingleCallTracker;
import app.ui.RequestCardBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserProfileRequestCallback implements Callback {
    // Selects which request's result this callback handles.
    public final int type;
    public final SingleCallTracker owner;
    /**
     * Index handed back with an approved conversation request. Types other than 0 carry it but
     * never read it.
     */
    public final int position;

    /**
     * Each instance serves one call, so type and position stay fixed for its lifetime.
     */
    public UserProfileRequestCallback(SingleCallTracker owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    /**
     * Only response is null-checked here. In types 0, 1, 3 and 4 a non-2xx reply is dropped
     * without notifying the activity.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int type = this.type;
        SingleCallTracker owner = this.owner;
        switch (type) {
            case 0:
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    ApproveConversationRequestResponse approvConversationRequestResponse = (ApproveConversationRequestResponse) response.body();
                    // Both conditions are needed: a null body or a null owner.owner ends the
                    // branch with no UI change.
                    if (approvConversationRequestResponse != null && owner.owner != null) {
                        ((UserProfileActivity) owner.owner).onConversationRequestApproved(approvConversationRequestResponse, this.position);
                        return;
                    }
                    return;
                }
                ProfileView ownerActivity = owner.owner;
                return;
            case 1:
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    ApproveFollowRequestResponse approveFollowRequestResponse = (ApproveFollowRequestResponse) response.body();
                    if (approveFollowRequestResponse != null && owner.owner != null) {
                        UserProfileActivity userProfileActivity = (UserProfileActivity) owner.owner;
                        // isFollower is set before updateFollowState runs, and then the follow
                        // request card's root goes to mb_2.d. followRequestBinding must be
                        // initialized by then, because a null binding leads to throwUninitialized
                        // followed by throw null.
                        userProfileActivity.isFollower = true;
                        userProfileActivity.updateFollowState();
                        RequestCardBinding followRequestBinding = userProfileActivity.followRequestBinding;
                        if (followRequestBinding != null) {
                            MaterialCardView root = followRequestBinding.getRoot();
                            CommonUtils.checkNamedNotNull(root, "followRequestBinding.root");
                            mb_2.d(root);
                            return;
                        }
                        CommonUtils.throwUninitialized("followRequestBinding");
                        throw null;
                    }
                    return;
                }
                ProfileView ownerActivity2 = owner.owner;
                return;
            case 2:
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    BaseResponse sendFollowRequestResponse = (BaseResponse) response.body();
                    if (sendFollowRequestResponse != null && owner.owner != null) {
                        UserProfileActivity userProfileActivity2 = (UserProfileActivity) owner.owner;
                        // Both follow flags are cleared before updateFollowState, and
                        // setFollowActionEnabled(true) comes last. The non-2xx branch below also
                        // calls it, so the follow action is re-enabled whether the server accepted
                        // or rejected the call.
                        userProfileActivity2.isFollowRequested = false;
                        userProfileActivity2.isFollowing = false;
                        userProfileActivity2.updateFollowState();
                        userProfileActivity2.setFollowActionEnabled(true);
                        return;
                    }
                    return;
                }
                ProfileView ownerActivity3 = owner.owner;
                if (ownerActivity3 != null) {
                    ((UserProfileActivity) ownerActivity3).setFollowActionEnabled(true);
                    return;
                }
                return;
            case 3:
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = (BaseResponse) response.body();
                    if (baseResponse != null && owner.owner != null) {
                        UserProfileActivity userProfileActivity3 = (UserProfileActivity) owner.owner;
                        RequestCardBinding conversationRequestBinding = userProfileActivity3.conversationRequestBinding;
                        // Both bindings are required on this path. A null
                        // conversationRequestBinding or contentBinding ends in throwUninitialized
                        // and then throw null.
                        if (conversationRequestBinding != null) {
                            MaterialCardView root2 = conversationRequestBinding.getRoot();
                            CommonUtils.checkNamedNotNull(root2, "conversationRequestBinding.root");
                            mb_2.d(root2);
                            // The RelativeLayout in field t becomes visible only when
                            // hasConversation is false. Otherwise the branch ends once the
                            // conversation request card has gone to mb_2.d.
                            if (!userProfileActivity3.hasConversation) {
                                c1_2 contentBinding = userProfileActivity3.contentBinding;
                                if (contentBinding != null) {
                                    RelativeLayout relativeLayout = (RelativeLayout) contentBinding.t;
                                    CommonUtils.checkNamedNotNull(relativeLayout, "contentBinding.sendRequestView");
                                    relativeLayout.setVisibility(0);
                                    return;
                                }
                                CommonUtils.throwUninitialized("contentBinding");
                                throw null;
                            }
                            return;
                        }
                        CommonUtils.throwUninitialized("conversationRequestBinding");
                        throw null;
                    }
                    return;
                }
                ProfileView ownerActivity4 = owner.owner;
                return;
            case 4:
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    // Type 4 only passes the follow request card's root to mb_2.d. Unlike type 1,
                    // it leaves isFollower and the follow state untouched.
                    BaseResponse acceptFollowRequestResponse = (BaseResponse) response.body();
                    if (acceptFollowRequestResponse != null && owner.owner != null) {
                        UserProfileActivity userProfileActivity4 = (UserProfileActivity) owner.owner;
                        RequestCardBinding followRequestBinding2 = userProfileActivity4.followRequestBinding;
                        if (followRequestBinding2 != null) {
                            MaterialCardView root3 = followRequestBinding2.getRoot();
                            CommonUtils.checkNamedNotNull(root3, "followRequestBinding.root");
                            mb_2.d(root3);
                            return;
                        }
                        CommonUtils.throwUninitialized("followRequestBinding");
                        throw null;
                    }
                    return;
                }
                ProfileView ownerActivity5 = owner.owner;
                return;
            default:
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    // Any type outside 0 to 4 lands here; for example, types 5 and 9 behave alike.
                    // It repeats type 2's flag reset and re-enable, then also reloads the profile
                    // unless skipProfileReload is set.
                    BaseResponse storyDeleteResponse = (BaseResponse) response.body();
                    if (storyDeleteResponse != null && owner.owner != null) {
                        UserProfileActivity userProfileActivity5 = (UserProfileActivity) owner.owner;
                        userProfileActivity5.isFollowRequested = false;
                        userProfileActivity5.isFollowing = false;
                        userProfileActivity5.updateFollowState();
                        userProfileActivity5.setFollowActionEnabled(true);
                        if (!userProfileActivity5.skipProfileReload) {
                            userProfileActivity5.reloadProfile();
                            return;
                        }
                        return;
                    }
                    return;
                }
                ProfileView ownerActivity6 = owner.owner;
                if (ownerActivity6 != null) {
                    ((UserProfileActivity) ownerActivity6).setFollowActionEnabled(true);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int type = this.type;
        String str = null;
        SingleCallTracker owner = this.owner;
        switch (type) {
            case 0:
                Context context = (Context) owner.context;
                if (t != null) {
                    str = t.getMessage();
                } else {
                    str = null;
                }
                ma_2.b(context, str);
                return;
            case 1:
                Context context2 = (Context) owner.context;
                if (t != null) {
                    str = t.getMessage();
                } else {
                    str = null;
                }
                ma_2.b(context2, str);
                return;
            case 2:
                // Besides the message, a failed type-2 call re-enables the follow action when
                // owner.owner is non-null, matching its non-2xx path in onResponse.
                ma_2.b((Context) owner.context, t != null ? t.getMessage() : str);
                ProfileView ownerView = owner.owner;
                if (ownerView != null) {
                    ((UserProfileActivity) ownerView).setFollowActionEnabled(true);
                    return;
                }
                return;
            case 3:
                Context context3 = (Context) owner.context;
                if (t != null) {
                    str = t.getMessage();
                } else {
                    str = null;
                }
                ma_2.b(context3, str);
                return;
            case 4:
                Context context4 = (Context) owner.context;
                if (t != null) {
                    str = t.getMessage();
                } else {
                    str = null;
                }
                ma_2.b(context4, str);
                return;
            default:
                // The default type mirrors type 2: it reports the message, then re-enables the
                // follow action if the activity is still referenced, but it does not reload the
                // profile on failure.
                ma_2.b((Context) owner.context, t != null ? t.getMessage() : str);
                ProfileView ownerView2 = owner.owner;
                if (ownerView2 != null) {
                    ((UserProfileActivity) ownerView2).setFollowActionEnabled(true);
                    return;
                }
                return;
        }
    }
}
