package com.talnofen.vanillapp.view.activity;

import dialog.DialogCallback;

/**
 * Implements DialogCallback while carrying an AppCompatActivity and an int mode, both fixed at
 * construction; no methods are declared here.
 */
public final class BoundCallback implements DialogCallback {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public BoundCallback(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
