package ui.adapter;

import app.ui.MultiTypeHolder;

/**
 * The delete listener is held weakly. viewType is always 0 here.
 */
public final class TranslationModelViewHolder extends androidx.recyclerview.widget.s1_2 {
	public static final int viewType;
	public final MultiTypeHolder binding;
	public final java.lang.ref.WeakReference clickListener;

	static {
		viewType = 0;
	}

	public TranslationModelViewHolder(MultiTypeHolder binding, com.talnofen.vanillapp.view.dialogfragment.ModelDeleter clickListener) {
		// The root comes from binding.getLayout().
		super(binding.getLayout());
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(clickListener, "clickListener");
		this.binding = binding;
		this.clickListener = new java.lang.ref.WeakReference(clickListener);
	}
}
