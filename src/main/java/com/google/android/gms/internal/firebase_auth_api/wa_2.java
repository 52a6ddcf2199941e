package com.google.android.gms.internal.firebase_auth_api;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

/**
 * View colour helpers.
 */
public final class wa_2 {

    private wa_2() {
    }

    /**
     * Sets the background colour of card from the colour resource colorResId.
     */
    public static void g(MaterialCardView card, int colorResId) {
        card.setCardBackgroundColor(ContextCompat.getColor(card.getContext(), colorResId));
    }
}
