/*
 * Binds a mutable list of UserPhotoComment items into RecyclerView rows, each held by a
 * BaseNotificationViewHolder built from the adapter's current user id, reply flag and
 * CommentActionListener2. A bind fills the name, text, date and avatar views, then attaches click
 * and long-click listeners whose integer codes tell CommentActionListener and
 * ContextMenuLongClickListener which view was used. As a TranslatableAdapter it exposes the list
 * through getTranslatables and maps a comment id back to a row with getTranslatableIndex.
 * addComments appends a page of comments and notifies only the inserted range.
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
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import xyz.schwaab.avvylib.AvatarView

class PhotoCommentAdapter(
    private val context: Context,
    private val currentUserId: Int,
    comments: ArrayList<UserPhotoComment>,
    private val canReply: Boolean,
    private val glide: RequestManager,
    private val listener: CommentActionListener2
) : TranslatableAdapter() {

    /**
     * Holds the very list passed to the constructor, not a copy, so changes made to that list
     * elsewhere reach the adapter without any notify call.
     */
    var comments: MutableList<UserPhotoComment> = comments

    /**
     * Listeners and visibilities are set again on every bind because RecyclerView reuses holders;
     * clearing the translate button's listener first keeps a recycled row from acting on the
     * previous comment.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BaseNotificationViewHolder.
        holder as BaseNotificationViewHolder
        val comment = comments[position]
        val binding = holder.binding
        (binding.f0 as AppCompatTextView).text = comment.username
        (binding.Y as SocialTextView).text = comment.comment
        (binding.c0 as TranslateButton).bind(comment)
        (binding.c0 as TranslateButton).setOnClickListener(null)
        // Emoji-only comments skip all translation handling and keep the original text set above.
        if (!comment.isEmojiOnly) {
            // The translation replaces the text only when the comment is flagged as showing it and
            // the text exists; b0, which gets the code-1 listener below, is shown only in that
            // case.
            if (comment.isShowingTranslated && comment.translatedText != null) {
                (binding.Y as SocialTextView).text = comment.translatedText
                (binding.b0 as TextView).visibility = View.VISIBLE
            } else {
                (binding.b0 as TextView).visibility = View.GONE
            }
            // The translate button gets a handler only once translatability has been checked and
            // found true; otherwise its listener stays null from the reset above.
            if (comment.isCheckedIfTranslatable) {
                if (comment.isTranslatable) {
                    (binding.c0 as TranslateButton).setOnClickListener(CommentActionListener(comment, holder))
                }
            } else {
                holder.clickListenerRef.get()?.onCommentReport(comment)
            }
            (binding.b0 as TextView).setOnClickListener(CommentActionListener(holder, comment, 1))
        }
        val commentTextView = binding.Y as SocialTextView
        s5_2.b(commentTextView)
        val profilePhotoURL = comment.profilePhotoURL
        // The authenticated URL is used only when profilePhotoURL is non-null and passes t5_2.c;
        // any other case loads the bundled no_photo drawable.
        val request = if (profilePhotoURL != null && t5_2.c(profilePhotoURL)) {
            glide.load(AppHelper.buildAuthenticatedUrl(context, comment.profilePhotoURL))
        } else {
            glide.load(R.drawable.no_photo)
        }
        // Both requests get the same circle crop and full disk caching before loading into the e0
        // AvatarView.
        request.circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.e0 as AvatarView)
        (binding.e0 as AvatarView).setOnClickListener(CommentActionListener(holder, comment, 2))
        (binding.Z as AppCompatTextView).text = DateFormatter.formatDate(context, comment.createdAt)
        (binding.X as MaterialCardView).setOnClickListener(CommentActionListener(holder, comment, 3))
        (binding.X as MaterialCardView).setOnLongClickListener(ContextMenuLongClickListener(0, comment, holder))
        (binding.Y as SocialTextView).setOnMentionClickListener(UsernameSelectListener(context, 3))
        (binding.Y as SocialTextView).setOnClickListener(CommentActionListener(holder, comment, 4))
        (binding.Y as SocialTextView).setOnLongClickListener(ContextMenuLongClickListener(1, comment, holder))
        val userId = comment.userId
        // The reply button shows only for another user's comment and only when replies are
        // allowed; with currentUserId 7, a comment by user 7 hides it even if canReply is true.
        if (holder.currentUserId != userId && holder.canReply) {
            (binding.a0 as MaterialButton).setOnClickListener(CommentActionListener(holder, comment, 5))
            (binding.a0 as MaterialButton).visibility = View.VISIBLE
        } else {
            (binding.a0 as MaterialButton).visibility = View.GONE
        }
    }

    /**
     * Every row uses the same layout, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = hp.c(LayoutInflater.from(parent.context), parent)
        return BaseNotificationViewHolder(root, currentUserId, canReply, listener)
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    /**
     * Scans from the last row to the first and returns the highest matching index, or -1 when no
     * comment has that id; a NullPointerException during the scan is printed and also gives -1.
     */
    override fun getTranslatableIndex(id: Int): Int {
        try {
            for (i in comments.indices.reversed()) {
                if (comments[i].userPhotoCommentId == id) return i
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return -1
    }

    override fun getTranslatables(): List<Translatable> = comments

    /**
     * The start index is the old size; with 10 rows and 5 new comments the size becomes 15 and the
     * call is notifyItemRangeInserted(10, 5), while an empty list notifies a zero-length range.
     */
    fun addComments(list: List<UserPhotoComment>) {
        this.comments.addAll(list)
        notifyItemRangeInserted(this.comments.size - list.size, list.size)
    }
}
