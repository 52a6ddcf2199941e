/*
 * Holder for a language row whose item view is the binding's root, cast to LinearLayout; the
 * PhotoMenuCallback is kept with a strong reference, unlike the weakly held listeners of the
 * notification holders.
 */
package ui.adapter;

import app.bridge2.LanguageBinding;

public final class LanguageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public static final int viewType;
	public final LanguageBinding binding;
	public final com.talnofen.vanillapp.view.activity.PhotoMenuCallback clickListener;

	static {
		viewType = 0;
	}

	public LanguageViewHolder(LanguageBinding binding, com.talnofen.vanillapp.view.activity.PhotoMenuCallback clickListener) {
		super((android.widget.LinearLayout) binding.root);
		this.binding = binding;
		this.clickListener = clickListener;
	}
}
