/*
 * Supplies the row views for a mention suggestion list, where each row shows a MentionItem's text
 * and a circle-cropped avatar loaded through the RequestManager passed in. Rows are recycled
 * through convertView, and a UserHolder kept in the view's tag means the child views are looked up
 * only once per inflated row.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.google.android.gms.internal.mlkit_common.t5_2
import com.talnofen.vanillapp.R
import app.events.AppHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import se.MentionItem
import se.SuggestionAdapter

class MentionAdapter(context: Context, private val requestManager: RequestManager) : SuggestionAdapter(context, R.layout.mention_object_layout, R.id.usernameTextView) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: UserHolder
        val view: View
        // A new row is inflated only when there is no recycled view; its holder goes into the tag
        // so that later reuse can cast it back.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mention_object_layout, parent, false)
            holder = UserHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as UserHolder
        }

        val suggestionItem = getItem(position) as MentionItem?
        holder.username.text = suggestionItem?.text

        suggestionItem?.run {
            // When photoUrl is null, or is not a String, no image request is made for this row.
            val imageUrl = photoUrl ?: return@run
            if (imageUrl is String) {
                // When t5_2.c rejects the URL, the no_photo drawable is shown instead of an
                // authenticated request.
                if (!t5_2.c(imageUrl)) {
                    requestManager.load(R.drawable.no_photo)
                } else {
                    requestManager.load(AppHelper.buildAuthenticatedUrl(context, imageUrl))
                }.circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.avatar)
            }
        }
        return view
    }

}
