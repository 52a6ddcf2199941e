/*
 * Renders a mutable list of Feed items into one shared post layout and keeps that list in step
 * with like, comment and removal events. The items are of four activity types, with codes 10, 20,
 * 30 and 40. onBindViewHolder first resets the shared views to their defaults, then fills the
 * fields for the item's type, then applies translation state and the profile click targets.
 * Holders are recycled, so every bind must undo anything an earlier item left behind. Each mutator
 * changes `feeds` in place before calling the matching notify method with the affected position,
 * and the same list is handed to TranslatableAdapter as its Translatable items.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import app.events.AppHelper
import app.ui.feedback.ActionClickListener
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.mlkit_common.s5_2
import com.google.android.gms.internal.mlkit_common.t5_2
import com.hendraanggrian.appcompat.widget.SocialTextView
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.customview.TranslateButton
import com.talnofen.vanillapp.model.ContextMenuItem
import com.talnofen.vanillapp.model.Translatable
import com.talnofen.vanillapp.model.feed.Feed
import com.talnofen.vanillapp.view.activity.DispatchingClickListener
import feed.FeedPostBinding
import xyz.schwaab.avvylib.AvatarView
import java.util.Date
import java.util.regex.Pattern

class FeedAdapter(
    val context: Context,
    val currentUserId: Int,
    feeds: ArrayList<Feed>,
    val translationCallback: FeedActionListener
) : TranslatableAdapter() {
    /**
     * Holds the very ArrayList passed to the constructor, so changes made to that list outside the
     * adapter show up here as well.
     */
    var feeds: MutableList<Feed> = feeds

    /**
     * Returns the live list rather than a copy, so translation code reads and updates the same
     * Feed objects that are bound here.
     */
    override fun getTranslatables(): List<Translatable> {
        return feeds
    }

    /**
     * Scans from the end, so it returns the position of the last item with a matching id, or -1
     * when no item matches. For example, with ids [5, 7, 5] and feedId 5 the result is 2.
     */
    override fun getTranslatableIndex(feedId: Int): Int {
        try {
            for (feed in feeds.indices.reversed()) {
                if (feeds[feed].id == feedId) {
                    return feed
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return -1
    }

    fun addFeeds(feeds: ArrayList<Feed>) {
        for (feed in feeds)
            this.feeds.add(feed)
        // The start is computed after appending. If 10 items were present and 3 are added, size
        // becomes 13 and the inserted range is start 10, count 3. An empty input notifies a range
        // of zero items.
        notifyItemRangeInserted(this.feeds.size - feeds.size, feeds.size)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the feed's type code, and a null type throws here. onCreateViewHolder
        // ignores this value and inflates the same layout for every type.
        return feeds[position].type!!
    }

    override fun getItemCount(): Int {
        return feeds.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, orientation: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.feed_base_layout, viewGroup, false)
        val feedPostBinding = FeedPostBinding.bind(view)
        // The holder receives translationCallback, and binding later reads it back through
        // `feedViewHolder.listener` for search, hide and translation events.
        return PostHolder(feedPostBinding, translationCallback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feedViewHolder = holder as PostHolder
        val feed = feeds[position]
        val binding = feedViewHolder.binding
        val context : Context = this.context

        val ivUserProfilePhoto: AvatarView = binding.feedUserProfilePhotoImageView
        val tvFeedDate: TextView = binding.feedDateTextView
        val tvFeedText: SocialTextView = binding.feedBaseSubTextTextView
        val lpProfilePhotoContainer: LinearLayout = binding.postActionsContainer
        val btnOptions: AppCompatImageButton = binding.optionsButton
        val tvFollowersOnly: View = binding.followersOnlyTextView
        val tvFeedSubTextSocial: SocialTextView = binding.feedBaseTextTextView
        val tvUsername: TextView = binding.feedUsernameTextView
        val ivPhoto = binding.feedTypeImageView
        val laContainer: View = binding.feedBasePhotoImageViewWrapper
        val tvLikeButtonTextView: TextView = binding.suggestedTextView
        val btnTranslateButton: TranslateButton= binding.translateButton
        val tvShowOriginal: TextView = binding.showOriginalTextView

        // A null URL becomes an empty string, which is then tested by t5_2.c.
        val profilePhotoURL = if (feed.profilePhotoURL == null) "" else feed.profilePhotoURL!!
        // When t5_2.c returns true for the URL, the image is loaded from the URL built by
        // AppHelper.buildAuthenticatedUrl; otherwise the no_photo drawable is shown.
        val builder = if (t5_2.c(profilePhotoURL)) Glide.with(context).load(
            AppHelper.buildAuthenticatedUrl(context, profilePhotoURL)
        ) else Glide.with(context).load(R.drawable.no_photo)
        builder.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivUserProfilePhoto)

        // These views are reset before the type branches because a recycled holder may still show
        // them from an earlier item. Only type 10 turns them back on.
        tvLikeButtonTextView.visibility = View.GONE
        if (feed.date != null) tvFeedDate.text = t5_2.e(context, feed.date!!, Date())
        lpProfilePhotoContainer.visibility = View.GONE
        btnOptions.visibility = View.GONE
        tvFollowersOnly.visibility = View.GONE
        // Applies gray_light to the subtext view first. Type 10 then re-applies gray_dark, so the
        // other types keep the light value.
        ma_2.t(tvFeedSubTextSocial, R.color.gray_light)
        // The fields read show the roles: 10 uses userPost, 20 uses userFollow, 30 uses
        // userPhotoLike and 40 uses userPhotoComment. Any other code sets no username or text
        // here.
        when (feed.type) {
            10 -> {
                tvUsername.text = feed.username
                tvFeedSubTextSocial.text = feed.userPost?.content
                ma_2.t(tvFeedSubTextSocial, R.color.gray_dark)
                // A hashtag matches '#' followed by one or more letters, digits, underscores or
                // the listed extra characters. Tapping a tag passes its text as a search query to
                // the holder's listener, if one is present.
                tvFeedSubTextSocial.setHashtagPattern(Pattern.compile("#([a-zA-Z0-9\u011f\u00fc\u015f\u00f6\u00e7\u0131\u0130\u011e\u00dc\u015e\u00d6\u00c7_]+)"))
                tvFeedSubTextSocial.setOnHashtagClickListener { _, hashtag -> feedViewHolder.listener.get()?.onSearchQueryChanged(hashtag.toString()) }
                lpProfilePhotoContainer.visibility = View.VISIBLE

                if (feed.userPost != null) {
                    val post = feed.userPost
                    if (post!!.isPrivate == 1) {
                        tvFollowersOnly.visibility = View.VISIBLE
                    }
                    if (post.isGlobal) tvLikeButtonTextView.visibility = View.VISIBLE

                    val popupMenuItems = ArrayList<ContextMenuItem>()
                    // Exactly one menu item is added. The post's owner gets delete (menu id 1,
                    // action 0); anyone else gets report (menu id 2, action 1).
                    if (post.userId == currentUserId) {
                        popupMenuItems.add(
                            ContextMenuItem(
                                R.drawable.ic_delete,
                                context.getString(R.string.delete),
                                1,
                                PostActionRunnable(context, feedViewHolder, post, 0)
                            )
                        )
                    }
                    else {
                        popupMenuItems.add(
                            ContextMenuItem(
                                R.drawable.ic_report,
                                context.getString(R.string.report),
                                2,
                                PostActionRunnable(context, feedViewHolder, post, 1)
                            )
                        )
                    }
                    btnOptions.visibility = View.VISIBLE
                    btnOptions.setOnClickListener(
                        ActionClickListener(
                            1,
                            context,
                            popupMenuItems
                        )
                    )

                    val likeButton: View = binding.likeButton
                    // The like button is disabled while isActionsDisable is set, and
                    // updateLikeState clears that flag when a like result arrives.
                    likeButton.isEnabled = !feed.isActionsDisable
                    likeButton.setOnClickListener(
                        DispatchingClickListener(
                            feed,
                            feedViewHolder,
                            post,
                            2
                        )
                    )
                    binding.commentButton.setOnClickListener(
                        ActionClickListener(
                            2,
                            feedViewHolder,
                            post
                        )
                    )

                    // The icon is tinted color_tertiary when isLiked is 1 and gray_light
                    // otherwise. The counts shown come from the post fields that updateLikeState
                    // and updateCommentCount change.
                    binding.likeButtonIcon.imageTintList =
                        if (post.isLiked == 1) ContextCompat.getColorStateList(context, R.color.color_tertiary) else ContextCompat.getColorStateList(context, R.color.gray_light)
                    binding.likeButtonTextView.text = post.userPostLikesCount.toString()
                    binding.commentButtonTextView.text = post.userPostCommentsCount.toString()
                }
            }
            20 -> {
                tvUsername.text = feed.username
                // The followed username is prefixed with '@' before it goes into the string
                // resource; types 30 and 40 do the same.
                tvFeedSubTextSocial.text = context.resources.getString(R.string.started_following_user,"@" + feed.userFollow?.followUsername)
                ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_follow))
            }
            30 -> {
                tvUsername.text = feed.username
                tvFeedSubTextSocial.text = context.resources.getString(R.string.liked_photo,"@" + feed.userPhotoLike?.userPhotoUsername)
                ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like))
                // Types 30 and 40 load the photo through the holder. The photo wrapper's tap goes
                // to FeedClickListener with action code 2 for likes and 3 for comments.
                PostHolder.loadPhoto(feedViewHolder, context, feed.userPhotoLike?.photoURL)
                laContainer.setOnClickListener(FeedClickListener(feedViewHolder, feed, 2))
            }
            40 -> {
                tvUsername.text = feed.username
                tvFeedSubTextSocial.text = context.resources.getString(R.string.commented_on_photo,"@" + feed.userPhotoComment?.userPhotoUsername)
                ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment))

                // Only type 40 makes the comment text view visible and fills it.
                tvFeedText.visibility = View.VISIBLE
                tvFeedText.text = feed.userPhotoComment?.comment
                s5_2.b(tvFeedText)
                tvFeedText.setOnMentionClickListener(UsernameSelectListener(context, 0))
                PostHolder.loadPhoto(feedViewHolder, context, feed.userPhotoComment?.photoURL)
                laContainer.setOnClickListener(FeedClickListener(feedViewHolder, feed, 3))
            }
        }
        // Mention styling and clicks are applied after the branch, so they cover the subtext of
        // every type.
        s5_2.b(tvFeedSubTextSocial)
        tvFeedSubTextSocial.setOnMentionClickListener(UsernameSelectListener(context, 1))

        // The listener is cleared so that a recycled holder does not keep the previous feed's
        // translate handler. It is attached again below only when the feed is translatable.
        btnTranslateButton.bind(feed)
        btnTranslateButton.setOnClickListener(null)

        // Emoji-only feeds skip all of the translation handling below.
        if (!feed.isEmojiOnly()) {
            // Translated text replaces the original only for types 10 and 40. The hashtag pattern
            // is set again on the new text, and the show-original view appears whenever a
            // translation is displayed.
            if (feed.isShowingTranslated && feed.translatedText != null) {
                when (feed.type) {
                    10 -> {
                        tvFeedSubTextSocial.text = feed.translatedText
                        tvFeedSubTextSocial.setHashtagPattern(Pattern.compile("#([a-zA-Z0-9\u011f\u00fc\u015f\u00f6\u00e7\u0131\u0130\u011e\u00dc\u015e\u00d6\u00c7_]+)"))
                    }
                    40 -> {
                        tvFeedText.text = feed.translatedText
                    }
                }
                tvShowOriginal.visibility = View.VISIBLE
            } else {
                tvShowOriginal.visibility = View.GONE
            }
            // Until the translatability check has run, the feed is passed to the listener's
            // onFeedHidden. The translate button gets its click listener only after the check has
            // run and marked the feed translatable.
            if (feed.isCheckedIfTranslatable) {
                if (feed.isTranslatable) {
                    btnTranslateButton.setOnClickListener(
                        FeedClickListener(
                            feed,
                            feedViewHolder
                        )
                    )
                }
            } else {
                val callback = feedViewHolder.listener.get()
                callback?.onFeedHidden(feed)
            }
            tvShowOriginal.setOnClickListener(
                FeedClickListener(
                    feedViewHolder,
                    feed,
                    1
                )
            )
        }
        // Avatar and username taps both go through ClickAction with the feed's userId, using code
        // 1 for the photo and 0 for the name.
        t5_2.h(ivUserProfilePhoto, feed.lastActivityDate)
        ivUserProfilePhoto.setOnClickListener(ClickAction(context, feed.userId, 1))
        tvUsername.setOnClickListener(ClickAction(context, feed.userId, 0))
    }

    /**
     * An id of 0 is ignored. Every item whose post id matches gets the new like flag, has its
     * count moved by +1 when liked and -1 otherwise, and has its actions re-enabled. For example,
     * a count of 4 becomes 5 after a like and 3 after an unlike.
     */
    fun updateLikeState(feedId: Int, isLiked: Int) {
        if (feedId == 0) return
        for (i in feeds.indices) {
            val feed = feeds[i]
            if (feed.userPost != null && feed.userPost!!.userPostId == feedId && feed.userPost != null) {
                feed.userPost!!.isLiked = isLiked
                feed.userPost!!.userPostLikesCount =
                    feed.userPost!!.userPostLikesCount + if (isLiked == 1) 1 else -1
                feed.isActionsDisable = false
                notifyItemChanged(i)
            }
        }
    }

    /**
     * The direction is added as given. For example, a count of 3 with direction -1 becomes 2, and
     * every matching item is refreshed.
     */
    fun updateCommentCount(feedId: Int, direction: Int) {
        if (feedId == 0) return
        for (i in feeds.indices) {
            val feed = feeds[i]
            if (feed.userPost != null && feed.userPost!!.userPostId == feedId && feed.userPost != null) {
                feed.userPost!!.userPostCommentsCount = feed.userPost!!.userPostCommentsCount + direction
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Only the last item with a matching post id is removed, along with its notification; an id of
     * 0 is ignored.
     */
    fun removeByPostId(feedId: Int) {
        if (feedId == 0) return
        var removeIndex = -1
        for (i in feeds.indices) {
            val feed = feeds[i]
            if (feed.userPost != null && feed.userPost!!.userPostId == feedId) removeIndex = i
        }
        if (removeIndex >= 0) {
            feeds.removeAt(removeIndex)
            notifyItemRemoved(removeIndex)
        }
    }

    fun removeByUserId(userId: Int) {
        // Removes one matching feed per pass until none of the user's posts is left
        var removeIndex = 0
        // Each pass scans the whole current list and removes only the last match, so every
        // notifyItemRemoved call refers to a position in the list as it stands at that moment. The
        // starting value 0 just lets the loop run once, and items without a userPost are never
        // removed.
        while (removeIndex >= 0) {
            removeIndex = -1
            var position = 0
            for (feed in feeds) {
                val index = position++
                if (feed.userPost != null) {
                    if (feed.userPost!!.userId == userId) {
                        removeIndex = index
                    }
                }
            }
            if (removeIndex >= 0) {
                feeds.removeAt(removeIndex)
                notifyItemRemoved(removeIndex)
            }
        }
    }

    /**
     * Returns the userId of the feed item, not of the post, for the first matching post. It
     * returns 0 when nothing matches, the same sentinel the other methods ignore.
     */
    fun getUserIdByPostId(postId: Int): Int {
        for (feed in feeds) {
            if (feed.userPost != null && feed.userPost!!.userPostId == postId) return feed.userId
        }
        return 0
    }
}
