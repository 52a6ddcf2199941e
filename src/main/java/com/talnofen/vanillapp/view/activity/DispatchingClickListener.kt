/*
 * Routes one View.OnClickListener to one of five click handlers, chosen by the type code given at
 * construction. The target, arg1 and arg2 fields are cast to whatever that handler needs. Codes 0
 * to 3 open a user's stories, open a conversation, forward a selected feed post and start a GIF
 * search; any other code uploads a cropped photo. The casts are unchecked, so a listener built
 * with arguments of the wrong types throws ClassCastException only when it is clicked. The
 * handlers that make network calls enqueue them with retrofit Callbacks and return at once, and
 * the listener itself keeps no state between clicks.
 */
package com.talnofen.vanillapp.view.activity

import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.content.Context
import android.content.Intent
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.mlkit_common.q5_2
import com.google.android.gms.internal.mlkit_common.r5_2
import com.google.android.gms.internal.mlkit_common.y5_2
import com.lyft.android.scissors.CropView
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.conversation.UserConversation
import com.talnofen.vanillapp.model.feed.Feed
import com.talnofen.vanillapp.model.giphy.GiphyResponse
import com.talnofen.vanillapp.model.user.UploadOrDeletePhotoResponse
import com.talnofen.vanillapp.model.user.UserDetailsResponse
import com.talnofen.vanillapp.model.user.post.UserPost
import com.talnofen.vanillapp.model.user.story.MultipleUserStory
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.view.dialogfragment.UserStoriesDialog
import com.talnofen.vanillapp.view.fragment.ConversationsFragmentHolder
import ui.adapter.ConversationViewHolder
import ui.adapter.FeedActionListener
import ui.adapter.PostHolder
import dialogs.CropPhotoDialog
import dialogs.GifSearchDialog
import app.network.GiphyApiFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.chat.HomeDataCallback
import app.chat.UserConversationCallback
import java.io.ByteArrayOutputStream

