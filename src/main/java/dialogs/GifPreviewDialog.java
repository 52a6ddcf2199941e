/*
 * Full-screen dialog that builds its view only in onCreate, so binding stays null until the dialog
 * is first shown. Glide loads gifUrl as an animated GIF into the image view. A click on the root
 * layout runs ClickDispatcher kind 9 and then dismisses the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talnofen.vanillapp.R;

import app.clicks.ClickDispatcher;

/**
 * Shows one GIF of the chat at full size; a tap outside the GIF closes it.
 */
public final class GifPreviewDialog extends Dialog {
    public final String gifUrl;
    public Binding binding;

    /**
     * c is the GIF view and d the container around it.
     */
    public static final class Binding {
        public final RelativeLayout root;
        public final ImageView c;
        public final RelativeLayout d;

        Binding(View view) {
            this.root = (RelativeLayout) view;
            this.c = view.findViewById(R.id.gifPreviewImageView);
            this.d = view.findViewById(R.id.gifPreviewContainer);
        }
    }

    public GifPreviewDialog(Context context, String gifUrl) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.gifUrl = gifUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view inflated without a parent loses the layout params of its XML root, so
        // setContentView below supplies MATCH_PARENT for both sides.
        View view = getLayoutInflater().inflate(R.layout.dialog_gif_preview, null, false);
        binding = new Binding(view);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk, so
        // reopening the same URL can skip the network.
        Glide.with(getContext()).asGif().load(gifUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.c);
        binding.root.setOnClickListener(v -> {
            new ClickDispatcher(this, 9).onClick(v);
            dismiss();
        });
    }
}
