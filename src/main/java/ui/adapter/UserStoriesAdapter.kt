/*
 * Binds a horizontal row of story entries, one MultipleUserStory per position, into
 * StoryItemBinding views held by WeakListenerViewHolder. Each bind sets edge margins, the avatar
 * border color, the label and avatar visibility, loads the avatar and preview images through
 * Glide, and attaches two ClickHandler listeners. The entry whose index is 0 is treated as the
 * current user's own story and gets its own label and placeholder.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_common.t5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.user.story.MultipleUserStory
import com.talnofen.vanillapp.view.fragment.FeedStoryClickHandler
import app.events.AppHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import databinding.StoryItemBinding

class UserStoriesAdapter(val context: Context, stories: ArrayList<MultipleUserStory>, val listener: FeedStoryClickHandler) :
    RecyclerView.Adapter<WeakListenerViewHolder>() {

    /**
     * A var, so the list can be replaced. getItemCount and each bind read whatever list is held at
     * that moment.
     */
    var stories: List<MultipleUserStory> = stories

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeakListenerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.user_story_layout, parent, false)
        val binding = StoryItemBinding.bind(view)
        return WeakListenerViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return stories.size
    }

    override fun onBindViewHolder(holder: WeakListenerViewHolder, position: Int) {
        val root = holder.itemView
        val margin = context.resources.getDimensionPixelSize(R.dimen.margin_three_quarters)
        val layoutParams = root.layoutParams as RecyclerView.LayoutParams
        // Only the outer edges get spacing. With three items, position 0 gets a left margin,
        // position 2 a right margin and position 1 none. With a single item, the first branch
        // wins, so it gets only a left margin. The else branch clears margins left over on
        // recycled holders.
        when (position) {
            0 -> {
                layoutParams.setMargins(margin, 0, 0, 0)
            }

            stories.size - 1 -> {
                layoutParams.setMargins(0, 0, margin, 0)
            }

            else -> {
                layoutParams.setMargins(0, 0, 0, 0)
            }
        }
        root.layoutParams = layoutParams
        root.requestLayout()

        val story = stories[position]
        // True only for a non-null, non-empty list, which the !! and first() calls below depend
        // on.
        val userStories = (story.userStories?.size ?: 0) > 0

        val binding = holder.binding
        val requestManager = Glide.with(context)

        if (userStories) {
            // The border color comes from the first story alone: yellow when it isGlobal, the
            // primary color otherwise.
            if (story.userStories!!.first().isGlobal) {
                binding.userAvatar.highlightBorderColor = ContextCompat.getColor(context, R.color.colorYellow)
            } else {
                binding.userAvatar.highlightBorderColor = ContextCompat.getColor(context, R.color.colorPrimary)
            }
        } else {
            binding.userAvatar.highlightBorderColor = ContextCompat.getColor(context, R.color.colorPrimary)
        }

        // For index 0, the avatar is hidden and unhighlighted when there are no stories, and the
        // label is the "your story" string rather than a username.
        if (story.index == 0) {
            binding.usernameTextView.text = context.getString(R.string.your_story)
            if (userStories) {
                binding.userAvatar.visibility = View.VISIBLE
                binding.userAvatar.isHighlighted = true
            } else {
                binding.userAvatar.visibility = View.GONE
                binding.userAvatar.isHighlighted = false
            }
        } else {
            binding.usernameTextView.text = story.username
            binding.userAvatar.visibility = View.VISIBLE
            binding.userAvatar.isHighlighted = true
        }

        // A null photo URL becomes an empty string before t5_2.c decides between the authenticated
        // URL and no_photo.
        val imageUrl = story.profilePhotoURL.orEmpty()
        if (t5_2.c(imageUrl)) {
            requestManager.load(AppHelper.buildAuthenticatedUrl(context, imageUrl))
        } else {
            requestManager.load(R.drawable.no_photo)
        }.centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.userAvatar)

        // The preview shows the first story's media. Without stories it shows add_story_bg for
        // index 0 or no_photo otherwise, and these drawables skip the disk cache.
        if (userStories) {
            val mediaUrl = story.userStories?.first()?.mediaURL
            requestManager.load(AppHelper.buildAuthenticatedUrl(context, mediaUrl))
        } else {
            if (story.index == 0) {
                requestManager.load(R.drawable.add_story_bg)
            } else {
                requestManager.load(R.drawable.no_photo)
            }
        }.centerCrop()
            .diskCacheStrategy(if (userStories) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.previewImageView)

        // Each handler gets the holder, the full list and the position. The last argument is 0 for
        // the card and 1 for the username.
        binding.storyCard.setOnClickListener(ClickHandler(holder, stories, position, 0))
        binding.usernameTextView.setOnClickListener(ClickHandler(holder, stories, position, 1))
    }
}
