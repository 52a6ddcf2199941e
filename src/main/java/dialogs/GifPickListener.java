package dialogs;

import com.talnofen.vanillapp.model.giphy.GiphyGIF;

/**
 * Receives the GIF tapped in a GIF list.
 */
public interface GifPickListener {
    void onGifPicked(GiphyGIF gif);
}
