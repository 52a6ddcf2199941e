/*
 * Inflates a small layout holding a translate icon and a progress spinner, checks that both
 * children exist and keeps them in a binding object. bind() then shows the icon, the spinner or
 * neither, depending on a Translatable's state. Click listeners set on this view are routed to the
 * icon, not to the whole layout.
 */
package com.talnofen.vanillapp.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.Translatable;

public final class TranslateButton extends RelativeLayout {
    public final w9_2 binding;

    
    public TranslateButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot false and then calling addView makes the inflated root a
        // child of this layout, so the XML sits one level below this view.
        View view = LayoutInflater.from(context).inflate(
                R.layout.translate_button_view, this, false);
        this.addView(view);


        // id_pro holds the id currently being looked up, and id carries the one that failed to the
        // error message.
        int id;
        int id_pro = R.id.translateIcon;
        ImageView translateIcon = (ImageView) ViewBindings.findChildViewById(view, id_pro);
        if (translateIcon != null) {
            id_pro = R.id.translationProgressView;
            SpinKitView translationProgressView = (SpinKitView) ViewBindings.findChildViewById(view, id_pro);
            if (translationProgressView != null) {
                binding = new w9_2((RelativeLayout) view, translateIcon, translationProgressView, 3);
                return;
            }
            id = id_pro;
        } else {
            id = id_pro;
        }

        // Reached only when a lookup returned null. If the spinner is missing, for example, id is
        // R.id.translationProgressView and the exception names that resource.
        String resouceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resouceName));
    }

    public final void bind(Translatable translatable) {
        // A null Translatable, or one that is not translatable, hides the whole button with GONE,
        // so it takes no layout space.
        if (translatable != null && translatable.isTranslatable()) {
            this.setVisibility(View.VISIBLE);
            ImageView translateIcon;
            SpinKitView translationProgressView;
            // Three states: while translating only the spinner shows; once the translation is
            // shown neither the icon nor the spinner shows; otherwise only the icon shows.
            if (translatable.isTranslating()) {
                translateIcon = (ImageView) this.binding.X;
                translateIcon.setVisibility(View.GONE);
                translationProgressView = (SpinKitView) this.binding.Y;
                translationProgressView.setVisibility(View.VISIBLE);
            } else {
                if (translatable.isShowingTranslated()) {
                    translateIcon = (ImageView) this.binding.X;
                    translateIcon.setVisibility(View.GONE);
                } else {
                    translateIcon = (ImageView) this.binding.X;
                    translateIcon.setVisibility(View.VISIBLE);
                }

                translationProgressView = (SpinKitView) this.binding.Y;
                translationProgressView.setVisibility(View.GONE);
            }

            ImageView imageTranslate = (ImageView) this.binding.X;
            Context context = this.getContext();
            // The tint is red after a failed translation and the primary color otherwise. It is
            // set even when the icon is hidden, so it is already correct when the icon reappears.
            imageTranslate.setColorFilter(ContextCompat.getColor(context, translatable.isTranslateFailed() ? R.color.red : R.color.colorPrimary));
        } else {
            this.setVisibility(View.GONE);
        }
    }

    /**
     * Only the icon receives the listener, so taps elsewhere in the layout do nothing, and while
     * the icon is GONE no click can fire.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ((ImageView) this.binding.X).setOnClickListener(listener);
    }
}
