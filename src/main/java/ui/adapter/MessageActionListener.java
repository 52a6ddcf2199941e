/*
 * Routes a tap on a conversation message to one behaviour picked by the integer action: showing a
 * location map, previewing a GIF, toggling voice playback, passing the sender id to ma_2.u,
 * translating, restoring the original text, or opening a story. Most branches reach the hosting
 * UserConversationActivity through the adapter's translationListener and do nothing when it is
 * null. Voice playback keeps its state on that activity in audioPlayer, isAudioPlaying and
 * playingMessageId, so all listeners of one conversation share a single player and a single
 * playing id.
 */
package ui.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.compose.animation.core.g0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.model.user.story.MultipleUserStory;
import com.talnofen.vanillapp.model.user.story.UserStory;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.UserConversationCallbacks;
import com.talnofen.vanillapp.view.activity.ConversationAudioRunnable;
import com.talnofen.vanillapp.view.activity.UserConversationActivity;
import com.talnofen.vanillapp.view.dialogfragment.UserStoriesDialog;
import com.talnofen.vanillapp.view.fragment.SendLocationMapFragment;

import app.audio2.AudioPlayer;
import app.audio2.MediaCompletionListener;
import app.audio2.MediaPreparedListener;
import dialogs.GifPreviewDialog;
import app.events.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Click handler shared by the message views; {@code action} selects what a click does.
 */
public final class MessageActionListener implements View.OnClickListener {

  /**
   * Action codes: 0 location, 1 GIF, 2 voice, 3 sender id, 4 translate, 5 show original, any other
   * value story.
   */
  public final int action;
  public final Message message;
  public final MessageAdapter adapter;

