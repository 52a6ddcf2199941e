/*
 * Runs one follow-up step for the comment dialogs, chosen by kind. The owner must be the dialog
 * type that matches the kind, and data must have the matching type, because both are cast without
 * checks. Delete steps ask the dialog's view model to delete the comment and observe the result on
 * the view lifecycle through a handler given the dialog and the comment. Create steps clear the
 * input box, scroll the list and append the new comment, with the stored username, to the dialog's
 * adapter. For photo comments the comment from the response is also added to the activity reached
 * through the dialog's callback, and that activity's comment count and latest comments container
 * are updated.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.PhotoCommentAdapter;
import ui.adapter.PostCommentAdapter;
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.talnofen.vanillapp.model.user.photo.comment.CreateUserPhotoCommentResponse;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;
import com.talnofen.vanillapp.model.user.post.UserPostComment;
import com.talnofen.vanillapp.model.user.post.comment.CreateUserPostCommentResponse;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.UserPhotoActivity;
import com.talnofen.vanillapp.view.activity.UserPhotoActivityCallback;
import com.talnofen.vanillapp.view.activity.FunctionObserver;
import app.network.Resource;
import app.ui.ActivityUserPhotoBinding;

import kotlin.jvm.functions.Function1;

// kind selects the update: 0 photo comment created, 1 photo comment deleted,
// 2 post comment created, anything else post comment deleted.
public final class CommentUpdateTask implements Runnable {
    /**
     * Decides both which branch runs and which concrete types owner and data are cast to.
     */
    public final int kind;

    /**
     * Typed as the shared base class; kinds 0 and 1 need a UserPhotoCommentsDialog, and every
     * other kind needs a UserPostCommentsDialog.
     */
    public final BottomSheetDialogFragmentBase owner;

    /**
     * Depending on kind, this is a Resource, a UserPhotoComment, a CreateUserPostCommentResponse
     * or a UserPostComment; a type that does not match the kind fails the cast at run time.
     */
    public final Object data;

    public CommentUpdateTask(BottomSheetDialogFragmentBase owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object data = this.data;
        BottomSheetDialogFragmentBase bottomSheetDialogFragmentBase = owner;

        switch (kind) {
            // The default branch is written first but still runs only for kinds other than 0, 1
            // and 2, because the order of case labels does not affect matching.
            default:

                UserPostCommentsDialog userPostCommentsDialog = (UserPostCommentsDialog) bottomSheetDialogFragmentBase;
                UserPostComment userPostComment = (UserPostComment) data;
                int retIndex = UserPostCommentsDialog.INITIAL_STATE;
                CommonUtils.checkParameterNotNull(userPostCommentsDialog, "this$0");
                CommonUtils.checkParameterNotNull(userPostComment, "$userPostComment");
                LiveData liveData = (userPostCommentsDialog.getViewModel())
                        .deleteUserPostComment(userPostComment.getUserPostCommentId()
                        );
                LifecycleOwner lifecycleOwner = userPostCommentsDialog.getViewLifecycleOwner();
                // The handler is built with both the dialog and the comment being deleted, and it
                // is observed on the view lifecycle owner, so no result is delivered after the
                // view is destroyed.
                final DeleteCommentCallback function4 = new DeleteCommentCallback(userPostCommentsDialog, userPostComment);
                liveData.observe(lifecycleOwner, new FunctionObserver(4, (Function1) function4));
                break;
            case 2:
                UserPostCommentsDialog userPostCommentsDialog8 = (UserPostCommentsDialog) bottomSheetDialogFragmentBase;
                CreateUserPostCommentResponse createUserPostCommentResponse = (CreateUserPostCommentResponse) data;
                int retIndex8 = UserPostCommentsDialog.INITIAL_STATE;
                CommonUtils.checkParameterNotNull(userPostCommentsDialog8, "this$0");
                CommonUtils.checkParameterNotNull(createUserPostCommentResponse, "$createUserPostCommentResponse");
                SocialAutoCompleteTextView socialAutoCompleteTextView = (SocialAutoCompleteTextView) userPostCommentsDialog8.binding.e0;
                // The input is cleared only in this step, which runs once a create response
                // exists.
                socialAutoCompleteTextView.setText((CharSequence) "");
                RecyclerView recyclerView = (RecyclerView) userPostCommentsDialog8.binding.f0;
                // The scroll target is the item count before insertion, which is the index the new
                // comment then takes: with 5 comments it scrolls to 5, and the append fills
                // position 5. With no adapter it scrolls to 0.
                recyclerView.scrollToPosition((userPostCommentsDialog8.commentsAdapter != null) ? userPostCommentsDialog8.commentsAdapter.getItemCount() : 0);
                UserPostComment userPostComment2 = createUserPostCommentResponse.getUserPostComment();
                // The response may hold no comment; the list is then left as it is, although the
                // input has already been cleared.
                if (userPostComment2 != null) {
                    // The name and photo come from stored preferences, not from the response, so
                    // the new row shows the current user's details.
                    userPostComment2.setUsername(AppPreferences.getUsername(userPostCommentsDialog8.getContext()));
                    userPostComment2.setProfilePhotoURL(AppPreferences.getProfilePhotoUrl(userPostCommentsDialog8.getContext()));
                    PostCommentAdapter commentsAdapter2 = userPostCommentsDialog8.commentsAdapter;
                    if (commentsAdapter2 != null) {
                        commentsAdapter2.getComments().add(userPostComment2);
                        // Notifying size minus one after the add points at the appended row; for
                        // example, 6 items after the add gives position 5.
                        commentsAdapter2.notifyItemInserted(commentsAdapter2.getComments().size() - 1);
                    }
                }
                break;
            case 1:
                UserPhotoCommentsDialog userPhotoCommentsDialog2 = (UserPhotoCommentsDialog) bottomSheetDialogFragmentBase;
                UserPhotoComment userPhotoComment2 = (UserPhotoComment) data;
                int defaultValue2 = UserPhotoCommentsDialog.DEFAULT_VALUE;
                CommonUtils.checkParameterNotNull(userPhotoCommentsDialog2, "this$0");
                CommonUtils.checkParameterNotNull(userPhotoComment2, "$userPhotoComment");
                // Follows the same delete flow as the post branch, but uses the photo dialog's
                // view model and a different result handler.
                LiveData liveData2 = (userPhotoCommentsDialog2.getViewModel())
                        .deleteComment(userPhotoComment2.getUserPhotoCommentId()
                        );
                LifecycleOwner lifecycleOwner3 = userPhotoCommentsDialog2.getViewLifecycleOwner();
                final DeleteCommentResultHandler function5 = new DeleteCommentResultHandler(userPhotoCommentsDialog2, userPhotoComment2);
                liveData2.observe(lifecycleOwner3, new FunctionObserver(3, (Function1) function5));
                break;
            case 0:
                UserPhotoCommentsDialog userPhotoCommentsDialog6 = (UserPhotoCommentsDialog) bottomSheetDialogFragmentBase;
                // Here data is the whole Resource; its data field holds the create response and
                // may be null.
                Resource resource = (Resource) data;
                CommonUtils.checkParameterNotNull(userPhotoCommentsDialog6, "this$0");
                SocialAutoCompleteTextView socialAutoCompleteTextView6 = userPhotoCommentsDialog6.getBinding()
                        .userPhotoCommentEditText;
                socialAutoCompleteTextView6.setText((CharSequence) "");
                RecyclerView recyclerView6 = userPhotoCommentsDialog6.getBinding()
                        .userPhotoCommentsRecyclerView;
                recyclerView6.scrollToPosition((userPhotoCommentsDialog6.getAdapter() != null) ? userPhotoCommentsDialog6.getAdapter().getItemCount() : 0);
                CreateUserPhotoCommentResponse createUserPhotoCommentResponse2 = (CreateUserPhotoCommentResponse) resource.data;
                // A missing response and a missing comment both give null, and null skips the
                // dialog adapter update.
                UserPhotoComment userPhotoComment10 = (createUserPhotoCommentResponse2 != null) ? createUserPhotoCommentResponse2.getUserPhotoComment() : null;
                if (userPhotoComment10 != null) {
                    // Only the username is filled in for the dialog's own list.
                    userPhotoComment10.setUsername(AppPreferences.getUsername(userPhotoCommentsDialog6.requireContext()));
                    PhotoCommentAdapter adapter = userPhotoCommentsDialog6.getAdapter();
                    if (adapter != null) {
                        adapter.getComments().add(userPhotoComment10);
                        adapter.notifyItemInserted(adapter.getComments().size() - 1);
                    }
                }
                // Without a callback the activity is not updated at all, including its comment
                // count.
                UserPhotoActivityCallback callback = userPhotoCommentsDialog6.getCallback();
                if (callback != null) {
                    CreateUserPhotoCommentResponse createUserPhotoCommentResponse3 = (CreateUserPhotoCommentResponse) resource.data;
                    // The comment is read from the response again for the activity's own list,
                    // where the profile photo URL is set as well.
                    UserPhotoComment userPhotoComment3 = (createUserPhotoCommentResponse3 != null) ? createUserPhotoCommentResponse3.getUserPhotoComment() : null;
                    int constantValue3 = UserPhotoActivity.ZERO;
                    UserPhotoActivity userPhotoActivity3 = callback.activity;
                    // Calling getClass dereferences the activity, so a null activity fails here
                    // with NullPointerException before any update.
                    userPhotoActivity3.getClass();
                    if (userPhotoComment3 != null) {
                        userPhotoComment3.setUsername(AppPreferences.getUsername(userPhotoActivity3));
                        userPhotoComment3.setProfilePhotoURL(AppPreferences.getProfilePhotoUrl(userPhotoActivity3));
                        PhotoCommentAdapter commentsAdapter3 = userPhotoActivity3.commentsAdapter;
                        if (commentsAdapter3 != null) {
                            commentsAdapter3.getComments().add(userPhotoComment3);
                            commentsAdapter3.notifyItemInserted(commentsAdapter3.getComments().size() - 1);
                        }
                    }
                    // The count goes up by one even when the response held no comment, because
                    // this line is outside the null check.
                    userPhotoActivity3.setCommentCount((userPhotoActivity3.commentCount + 1));
                    ActivityUserPhotoBinding binding3 = userPhotoActivity3.binding;
                    // If the binding exists, the container is shown and the break ends the case.
                    // If it does not, throwUninitialized is called, and throw null follows in case
                    // that call returns.
                    if (binding3 != null) {
                        View view13 = binding3.userPhotoLatestCommentsContainer;
                        CommonUtils.checkNamedNotNull(view13, "binding.userPhotoLatestCommentsContainer");
                        // 0 is View.VISIBLE.
                        view13.setVisibility(0);
                        break;
                    } else {
                        CommonUtils.throwUninitialized("binding");
                        throw null;
                    }
                }
                break;
        }
    }
}
