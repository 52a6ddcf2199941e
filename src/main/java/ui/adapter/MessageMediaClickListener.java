/*
 * Handles a click on a chat message's media by opening a full-screen image viewer on the media
 * URL. An overlay shows who sent the message and when. Each image is loaded through Glide with
 * AppHelper.buildAuthenticatedUrl, using the host adapter's context. Nothing happens while the
 * media is still uploading or when isOwn is true.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;

import app.events.AppHelper;
import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.StfalconImageViewer;
import dialog.MessageInfoDialog;
import formatting.DateFormatter;

public final class MessageMediaClickListener implements View.OnClickListener {
   public final Message message;
   public final boolean isOwn;
   public final MessageAdapter host;

   public MessageMediaClickListener(Message message, boolean isOwn, MessageAdapter host) {
      this.message = message;
      this.isOwn = isOwn;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      Message message = this.message;
      CommonUtils.checkParameterNotNull(message, "$message");
      MessageAdapter host = this.host;
      CommonUtils.checkParameterNotNull(host, "this$0");
      // This guard runs before any other work, so such clicks have no effect.
      if (message.isUploadingMedia() || this.isOwn) {
         return;
      }

      ArrayList<String> list = new ArrayList<>();
      String mediaURL = message.getMediaURL();
      // A missing URL still yields a one-item list, holding "".
      if (mediaURL == null) {
         mediaURL = "";
      }

      list.add(mediaURL);
      Context context = host.context;
      MessageInfoDialog infoView = new MessageInfoDialog(context);
      String userId = message.getUserId();
      // The sender id must be non-null and numeric, since parseInt throws on a value like "abc".
      CommonUtils.requireNonNull(userId);
      String sender;
      // Sender label: with currentUserId 5, a message from "5" shows the localized "you", and any
      // other id shows the host's conversationId.
      if (Integer.parseInt(userId) != host.currentUserId) {
         sender = host.conversationId;
      } else {
         sender = context.getResources().getString(R.string.you);
         CommonUtils.checkNamedNotNull(sender, "context.resources.getStr\u2026                        )");
      }

      String date = DateFormatter.formatDate(context, message.getCreatedAt());
      infoView.setSender(sender);
      infoView.setDate(date);
      // The media is loaded with the session's authorization, like every other media URL.
      new StfalconImageViewer.Builder<String>(context, list,
              (imageView, url) -> Glide.with(host.context).load(AppHelper.buildAuthenticatedUrl(host.context, url)).into(imageView))
              .withOverlayView(infoView)
              .show();
   }
}
