/*
 * Handles live chat replies, and kind picks the request. Kind 0 follows a request answered by a
 * plain BaseResponse and reloads the messages; any other kind takes a LiveChatMessagesResponse and
 * fills the LiveChatFragment's list. Branches reach the fragment through the ChatHolder's
 * listener, and each of them checks it for null first. Failures pass the message to ma_2.b, and
 * the message-loading failure also stops the refresh indicator and clears isLoading.
 */
package app.chat;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.node.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.q5_2;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.livechat.LiveChatMessagesResponse;
import com.talnofen.vanillapp.view.fragment.FragmentHolder;
import com.talnofen.vanillapp.view.fragment.LiveChatFragment;

import loading.LoadingProgressBarBinding;
import ui.adapter.LiveChatAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.talnofen.vanillapp.util.CommonUtils;

public final class LiveChatCallback implements Callback {
    public final int kind;
    /**
     * Supplies the context for failure messages and the nullable listener that branches cast to
     * LiveChatFragment.
     */
    public final ChatHolder presenter;

    public LiveChatCallback(ChatHolder presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        ChatHolder chatHolder = this.presenter;
        switch (this.kind) {
            case 0:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(t, "t");
                ma_2.b((Context) chatHolder.context, t.getMessage());
                return;
            default:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(t, "t");
                ma_2.b((Context) chatHolder.context, t.getMessage());
                // A null listener skips the UI reset, but the message above has already gone to
                // ma_2.b.
                ChatTarget chatTarget = chatHolder.listener;
                if (chatTarget != null) {
                    LiveChatFragment liveChatFragment = (LiveChatFragment) chatTarget;
                    r0_2 binding = liveChatFragment.binding;
                    // binding must be set whenever the listener is non-null, otherwise
                    // requireNonNull throws here.
                    CommonUtils.requireNonNull(binding);
                    ((SwipeRefreshLayout) binding.Y).setRefreshing(false);
                    liveChatFragment.isLoading = false;
                }
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        ChatHolder chatHolder = this.presenter;
        switch (this.kind) {
            case 0:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                // Requires both a 2xx status and a parsed body; the body's own status flag is not
                // read.
                if (response.isSuccessful() && (BaseResponse) response.body() != null) {
                    ChatTarget chatTarget = chatHolder.listener;
                    if (chatTarget != null) {
                        ((LiveChatFragment) chatTarget).loadLiveChatMessages(false);
                    }
                }
                return;
            default:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                // isSuccessful is not checked here. Retrofit leaves body() null on an error reply,
                // so such a reply changes nothing in the fragment, isLoading included.
                LiveChatMessagesResponse liveChatMessagesResponse = (LiveChatMessagesResponse) response.body();
                if (liveChatMessagesResponse != null) {
                    ChatTarget chatTarget2 = chatHolder.listener;
                    if (chatTarget2 != null) {
                        LiveChatFragment liveChatFragment = (LiveChatFragment) chatTarget2;
                        // The refresh indicator stops for both a true and a false status.
                        r0_2 binding = liveChatFragment.binding;
                        CommonUtils.requireNonNull(binding);
                        ((SwipeRefreshLayout) binding.Y).setRefreshing(false);
                        if (liveChatMessagesResponse.isStatus()) {
                            r0_2 binding2 = liveChatFragment.binding;
                            CommonUtils.requireNonNull(binding2);
                            View loadingView = ((LoadingProgressBarBinding) binding2.Z).root;
                            CommonUtils.checkNamedNotNull(loadingView, "binding.loadingProgressBar.root");
                            // 0 is View.VISIBLE, so q5_2.a runs only while the loading view is
                            // shown, with 1.0f, 0.0f, 150 and 8 passed as given.
                            if (loadingView.getVisibility() == 0) {
                                r0_2 binding3 = liveChatFragment.binding;
                                CommonUtils.requireNonNull(binding3);
                                q5_2.a(((LoadingProgressBarBinding) binding3.Z).root, 1.0f, 0.0f, 150, 8);
                            }
                            // messages is reset to a fresh empty list first, so a null
                            // getBlockedUsers leaves it empty rather than holding the previous
                            // reply's list.
                            liveChatFragment.messages = new ArrayList<>();
                            if (liveChatMessagesResponse.getBlockedUsers() != null) {
                                // The fragment's messages field takes the blocked-users list from
                                // the reply.
                                liveChatFragment.messages = liveChatMessagesResponse.getBlockedUsers();
                            }
                            // A null message list keeps the old adapter and leaves needsReload
                            // unchanged. Otherwise a new LiveChatAdapter, given the fragment
                            // through a FragmentHolder, replaces it on the RecyclerView.
                            if (liveChatMessagesResponse.getLiveChatMessages() != null) {
                                liveChatFragment.chatListener = new LiveChatAdapter(liveChatFragment.requireContext(),
                                        liveChatMessagesResponse.getLiveChatMessages(), new FragmentHolder(liveChatFragment));
                                r0_2 binding4 = liveChatFragment.binding;
                                CommonUtils.requireNonNull(binding4);
                                ((RecyclerView) binding4.X).setAdapter(liveChatFragment.chatListener);
                                liveChatFragment.needsReload = true;
                            }
                        } else {
                            // A false status hands the fragment's activity to handleFailure;
                            // getActivity returns null when the fragment is not attached.
                            liveChatMessagesResponse.handleFailure(liveChatFragment.getActivity());
                        }
                        // Both flags are reset after either status, so the fragment is no longer
                        // marked as loading.
                        liveChatFragment.isLoading = false;
                        liveChatFragment.wasStoppedWhileLoading = false;
                    }
                }
                return;
        }
    }
}
