/*
 * Shows a list of Notification objects, one row each, with the row layout chosen by the
 * notification's type. getItemViewType returns that type and RecyclerView hands it back to
 * onCreateViewHolder. That method maps each known type code to its own holder class and layout,
 * gives every holder the shared action handler, and gives unknown codes a plain
 * NotificationHolder. onBindViewHolder passes each holder its notification through bind.
 * removeFollowRequest edits the list and notifies the removal, while countNewNotifications only
 * reads it.
 */
package ui.adapter;

import android.content.Context;
import databinding.NotificationConversationRequestBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.j4_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.NotificationFollowBinding;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;
import databinding.NotificationPhotoBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw, non-final list that every adapter method reads; each element is cast to Notification,
     * so any other object in it fails at bind or count.
     */
    public List notifications;
    public final NotificationActionHandler listener;

    public NotificationAdapter(Context context, ArrayList arrayList, NotificationActionHandler notificationActionHandler) {
        this.context = context;
        this.notifications = arrayList;
        this.listener = notificationActionHandler;
    }

    @Override
    public final int getItemCount() {
        // An empty list gives 0 rows, so nothing is created or bound.
        return this.notifications.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The type code doubles as the view type, so rows of the same type share recycled holders.
        return ((Notification) this.notifications.get(i)).getType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder created below is cast to NotificationHolder here, so each type-specific
        // holder must extend it or binding fails with a ClassCastException.
        NotificationHolder notificationHolder = (NotificationHolder) viewHolder;
        Object obj = this.notifications.get(i);
        notificationHolder.bind(this.context, (Notification) obj);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        String resourceName;
        CommonUtils.checkParameterNotNull(recyclerView, "parent");
        switch (i) {
            case 10:
                // Type 10 inflates its own layout and binds it; these rows are the ones
                // removeFollowRequest searches for.
                return new FollowRequestViewHolder(app.ui.NotificationFollowRequestBinding.bind(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.notification_follow_request_layout, recyclerView, false)), this.listener);
            case 11:
                // Types 11 and 15 share the binding from NotificationFollowBinding.inflate and
                // differ only in the holder class.
                return new ApprovedFollowViewHolder(NotificationFollowBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView), this.listener);
            case 15:
                return new StartedFollowingViewHolder(NotificationFollowBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView), this.listener);
            case 20:
                return new ConversationNotificationHolder(NotificationConversationRequestBinding.bind(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.notification_conversation_request_layout, recyclerView, false)), this.listener);
            case 30:
                // Type 30 builds its binding by hand. It looks up notificationBase and then
                // notificationSeparator in the inflated visit layout and fails with an exception
                // naming the first one missing, so a layout edit that drops either ID shows up
                // when the row is created.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.notification_visit_layout, recyclerView, false);
                View findView = ViewBindings.findChildViewById(inflate, R.id.notificationBase);
                if (findView != null) {
                    hp baseBinding = hp.a(findView);
                    findView = ViewBindings.findChildViewById(inflate, R.id.notificationSeparator);
                    if (findView != null) {
                        // The inflated root is cast to MaterialCardView, so this layout's root
                        // must be a card.
                        return new VisitNotificationViewHolder(new NotificationFollowBinding((MaterialCardView) inflate, baseBinding, findView, 4), this.listener);
                    }
                    resourceName = inflate.getResources().getResourceName(R.id.notificationSeparator);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                resourceName = inflate.getResources().getResourceName(R.id.notificationBase);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 50:
                // Types 50 and 90 share NotificationPhotoBinding.inflate, while 60, 61, 91, 92 and
                // 101 share the binding from w9_2.a; only the holder class differs.
                return new NotificationLikeViewHolder(NotificationPhotoBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView), this.listener);
            case 60:
                return new UserPhotoCommentViewHolder(w9_2.a(LayoutInflater.from(recyclerView.getContext()), recyclerView), this.listener);
            case 61:
                return new MentionViewHolder2(w9_2.a(LayoutInflater.from(recyclerView.getContext()), recyclerView), this.listener);
            case 70:
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.notification_photo_approval_layout, recyclerView, false);
                View findView2 = ViewBindings.findChildViewById(inflate2, R.id.notificationBase);
                if (findView2 != null) {
                    hp baseBinding2 = hp.a(findView2);
                    // i2 holds the ID to report if a lookup fails. It starts at the photo image
                    // view and moves to the separator once the image is found, so an image that is
                    // present with a missing separator reports notificationSeparator.
                    int i2 = R.id.notificationPhotoImageView;
                    AppCompatImageView photoImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.notificationPhotoImageView);
                    if (photoImageView != null) {
                        findView2 = ViewBindings.findChildViewById(inflate2, R.id.notificationSeparator);
                        if (findView2 != null) {
                            return new PhotoApprovalViewHolder(new NotificationPhotoBinding((MaterialCardView) inflate2, baseBinding2, photoImageView, findView2, 14), this.listener);
                        }
                        i2 = R.id.notificationSeparator;
                    }
                    resourceName = inflate2.getResources().getResourceName(i2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                resourceName = inflate2.getResources().getResourceName(R.id.notificationBase);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 71:
                // Types 71, 80 and 111 repeat the type 30 pattern, each with its own layout and
                // holder class.
                View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.notification_photo_disapproval_layout, recyclerView, false);
                View findView3 = ViewBindings.findChildViewById(inflate3, R.id.notificationBase);
                if (findView3 != null) {
                    hp baseBinding3 = hp.a(findView3);
                    findView3 = ViewBindings.findChildViewById(inflate3, R.id.notificationSeparator);
                    if (findView3 != null) {
                        return new DisapprovedPhotoViewHolder(new NotificationFollowBinding((MaterialCardView) inflate3, baseBinding3, findView3, 1), this.listener);
                    }
                    resourceName = inflate3.getResources().getResourceName(R.id.notificationSeparator);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                resourceName = inflate3.getResources().getResourceName(R.id.notificationBase);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 80:
                View inflate4 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.notification_user_warning, recyclerView, false);
                View findView4 = ViewBindings.findChildViewById(inflate4, R.id.notificationBase);
                if (findView4 != null) {
                    hp baseBinding4 = hp.a(findView4);
                    findView4 = ViewBindings.findChildViewById(inflate4, R.id.notificationSeparator);
                    if (findView4 != null) {
                        return new UserWarningViewHolder(new NotificationFollowBinding((MaterialCardView) inflate4, baseBinding4, findView4, 3), this.listener);
                    }
                    resourceName = inflate4.getResources().getResourceName(R.id.notificationSeparator);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                resourceName = inflate4.getResources().getResourceName(R.id.notificationBase);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 90:
                return new LikeNotificationViewHolder(NotificationPhotoBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView), this.listener);
            case 91:
                return new CommentNotificationViewHolder(w9_2.a(LayoutInflater.from(recyclerView.getContext()), recyclerView), this.listener);
            case 92:
                return new MentionViewHolder(w9_2.a(LayoutInflater.from(recyclerView.getContext()), recyclerView), this.listener);
            case 101:
                return new MentionNotificationViewHolder(w9_2.a(LayoutInflater.from(recyclerView.getContext()), recyclerView), this.listener);
            case 111:
                View inflate5 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.notification_story_disapproval_layout, recyclerView, false);
                View findView5 = ViewBindings.findChildViewById(inflate5, R.id.notificationBase);
                if (findView5 != null) {
                    hp baseBinding5 = hp.a(findView5);
                    findView5 = ViewBindings.findChildViewById(inflate5, R.id.notificationSeparator);
                    if (findView5 != null) {
                        return new UserStoryDisapprovalViewHolder(new NotificationFollowBinding((MaterialCardView) inflate5, baseBinding5, findView5, 2), this.listener);
                    }
                    resourceName = inflate5.getResources().getResourceName(R.id.notificationSeparator);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                resourceName = inflate5.getResources().getResourceName(R.id.notificationBase);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // Any other code, for example 40, gets the base layout and a plain
                // NotificationHolder, so an unknown type still shows a row.
                RelativeLayout root = hp.a(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.notification_base_layout, recyclerView, false)).b();
                CommonUtils.checkNamedNotNull(root, "binding.root");
                return new NotificationHolder(root);
        }
    }

    /**
     * Removes the first follow request (type 10) from the user with ID i, then notifies the removal at its
     * former position. Does nothing if no notification matches.
     */
    public final void removeFollowRequest(int i) {
        // i2 tracks the position of the element the iterator just returned, so it is the index to
        // remove and to notify.
        Iterator it = this.notifications.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            int i3 = i2 + 1;
            Notification notification = (Notification) it.next();
            // Both the type and the user ID must match; a type-10 notification from another user,
            // or another type from this user, is skipped.
            if (notification.getType() == 10 && notification.getUserId() == i) {
                // Removing by index while an iterator is open works only because the method
                // returns at once and the iterator is never advanced again. For types [20, 10 from
                // user 5, 10 from user 5], removeFollowRequest(5) removes index 1, notifies
                // position 1, and leaves the second request in place.
                this.notifications.remove(i2);
                // Notifying the old index tells RecyclerView that only that one row went away,
                // instead of rebinding the whole list.
                notifyItemRemoved(i2);
                return;
            }
            i2 = i3;
        }
    }

    /**
     * Counts notifications whose isNew is true; an empty list gives 0, and the list is left
     * unchanged.
     */
    public final int countNewNotifications() {
        int count = 0;
        for (Object obj : this.notifications) {
            if (((Notification) obj).isNew()) {
                count++;
            }
        }
        return count;
    }
}
