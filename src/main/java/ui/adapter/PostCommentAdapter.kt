/*
 * Binds UserPostComment items into RecyclerView rows held by CommentViewHolder, which carries the
 * current user id, a reply flag and the UserPostCommentActions listener. Each bind fills the
 * username, text, date and avatar and attaches PostCommentActionListener codes 1 to 4 and
 * CommentLongClickListener codes 0 and 1 to the row's views. Translatability is resolved lazily:
 * an unchecked comment is handed to checkIfTranslatable, and the translate button gets its handler
 * only on a later bind once the check has marked it translatable. findPositionById turns a comment
 * id back into a row index for translation updates.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.events.AppHelper
import formatting.DateFormatter
import com.google.android.gms.internal.ads.hp
import com.google.android.gms.internal.mlkit_common.s5_2
import com.google.android.gms.internal.mlkit_common.t5_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.hendraanggrian.appcompat.widget.SocialTextView
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.customview.TranslateButton
import com.talnofen.vanillapp.model.Translatable
import com.talnofen.vanillapp.model.user.post.UserPostComment
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentActions
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import xyz.schwaab.avvylib.AvatarView

class PostCommentAdapter(
    private val context: Context,
    private val currentUserId: Int,
    comments: ArrayList<UserPostComment>,
    private val glide: RequestManager,
    private val listener: UserPostCommentActions
) : TranslatableAdapter() {

    var comments: MutableList<UserPostComment> = comments
    /**
     * Fixed at true, so every holder allows replies and only the author check in the bind can hide
     * the reply button.
     */
    private val canReply: Boolean = true
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CommentViewHolder
        val comment = comments[position]
        val binding = holder.binding
        (binding.f0 as AppCompatTextView).text = comment.username
        (binding.Y as SocialTextView).text = comment.comment
        (binding.c0 as TranslateButton).bind(comment)
        (binding.c0 as TranslateButton).setOnClickListener(null)
        (binding.b0 as TextView).visibility = View.GONE
        if (!comment.isEmojiOnly()) {
            // The translation replaces the text only when the comment is flagged as showing it and
            // it exists; b0 is visible only then.
            if (comment.isShowingTranslated && comment.translatedText != null) {
                (binding.Y as SocialTextView).text = comment.translatedText
                (binding.b0 as TextView).visibility = View.VISIBLE
            } else {
                (binding.b0 as TextView).visibility = View.GONE
            }
            if (comment.isCheckedIfTranslatable) {
                if (comment.isTranslatable) {
                    (binding.c0 as TranslateButton).setOnClickListener(PostCommentActionListener(comment, holder))
                }
            } else {
                // An unchecked comment leaves the translate button without a handler on this bind.
                holder.listener.get()?.checkIfTranslatable(comment)
            }
            (binding.b0 as TextView).setOnClickListener(PostCommentActionListener(holder, comment, 1))
        }
        val commentTextView = binding.Y as SocialTextView
        s5_2.b(commentTextView)
        val profilePhotoURL = comment.profilePhotoURL
        // Without a non-null URL that passes t5_2.c, the bundled no_photo drawable is loaded
        // instead.
        val request = if (profilePhotoURL != null && t5_2.c(profilePhotoURL)) {
            glide.load(AppHelper.buildAuthenticatedUrl(context, comment.profilePhotoURL))
        } else {
            glide.load(R.drawable.no_photo)
        }
        request.circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.e0 as AvatarView)
        (binding.f0 as AppCompatTextView).setOnClickListener(PostCommentActionListener(holder, comment, 2))
        (binding.e0 as AvatarView).setOnClickListener(PostCommentActionListener(holder, comment, 3))
        (binding.Z as AppCompatTextView).text = DateFormatter.formatDate(context, comment.createdAt)
        (binding.X as MaterialCardView).setOnLongClickListener(CommentLongClickListener(holder, comment, 0))
        (binding.Y as SocialTextView).setOnMentionClickListener(UsernameSelectListener(context, 4))
        (binding.Y as SocialTextView).setOnLongClickListener(CommentLongClickListener(holder, comment, 1))
        val userId = comment.userId
        // Code 4 falls to the listener's default branch, which fills the reply box with an
        // @mention; the button is hidden on the user's own comments.
        if (holder.currentUserId != userId && holder.canReply) {
            (binding.a0 as MaterialButton).setOnClickListener(PostCommentActionListener(holder, comment, 4))
            (binding.a0 as MaterialButton).visibility = View.VISIBLE
        } else {
            (binding.a0 as MaterialButton).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = hp.c(LayoutInflater.from(parent.context), parent)
        // canReply is always true here, so every holder is created with replies enabled.
        return CommentViewHolder(root, currentUserId, canReply, listener)
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    override fun getTranslatableIndex(id: Int): Int {
        return findPositionById(id)
    }

    override fun getTranslatables(): List<Translatable> = comments

    /**
     * Returns the last matching index, scanning backwards: ids 5, 8, 5 searched for 5 give 2; no
     * match, or a NullPointerException during the scan, which is printed, gives -1.
     */
    fun findPositionById(id: Int): Int {
        try {
            for (i in comments.indices.reversed()) {
                if (comments[i].userPostCommentId == id) return i
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return -1
    }
}
