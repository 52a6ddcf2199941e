/*
 * Holds the photo row's binding and reaches the UserProfileDetails screen only through a
 * WeakReference. The holder therefore does not keep the screen from being garbage collected, and
 * UserPhotoClickListener must handle a null value when it reads it back.
 */
package ui.adapter;

import android.widget.FrameLayout;

import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.UserProfileDetails;
import photos.UserPhotoBinding;

import java.lang.ref.WeakReference;

public final class UserPhotoViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final UserPhotoBinding binding;
    public final WeakReference listenerRef;

    public UserPhotoViewHolder(UserPhotoBinding binding, UserProfileDetails clickListener) {
        super((FrameLayout) binding.root);
        CommonUtils.checkParameterNotNull(clickListener, "clickListener");
        this.binding = binding;
        this.listenerRef = new WeakReference<UserProfileDetails>(clickListener);
    }
}
