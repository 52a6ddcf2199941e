package ui.adapter;

import com.talnofen.vanillapp.model.Translatable;

/**
 * Adapter whose positions map to indexes in a translatable list through getTranslatableIndex.
 */
public abstract class TranslatableAdapter extends androidx.recyclerview.widget.s0_2 {
	public abstract int getTranslatableIndex(int i);

	public abstract java.util.List getTranslatables();

	public final void setTranslating(int i, boolean z) {
		int translatableIndex = getTranslatableIndex(i);
		// A null result is skipped, but f still receives the mapped index rather than the adapter
		// position.
		Translatable translatable = (Translatable) kotlin.collections.r_2.w(translatableIndex, getTranslatables());
		if (translatable != null) {
			translatable.updateTranslating(z);
		}
		f(translatableIndex);
	}

	public final void showOriginal(int i) {
		int translatableIndex = getTranslatableIndex(i);
		Translatable translatable = (Translatable) kotlin.collections.r_2.w(translatableIndex, getTranslatables());
		if (translatable != null) {
			// The same rule applies here: null is skipped and the index is still passed on.
			translatable.updateShowingOriginal();
		}
		f(translatableIndex);
	}
}
