/*
 * Holds the username label, profile photo and unblock button of one blocked-user list row, looked
 * up once from the row view so a RecyclerView adapter can rebind them without repeated view
 * searches.
 */
package ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.R;

public final class BlockedUserViewHolder extends RecyclerView.ViewHolder {

  public final TextView usernameView;
  public final ImageView photoView;
  public final Button unblockButton;

  public BlockedUserViewHolder(final View view) {
    super(view);
    this.usernameView = (TextView) view.findViewById(R.id.usernameTextView);
    this.photoView = (ImageView) view.findViewById(R.id.profilePhotoImageView);
    this.unblockButton = (Button) view.findViewById(R.id.unblockButton);
  }
}
