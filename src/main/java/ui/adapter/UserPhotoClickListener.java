/*
 * Opens UserPhotoActivity for a tapped photo. It reads the profile screen from the holder's weak
 * reference and does nothing if that reference has been cleared. Otherwise it puts the photo id,
 * the index from bind time and the screen's full photo list, serialized to JSON with Gson, into
 * the intent.
 */
package ui.adapter;

import android.content.Intent;

import com.google.gson.Gson;
import com.talnofen.vanillapp.customview.UserPhotoView;
import com.talnofen.vanillapp.model.user.photo.UserPhoto;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.UserPhotoActivity;
import com.talnofen.vanillapp.view.activity.UserProfileDetails;
import listener.PhotoClickListener;

public final class UserPhotoClickListener implements PhotoClickListener {

    public final int index;
    public final UserPhoto photo;
    public final UserPhotoViewHolder holder;

    public UserPhotoClickListener(UserPhotoViewHolder holder, UserPhoto photo, int index) {
        this.holder = holder;
        this.photo = photo;
        this.index = index;
    }

    @Override
    public final void onPhotoClick(UserPhotoView view) {
        UserProfileDetails details = (UserProfileDetails) this.holder.listenerRef.get();
        if (details != null) {
            UserPhoto photo = this.photo;
            CommonUtils.checkParameterNotNull(photo, "userPhoto");
            Intent intent = new Intent(details.activity, UserPhotoActivity.class);
            intent.putExtra("user_photo_id", photo.getUserPhotoId());
            intent.putExtra("user_photo_index", this.index);
            // The list comes from details.response, not from the adapter's list, and is sent as a
            // single JSON string extra.
            intent.putExtra("user_photos", new Gson().toJson(details.response.getUserPhotos()));
            details.activity.startActivity(intent);
        }
    }

}
