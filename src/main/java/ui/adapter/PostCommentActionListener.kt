/*
 * Handles clicks on a post comment row, choosing by an integer action code what to do with the
 * comment and its CommentViewHolder. Codes 0 to 3 translate, restore the original text, or pass
 * the author's id to ma_2.u; every other code writes an @mention of the author into the reply box
 * and opens the soft keyboard. Every branch goes through holder.listener, so no action runs when
 * it yields null.
 */
package ui.adapter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.talnofen.vanillapp.model.user.post.UserPostComment

class PostCommentActionListener(
    val holder: CommentViewHolder,
    val comment: UserPostComment,
    val action: Int
) : View.OnClickListener {

    /**
     * Shorthand for code 0, used for the translate button.
     */
    constructor(comment: UserPostComment, holder: CommentViewHolder) : this(holder, comment, TRANSLATE)

    override fun onClick(v: View) {
        when (action) {
            // Nothing is sent while the comment is already translating, so repeated taps make no
            // second request.
            TRANSLATE -> holder.listener.get()?.takeIf { !comment.isTranslating }?.translateComment(comment)
            SHOW_ORIGINAL -> holder.listener.get()?.dialog?.commentsAdapter?.showOriginal(comment.userPostCommentId)
            // Codes 2 and 3 run the same call; PostCommentAdapter gives 2 to the username and 3 to
            // the avatar.
            REPLY_USER_POST1 -> holder.listener.get()?.let { ma_2.u(it.dialog.requireContext(), comment.userId, false) }
            REPLY_USER_POST2 -> holder.listener.get()?.let { ma_2.u(it.dialog.requireContext(), comment.userId, false) }
            else -> {
                // Reached by code 4, the reply button, and by any unlisted code.
                val dialog = holder.listener.get()?.dialog ?: return
                val binding = dialog.binding!!
                val replyEditText = binding.e0 as SocialAutoCompleteTextView
                // A username u gives the text "@u: ".
                replyEditText.setText("@" + comment.username + ": ")
                replyEditText.requestFocus()
                val inputMethodManager =
                    dialog.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT)
                // The cursor goes after the prefix so typing continues from there.
                replyEditText.setSelection(replyEditText.length())
            }
        }
    }

    companion object {
        private const val TRANSLATE = 0
        private const val SHOW_ORIGINAL = 1
        private const val REPLY_USER_POST1 = 2
        private const val REPLY_USER_POST2 = 3
    }

}
