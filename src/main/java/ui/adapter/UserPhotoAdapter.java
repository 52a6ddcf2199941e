/*
 * Shows a user's photos in a RecyclerView. onCreateViewHolder inflates one photo row, wraps its
 * UserPhotoView in a UserPhotoBinding and builds a UserPhotoViewHolder that holds the profile
 * screen weakly. onBindViewHolder loads the photo's URL, marks it private or not, and stores the
 * photo order and a UserPhotoClickListener directly on the view. A tap then reaches the screen
 * through the holder.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.UserPhotoView;
import com.talnofen.vanillapp.model.user.photo.UserPhoto;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.UserProfileDetails;
import photos.UserPhotoBinding;

import java.util.List;

public final class UserPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List photos;
    public final UserProfileDetails activity;

    public UserPhotoAdapter(List userPhotosList, UserProfileDetails activity) {
        super();
        CommonUtils.checkParameterNotNull(userPhotosList, "userPhotosList");
        this.photos = userPhotosList;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.photos.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserPhotoViewHolder holder2 = (UserPhotoViewHolder) holder;
        UserPhoto photo = (UserPhoto) this.photos.get(position);
        CommonUtils.checkParameterNotNull(photo, "userPhoto");
        UserPhotoView userPhotoImageView = (UserPhotoView) holder2.binding.photo;
        String photoURL = photo.getPhotoURL();
        // A null URL becomes the empty string, so loadUrl always receives a non-null value.
        userPhotoImageView.loadUrl(photoURL != null ? photoURL : "");
        // isPrivate is an int flag; only 1 counts as private, so 0 or any other value is shown as
        // public.
        userPhotoImageView.setIsPrivate(photo.isPrivate() == 1);
        int photoOrder = photo.getPhotoOrder();
        // The listener keeps the position from bind time, and that position is sent as the photo
        // index when the photo is opened.
        UserPhotoClickListener clickListener = new UserPhotoClickListener((UserPhotoViewHolder) holder, photo, position);
        userPhotoImageView.order = photoOrder;
        userPhotoImageView.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonUtils.checkParameterNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_photo_layout, parent, false);
        UserPhotoView userPhotoView = (UserPhotoView) ViewBindings.findChildViewById(inflate, R.id.userPhotoView);
        if (userPhotoView != null) {
            return new UserPhotoViewHolder(new UserPhotoBinding((FrameLayout) inflate, userPhotoView), this.activity);
        }
        // Thrown when the inflated layout has no userPhotoView; the message names that resource
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.userPhotoView)));
    }
}
