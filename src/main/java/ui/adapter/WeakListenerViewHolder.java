/*
 * ViewHolder for story items that keeps its FeedStoryClickHandler only through a WeakReference, so
 * the holder does not keep the handler alive. ClickHandler reads it with get() and skips the click
 * once it has been collected.
 */
package ui.adapter;

import java.lang.ref.WeakReference;

import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.FeedStoryClickHandler;

import databinding.StoryItemBinding;

public final class WeakListenerViewHolder extends RecyclerView.ViewHolder {

    public final StoryItemBinding binding;

    public final WeakReference clickListener;

    public WeakListenerViewHolder(StoryItemBinding binding, FeedStoryClickHandler clickListener) {
        super(binding.getRoot());
        // null is rejected here, so a later null from get() can only mean the handler was
        // collected.
        CommonUtils.checkParameterNotNull(clickListener, "clickListener");
        this.binding = binding;
        this.clickListener = new WeakReference(clickListener);
    }
}
