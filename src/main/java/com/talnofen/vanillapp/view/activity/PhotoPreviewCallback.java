package com.talnofen.vanillapp.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.v4_2;
import com.talnofen.vanillapp.util.CommonUtils;
import com.otaliastudios.cameraview.FileCallback;

import app.events.AppHelper;
import appcompat.CompatActivity;
import callbacks.ActivityCallback;
import imageloader.ImageViewLoader;

import java.io.File;

import n4.DiskCacheStrategy;

/**
 * One class backs three callbacks, each expecting a different owner. loadImage needs an
 * EditUserActivity and onFileReady a CameraActivity; any other owner gives a ClassCastException.
 */
public final class PhotoPreviewCallback implements ImageViewLoader, FileCallback, ActivityCallback {
    public final CompatActivity owner;

    public PhotoPreviewCallback(CompatActivity compatActivity) {
        this.owner = compatActivity;
    }

    @Override // imageloader.ImageViewLoader
    public final void loadImage(ImageView imageView, Object obj) {
        EditUserActivity this$0 = (EditUserActivity) this.owner;
        // obj must be a String. It goes through AppHelper.buildAuthenticatedUrl before loading.
        String it = (String) obj;
        String str = EditUserActivity.TAG;
        CommonUtils.checkParameterNotNull(this$0, "this$0");
        ((RequestBuilder) ((RequestBuilder) Glide.b(this$0).b(this$0).n(AppHelper.buildAuthenticatedUrl(this$0, it)).g()).f(DiskCacheStrategy.a)).B(imageView);
    }

    @Override // com.otaliastudios.cameraview.FileCallback
    public final void onFileReady(File file) {
        CameraActivity this$0 = (CameraActivity) this.owner;
        CommonUtils.checkParameterNotNull(this$0, "this$0");
        // mediaType is set to 1 before the existence check, so it changes even when no usable file
        // arrives.
        this$0.mediaType = 1;
        // A null or missing file leaves the preview untouched.
        if (file == null || !file.exists()) {
            return;
        }
        v4_2 cameraBinding = this$0.binding;
        if (cameraBinding == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        RelativeLayout relativeLayout = (RelativeLayout) cameraBinding.h;
        CommonUtils.checkNamedNotNull(relativeLayout, "binding.previewContainer");
        // 0 is View.VISIBLE. The video preview below gets 8 (View.GONE), so only the photo preview
        // shows.
        relativeLayout.setVisibility(0);
        v4_2 cameraBinding2 = this$0.binding;
        // The binding is re-read and checked before each use; an unset binding ends in a throw.
        if (cameraBinding2 == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        AppCompatImageView photoPreviewView = (AppCompatImageView) cameraBinding2.g;
        CommonUtils.checkNamedNotNull(photoPreviewView, "binding.photoPreviewView");
        photoPreviewView.setVisibility(0);
        v4_2 cameraBinding3 = this$0.binding;
        if (cameraBinding3 == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        VideoView videoView = (VideoView) cameraBinding3.k;
        CommonUtils.checkNamedNotNull(videoView, "binding.videoPreviewView");
        videoView.setVisibility(8);
        RequestManager requestManager = Glide.b(this$0).c(this$0);
        requestManager.getClass();
        Context context = requestManager.W;
        Glide glide = requestManager.V;
        // Loads the captured file as a Drawable into the photo preview view.
        RequestBuilder q = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) new RequestBuilder(glide, requestManager, Drawable.class, context).F(file).g()).f(DiskCacheStrategy.b)).q();
        v4_2 cameraBinding4 = this$0.binding;
        if (cameraBinding4 == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        q.B((AppCompatImageView) cameraBinding4.g);
    }
}
