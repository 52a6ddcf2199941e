/*
 * Routes a single View click to one of twenty screen-specific actions, chosen by the integer kind
 * fixed at construction. The target object is cast to the type that kind expects, so each creator
 * must pair the right target with the right kind. Some branches only change local widgets, such as
 * clearing fields, toggling password masking, rotating a crop image or dismissing dialogs. Others
 * post a subscription-offer event on the default EventBus, or read the token and user id from
 * AppPreferences and enqueue a Retrofit call whose callback receives the presenter and submitted
 * values. No state is kept between clicks beyond the two constructor values.
 */
package app.clicks

import adapters.SelectionAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.chat.ActionCallback
import app.chat.MessageCallback
import app.chat.ProfileUpdateCallback
import app.events.AppHelper
import com.facebook.login.h_2
import com.google.android.gms.internal.mlkit_common.q5_2
import com.google.android.gms.internal.mlkit_language_id_common.l5_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.datepicker.k_2
import com.google.android.material.textfield.TextInputEditText
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView
import com.lyft.android.scissors.CropView
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.BaseResponse
import com.talnofen.vanillapp.customview.UserPhotoView
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.view.activity.UserConversationActivity
import com.talnofen.vanillapp.view.dialogfragment.ConversationRequestCooldownDialog
import com.talnofen.vanillapp.view.dialogfragment.CreateUserPostDialog
import com.talnofen.vanillapp.view.dialogfragment.MeasurementSystemDialogFragment
import com.talnofen.vanillapp.view.fragment.LiveChatFragment
import com.talnofen.vanillapp.view.fragment.ConversationsFragment
import com.talnofen.vanillapp.view.fragment.FeedCommentListener
import com.talnofen.vanillapp.view.fragment.SendLocationMapFragment
import dialogs.ConfirmDialog
import dialogs.GifPreviewDialog
import dialogs.NoticeDialog
import dialogs.OfferDialog
import dialogs.SelectionDialog
import dialogs.UsernameDialog
import endicons.ClearTextIconDelegate
import endicons.IconClickDelegate
import endicons.PasswordIconDelegate
import event.ShowSubscriptionOffersEvent as OpenSubscriptionEvent
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Click listener shared by many screens; [kind] selects which handler runs on [target].
 */
