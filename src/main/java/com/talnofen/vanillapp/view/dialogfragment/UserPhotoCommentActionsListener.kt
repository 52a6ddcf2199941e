/*
 * Sends comment-list events from a UserPhotoCommentsDialog back into that dialog. Each callback
 * either launches dialog work in its lifecycleScope, edits the dialog's comment input, asks its
 * adapter to show an original, or opens a delete menu. It keeps no state besides the dialog. Most
 * callbacks read the dialog's binding or context, so they rely on the dialog's view existing.
 */
package com.talnofen.vanillapp.view.dialogfragment

import ui.adapter.CommentActionListener2
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.ContextMenuItem
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment
import com.talnofen.vanillapp.util.CommonUtils
import kotlinx.coroutines.launch

class UserPhotoCommentActionsListener(private val dialog: UserPhotoCommentsDialog) :
    CommentActionListener2 {

    override fun onPositionSelected(position: Int) {
        ma_2.u(dialog.requireContext(), position, false)
    }

    // A tap on a comment translates it.
    override fun onCommentClick(comment: UserPhotoComment) {
        // Launching in the dialog's lifecycleScope cancels the work when the dialog's lifecycle is
        // destroyed.
        dialog.lifecycleScope.launch {
            dialog.onTranslateClicked(comment)
        }
    }

    override fun onCommentLongClick(comment: UserPhotoComment) {
    }

    override fun onCommentDelete(comment: UserPhotoComment) {
        (dialog.binding!!.userPhotoCommentEditText).setText("@" + comment.username + ": ")
        (dialog.binding!!.userPhotoCommentEditText).requestFocus()
        val context = dialog.requireContext()
        val messageInput = dialog.binding!!.userPhotoCommentEditText
        val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is only a request, so the keyboard may stay hidden.
        systemService.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT)
        (dialog.binding!!.userPhotoCommentEditText).setSelection(
            (dialog.binding!!.userPhotoCommentEditText).length()
        )
    }

    // Called for a comment whose translatability has not been checked yet.
    override fun onCommentReport(comment: UserPhotoComment) {
        dialog.lifecycleScope.launch {
            dialog.onCheckIfTranslatable(comment)
        }
    }

    override fun onCommentReply(comment: UserPhotoComment) {
        // With no adapter, nothing happens.
        dialog.adapter?.showOriginal(comment.userPhotoCommentId)
    }

    override fun onCommentUserClick(comment: UserPhotoComment) {
        // The delete entry is offered only when the viewer wrote the comment, or when dialog.user
        // has the viewer's id.
        if (dialog.currentUserId == comment.userId || dialog.user?.userId == dialog.currentUserId) {
            val contextMenuItems = arrayListOf(
                ContextMenuItem(
                    0,
                    dialog.getString(R.string.delete),
                    1,
                    CommentUpdateTask(dialog, comment, 1)
                )
            )
            // The single menu item runs CommentUpdateTask for this comment when chosen.
            CommonUtils.showContextMenu(dialog.requireContext(), contextMenuItems, null)
        }
    }
}
