package dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.q0_2;
import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.HomeActivity;

/**
 * Offers to add a profile photo. Choose opens the gallery through the activity; after an upload
 * HomeDataCallback shows the new photo and swaps skip for done. Both close the dialog and let the
 * activity go on with the profile.
 */
public final class ProfilePhotoDialog extends Dialog {
    public final HomeActivity activity;
    public q0_2 binding;

    public ProfilePhotoDialog(final HomeActivity activity) {
        super(activity, R.style.CustomDialog);
        this.activity = activity;
        setContentView(R.layout.dialog_profile_photo);
        setCancelable(false);
        this.binding = new q0_2(findViewById(android.R.id.content),
                (MaterialButton) findViewById(R.id.choosePhotoButton),
                (MaterialButton) findViewById(R.id.doneButton),
                (MaterialButton) findViewById(R.id.skipButton),
                (ImageView) findViewById(R.id.profilePictureImageView));
        binding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.pickProfilePhoto();
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.onProfilePhotoStepDone();
            }
        };
        binding.e.setOnClickListener(close);
        binding.h.setOnClickListener(close);
    }
}
