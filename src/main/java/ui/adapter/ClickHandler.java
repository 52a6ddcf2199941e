/*
 * Click listener that serves two kinds of row, picked by mode. In modes 0 and 1, target is a
 * WeakListenerViewHolder and data is the story list. The click is forwarded to the holder's
 * FeedStoryClickHandler with the stored position, if that handler still exists. In any other mode,
 * target is a BlockedUserGifAdapter and data a UserBlock. The tapped button is disabled, and an
 * unblock request is queued with the saved token, the current user id and the blocked user's id.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talnofen.vanillapp.model.relation.UserBlock;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.FeedStoryClickHandler;

import java.util.List;

import app.chat.ConversationCallback;
import app.events.AppHelper;

public final class ClickHandler implements View.OnClickListener {

    public final int mode;

    public final Object target;

    public final Object data;

    public final int index;

    public ClickHandler(Object target, Object data, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.index = position;
    }

    @Override
    public final void onClick(View view) {
        int position = index;
        Object data = this.data;
        Object target = this.target;

        switch (mode) {
            case 0: {
                // Modes 0 and 1 run identical code; they differ only in the generic type used for
                // the cast.
                WeakListenerViewHolder holder = (WeakListenerViewHolder) target;
                List userStoriesList = (List) data;
                CommonUtils.checkParameterNotNull(holder, "this$0");
                CommonUtils.checkParameterNotNull(userStoriesList, "$userStoriesList");
                // The holder keeps the listener only weakly. Once it has been collected, get()
                // returns null and the click does nothing.
                FeedStoryClickHandler listener = (FeedStoryClickHandler) holder.clickListener.get();
                if (listener != null) {
                    listener.onStoryClick(position, userStoriesList);
                    return;
                }
                break;
            }
            case 1: {
                WeakListenerViewHolder holder = (WeakListenerViewHolder) target;
                List<?> userStoriesList = (List<?>) data;
                CommonUtils.checkParameterNotNull(holder, "this$0");
                CommonUtils.checkParameterNotNull(userStoriesList, "$userStoriesList");
                FeedStoryClickHandler listener = (FeedStoryClickHandler) holder.clickListener.get();
                if (listener != null) {
                    listener.onStoryClick(position, userStoriesList);
                    return;
                }
                break;
            }
            default:
                BlockedUserGifAdapter adapter = (BlockedUserGifAdapter) target;
                UserBlock userBlock = (UserBlock) data;
                // getClass() throws NullPointerException when the adapter is null, so a missing
                // adapter fails here before the view is touched.
                adapter.getClass();
                // Disabling first means further taps fire no clicks while the request is pending;
                // the same button is handed to the callback.
                view.setEnabled(false);
                int targetUserId = userBlock.getBlockedUserId();
                // The clicked view must itself be a Button, or this cast fails.
                Button actionButton = (Button) view;
                Context context = adapter.context;
                String token = AppPreferences.getToken(context);
                int userId = AppPreferences.getUserId(context);
                // enqueue does not block the click handler; ConversationCallback receives the
                // adapter, position, context and button to act on the result.
                AppHelper.createApiInterface(context).unblockUser(token, userId, targetUserId).enqueue(new ConversationCallback(adapter, position, context, actionButton));
                break;
        }
    }
}
