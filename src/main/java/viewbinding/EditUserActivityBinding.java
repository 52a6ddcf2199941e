package viewbinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.UserPhotoView;

import app.ui.ChatListItemBinding;

/**
 * View binding of layout activity_edit_user. content maps the screen onto ChatListItemBinding:
 * avatar back button, badge done button, photo header icon, likeButton the scroll view, actionButton
 * the "more photo slots" button, name the title, header the about row, caption the about text, time
 * the photos label, subtitle the details label, commentButton the detail list, and banner, footer,
 * icon, counter, menuButton, extraRow, label, hint, translateButton the photo slots 1 to 9.
 */
public final class EditUserActivityBinding {
    public final CoordinatorLayout root;
    public final ChatListItemBinding content;

    private EditUserActivityBinding(CoordinatorLayout root, ChatListItemBinding content) {
        this.root = root;
        this.content = content;
    }

    public static EditUserActivityBinding bind(View view) {
        CoordinatorLayout root = (CoordinatorLayout) view;
        ChatListItemBinding content = new ChatListItemBinding(root,
                (MaterialButton) root.findViewById(R.id.editUserBackButton),
                (MaterialButton) root.findViewById(R.id.editUserDoneButton),
                (AppCompatImageView) root.findViewById(R.id.editUserHeaderIcon),
                (ScrollView) root.findViewById(R.id.editUserScrollView),
                (MaterialButton) root.findViewById(R.id.getMorePhotoSlotsButton),
                (TextView) root.findViewById(R.id.editUserTitleTextView),
                (RelativeLayout) root.findViewById(R.id.aboutRow),
                (TextView) root.findViewById(R.id.photosLabelTextView),
                (TextView) root.findViewById(R.id.aboutTextView),
                (RecyclerView) root.findViewById(R.id.userDetailsRecyclerView),
                (UserPhotoView) root.findViewById(R.id.userPhotoView1),
                (UserPhotoView) root.findViewById(R.id.userPhotoView2),
                (UserPhotoView) root.findViewById(R.id.userPhotoView3),
                (UserPhotoView) root.findViewById(R.id.userPhotoView4),
                (UserPhotoView) root.findViewById(R.id.userPhotoView5),
                (UserPhotoView) root.findViewById(R.id.userPhotoView6),
                (UserPhotoView) root.findViewById(R.id.userPhotoView7),
                (UserPhotoView) root.findViewById(R.id.userPhotoView8),
                (UserPhotoView) root.findViewById(R.id.userPhotoView9),
                (TextView) root.findViewById(R.id.detailsLabelTextView));
        return new EditUserActivityBinding(root, content);
    }
}
