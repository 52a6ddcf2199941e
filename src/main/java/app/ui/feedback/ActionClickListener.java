/*
 * One click listener class serves many unrelated taps: the integer kind picks a branch of onClick,
 * and the two untyped fields carry whatever that branch needs, such as a view holder and the item
 * it shows. Each branch casts first and second to its own types, so a listener built with a kind
 * that doesn't match its objects fails with a ClassCastException only when tapped. Most branches
 * get a handler from the holder's reference with get() and do nothing when that returns null.
 * Others send the tap on to an activity, dialog or adapter. Some edit shared screen state
 * directly: adapter selection, the edit screen's list and loading dialog, or a crop view.
 */
package app.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChatListItemBinding;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.q5_2;
import com.lyft.android.scissors.CropView;
import com.talnofen.vanillapp.model.ProfileDetailObject;
import com.talnofen.vanillapp.model.UserDetailItem;
import com.talnofen.vanillapp.model.giphy.GiphyGIF;
import com.talnofen.vanillapp.model.giphy.GiphyGIFImage;
import com.talnofen.vanillapp.model.giphy.GiphyGIFImages;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.model.user.User;
import com.talnofen.vanillapp.model.user.detail.UserDetailEntries;
import com.talnofen.vanillapp.model.user.photo.approval.UserPhotoApproval;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoCommentMention;
import com.talnofen.vanillapp.model.user.photo.like.UserPhotoLike;
import com.talnofen.vanillapp.model.user.post.UserPost;
import com.talnofen.vanillapp.model.user.post.UserPostComment;
import com.talnofen.vanillapp.model.user.post.UserPostMention;
import com.talnofen.vanillapp.model.user.post.comment.UserPostCommentMention;
import com.talnofen.vanillapp.model.user.post.like.UserPostLike;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.ActivityHolder2;
import com.talnofen.vanillapp.view.activity.EditUserActionCallback;
import com.talnofen.vanillapp.view.activity.EditUserActivity;
import com.talnofen.vanillapp.view.activity.FollowListActivity;
import com.talnofen.vanillapp.view.activity.PhotoMenuCallback;
import com.talnofen.vanillapp.view.activity.UserConversationCallbacks;
import com.talnofen.vanillapp.view.activity.UserPhotoActivity;
import com.talnofen.vanillapp.view.dialogfragment.ModelDeleter;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment;

import java.util.List;

import dialogs.CropDialog;
import dialogs.DateSelectDialog;
import dialogs.GifPickListener;
import dialogs.GifSearchDialog;
import dialogs.LoadingDialog;
import dialogs.ValuePickerDialog;

import com.google.mlkit.nl.translate.TranslateRemoteModel;

import ui.adapter.BlockedUserGifAdapter;
import ui.adapter.CommentNotificationViewHolder;
import ui.adapter.FeedActionListener;
import ui.adapter.FollowHolder;
import ui.adapter.LanguageViewHolder;
import ui.adapter.LikeNotificationViewHolder;
import ui.adapter.MentionNotificationViewHolder;
import ui.adapter.MentionViewHolder;
import ui.adapter.MentionViewHolder2;
import ui.adapter.NotificationLikeViewHolder;
import ui.adapter.PhotoApprovalViewHolder;
import ui.adapter.PostHolder;
import ui.adapter.ProfileDetailAdapter;
import ui.adapter.TranslationModelViewHolder;
import ui.adapter.UserPhotoCommentViewHolder;

