package app.bridge2;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * View binding of layout profile_detail_object_layout, one row of the edit-profile detail list:
 * firstView the chosen value, secondView the detail's name, thirdView the edit icon.
 */
public final class LanguageBinding {
    public final LinearLayout root;
    public final AppCompatTextView firstView;
    public final AppCompatTextView secondView;
    public final AppCompatImageView thirdView;

    public LanguageBinding(LinearLayout root, AppCompatTextView detailInformationTextView, AppCompatTextView detailTitleTextView,
            AppCompatImageView editDetailImageView, int kind) {
        this.root = root;
        this.firstView = detailInformationTextView;
        this.secondView = detailTitleTextView;
        this.thirdView = editDetailImageView;
    }
}
