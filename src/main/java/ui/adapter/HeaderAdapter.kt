/*
 * Shows one fixed text header as a single-item list. An optional top margin and optional
 * horizontal margins are given as dimension resource ids. onBindViewHolder writes these margins
 * into the item view's layout params and the text view's RelativeLayout params, then sets the
 * text. horizontalMargin is a mutable property, so it has to be set before the item binds for it
 * to apply.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.talnofen.vanillapp.R
import views.ConnectionParams

class HeaderAdapter(
    val context: Context,
    val text: String,
    val verticalMargin: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A dimension resource id; while it is null, the existing left and right margins are kept.
     */
    var horizontalMargin: Int? = null

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val promoViewHolder = holder as PromoViewHolder
        val horizontalMargin = horizontalMargin
        val context = context
        val itemView = promoViewHolder.itemView
        // The top margin changes only for position 0 and only when verticalMargin is given. Left
        // and right margins come from horizontalMargin when it is set, and otherwise keep their
        // current values. The bottom margin is always kept.
        if (position == 0) {
            val verticalMargin = verticalMargin
            if (verticalMargin != null) {
                val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                val marginLayoutParams: ViewGroup.MarginLayoutParams = layoutParams
                // getDimensionPixelOffset truncates the dimension to whole pixels, while the top
                // margin uses getDimensionPixelSize, which rounds and gives at least one pixel for
                // a nonzero value.
                val left = if (horizontalMargin != null) context.resources.getDimensionPixelOffset(
                    horizontalMargin
                ) else marginLayoutParams.leftMargin
                val right = if (horizontalMargin != null) context.resources.getDimensionPixelOffset(
                    horizontalMargin
                ) else marginLayoutParams.rightMargin
                marginLayoutParams.setMargins(
                    left,
                    context.resources.getDimensionPixelSize(verticalMargin),
                    right,
                    marginLayoutParams.bottomMargin
                )
                // The params are reassigned and a layout is requested so the new margins take
                // effect on an item view that is already laid out.
                itemView.setLayoutParams(marginLayoutParams)
                itemView.requestLayout()
            }
        }
        val headerLayoutBinding = promoViewHolder.binding
        // The horizontal inset of the text view is applied independently of verticalMargin, and
        // its top and bottom margins are kept as they are.
        if (horizontalMargin != null) {
            val lpTextView = headerLayoutBinding.textView.layoutParams as RelativeLayout.LayoutParams
            val relativeLayoutParams: RelativeLayout.LayoutParams = lpTextView
            relativeLayoutParams.setMargins(
                    context.resources.getDimensionPixelOffset(horizontalMargin),
                    relativeLayoutParams.topMargin,
                    context.resources.getDimensionPixelOffset(horizontalMargin),
                    relativeLayoutParams.bottomMargin
            )
            headerLayoutBinding.textView.layoutParams = relativeLayoutParams
            itemView.requestLayout()
        }
        headerLayoutBinding.textView.text = text
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, orientation: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.header_layout, viewGroup, false)
        // The view type is ignored because the adapter only ever has one item.
        val headerLayoutBinding = ConnectionParams.bind(view)
        return PromoViewHolder(headerLayoutBinding)
    }
}