// One listener for several screens: type selects the action, the other fields carry its arguments.
class DispatchingClickListener(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The code is read on each click, not at construction; for example type 7 falls through to
        // the crop handler, like any value outside 0 to 3.
        when (type) {
            0 -> handleUserProfileOnCreate(target as UserProfileActivity, arg1 as String, arg2 as UserDetailsResponse)
            1 -> handleConversationListOnBindViewHolder(target as ConversationsFragmentHolder?, arg1 as UserConversation, arg2 as ConversationViewHolder)
            2 -> handleFeedOnPostSelected(target as Feed, arg1 as PostHolder, arg2 as UserPost, v)
            3 -> handleGifOnActivityCreated(target as GifSearchDialog, arg1 as EditText?, arg2 as RelativeLayout)
            else -> handleCropOnActivityCreated(target as RelativeLayout, arg1 as CropView, arg2 as CropPhotoDialog)
        }
    }

    /**
     * The crop is turned into JPEG bytes at quality 80 in memory before anything is sent; the
     * bytes are produced even when the dialog has no listener, and are then discarded.
     */
    private fun handleCropOnActivityCreated(cropContainerRelLay: RelativeLayout, cropView: CropView, dialog: CropPhotoDialog) {
        q5_2.a(cropContainerRelLay, 1.0f, 0.0f, 150, 8)
        val bitmap: Bitmap = r5_2.c(cropView.crop(), 480, 480)
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        val listener = dialog.listener
        if (listener != null) {
            val bytes = bos.toByteArray()
            val activity = listener.activity
            val cropPhotoDialog = activity.cropPhotoDialog
            if (cropPhotoDialog != null) {
                // Disabled before the request is enqueued, and nothing in this method enables it
                // again.
                cropPhotoDialog.binding.j.isEnabled = false
            }
            val presenter = activity.homePresenter
            // Without a presenter the upload is skipped with no message.
            if (presenter != null) {
                val token = AppPreferences.getToken(presenter.context as Context)
                val userId = AppPreferences.getUserId(presenter.context as Context)
                val media = MultipartBody.Part.createFormData(
                    "media",
                    "image.jpg",
                    bytes.toRequestBody("multipart/form-data".toMediaType())
                )
                // The form parts are, in order, the token, the user id as text, the literal "1",
                // the integer 0 and the JPEG part named media with file name image.jpg; a null
                // token passes a null part. HomeDataCallback is created with code 1 to receive
                // this response.
                presenter.apiService().uploadMedia(
                    token?.toRequestBody("text/plain".toMediaType()),
                    userId.toString().toRequestBody("text/plain".toMediaType()),
                    1.toString().toRequestBody("text/plain".toMediaType()),
                    0,
                    media
                ).enqueue(HomeDataCallback(presenter, 1) as retrofit2.Callback<UploadOrDeletePhotoResponse>)
            }
        }
    }

    private fun handleGifOnActivityCreated(
        dialog: GifSearchDialog,
        etSearch: EditText?,
        view: RelativeLayout
    ) {
        val listener = dialog.callbacks
        if (listener != null) {
            val query = etSearch?.text?.toString()
            // Null or empty text does nothing, with no search and no keyboard hiding; a query of
            // only spaces still goes through, since only emptiness is checked.
            if (!query.isNullOrEmpty()) {
                val activity = listener.activity
                val presenter = activity.profileStateBinder
                if (presenter != null) {
                    GiphyApiFactory.getGiphyApi().searchGifs("API_KEY_PLACEHOLDER", query)
                        .enqueue(UserConversationCallback(presenter, 4) as retrofit2.Callback<GiphyResponse>)
                }
                // Runs whether or not a presenter exists, so the keyboard closes even when the
                // search was skipped.
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    private fun handleFeedOnPostSelected(feed: Feed, holder: PostHolder, post: UserPost, clickedView: View) {
        // The feed-wide flag and the clicked view are both switched off before the listener is
        // told, so this view stops taking clicks; neither is restored here.
        feed.isActionsDisable = true
        clickedView.isEnabled = false
        (holder.listener.get() as FeedActionListener?)?.onUserPostSelected(post)
    }

    private fun handleConversationListOnBindViewHolder(
        view: ConversationsFragmentHolder?,
        conversation: UserConversation,
        holder: ConversationViewHolder
    ) {
        // A null holder makes the click a no-op.
        if (view != null) {
            val fragment = view.fragment
            // The !! throws NullPointerException if the fragment's binding is null at click time.
            fragment.binding!!.searchEditText.clearFocus()
            // The conversation opens only when ma_2.o returns true for the application context;
            // otherwise the error_no_internet string is passed to y5_2.s with the fragment.
            if (ma_2.o(fragment.requireContext().applicationContext)) {
                val intent = Intent(fragment.requireContext(), UserConversationActivity::class.java)
                // conversationId goes in as a String extra, while the receiver fields keep their
                // own types, so the reading side must use matching getters.
                intent.putExtra("conversation_id", conversation.conversationId.toString())
                intent.putExtra("receiver_user_id", conversation.userId)
                intent.putExtra("receiver_username", conversation.username)
                intent.putExtra("receiver_profile_photo_url", conversation.profilePhotoURL)
                fragment.startActivity(intent)
            } else {
                y5_2.s(R.string.error_no_internet, fragment)
            }
        }
    }

    private fun handleUserProfileOnCreate(
        view: UserProfileActivity,
        profilePhotoURLString: String,
        userDetailsResponse: UserDetailsResponse
    ) {
        // Bundles the activity's user id and username, the passed photo URL and the response's
        // stories into a single MultipleUserStory.
        MultipleUserStory(
            view.userId,
            view.username,
            profilePhotoURLString,
            userDetailsResponse.userStories
        ).apply {
            // The dialog gets a one-element list and starts at index 0; it is stored on the
            // activity before being shown under tag USER_STORY_DG, replacing any earlier
            // reference.
            view.userStoriesDialog = UserStoriesDialog(arrayListOf(this), 0, null)
            view.userStoriesDialog!!.show(view.supportFragmentManager, "USER_STORY_DG")
        }
    }
}