  public MessageActionListener(final Message message, final MessageAdapter adapter, final int action) {
    super();
    this.action = action;
    this.message = message;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(final View view) {
    final int action = this.action;
    final MessageAdapter adapter = this.adapter;
    final Message message = this.message;
    switch (action) {
      case 0:
        CommonUtils.checkParameterNotNull(message, "$message");
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        CommonUtils.checkParameterNotNull(view, "view");
        // Opens the shared location in a full-screen map dialog
        if (message.getLatitude() != null && message.getLongitude() != null) {
          // The view stays disabled for 1500 ms so a quick second tap is not delivered and cannot
          // open a second map dialog while the first is appearing.
          view.setEnabled(false);
          final Context context = adapter.context;
          final Looper mainLooper = context.getMainLooper();
          new Handler(mainLooper).postDelayed(() -> view.setEnabled(true), 1500L);
          final SendLocationMapFragment mapFragment = new SendLocationMapFragment(null);
          final Bundle bundle = new Bundle();
          bundle.putInt("intent_case", 2);
          final Double latitude = message.getLatitude();
          CommonUtils.requireNonNull(latitude);
          bundle.putDouble("latitude", latitude);
          final Double longitude = message.getLongitude();
          CommonUtils.requireNonNull(longitude);
          bundle.putDouble("longitude", longitude);
          mapFragment.setArguments(bundle);
          // Style 1 is DialogFragment.STYLE_NO_TITLE, combined here with a full-screen theme.
          mapFragment.setStyle(1, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
          // The adapter's context must be a FragmentActivity, otherwise this cast throws.
          final FragmentActivity fragmentActivity = (FragmentActivity) context;
          mapFragment.show(fragmentActivity.getSupportFragmentManager(), "map_dialog");
          final FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
          // Runs the pending show transaction at once instead of on a later main-loop pass.
          fragmentManager.executePendingTransactions();
        }
        return;
      case 1: {
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        CommonUtils.checkParameterNotNull(message, "$message");
        final UserConversationCallbacks translationListener = adapter.translationListener;
        if (translationListener != null) {
          final String gifOriginalURL = message.getGifOriginalURL();
          final UserConversationActivity activity = translationListener.activity;
          // A message without an original GIF URL does nothing on tap.
          if (gifOriginalURL != null) {
            new GifPreviewDialog(activity, gifOriginalURL).show();
          }
        }
        return;
      }
      case 2:
        CommonUtils.checkParameterNotNull(message, "$message");
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        // Toggles playback of the voice message
        if (message.isDelivered() && message.getMediaURL() != null) {
          final UserConversationCallbacks translationListener = adapter.translationListener;
          if (translationListener != null) {
            final int messageId = message.getMessageId();
            final String mediaURL = message.getMediaURL();
            CommonUtils.requireNonNull(mediaURL);
            // The stored media path is turned into a full URL by AppHelper.buildMediaUrl; a null
            // result skips starting the player below.
            final String mediaUrl = AppHelper.buildMediaUrl(mediaURL);
            final UserConversationActivity activity = translationListener.activity;
            // The player wrapper is created on the first voice tap and then reused by the
            // activity.
            if (activity.audioPlayer == null) {
              activity.audioPlayer = new AudioPlayer(activity);
            }
            // If something is playing, its row is first switched back to not playing. Tapping the
            // same message again stops it: with id 7 playing, tapping 7 releases the player and
            // returns, while tapping 9 falls through and starts 9.
            if (activity.isAudioPlaying) {
              final MessageAdapter messageAdapter = activity.messageAdapter;
              if (messageAdapter != null) {
                messageAdapter.setAudioPlaying(activity.playingMessageId, false);
              }
              if (activity.playingMessageId == messageId) {
                final AudioPlayer audioPlayer = activity.audioPlayer;
                if (audioPlayer != null) {
                  audioPlayer.release();
                }
                activity.isAudioPlaying = false;
                return;
              }
            }
            // The state is recorded before the player starts, so the next tap sees this message as
            // the one playing.
            activity.isAudioPlaying = true;
            activity.playingMessageId = messageId;
            if (mediaUrl != null) {
              final AudioManager audioManager = activity.audioManager;
              if (audioManager == null) {
                CommonUtils.throwUninitialized("audioManager");
                throw null;
              }
              // 3 is AudioManager.STREAM_MUSIC; at zero music volume a volume_up hint is shown,
              // but playback still goes ahead.
              if (audioManager.getStreamVolume(3) == 0) {
                u5_2.l(activity, R.string.volume_up);
              }
              final AudioPlayer audioPlayer = activity.audioPlayer;
              if (audioPlayer != null) {
                // The same runnable type serves as the prepared callback (code 5) and the
                // completion callback (code 6) for this message id.
                final ConversationAudioRunnable preparedRunnable = new ConversationAudioRunnable(activity, messageId, 5);
                final ConversationAudioRunnable completionRunnable = new ConversationAudioRunnable(activity, messageId, 6);
                final Context playerContext = audioPlayer.context;
                // Any earlier MediaPlayer is released and a fresh one created, so setDataSource is
                // always called on a player in the idle state that MediaPlayer requires.
                if (audioPlayer.player == null) {
                  audioPlayer.player = new MediaPlayer();
                } else {
                  audioPlayer.release();
                  audioPlayer.player = new MediaPlayer();
                }
                try {
                  final MediaPlayer player = audioPlayer.player;
                  if (player != null) {
                    player.setAudioStreamType(3);
                  }
                  final MediaPlayer player2 = audioPlayer.player;
                  if (player2 != null) {
                    final Uri parse = Uri.parse(mediaUrl);
                    CommonUtils.checkParameterNotNull(playerContext, "context");
                    // The media request carries the stored token as a Bearer Authorization header,
                    // read from AppPreferences on every playback.
                    final HashMap hashMap = new HashMap<String, String>();
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Bearer ");
                    sb.append(AppPreferences.getToken(playerContext));
                    hashMap.put("Authorization", sb.toString());
                    player2.setDataSource(playerContext, parse, hashMap);
                  }
                  final MediaPlayer player3 = audioPlayer.player;
                  if (player3 != null) {
                    // prepareAsync returns at once; the prepared and completion listeners are
                    // attached right after it.
                    player3.prepareAsync();
                  }
                  final MediaPlayer player4 = audioPlayer.player;
                  if (player4 != null) {
                    player4.setOnPreparedListener(new MediaPreparedListener(audioPlayer, preparedRunnable));
                  }
                  final MediaPlayer player5 = audioPlayer.player;
                  if (player5 != null) {
                    player5.setOnCompletionListener(new MediaCompletionListener(completionRunnable));
                  }
                } catch (final Exception exception) {
                  exception.printStackTrace();
                  // On a data-source or preparation error the playing flag is cleared, while
                  // playingMessageId still holds the failed id.
                  activity.isAudioPlaying = false;
                }
              }
            }
          }
        }
        return;
      case 3:
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        CommonUtils.checkParameterNotNull(message, "$message");
        try {
          final Context context = adapter.context;
          final String userId = message.getUserId();
          CommonUtils.requireNonNull(userId);
          // The sender id is stored as a string; a non-numeric value throws NumberFormatException,
          // which is printed and swallowed along with any other failure here.
          ma_2.u(context, Integer.parseInt(userId), true);
        } catch (final Exception exception) {
          exception.printStackTrace();
        }
        return;
      case 4:
        CommonUtils.checkParameterNotNull(message, "$message");
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        // A message that is already being translated is not sent for translation again.
        if (!message.isTranslating()) {
          final UserConversationCallbacks translationListener = adapter.translationListener;
          if (translationListener != null) {
            translationListener.translateMessage(message);
          }
        }
        return;
      case 5:
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        CommonUtils.checkParameterNotNull(message, "$message");
        // Restores the untranslated text for this message id through the adapter.
        adapter.showOriginal(message.getMessageId());
        return;
      default: {
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        CommonUtils.checkParameterNotNull(message, "$message");
        final UserConversationCallbacks translationListener = adapter.translationListener;
        if (translationListener != null) {
          final UserStory userStory = message.getUserStory();
          CommonUtils.requireNonNull(userStory);
          final int userId = userStory.getUserId();
          // The story owner's id is compared as a string with the partner id held statically on
          // UserConversationActivity; a match takes the partner's name and photo from the
          // activity, otherwise the signed-in user's from AppPreferences.
          final boolean isPartnerStory = CommonUtils.equalsNullSafe(String.valueOf(userStory.getUserId()),
              UserConversationActivity.receiverUserId);
          final UserConversationActivity activity = translationListener.activity;
          final String username = isPartnerStory ? activity.receiverUsername : AppPreferences.getUsername(activity);
          final String photoUrl;
          if (CommonUtils.equalsNullSafe(String.valueOf(userStory.getUserId()),
              UserConversationActivity.receiverUserId)) {
            photoUrl = activity.receiverProfilePhotoUrl;
          } else {
            photoUrl = AppPreferences.getProfilePhotoUrl(activity);
          }
          // The dialog takes a list of users, each with a list of stories, so the single story is
          // wrapped twice and the dialog opens at index 0.
          final ArrayList stories = new ArrayList(Arrays.asList(new UserStory[]{userStory}));
          final ArrayList userStories = new ArrayList(Arrays.asList(new MultipleUserStory[]{new MultipleUserStory(userId, username, photoUrl, stories)}));
          final g0_2 callbacks = new g0_2(activity, 0);
          // The dialog is kept on the activity as userStoriesDialog before being shown under the
          // tag USER_STORY_DG.
          final UserStoriesDialog dialog = activity.userStoriesDialog = new UserStoriesDialog(userStories, 0, callbacks);
          final FragmentManager fragmentManager = activity.getSupportFragmentManager();
          CommonUtils.checkNamedNotNull(fragmentManager, "supportFragmentManager");
          dialog.show(fragmentManager, "USER_STORY_DG");
        }
        return;
      }
    }
  }

  /**
   * Stores the same three fields as the first constructor; only the parameter order differs.
   */
  public MessageActionListener(final MessageAdapter adapter, final Message message, final int action) {
    super();
    this.action = action;
    this.adapter = adapter;
    this.message = message;
  }
}
