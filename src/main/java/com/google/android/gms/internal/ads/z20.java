/*
 * Holds login content views that the caller has already looked up and passes in. The constructor
 * stores each argument in a one-letter field, in argument order. It checks nothing, so a null
 * argument stays null. getRoot returns the content layout a, which is the view the activity shows.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import loading.LoadingProgressBarBinding;

/**
 * View binding of the login screen's content (the RelativeLayout with id content in
 * activity_main). MainActivity looks every view up and builds it in onCreate.
 */
public final class z20 implements ViewBinding {
    /** The content RelativeLayout itself. */
    public final RelativeLayout a;
    /**
     * b holds brandContainer, c the Facebook login view and d the Google login view.
     */
    public final RelativeLayout b;
    public final RelativeLayout c;
    public final RelativeLayout d;
    /**
     * e is the button that hides the retry overlay; f and g are the Facebook and Google icons.
     */
    public final MaterialButton e;
    public final ImageView f;
    public final ImageView g;
    /**
     * h is the loading overlay, i the login button and j the main buttons container.
     */
    public final LinearLayout h;
    public final MaterialButton i;
    public final LinearLayout j;
    /**
     * k wraps the progress bar in a LoadingProgressBarBinding rather than holding the view itself.
     */
    public final LoadingProgressBarBinding k;
    /**
     * l, m, n and o are the retry button, the error icon, the error text and the retry overlay; p
     * is the sign-up button.
     */
    public final MaterialButton l;
    public final AppCompatImageView m;
    public final AppCompatTextView n;
    public final LinearLayout o;
    public final MaterialButton p;

    /**
     * Arguments in layout order: content, brandContainer, facebookLoginView, googleLoginView,
     * hideRetryButton, icFacebook, icGoogle, loadingOverlayView, loginButton,
     * mainButtonsContainer, progressBar, retryButton, retryErrorIcon, retryErrorTextView,
     * retryOverlay, signUpButton.
     */
    public z20(RelativeLayout content, RelativeLayout brandContainer, RelativeLayout facebookLoginView,
               RelativeLayout googleLoginView, MaterialButton hideRetryButton, ImageView icFacebook,
               ImageView icGoogle, LinearLayout loadingOverlayView, MaterialButton loginButton,
               LinearLayout mainButtonsContainer, LoadingProgressBarBinding progressBar,
               MaterialButton retryButton, AppCompatImageView retryErrorIcon,
               AppCompatTextView retryErrorTextView, LinearLayout retryOverlay, MaterialButton signUpButton) {
        this.a = content;
        this.b = brandContainer;
        this.c = facebookLoginView;
        this.d = googleLoginView;
        this.e = hideRetryButton;
        this.f = icFacebook;
        this.g = icGoogle;
        this.h = loadingOverlayView;
        this.i = loginButton;
        this.j = mainButtonsContainer;
        this.k = progressBar;
        this.l = retryButton;
        this.m = retryErrorIcon;
        this.n = retryErrorTextView;
        this.o = retryOverlay;
        this.p = signUpButton;
    }

    /**
     * Callers that use the ViewBinding contract get the content layout a as the root.
     */
    @Override
    public View getRoot() {
        return a;
    }
}
