/*
 * Holds one feed post row: its binding and a weak reference to the FeedActionListener, so the row
 * does not keep the listener alive. Two static helpers act on a given holder. One asks for
 * confirmation before a report and passes a DispatchTask with the holder, post and report type.
 * The other shows the photo frame and loads the post photo into it.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.post.UserPost;
import com.talnofen.vanillapp.util.CommonUtils;

import feed.FeedPostBinding;
import app.events.AppHelper;
import app.tasks.DispatchTask;

import java.lang.ref.WeakReference;

public final class PostHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final FeedPostBinding binding;

    public final WeakReference<FeedActionListener> listener;

    public PostHolder(FeedPostBinding binding, FeedActionListener feedActionListener) {
        super((LinearLayout) binding.root);
        CommonUtils.checkParameterNotNull(feedActionListener, "clickListener");
        this.binding = binding;
        this.listener = new WeakReference<>(feedActionListener);
    }

    public static final void showReportConfirmation(Context context, PostHolder postHolder, UserPost userPost, int reportType) {
        // Nothing is dispatched here; the DispatchTask carrying this holder, post and report type is
        // handed to the confirmation dialog.
        CommonUtils.showConfirmDialog(context, context.getString(R.string.are_you_sure), context.getString(R.string.report_confirmation), new DispatchTask(postHolder, userPost, reportType, 6));
    }

    /**
     * str is the photo path; it goes through AppHelper.buildAuthenticatedUrl before Glide loads it
     * center-cropped, cached on disk as both source and result, and faded in.
     */
    public static final void loadPhoto(PostHolder postHolder, Context context, String str) {
        FeedPostBinding binding = postHolder.binding;
        View materialCardView = (MaterialCardView) binding.feedBasePhotoImageViewWrapper;
        CommonUtils.checkNamedNotNull(materialCardView, "binding.feedBasePhotoImageViewWrapper");
        // 0 is View.VISIBLE; the wrapper is shown before the load starts, so the photo fades in
        // inside a visible frame.
        materialCardView.setVisibility(0);
        Glide.with(context).load(AppHelper.buildAuthenticatedUrl(context, str)).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) binding.feedBasePhotoImageView);
    }
}
