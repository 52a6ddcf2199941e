/*
 * GIF picker whose views are built in onCreate. A two-column grid shows the gifs list through
 * BlockedUserGifAdapter, which receives this dialog as its GifPickListener. Results arrive through
 * showResults, which refills that same list in place. A tapped GIF comes back through onGifPicked
 * and is passed on to ActionClickListener case 17.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.giphy.GiphyGIF;
import com.talnofen.vanillapp.view.activity.DispatchingClickListener;
import com.talnofen.vanillapp.view.activity.UserConversationCallbacks;

import java.util.ArrayList;
import java.util.List;

import app.ui.feedback.ActionClickListener;
import ui.adapter.BlockedUserGifAdapter;

/**
 * GIF picker of the chat: shows trending GIFs, searches Giphy, and sends the tapped GIF through
 * the conversation callbacks (ActionClickListener case 17).
 */
public final class GifSearchDialog extends Dialog implements GifPickListener {
    public final UserConversationCallbacks callbacks;
    /**
     * Final and handed to the adapter, so it is only ever cleared and refilled, never replaced.
     */
    public final List<GiphyGIF> gifs = new ArrayList<>();
    public BlockedUserGifAdapter adapter;
    public EditText searchEditText;
    public RecyclerView gifRecyclerView;

    public GifSearchDialog(Context context, UserConversationCallbacks callbacks) {
        super(context, R.style.CustomDialog);
        this.callbacks = callbacks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gif_search);
        RelativeLayout container = findViewById(R.id.gifSearchContainer);
        searchEditText = findViewById(R.id.gifSearchEditText);
        ImageButton searchButton = findViewById(R.id.gifSearchButton);
        gifRecyclerView = findViewById(R.id.gifRecyclerView);
        gifRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new BlockedUserGifAdapter(getContext(), gifs, this, 1);
        gifRecyclerView.setAdapter(adapter);
        searchButton.setOnClickListener(new DispatchingClickListener(this, searchEditText, container, 3));
    }

    /**
     * Null results leave the list empty. If this runs before onCreate, adapter is still null, so
     * the list is filled without a notify and the adapter built later starts from it.
     */
    public void showResults(List<GiphyGIF> results) {
        gifs.clear();
        if (results != null) {
            gifs.addAll(results);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGifPicked(GiphyGIF gif) {
        // The listener is invoked directly with a null view, since there is no click event here.
        new ActionClickListener(17, this, gif).onClick(null);
    }
}
