package ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.s1_2;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.post.UserPost;
import com.talnofen.vanillapp.util.CommonUtils;

import feed.FeedPostBinding;
import app.events.AppHelper;
import app.tasks.DispatchTask;

import java.lang.ref.WeakReference;

import n4.DiskCacheStrategy;

public final class PostHolder extends s1_2 {
    public static final int VIEW_TYPE = 0;

    public final FeedPostBinding binding;

    /**
     * Held weakly so a bound row does not keep the listener alive; callers must handle get()
     * returning null.
     */
    public final WeakReference<FeedActionListener> listener;

    public PostHolder(FeedPostBinding binding, FeedActionListener feedActionListener) {
        super((LinearLayout) binding.root);
        CommonUtils.checkParameterNotNull(feedActionListener, "clickListener");
        this.binding = binding;
        this.listener = new WeakReference<>(feedActionListener);
    }

    public static final void confirmReport(Context context, PostHolder postHolder, UserPost userPost, int position) {
        // Nothing is dispatched here; the DispatchTask carrying this holder, post and position is
        // handed to the confirmation dialog.
        CommonUtils.showConfirmDialog(context, context.getString(R.string.are_you_sure), context.getString(R.string.report_confirmation), new DispatchTask(postHolder, userPost, position, 6));
    }

    public static final void showPhoto(PostHolder postHolder, Context context, String str) {
        FeedPostBinding binding = postHolder.binding;
        View materialCardView = (MaterialCardView) binding.feedBasePhotoImageViewWrapper;
        CommonUtils.checkNamedNotNull(materialCardView, "binding.feedBasePhotoImageViewWrapper");
        // 0 is View.VISIBLE; the wrapper is shown before Glide loads into the image view inside
        // it.
        materialCardView.setVisibility(0);
        ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) Glide.b(context).b(context).n(AppHelper.getMediaUrl(context, str)).b())
                .f(DiskCacheStrategy.a)).H(v4.c_2.b()).B((ImageView) binding.feedBasePhotoImageView);
    }
}
