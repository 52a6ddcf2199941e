/*
 * Looks up the avatar and username views of an item view once, at construction, so callers reuse
 * the typed references instead of searching again. Each lookup result is passed to
 * CommonUtils.checkNamedNotNull before it is cast.
 */
package ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

import xyz.schwaab.avvylib.AvatarView;

public final class UserHolder {

    public final AvatarView avatar;

    public final TextView username;

    public UserHolder(View view) {
        CommonUtils.checkParameterNotNull(view, "itemView");
        View profilePhotoView = view.findViewById(R.id.profilePhotoImageView);
        CommonUtils.checkNamedNotNull(profilePhotoView, "itemView.findViewById(R.id.profilePhotoImageView)");
        this.avatar = (AvatarView) profilePhotoView;
        View usernameView = view.findViewById(R.id.usernameTextView);
        CommonUtils.checkNamedNotNull(usernameView, "itemView.findViewById(R.id.usernameTextView)");
        this.username = (TextView) usernameView;
    }
}
