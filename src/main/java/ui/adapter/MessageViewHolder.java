/*
 * Holds the views of one chat message row and chooses which ones to look up from the adapter's
 * viewType at construction time. Types 501 to 505 and 601 to 605 map to the same views, text,
 * media, location, GIF and audio, and the 6xx types other than 606 also look up a sender image.
 * Any field not looked up for the type stays null, so the code that binds the row must only touch
 * views that match the type. For example, 502 looks up the media image and the remaining-time
 * views, and 505 looks up the audio views.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.TranslateButton;

public final class MessageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final RelativeLayout rootView;
    public final TextView dateView;
    /**
     * These fields are not final because each one is set only for some view types.
     */
    public ImageView senderImage;
    public final ViewGroup frameLayout;
    public TextView messageView;
    public TextView showOriginalView;
    public ImageView mediaImage;
    public ImageView gifImage;
    public ImageView playPauseIcon;
    public TextView audioInfoView;
    public RelativeLayout locationLayout;
    public MapView locationMap;
    public ViewGroup remainingTimeLayout;
    public TextView remainingTimeView;
    public TranslateButton translateButton;
    public ViewGroup storyCard;
    public ImageView storyPreview;
    public TextView storyExpiredView;

    public MessageViewHolder(MessageAdapter adapter, View view) {
        super(view);
        this.rootView = (RelativeLayout)view.findViewById(R.id.messageRootView);
        this.dateView = (TextView)view.findViewById(R.id.dateTextView);
        // The type is read from the adapter's field, not passed in, so that field must hold the
        // row's type when the holder is built.
        int viewType = adapter.viewType;
        // Only 601, 602, 603, 604, 605 and 607 have a sender image, so 5xx types leave it null.
        if (kotlin.collections.SetsKt.setOf(new Integer[]{601, 602, 603, 604, 605, 607}).contains(viewType)) {
            this.senderImage = (ImageView)view.findViewById(R.id.senderMessageImageView);
        }

        this.frameLayout = (ViewGroup)view.findViewById(R.id.messageFrameLayout);
        // 501/601 fall through to the text views, 505/605 break out to the audio views
        audioViews: {
            switch(viewType) {
            case 501:
                // Breaking out of the switch falls through to the text view lookups.
                break;
            case 502:
                this.mediaImage = (ImageView)view.findViewById(R.id.simpleMediaImage);
                this.remainingTimeLayout = (ViewGroup)view.findViewById(R.id.remainingTimeLayout);
                this.remainingTimeView = (TextView)view.findViewById(R.id.remainingTimeTextView);
                // Returns early, skipping the text and audio lookups.
                return;
            case 503:
                this.locationLayout = (RelativeLayout)view.findViewById(R.id.locationParentView);
                this.locationMap = (MapView)view.findViewById(R.id.locationPreview);
                return;
            case 504:
                this.gifImage = (ImageView)view.findViewById(R.id.gifImageView);
                return;
            case 505:
                break audioViews;
            // The 6xx types repeat the 5xx cases. Any other value, such as 506 or 607, returns
            // here with only the root, date and frame views set, plus the sender image for 607.
            default:
                switch(viewType) {
                case 601:
                    break;
                case 602:
                    this.mediaImage = (ImageView)view.findViewById(R.id.simpleMediaImage);
                    this.remainingTimeLayout = (ViewGroup)view.findViewById(R.id.remainingTimeLayout);
                    this.remainingTimeView = (TextView)view.findViewById(R.id.remainingTimeTextView);
                    return;
                case 603:
                    this.locationLayout = (RelativeLayout)view.findViewById(R.id.locationParentView);
                    this.locationMap = (MapView)view.findViewById(R.id.locationPreview);
                    return;
                case 604:
                    this.gifImage = (ImageView)view.findViewById(R.id.gifImageView);
                    return;
                case 605:
                    break audioViews;
                default:
                    return;
                }
            }

            // Only 501 and 601 reach these lookups.
            this.messageView = (TextView)view.findViewById(R.id.messageTextView);
            this.showOriginalView = (TextView)view.findViewById(R.id.showOriginalTextView);
            this.translateButton = (TranslateButton)view.findViewById(R.id.translateButton);
            this.storyCard = (ViewGroup)view.findViewById(R.id.userStoryCardView);
            this.storyPreview = (ImageView)view.findViewById(R.id.userStoryPreviewImageView);
            this.storyExpiredView = (TextView)view.findViewById(R.id.userStoryExpiredText);
            return;
        }

        // Only 505 and 605 reach this point, and the remaining-time views are shared with the 502
        // and 602 media rows.
        this.playPauseIcon = (ImageView)view.findViewById(R.id.playPauseIcon);
        this.audioInfoView = (TextView)view.findViewById(R.id.audioMessageInfoTextView);
        this.remainingTimeLayout = (ViewGroup)view.findViewById(R.id.remainingTimeLayout);
        this.remainingTimeView = (TextView)view.findViewById(R.id.remainingTimeTextView);
    }
}
