package dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.lyft.android.scissors.CropView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.DispatchingClickListener;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.HomeActivityHolder;

import app.clicks.ClickDispatcher;

/**
 * Crops the chosen photo before it becomes the profile photo. Rotate turns it (ClickDispatcher
 * kind 12); confirm (binding.j) crops and uploads it through DispatchingClickListener, which hides
 * the crop controls while the upload runs.
 */
public final class CropPhotoDialog extends Dialog {
    public final HomeActivityHolder listener;
    public final Binding binding;

    public CropPhotoDialog(HomeActivity activity, Bitmap photo, HomeActivityHolder listener) {
        super(activity, R.style.CustomDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_crop_photo);
        this.binding = new Binding(this);
        binding.cropView.setImageBitmap(photo);
        binding.rotateButton.setOnClickListener(new ClickDispatcher(binding.cropView, 12));
        binding.j.setOnClickListener(new DispatchingClickListener(binding.container, binding.cropView, this, 4));
    }

    /** Views of dialog_crop_photo: j is the confirm button. */
    public static final class Binding {
        public final RelativeLayout container;
        public final CropView cropView;
        public final MaterialButton rotateButton;
        public final MaterialButton j;

        Binding(Dialog dialog) {
            this.container = dialog.findViewById(R.id.cropContainerRelLay);
            this.cropView = dialog.findViewById(R.id.cropView);
            this.rotateButton = dialog.findViewById(R.id.rotateButton);
            this.j = dialog.findViewById(R.id.cropConfirmButton);
        }
    }
}
