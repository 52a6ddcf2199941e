/*
 * A RecyclerView adapter that runs in one of two modes, fixed by the viewType given to the
 * constructor: 0 lists blocked users, with a username, a round photo and an unblock button, and
 * any other value lists Giphy GIFs. The single items list is cast to UserBlock or GiphyGIF by that
 * mode, so its contents must match the mode. onCreateViewHolder inflates the layout for the mode,
 * and onBindViewHolder casts the holder back to the matching holder class. The per-item type
 * argument RecyclerView passes in is ignored.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.giphy.GiphyGIF;
import com.talnofen.vanillapp.model.giphy.GiphyGIFImage;
import com.talnofen.vanillapp.model.giphy.GiphyGIFImages;
import com.talnofen.vanillapp.model.relation.UserBlock;

import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class BlockedUserGifAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
   public final int viewType;
   public final List items;
   public final Context context;
   public final Object callback;

   public BlockedUserGifAdapter(Context context, List items, Object handler, int viewType) {
      this.viewType = viewType;
      this.context = context;
      this.items = items;
      this.callback = handler;
   }

   @Override
   public int getItemCount() {
      // Both branches return the list size, so the count is the same in either mode.
      switch(this.viewType) {
      case 0:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   @Override
   public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
      switch(this.viewType) {
      case 0:
         BlockedUserViewHolder holder = (BlockedUserViewHolder)viewHolder;
         UserBlock block = (UserBlock)this.items.get(position);
         String username = block.getUsername();
         String profilePhotoURL = block.getProfilePhotoURL();
         holder.usernameView.setText(username);
         // A null URL becomes "" so the comparisons below cannot throw. Both "" and the literal
         // text "null" fall back to the bundled no_photo drawable.
         if (profilePhotoURL == null) {
            profilePhotoURL = "";
         }

         ImageView photoView = holder.photoView;
         if (!profilePhotoURL.equals("") && !profilePhotoURL.equals("null")) {
            (Glide.with(this.context).load(AppHelper.buildAuthenticatedUrl(this.context, profilePhotoURL)).circleCrop()).into(photoView);
         } else {
            (Glide.with(this.context).load(R.drawable.no_photo).circleCrop()).into(photoView);
         }

         // The handler gets the adapter, the block and the position as it was at bind time, with
         // action code 2.
         holder.unblockButton.setOnClickListener(new ClickHandler(this, block, position, 2));
         return;
      default:
         GifViewHolder gifHolder = (GifViewHolder)viewHolder;
         // This holder is excluded from recycling, so each GIF row keeps its own view.
         gifHolder.setIsRecyclable(false);
         ImageView gifImageView = gifHolder.gifImageView;
         GiphyGIF gif = (GiphyGIF)this.items.get(position);
         GiphyGIFImages images = gif.getGiphyGIFImages();
         if (images != null) {
            GiphyGIFImage original = images.getOriginal();
            GiphyGIFImage fixed = images.getFixed();
            // Both renditions must be present, but only the fixed one's URL is loaded. If either
            // is missing, the row gets no image and no click listener.
            if (original != null && fixed != null) {
               try {
                  gifImageView.setOnClickListener(new ActionClickListener(4, this, gif));
                  (Glide.with(this.context).asGif().load(fixed.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(gifImageView);
               } catch (Exception ex) {
                  // A failure while loading is only printed, and the row stays without a GIF.
                  ex.printStackTrace();
               }
            }
         }
      }
   }

   @Override
   public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int itemViewType) {
      // The mode comes from the field, not from itemViewType.
      switch(this.viewType) {
      case 0:
         View blockedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_user_object_layout, parent, false);
         return new BlockedUserViewHolder(blockedView);
      default:
      }

      View gifView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_object_layout, parent, false);
      return new GifViewHolder(gifView);
   }
}
