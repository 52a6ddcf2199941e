package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.lyft.android.scissors.CropView;
import com.talnofen.vanillapp.R;

import app.ui.feedback.ActionClickListener;

/**
 * Full-screen dialog that shows a picked photo in a square crop view; "use" hands the cropped
 * bitmap to the listener, "cancel" clears the crop view and closes.
 */
public final class CropDialog extends Dialog {
    /** The dialog has one state: showing the picture to crop. */
    public static final int DEFAULT_STATE = 0;

    /** Receives the cropped picture. */
    public interface Listener {
        void onCropped(Bitmap bitmap);
    }

    public final Listener listener;
    public final RelativeLayout cropContainer;
    public final CropView cropView;

    public CropDialog(Context context, Bitmap bitmap, Listener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.listener = listener;
        setContentView(R.layout.dialog_crop);
        this.cropContainer = findViewById(R.id.cropContainer);
        this.cropView = findViewById(R.id.cropView);
        this.cropView.setViewportRatio(1f);
        this.cropView.setImageBitmap(bitmap);
        MaterialButton cancelButton = findViewById(R.id.cropCancelButton);
        MaterialButton useButton = findViewById(R.id.cropUseButton);
        final ActionClickListener clearCrop = new ActionClickListener(18, this.cropContainer, this.cropView);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCrop.onClick(v);
                dismiss();
            }
        });
        useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cropped = cropView.crop();
                dismiss();
                if (cropped != null) {
                    CropDialog.this.listener.onCropped(cropped);
                }
            }
        });
    }
}
