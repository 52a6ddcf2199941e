/*
 * Holds one translation model row. The item view is binding.W, and the ModelDeleter is kept in a
 * WeakReference so the holder does not keep it alive; users of clickListener must expect get() to
 * return null.
 */
package ui.adapter;

import com.google.android.gms.internal.mlkit_translate.w9_2;

public final class TranslationModelViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public static final int viewType;
	public final w9_2 binding;
	public final java.lang.ref.WeakReference clickListener;

	static {
		viewType = 0;
	}

	public TranslationModelViewHolder(w9_2 binding, com.talnofen.vanillapp.view.dialogfragment.ModelDeleter clickListener) {
		// The root is binding.W.
		super((android.view.View) binding.W);
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(clickListener, "clickListener");
		this.binding = binding;
		this.clickListener = new java.lang.ref.WeakReference(clickListener);
	}
}