/**
 * A single class covers every tap action, so adding one means picking a new kind number and a case
 * below that casts first and second to the right types.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The first payload, often the view holder, adapter or dialog that owns the click. Its type
     * depends on kind.
     */
    public final Object first;
    /**
     * The second payload, usually the model item tied to the clicked row. Its type depends on
     * kind.
     */
    public final Object second;
    /**
     * Selects the branch in onClick. Numbers 0 to 17 have their own case, and any other value runs
     * the crop-reset default.
     */
    public final int kind;

    /**
     * Nothing is checked here. A mismatch between the kind and the object types only shows up as a
     * cast failure on the first tap.
     */
    public ActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View v) {
        // A kind outside 0 to 17, including a negative one, falls to the default branch and is
        // treated as the crop reset.
        switch (this.kind) {
            case 0:
                AccessibleSnackbar accessibleSnackbar = (AccessibleSnackbar) this.first;
                View.OnClickListener onClickListener = (View.OnClickListener) this.second;
                // The wrapped action runs before the bar is dismissed, so it still sees the bar on
                // screen. If it throws, the dismiss call is never reached.
                onClickListener.onClick(v);
                // Event code 1 is passed to the bar's own dismiss handling.
                accessibleSnackbar.dispatchDismiss(1);
                return;
            case 1:
                Context context = (Context) this.first;
                List submenu = (List) this.second;
                int menuViewType = PostHolder.VIEW_TYPE;
                CommonUtils.checkParameterNotNull(context, "$context");
                CommonUtils.checkParameterNotNull(submenu, "$menuOptions");
                // Shows the option list as a context menu in the given context, with null as the
                // third argument.
                CommonUtils.showContextMenu(context, submenu, null);
                return;
            case 2:
                PostHolder postHolder = (PostHolder) this.first;
                UserPost userPost = (UserPost) this.second;
                int postViewType = PostHolder.VIEW_TYPE;
                CommonUtils.checkParameterNotNull(postHolder, "this$0");
                // The feed listener comes from the holder's reference. When get() returns null,
                // the like is silently dropped.
                FeedActionListener feedActionListener = (FeedActionListener) postHolder.listener.get();
                if (feedActionListener != null) {
                    feedActionListener.onUserPostLiked(userPost);
                    return;
                }
                return;
            case 3:
                FollowHolder followHolder = (FollowHolder) this.first;
                User user = (User) this.second;
                int followViewType = FollowHolder.VIEW_TYPE;
                CommonUtils.checkParameterNotNull(followHolder, "this$0");
                CommonUtils.checkParameterNotNull(user, "$user");
                ActivityHolder2 activityHolder2 = (ActivityHolder2) followHolder.listener.get();
                if (activityHolder2 != null) {
                    int userId = user.getUserId();
                    FollowListActivity followListActivity = activityHolder2.activity;
                    // Tapping your own entry in the follow list does nothing. Only another user's
                    // id goes on to ma_2.u with the activity and false.
                    if (followListActivity.currentUserId != userId) {
                        ma_2.u(followListActivity, userId, false);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                BlockedUserGifAdapter blockedUserGifAdapter = (BlockedUserGifAdapter) this.first;
                GiphyGIF giphyGIF = (GiphyGIF) this.second;
                // Any exception thrown by the pick callback is printed and swallowed, so a failing
                // handler doesn't crash the tap.
                try {
                    GifPickListener listener = (GifPickListener) blockedUserGifAdapter.callback;
                    // A null callback means the GIF tap has no effect.
                    if (listener != null) {
                        listener.onGifPicked(giphyGIF);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                ProfileDetailAdapter profileDetailAdapter = (ProfileDetailAdapter) this.first;
                ProfileDetailObject profileDetailObject = (ProfileDetailObject) this.second;
                // Clears the chosen flag on every row first, so after the tap only the tapped
                // object is marked chosen.
                for (int index = 0; index < profileDetailAdapter.items.size(); index++) {
                    ((ProfileDetailObject) profileDetailAdapter.items.get(index)).setChosen(false);
                }
                profileDetailObject.setChosen(true);
                // selectedIndex holds the object's id, not its position. Tapping a row at position
                // 2 whose id is 7 stores 7.
                profileDetailAdapter.selectedIndex = profileDetailObject.getId();
                // The whole list is redrawn, because the previously chosen row, wherever it is,
                // must also lose its mark.
                profileDetailAdapter.notifyDataSetChanged();
                return;
            case 6:
                Context context2 = (Context) this.first;
                User user2 = (User) this.second;
                // The nearby-user card (NearbyUserViewHolder) has a single view type, 0.
                int cardKind = 0;
                CommonUtils.checkParameterNotNull(context2, "$context");
                CommonUtils.checkParameterNotNull(user2, "$nearbyUser");
                // Unlike the follow list, no current-user check is made. Any nearby user's id goes
                // to ma_2.u with false.
                ma_2.u(context2, user2.getUserId(), false);
                return;
            case 7:
                PhotoApprovalViewHolder photoApprovalViewHolder = (PhotoApprovalViewHolder) this.first;
                Notification notification = (Notification) this.second;
                int approvalViewType = PhotoApprovalViewHolder.viewType;
                CommonUtils.checkParameterNotNull(photoApprovalViewHolder, "this$0");
                CommonUtils.checkParameterNotNull(notification, "$notification");
                // The same pattern repeats in the notification branches below: take the handler
                // from the holder's reference, and when it is gone, ignore the tap.
                NotificationActionHandler notificationActionHandler = (NotificationActionHandler) photoApprovalViewHolder.listener.get();
                if (notificationActionHandler != null) {
                    UserPhotoApproval userPhotoApproval = notification.getUserPhotoApproval();
                    // A notification without approval data still opens the photo screen, with
                    // photo id 0.
                    notificationActionHandler.openUserPhoto(userPhotoApproval != null ? userPhotoApproval.getUserPhotoId() : 0);
                    return;
                }
                return;
            case 8:
                MentionViewHolder2 mentionViewHolder2 = (MentionViewHolder2) this.first;
                Notification notification2 = (Notification) this.second;
                int photoMentionViewType = MentionViewHolder2.viewType;
                CommonUtils.checkParameterNotNull(mentionViewHolder2, "this$0");
                CommonUtils.checkParameterNotNull(notification2, "$notification");
                NotificationActionHandler notificationActionHandler2 = (NotificationActionHandler) mentionViewHolder2.listener.get();
                if (notificationActionHandler2 != null) {
                    UserPhotoCommentMention userPhotoCommentMention = notification2.getUserPhotoCommentMention();
                    // A missing comment mention falls back to photo id 0.
                    notificationActionHandler2.openUserPhoto(userPhotoCommentMention != null ? userPhotoCommentMention.getUserPhotoId() : 0);
                    return;
                }
                return;
            case 9:
                UserPhotoCommentViewHolder userPhotoCommentViewHolder = (UserPhotoCommentViewHolder) this.first;
                Notification notification3 = (Notification) this.second;
                int photoCommentViewType = UserPhotoCommentViewHolder.DEFAULT_VIEW_TYPE;
                CommonUtils.checkParameterNotNull(userPhotoCommentViewHolder, "this$0");
                CommonUtils.checkParameterNotNull(notification3, "$notification");
                NotificationActionHandler notificationActionHandler3 = (NotificationActionHandler) userPhotoCommentViewHolder.listener.get();
                if (notificationActionHandler3 != null) {
                    UserPhotoComment userPhotoComment = notification3.getUserPhotoComment();
                    // The comment is read twice, once per id. When it is absent, both the photo id
                    // and the comment id become 0.
                    int userPhotoId = userPhotoComment != null ? userPhotoComment.getUserPhotoId() : 0;
                    UserPhotoComment userPhotoComment2 = notification3.getUserPhotoComment();
                    int userPhotoCommentId = userPhotoComment2 != null ? userPhotoComment2.getUserPhotoCommentId() : 0;
                    // Open the photo screen scrolled to the tapped comment
                    Fragment fragment = notificationActionHandler3.fragment;
                    // The photo and comment ids travel as the extras user_photo_id and
                    // user_photo_comment_id, so the target activity must read those keys.
                    Intent intent = new Intent(fragment.requireContext(), UserPhotoActivity.class);
                    intent.putExtra("user_photo_id", userPhotoId);
                    intent.putExtra("user_photo_comment_id", userPhotoCommentId);
                    fragment.startActivity(intent);
                    return;
                }
                return;
            case 10:
                NotificationLikeViewHolder notificationLikeViewHolder = (NotificationLikeViewHolder) this.first;
                Notification notification4 = (Notification) this.second;
                int photoLikeViewType = NotificationLikeViewHolder.VIEW_TYPE;
                CommonUtils.checkParameterNotNull(notificationLikeViewHolder, "this$0");
                CommonUtils.checkParameterNotNull(notification4, "$notification");
                NotificationActionHandler notificationActionHandler4 = (NotificationActionHandler) notificationLikeViewHolder.listener.get();
                if (notificationActionHandler4 != null) {
                    UserPhotoLike userPhotoLike = notification4.getUserPhotoLike();
                    notificationActionHandler4.openUserPhoto(userPhotoLike != null ? userPhotoLike.getUserPhotoId() : 0);
                    return;
                }
                return;
            case 11:
                MentionViewHolder mentionViewHolder = (MentionViewHolder) this.first;
                Notification notification5 = (Notification) this.second;
                int commentMentionViewType = MentionViewHolder.VIEW_TYPE;
                CommonUtils.checkParameterNotNull(mentionViewHolder, "this$0");
                CommonUtils.checkParameterNotNull(notification5, "$notification");
                NotificationActionHandler notificationActionHandler5 = (NotificationActionHandler) mentionViewHolder.listenerRef.get();
                if (notificationActionHandler5 != null) {
                    UserPostCommentMention userPostCommentMention = notification5.getUserPostCommentMention();
                    // Post id and comment id each default to 0 when the mention is missing. Both
                    // go to showPostComments, which shows that post's comments.
                    int userPostId = userPostCommentMention != null ? userPostCommentMention.getUserPostId() : 0;
                    UserPostCommentMention userPostCommentMention2 = notification5.getUserPostCommentMention();
                    notificationActionHandler5.showPostComments(userPostId, userPostCommentMention2 != null ? userPostCommentMention2.getUserPostCommentId() : 0);
                    return;
                }
                return;
            case 12:
                CommentNotificationViewHolder commentNotificationViewHolder = (CommentNotificationViewHolder) this.first;
                Notification notification6 = (Notification) this.second;
                int postCommentViewType = CommentNotificationViewHolder.viewType;
                CommonUtils.checkParameterNotNull(commentNotificationViewHolder, "this$0");
                CommonUtils.checkParameterNotNull(notification6, "$notification");
                NotificationActionHandler notificationActionHandler6 = (NotificationActionHandler) commentNotificationViewHolder.listenerRef.get();
                if (notificationActionHandler6 != null) {
                    UserPostComment userPostComment = notification6.getUserPostComment();
                    // Same lookup as the mention case, but from the plain post comment on the
                    // notification.
                    int userPostId2 = userPostComment != null ? userPostComment.getUserPostId() : 0;
                    UserPostComment userPostComment2 = notification6.getUserPostComment();
                    notificationActionHandler6.showPostComments(userPostId2, userPostComment2 != null ? userPostComment2.getUserPostCommentId() : 0);
                    return;
                }
                return;
            case 13:
                LikeNotificationViewHolder likeNotificationViewHolder = (LikeNotificationViewHolder) this.first;
                Notification notification7 = (Notification) this.second;
                int postLikeViewType = LikeNotificationViewHolder.viewType;
                CommonUtils.checkParameterNotNull(likeNotificationViewHolder, "this$0");
                CommonUtils.checkParameterNotNull(notification7, "$notification");
                NotificationActionHandler notificationActionHandler7 = (NotificationActionHandler) likeNotificationViewHolder.listener.get();
                if (notificationActionHandler7 != null) {
                    UserPostLike userPostLike = notification7.getUserPostLike();
                    // Post likes open a posts dialog through the fragment held by the handler, not
                    // through a handler method. A missing like gives post id 0.
                    NotificationsFragment.showUserPostsDialog(notificationActionHandler7.fragment, userPostLike != null ? userPostLike.getUserPostId() : 0);
                    return;
                }
                return;
            case 14:
                MentionNotificationViewHolder mentionNotificationViewHolder = (MentionNotificationViewHolder) this.first;
                Notification notification8 = (Notification) this.second;
                int postMentionViewType = MentionNotificationViewHolder.UNSET;
                CommonUtils.checkParameterNotNull(mentionNotificationViewHolder, "this$0");
                CommonUtils.checkParameterNotNull(notification8, "$notification");
                NotificationActionHandler notificationActionHandler8 = (NotificationActionHandler) mentionNotificationViewHolder.listenerRef.get();
                if (notificationActionHandler8 != null) {
                    UserPostMention userPostMention = notification8.getUserPostMention();
                    // Post mentions use the same posts dialog as post likes, keyed by the
                    // mentioned post's id, or 0 when it is absent.
                    NotificationsFragment.showUserPostsDialog(notificationActionHandler8.fragment, userPostMention != null ? userPostMention.getUserPostId() : 0);
                    return;
                }
                return;
            case 15:
                TranslationModelViewHolder translationModelViewHolder = (TranslationModelViewHolder) this.first;
                TranslateRemoteModel translateModelId = (TranslateRemoteModel) this.second;
                int translationViewType = TranslationModelViewHolder.viewType;
                CommonUtils.checkParameterNotNull(translationModelViewHolder, "this$0");
                CommonUtils.checkParameterNotNull(translateModelId, "$translateRemoteModel");
                // Deletion is handed to the holder's referenced deleter. If get() returns null,
                // the tapped model is left in place.
                ModelDeleter modelDeleter = (ModelDeleter) translationModelViewHolder.clickListener.get();
                if (modelDeleter != null) {
                    modelDeleter.deleteModel(translateModelId);
                    return;
                }
                return;
            case 16:
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) this.first;
                UserDetailItem userDetailItem = (UserDetailItem) this.second;
                int detailViewType = LanguageViewHolder.viewType;
                CommonUtils.checkParameterNotNull(languageViewHolder, "this$0");
                CommonUtils.checkParameterNotNull(userDetailItem, "$userDetailItem");
                PhotoMenuCallback editUserCallbacks = languageViewHolder.clickListener;
                EditUserActivity editUserActivity = editUserCallbacks.activity;
                ChatListItemBinding contentBinding = editUserActivity.contentBinding;
                // If the activity's content binding is not set yet, this branch ends by throwing,
                // so an option tap before the binding exists fails instead of continuing.
                if (contentBinding == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                    throw null;
                }
                // Block further taps until the chosen option has been handled
                ((RecyclerView) contentBinding.commentButton).setEnabled(false);
                // Ids 4 and 12 open local pickers and re-enable the list right away, so they skip
                // the loading dialog. Every other id, including unknown ones, shows it if one
                // exists.
                if (userDetailItem.getOptionId() != 4 && userDetailItem.getOptionId() != 12) {
                    LoadingDialog loadingDialog = editUserActivity.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }
                // Most ids call showDetailOptions with the same id and an entry set. An id with no
                // case, such as 1, does nothing more here, so the list stays disabled and the
                // loading dialog stays up.
                switch (userDetailItem.getOptionId()) {
                    case 2:
                        EditUserActivity.showDetailOptions(editUserActivity, 2, UserDetailEntries.SEXUAL_PREFERENCE);
                        break;
                    case 3:
                        EditUserActivity.showDetailOptions(editUserActivity, 3, UserDetailEntries.BODY_TYPE);
                        break;
                    case 4: {
                        // The value picker gets the activity's shared static picker values and a
                        // new PhotoMenuCallback for the result.
                        new ValuePickerDialog(editUserActivity, EditUserActivity.pickerValues, new PhotoMenuCallback(editUserActivity)).show();
                        ChatListItemBinding binding = editUserActivity.contentBinding;
                        if (binding == null) {
                            CommonUtils.throwUninitialized("contentBinding");
                            throw null;
                        }
                        ((RecyclerView) binding.commentButton).setEnabled(true);
                        break;
                    }
                    case 5:
                        EditUserActivity.showDetailOptions(editUserActivity, 5, UserDetailEntries.SIGN);
                        break;
                    case 6:
                        EditUserActivity.showDetailOptions(editUserActivity, 6, UserDetailEntries.EYE_COLOR);
                        break;
                    case 7:
                        EditUserActivity.showDetailOptions(editUserActivity, 7, UserDetailEntries.HAIR_COLOR);
                        break;
                    case 8:
                        EditUserActivity.showDetailOptions(editUserActivity, 8, UserDetailEntries.BODY_HAIR);
                        break;
                    case 9:
                        EditUserActivity.showDetailOptions(editUserActivity, 9, UserDetailEntries.SMOKING);
                        break;
                    case 10:
                        EditUserActivity.showDetailOptions(editUserActivity, 10, UserDetailEntries.USING_ALCOHOL);
                        break;
                    case 11:
                        EditUserActivity.showDetailOptions(editUserActivity, 11, UserDetailEntries.RACE_TYPE);
                        break;
                    case 12: {
                        // The date picker starts from the activity's static selectedDate, uses the
                        // dd.MM.yyyy pattern and reports through an EditUserActionCallback with
                        // code 0.
                        new DateSelectDialog(editUserActivity, EditUserActivity.selectedDate, "dd.MM.yyyy", true, true, new EditUserActionCallback(editUserActivity, 0)).show();
                        ChatListItemBinding binding = editUserActivity.contentBinding;
                        if (binding == null) {
                            CommonUtils.throwUninitialized("contentBinding");
                            throw null;
                        }
                        ((RecyclerView) binding.commentButton).setEnabled(true);
                        break;
                    }
                    case 13:
                        EditUserActivity.showDetailOptions(editUserActivity, 13, UserDetailEntries.LOOKING_FOR);
                        break;
                    case 14:
                        EditUserActivity.showDetailOptions(editUserActivity, 14, UserDetailEntries.HIV_STATUS);
                        break;
                    default:
                        break;
                }
                return;
            case 17:
                GifSearchDialog dialog = (GifSearchDialog) this.first;
                GiphyGIF giphyGIF2 = (GiphyGIF) this.second;
                CommonUtils.checkParameterNotNull(dialog, "this$0");
                // With no conversation callbacks, nothing is sent, but the dialog is still
                // dismissed below.
                UserConversationCallbacks userConversationCallbacks = dialog.callbacks;
                if (userConversationCallbacks != null) {
                    dialog.getCurrentFocus();
                    GiphyGIFImage giphyGIFImage = null;
                    // The original image is read only when the GIF and its image set are both
                    // present. Otherwise it stays null and nothing is sent.
                    if (giphyGIF2 != null) {
                        GiphyGIFImages giphyGIFImages = giphyGIF2.getGiphyGIFImages();
                        if (giphyGIFImages != null) {
                            giphyGIFImage = giphyGIFImages.getOriginal();
                        }
                    }
                    // A message goes out only when both the original and the fixed image exist.
                    // Either one missing skips the send quietly.
                    if (!(giphyGIFImage == null || giphyGIF2.getGiphyGIFImages().getFixed() == null)) {
                        // The message has empty text and carries the fixed image URL, the original
                        // URL and the original MP4, with a final type argument of 4.
                        userConversationCallbacks.activity.sendMessage("", null, 0, null, giphyGIF2.getGiphyGIFImages().getFixed().getUrl(), giphyGIF2.getGiphyGIFImages().getOriginal().getUrl(), giphyGIF2.getGiphyGIFImages().getOriginal().getMp4(), 4);
                    }
                }
                // The dialog closes whether or not a message was sent.
                dialog.dismiss();
                return;
            default:
                // Any kind not matched above ends up here and is cast as a crop container and crop
                // view.
                RelativeLayout relativeLayout = (RelativeLayout) this.first;
                CropView cropView = (CropView) this.second;
                int cropState = CropDialog.DEFAULT_STATE;
                CommonUtils.checkParameterNotNull(relativeLayout, "$cropContainerRelLay");
                CommonUtils.checkParameterNotNull(cropView, "$cropView");
                // Passes the crop container to q5_2.a with 1.0f, 0.0f, 150 and 8.
                q5_2.a(relativeLayout, 1.0f, 0.0f, 150, 8);
                // Clears the crop view by giving it the transparent color resource instead of an
                // image.
                cropView.setImageResource(android.R.color.transparent);
                return;
        }
    }
}
