/*
 * Holds direct references to the child views of a list item so callers can reach them without
 * looking them up again. Two constructors fill the same final fields from two different view
 * hierarchies, one rooted in a LinearLayout and one in a CoordinatorLayout. Because of this, a
 * field can hold a different widget type depending on which constructor built the object. No view
 * is inflated or searched for here; the caller supplies every view already resolved.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.customview.TranslateButton;
import com.talnofen.vanillapp.customview.UserPhotoView;

import xyz.schwaab.avvylib.AvatarView;

public final class ChatListItemBinding {
  /**
   * Typed as ViewGroup so it can take either the LinearLayout root or the CoordinatorLayout root.
   */
  public final ViewGroup rootView;

  /**
   * Declared as View because the first constructor passes an ImageView and the second a
   * MaterialButton; cast it only once you know which constructor was used.
   */
  public final View avatar;

  public final View badge;

  public final AppCompatImageView photo;

  public final View likeButton;

  public final View actionButton;

  public final TextView name;

  public final RelativeLayout header;

  public final TextView time;

  public final TextView caption;

  public final View commentButton;

  public final View banner;

  public final ViewGroup footer;

  public final View icon;

  public final View counter;

  public final View menuButton;

  public final ViewGroup extraRow;

  public final View label;

  public final View hint;

  public final ViewGroup translateButton;

  public final TextView subtitle;

  /**
   * Builds from the LinearLayout-rooted hierarchy, with each parameter stored in the field of the
   * same name.
   */
  public ChatListItemBinding(LinearLayout rootView, RelativeLayout header, ImageView avatar,
         TextView name, ImageView badge, MaterialCardView actionButton, SocialTextView likeButton,
         SocialTextView commentButton, TextView time, AppCompatImageView photo, AvatarView banner,
         TextView caption, TextView subtitle, RelativeLayout footer, ImageView icon, TextView counter,
         AppCompatImageButton menuButton, LinearLayout extraRow, TextView label, TextView hint,
         TranslateButton translateButton) {
    this.rootView = rootView;
    this.header = header;
    this.avatar = avatar;
    this.name = name;
    this.badge = badge;
    this.actionButton = actionButton;
    this.likeButton = likeButton;
    this.commentButton = commentButton;
    this.time = time;
    this.photo = photo;
    this.banner = banner;
    this.caption = caption;
    this.subtitle = subtitle;
    this.footer = footer;
    this.icon = icon;
    this.counter = counter;
    this.menuButton = menuButton;
    this.extraRow = extraRow;
    this.label = label;
    this.hint = hint;
    this.translateButton = translateButton;
  }

  /**
   * Builds from the CoordinatorLayout-rooted hierarchy, where banner and the fields after it,
   * except subtitle, receive UserPhotoView instances.
   */
  public ChatListItemBinding(CoordinatorLayout rootView, MaterialButton avatar,
         MaterialButton badge, AppCompatImageView photo, ScrollView avvyContainer,
         MaterialButton likeButton, TextView name, RelativeLayout header,
         TextView time, TextView caption, RecyclerView commentButton,
         UserPhotoView banner, UserPhotoView footer, UserPhotoView icon,
         UserPhotoView counter, UserPhotoView menuButton, UserPhotoView extraRow,
         UserPhotoView label, UserPhotoView hint, UserPhotoView translateButton,
         TextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.photo = photo;
    // Here assignment does not follow parameter names: the ScrollView named avvyContainer goes
    // into likeButton, and the next line stores the likeButton parameter in actionButton.
    this.likeButton = avvyContainer;
    this.actionButton = likeButton;
    this.name = name;
    this.header = header;
    this.time = time;
    this.caption = caption;
    this.commentButton = commentButton;
    this.banner = banner;
    this.footer = footer;
    this.icon = icon;
    this.counter = counter;
    this.menuButton = menuButton;
    this.extraRow = extraRow;
    this.label = label;
    this.hint = hint;
    this.translateButton = translateButton;
    this.subtitle = subtitle;
  }

}