class ClickDispatcher(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    /**
     * The view parameter is used only by kind 18, for its window token, and by the fallback
     * branch, which disables it; the other branches ignore it. A target whose runtime type does
     * not match the cast for its kind throws ClassCastException here.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as Dialog).cancel()
            1 -> (target as h_2).n0()
            2 -> {
                (target as k_2).k0()
            }
            3 -> {
                // Refreshing the icon after the clear lets the delegate redraw its end icon for
                // the now-empty field; a null field makes the click do nothing.
                val dialog = target as ClearTextIconDelegate
                val textField = dialog.textField
                if (textField != null) {
                    textField.text?.clear()
                    dialog.refreshIconState()
                }
            }
            4 -> (target as IconClickDelegate).handleClick()
            5 -> {
                val dialog = target as PasswordIconDelegate
                if (dialog.editText != null) {
                    // The cursor end is captured before the masking changes and put back
                    // afterwards. A negative value, which Android returns when there is no
                    // selection, skips the restore.
                    val selection: Int = dialog.editText!!.selectionEnd
                    // Masking is toggled: a field shown through PasswordTransformationMethod
                    // becomes plain text, and any other state, including no transformation,
                    // becomes masked.
                    if (dialog.editText!!.transformationMethod != null && dialog.editText!!.transformationMethod is PasswordTransformationMethod) {
                        dialog.editText!!.transformationMethod = null
                    } else {
                        dialog.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        dialog.editText!!.setSelection(selection)
                    }
                    dialog.refreshIconState()
                }
            }
            6 -> {
                val photo = target as UserPhotoView
                // When no listener is attached, the safe call makes the tap do nothing.
                photo.clickListener?.onPhotoClick(photo)
            }
            7 -> {
                // The cast is to a nullable type, so a null target silently skips the event rather
                // than throwing.
                val fragment = target as FeedCommentListener?
                if (fragment != null) {
                    // One of the six perk strings is chosen at random on each click and sent as
                    // the event's text, so repeated taps can open the offer with different perks.
                    EventBus.getDefault().post(
                        OpenSubscriptionEvent(
                            fragment.fragment.getString(
                                listOf(
                                    R.string.sub_perk_no_ads,
                                    R.string.sub_perk_unlimited_conversation_requests,
                                    R.string.sub_perk_badge,
                                    R.string.sub_perk_more_photos,
                                    R.string.sub_perk_no_read_receipt,
                                    R.string.sub_perk_visit_anonymously
                                ).random()
                            )
                        )
                    )
                }
            }
            8 -> (target as NoticeDialog).dismiss()
            9 -> {
                val fragment = target as GifPreviewDialog
                val binding = fragment.binding
                // The overlay is handled only while it is visible; on a hidden overlay the click
                // has no effect. The image is then set to a transparent colour resource.
                if ((binding.d as RelativeLayout).visibility == View.VISIBLE) {
                    val binding2 = fragment.binding
                    q5_2.a(binding2.d as RelativeLayout, 1.0f, 0.0f, 150, 8)
                    val binding3 = fragment.binding
                    (binding3.c as ImageView).setImageResource(android.R.color.transparent)
                }
            }
            10 -> {
                val dialog = target as ConfirmDialog
                // The confirm action, if one is set, runs before the dialog closes; with no action
                // the tap just dismisses.
                dialog.onConfirm?.run()
                dialog.dismiss()
            }
            11 -> {
                val dialog = target as OfferDialog
                if (dialog.purchaseLauncher != null) {
                    val token = dialog.offerIdToken
                    val survey = dialog.purchaseLauncher!!.client
                    val activity = dialog.purchaseLauncher!!.activity
                    // The billing flow is posted to the launcher's activity UI thread. The dialog
                    // is dismissed whether or not a launcher exists, so without one the offer
                    // simply closes.
                    activity.runOnUiThread { dialog.launchBillingFlow(token) }
                }
                dialog.dismiss()
            }
            12 -> {
                val cropView = target as CropView
                // A null bitmap ends in a NullPointerException at the double bang below, so this
                // kind assumes an image is already loaded.
                val bitmap = cropView.getImageBitmap()
                val matrix = Matrix()
                // Each tap rotates the current bitmap another 90 degrees, so four taps bring it
                // back to its first orientation. The full-size bitmap is rebuilt with filtering
                // and replaces the displayed one.
                matrix.postRotate(90f)
                cropView.setImageBitmap(
                    Bitmap.createBitmap(
                        bitmap!!,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                )
            }
            13 -> {
                val dialog = target as SelectionDialog
                // The click acts only when the list's adapter is a SelectionAdapter; any other or
                // missing adapter leaves the dialog unchanged.
                if ((dialog.binding.recyclerView as RecyclerView).adapter != null && (dialog.binding.recyclerView as RecyclerView).adapter is SelectionAdapter) {
                    val adapter = (dialog.binding.recyclerView as RecyclerView).adapter as SelectionAdapter
                    // Index 0 counts as nothing chosen, so tapping then neither disables the
                    // button nor sends anything. For index 2, the button is disabled and
                    // submitSelection is called with the stored token, user id and 2.
                    if (adapter.selectedIndex != 0) {
                        (dialog.binding.confirmButton as MaterialButton).isEnabled = false
                        val selectedIndex = adapter.selectedIndex
                        val activity = dialog.activity
                        val viewModel = activity.homePresenter!!
                        val token = AppPreferences.getToken(activity.applicationContext)
                        val userId = AppPreferences.getUserId(activity.applicationContext)
                        // Disabling the confirm button before enqueueing keeps further taps from
                        // sending the same request again while it is pending.
                        viewModel.api.submitSelection(token, userId, selectedIndex).enqueue(ActionCallback(viewModel, selectedIndex, 3) as retrofit2.Callback<BaseResponse>)
                    }
                }
            }
            14 -> {
                val dialog = target as UsernameDialog
                val usernameStr = (dialog.binding.a0 as TextInputEditText).text.toString()
                // An empty field is ignored without a message. A four-letter name such as "abcd"
                // gets the minimum-length toast with 5 filled in.
                if (usernameStr.isNotEmpty()) {
                    if (usernameStr.length < 5) {
                        Toast.makeText(
                            dialog.context,
                            dialog.context.getString(R.string.username_less_than_min, 5),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (l5_2.h(usernameStr)) {
                        // Only names of at least five characters reach this check; when l5_2.h
                        // returns true, the generic error toast appears and nothing is sent.
                        Toast.makeText(
                            dialog.context,
                            dialog.context.getString(R.string.check_errors),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        (dialog.binding.Z as MaterialButton).isEnabled = false
                        val viewModel = dialog.activity.homePresenter!!
                        // The button is disabled just before the request. The callback receives
                        // the presenter and the submitted name.
                        viewModel.api.changeUsername(usernameStr).enqueue(ProfileUpdateCallback(viewModel, usernameStr, 1) as retrofit2.Callback<BaseResponse>)
                    }
                }
            }
            15 -> {
                val dialog = target as ConversationRequestCooldownDialog
                // The perk shown is fixed to unlimited conversation requests, and the dialog
                // closes after posting.
                EventBus.getDefault()
                    .post(OpenSubscriptionEvent(dialog.getString(R.string.sub_perk_unlimited_conversation_requests)))
                dialog.dismiss()
            }
            16 -> {
                val dialog = target as CreateUserPostDialog
                var trim = ""
                val text = dialog.binding!!.contentEditText.text
                if (text != null) {
                    trim = text.toString().trim()
                }
                // Lower-casing with the default locale lets the term lookup match regardless of
                // case. The original-case trimmed text is what gets posted; for "  Hello " that is
                // "Hello", while "hello" is checked.
                val lowerCase: String = trim.lowercase(Locale.getDefault())
                val word: String? = AppHelper.findMatchingTerm(lowerCase)
                if (word != null) {
                    Toast.makeText(
                        dialog.requireContext(),
                        dialog.requireContext().getString(R.string.error_string_contains, word),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The switch state is read only after the text passes the term check. The post
                    // is created only when text remains after trimming and a parent callback is
                    // set.
                    val allowPrivateMessages: Boolean = dialog.binding!!.isPrivateSwitch.isChecked()
                    if (trim.isNotEmpty()) {
                        val callback = dialog.parentCallback
                        if (callback != null) {
                            callback.createUserPost(trim, allowPrivateMessages)
                        }
                    }
                }
            }
            17 -> MeasurementSystemDialogFragment.updateMeasurementSystem(target as MeasurementSystemDialogFragment)
            18 -> {
                val fragment = target as ConversationsFragment
                val binding = fragment.binding!!
                val searchInput = binding.searchEditText as EditText
                // The query is cleared and the hint shows the loading string in its place while
                // focus is dropped.
                searchInput.setText("")
                searchInput.hint = fragment.getString(R.string.loading)
                searchInput.clearFocus()
                val activity = fragment.requireActivity()
                // The keyboard is hidden using the clicked view's window token, so a null view
                // leaves the keyboard up. After that, the clear button is passed to q5_2.a.
                if (view != null) {
                    val inputMethodManager =
                        activity.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
                val binding2 = fragment.binding!!
                q5_2.a(binding2.clearSearchButton as ImageView, 1.0f, 0.0f, 150, 8)
            }
            19 -> {
                val fragment = target as LiveChatFragment
                // Trimming with the predicate it <= ' ' strips spaces and control characters from
                // both ends; input that is blank after trimming is ignored.
                val string: String = (fragment.binding!!.a0 as EditText).text.toString().trim { it <= ' ' }
                if (string.isNotEmpty()) {
                    val x: String = string.lowercase(Locale.getDefault())
                    val contains: String? = AppHelper.findMatchingTerm(x)
                    if (contains != null) {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.error_string_contains, contains),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // A missing activity or context only logs and skips the request. The input
                        // is still cleared, and the keyboard hidden, on both paths.
                        if (fragment.activity == null || fragment.context == null) {
                            Log.e("NULL", "ACTIVITY OR CONTEXT")
                        } else {
                            val viewModel = fragment.liveChatApi
                            if (viewModel != null) {
                                val language = Locale.getDefault().language
                                // The request carries the stored token, user id and coordinates,
                                // the trimmed text, the constant 1 and the device language code;
                                // the callback receives the presenter and the text.
                                viewModel.api.createPost(
                                    AppPreferences.getToken(viewModel.context as Context),
                                    AppPreferences.getUserId(viewModel.context as Context),
                                    AppPreferences.getUserLatitude(viewModel.context as Context),
                                    AppPreferences.getUserLongitude(viewModel.context as Context),
                                    string,
                                    1,
                                    language
                                ).enqueue(MessageCallback(viewModel, string) as retrofit2.Callback<BaseResponse>)
                            }
                        }
                        (fragment.binding!!.a0 as EditText).setText("")
                        (fragment.binding!!.a0 as EditText).clearFocus()
                        val activity = fragment.requireActivity()
                        // The keyboard is closed against whatever view currently holds focus in
                        // the activity; when nothing is focused it is left as is.
                        val currentFocus: View? = activity.currentFocus
                        if (currentFocus != null) {
                            val inputMethodManager =
                                activity.getSystemService("input_method") as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                        }
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 19 lands here, so any unlisted kind is treated as a
                // SendLocationMapFragment click.
                val fragment = target as SendLocationMapFragment
                // Without a host, the fragment neither sends nor dismisses.
                val host = fragment.host
                if (host != null) {
                    val activity = host.activity
                    val location = UserConversationActivity.selectedLocation
                    // Only send a location that has both coordinates set.
                    if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                        // The clicked view is disabled before sending so the location cannot be
                        // sent twice; this assumes a non-null view.
                        view!!.isEnabled = false
                        // The selected location is sent with the remaining text fields empty, null
                        // for the second argument, 0 for the third and 3 as the final argument.
                        activity.sendMessage(
                            "",
                            null,
                            0,
                            UserConversationActivity.selectedLocation,
                            "",
                            "",
                            "",
                            3
                        )
                    }
                    // Dismissal happens whenever a host exists, even when no location was sent.
                    fragment.dismiss()
                }
            }
        }
    }
}
