/*
 * Keeps references to the views of one screen layout, filled by one of two constructors that pass
 * different widget sets into the same fields. The first constructor supplies text-input fields and
 * layouts in the places where the second supplies story media views. For that reason, fields such
 * as progressBar, mediaRow, thumbnail, playerRow and playerView are declared with the nearest
 * common type, View or ViewGroup. Callers must know which constructor built the object before
 * casting any of these fields to a narrower type.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jaldarix.multiprogressbar.MultiProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PostEditorBinding {
  /**
   * Receives a MaterialButton from the first constructor and an AppCompatTextView from the second;
   * both are TextView subclasses.
   */
  public final TextView title;

  public final MaterialButton sendButton;

  /**
   * Typed as Object because one constructor passes a MaterialButton and the other the story
   * owner's avatar view. Cast according to the constructor used.
   */
  public final Object payload;

  public final TextView timestamp;

  /**
   * Holds a MaterialButton in the first layout and an AppCompatImageButton in the second.
   */
  public final View progress;

  public final TextView likes;

  public final TextView comments;

  /**
   * Receives a TextInputEditText from the first constructor and an AppCompatTextView from the
   * second.
   */
  public final TextView shares;

  public final RelativeLayout mediaContainer;

  public final MaterialButton cancelButton;

  public final RelativeLayout inputRow;

  public final EditText input;

  public final RelativeLayout toolbar;

  public final View divider;

  /**
   * Holds a TextInputEditText from the first constructor, or the MultiProgressBar from the second.
   */
  public final View progressBar;

  public final ViewGroup mediaRow;

  public final View thumbnail;

  public final ViewGroup playerRow;

  public final View playerView;

  /**
   * Here divider and progressBar take TextInputEditText, while mediaRow, thumbnail, playerRow and
   * playerView take TextInputLayout.
   */
  public PostEditorBinding(RelativeLayout rootView, MaterialButton sendButton,
         MaterialButton cancelButton, MaterialButton title, MaterialButton payload,
         RelativeLayout mediaContainer, TextView timestamp, TextInputEditText shares,
         TextInputEditText input, TextInputLayout mediaRow, TextInputLayout thumbnail,
         TextInputEditText divider, TextInputLayout playerRow, RelativeLayout inputRow,
         TextInputEditText progressBar, TextInputLayout playerView, RelativeLayout toolbar,
         TextView likes, MaterialButton progress, TextView comments) {
    this.sendButton = sendButton;
    this.cancelButton = cancelButton;
    this.title = title;
    this.payload = payload;
    this.mediaContainer = mediaContainer;
    this.timestamp = timestamp;
    this.shares = shares;
    this.input = input;
    this.mediaRow = mediaRow;
    this.thumbnail = thumbnail;
    this.divider = divider;
    this.playerRow = playerRow;
    this.inputRow = inputRow;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.likes = likes;
    this.progress = progress;
    this.comments = comments;
  }

  /**
   * In this layout (the stories viewer) the media fields hold real media views: a MultiProgressBar,
   * a MaterialCardView, an image view and a PlayerView; payload is the owner's avatar.
   */
  public PostEditorBinding(RelativeLayout rootView, AppCompatTextView title,
         MaterialButton sendButton, View payload,
         TextView timestamp, AppCompatImageButton progress,
         AppCompatTextView likes, AppCompatTextView comments,
         AppCompatTextView shares, RelativeLayout mediaContainer,
         MaterialButton cancelButton, RelativeLayout inputRow,
         EditText input, RelativeLayout toolbar, AppCompatImageView divider,
         MultiProgressBar progressBar, MaterialCardView mediaRow,
         AppCompatImageView thumbnail, PlayerView playerRow,
         AppCompatTextView playerView) {
    this.title = title;
    this.sendButton = sendButton;
    this.payload = payload;
    this.timestamp = timestamp;
    this.progress = progress;
    this.likes = likes;
    this.comments = comments;
    this.shares = shares;
    this.mediaContainer = mediaContainer;
    this.cancelButton = cancelButton;
    this.inputRow = inputRow;
    this.input = input;
    this.toolbar = toolbar;
    // In this layout divider holds an image view instead of the text field passed by the first
    // constructor.
    this.divider = divider;
    this.progressBar = progressBar;
    this.mediaRow = mediaRow;
    this.thumbnail = thumbnail;
    this.playerRow = playerRow;
    this.playerView = playerView;
  }

}
