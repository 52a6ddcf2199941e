/*
 * Shows images with Glide for two screens through one object. As an image loader, it fetches a
 * remote picture through an authenticated URL into the given ImageView. As a CameraView file
 * callback, it shows the preview container and the photo view, hides the video view and loads the
 * captured file. The owner activity is fixed at construction and cast on every call.
 */
package com.talnofen.vanillapp.view.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talnofen.vanillapp.util.CommonUtils;
import com.otaliastudios.cameraview.FileCallback;

import app.events.AppHelper;
import imageloader.ImageViewLoader;

import java.io.File;

/**
 * One class backs two callbacks, each expecting a different owner. loadImage needs an
 * EditUserActivity and onFileReady a CameraActivity; any other owner gives a ClassCastException.
 */
public final class PhotoPreviewCallback implements ImageViewLoader, FileCallback {
    /**
     * Cast on each call rather than at construction, so a wrong owner fails only when the
     * mismatched callback actually fires.
     */
    public final AppCompatActivity owner;

    public PhotoPreviewCallback(AppCompatActivity compatActivity) {
        this.owner = compatActivity;
    }

    @Override // imageloader.ImageViewLoader
    public final void loadImage(ImageView imageView, Object obj) {
        EditUserActivity this$0 = (EditUserActivity) this.owner;
        String it = (String) obj;
        String str = EditUserActivity.TAG;
        CommonUtils.checkParameterNotNull(this$0, "this$0");
        // The string goes through AppHelper.buildAuthenticatedUrl before loading.
        // DiskCacheStrategy.ALL keeps both the fetched data and the transformed result on disk, so
        // the same image can load again from cache.
        Glide.with(this$0).load(AppHelper.buildAuthenticatedUrl(this$0, it)).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override // com.otaliastudios.cameraview.FileCallback
    public final void onFileReady(File file) {
        CameraActivity this$0 = (CameraActivity) this.owner;
        CommonUtils.checkParameterNotNull(this$0, "this$0");
        // mediaType is set to 1 before the file check, so even a missing file leaves this value
        // for the finish path in CameraActionClickListener, which puts it in the worker input as
        // key_type.
        this$0.mediaType = 1;
        // A null or missing file returns here with no view changes, leaving all three views as
        // they were.
        if (file == null || !file.exists()) {
            return;
        }
        CameraBinding cameraBinding = this$0.binding;
        if (cameraBinding == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        RelativeLayout relativeLayout = (RelativeLayout) cameraBinding.h;
        CommonUtils.checkNamedNotNull(relativeLayout, "binding.previewContainer");
        // 0 is View.VISIBLE.
        relativeLayout.setVisibility(0);
        CameraBinding cameraBinding2 = this$0.binding;
        if (cameraBinding2 == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        AppCompatImageView photoPreviewView = (AppCompatImageView) cameraBinding2.g;
        CommonUtils.checkNamedNotNull(photoPreviewView, "binding.photoPreviewView");
        photoPreviewView.setVisibility(0);
        CameraBinding cameraBinding3 = this$0.binding;
        if (cameraBinding3 == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        VideoView videoView = (VideoView) cameraBinding3.k;
        CommonUtils.checkNamedNotNull(videoView, "binding.videoPreviewView");
        // 8 is View.GONE, so the video view takes no layout space while the photo is shown.
        videoView.setVisibility(8);
        // Loads the captured file into the photo preview view. The file name is reused by every
        // capture, so neither cache may hand back an earlier photo.
        com.bumptech.glide.RequestBuilder q = Glide.with(this$0).load(file).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        // binding is read and null-checked again before each use rather than held in a local, so
        // every access gets the same uninitialized check.
        CameraBinding cameraBinding4 = this$0.binding;
        if (cameraBinding4 == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        q.into((AppCompatImageView) cameraBinding4.g);
    }
}
