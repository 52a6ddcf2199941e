package com.talnofen.vanillapp.view.activity;

import dialog.DialogCallback;

/**
 * Stores the activity and mode given at construction; both are final.
 */
public final class BoundCallback implements DialogCallback {
    public final int mode;
    public final g.o_2 activity;

    public BoundCallback(g.o_2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
