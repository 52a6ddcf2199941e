/*
 * Holds a row whose ImageView with id gifImageView is looked up once at construction, so binding
 * code reuses the field instead of searching again.
 */
package ui.adapter;

public final class GifViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public final android.widget.ImageView gifImageView;

	public GifViewHolder(android.view.View itemView) {
		super(itemView);
		this.gifImageView = (android.widget.ImageView) itemView.findViewById(com.talnofen.vanillapp.R.id.gifImageView);
	}
}
