/*
 * Shows users as rows with a username and an avatar. onCreateViewHolder inflates
 * follow_list_object_layout and wraps it in a FollowHolder with the listener. onBindViewHolder
 * fills the row from the user at that position and installs an ActionClickListener for that user.
 * The users list is read on every count and bind, so its current reference and contents decide
 * what is shown.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_common.t5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.User;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.ActivityHolder2;

import follow.FollowListItemBinding;
import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import xyz.schwaab.avvylib.AvatarView;

public final class FollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final ActivityHolder2 listener;

    /**
     * Not final and read directly by getItemCount and onBindViewHolder, so replacing the reference
     * takes effect on the next count and bind.
     */
    public List<? extends User> users;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up
     * here.
     */
    public FollowListAdapter(Context context, ArrayList arrayList, ActivityHolder2 activityHolder2) {
        CommonUtils.checkParameterNotNull(context, "context");
        this.context = context;
        this.users = arrayList;
        this.listener = activityHolder2;
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RequestBuilder request;

        FollowHolder followHolder = (FollowHolder) holder;
        User user = this.users.get(position);
        Context context = this.context;
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(user, "user");
        FollowListItemBinding binding = followHolder.binding;
        ((TextView) binding.usernameTextView).setText(user.getUsername());
        // Branches on the result of t5_2.c for the photo URL: true fetches the photo through
        // AppHelper.buildAuthenticatedUrl, otherwise the no_photo drawable is loaded, so every row
        // gets an image.
        if (t5_2.c(user.getProfilePhotoURL())) {
            request = Glide.with(context).load(AppHelper.buildAuthenticatedUrl(context, user.getProfilePhotoURL()));
        } else {
            request = Glide.with(context).load(R.drawable.no_photo);
        }
        CommonUtils.checkNamedNotNull(request, "if (user.profilePhotoURL…e.no_photo)\n            }");
        ((RequestBuilder) ((RequestBuilder) request.centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into((AvatarView) binding.profilePhotoImageView);
        AvatarView avatarView = (AvatarView) binding.profilePhotoImageView;
        CommonUtils.checkNamedNotNull(avatarView, "binding.profilePhotoImageView");
        t5_2.h(avatarView, user.getLastActivityDate());
        ((RelativeLayout) binding.root).setOnClickListener(new ActionClickListener(3, followHolder, user));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        CommonUtils.checkParameterNotNull(recyclerView, "parent");
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.follow_list_object_layout, recyclerView, false);
        // missingId follows the lookups, so the exception names the first required child that is
        // absent: a missing avatar reports profilePhotoImageView, and a present avatar without a
        // username view reports usernameTextView.
        int missingId = R.id.profilePhotoImageView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(viewInflate, R.id.profilePhotoImageView);
        if (avatarView != null) {
            // The inflated root is both the binding root and its RelativeLayout field, so it is
            // passed twice.
            RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.usernameTextView);
            if (textView != null) {
                return new FollowHolder(new FollowListItemBinding(relativeLayout, avatarView, relativeLayout, textView), this.listener);
            }
            missingId = R.id.usernameTextView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
