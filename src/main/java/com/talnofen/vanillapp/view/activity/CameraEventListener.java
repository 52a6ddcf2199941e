/*
 * Receives capture results from the CameraView library for CameraActivity and turns them into a
 * preview. A taken photo replaces the activity's mediaFile with a new cache file and is written
 * there in the background, and PhotoPreviewCallback receives the outcome. A taken video sets
 * captureState to 2 and, if mediaFile is set, plays that file looping in the video preview while
 * the photo preview is hidden. All state lives on the activity: mediaFile, captureState and the
 * view binding, which must be assigned before a video result arrives.
 */
package com.talnofen.vanillapp.view.activity;

import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import app.audio2.LoopingPlayerListener;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.talnofen.vanillapp.util.CommonUtils;

import java.io.File;
import java.util.Locale;

public final class CameraEventListener extends CameraListener {

    /**
     * The activity whose mediaFile, captureState and binding these callbacks read and write.
     */
    public final CameraActivity activity;

    public CameraEventListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onPictureTaken(PictureResult pictureResult) {
        CommonUtils.checkParameterNotNull(pictureResult, "result");
        super.onPictureTaken(pictureResult);
        CameraActivity cameraActivity = this.activity;
        // The previous capture file is deleted before the field is overwritten, so only one
        // capture file stays in the cache; a file under another name would otherwise remain.
        File file = cameraActivity.mediaFile;
        if (file != null) {
            file.delete();
        }
        File cacheDir = cameraActivity.getCacheDir();
        // The format's enum name is lowercased with Locale.ROOT so the extension does not change
        // with the device language; a JPEG result gives the file name photo.jpeg.
        String lowerCase = pictureResult.getFormat().name().toLowerCase(Locale.ROOT);
        CommonUtils.checkNamedNotNull(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        cameraActivity.mediaFile = new File(cacheDir, "photo.".concat(lowerCase));
        File newFile = cameraActivity.mediaFile;
        CommonUtils.requireNonNull(newFile);
        // toFile writes in the background and reports to PhotoPreviewCallback, so the file is only
        // complete once that callback runs.
        pictureResult.toFile(newFile, new PhotoPreviewCallback(cameraActivity));
    }

    /**
     * Recording start and end need no handling here; both only defer to the library's default
     * behaviour.
     */
    @Override
    public final void onVideoRecordingEnd() {
        super.onVideoRecordingEnd();
    }

    @Override
    public final void onVideoRecordingStart() {
        super.onVideoRecordingStart();
    }

    @Override
    public final void onVideoTaken(VideoResult videoResult) {
        CommonUtils.checkParameterNotNull(videoResult, "result");
        super.onVideoTaken(videoResult);
        CameraActivity cameraActivity = this.activity;
        // captureState becomes 2 for every video result, even when there is no file to preview.
        cameraActivity.captureState = 2;
        // With no mediaFile nothing is shown, and the state change is the only effect.
        if (cameraActivity.mediaFile != null) {
            CameraBinding binding = cameraActivity.binding;
            // The binding is re-read and checked before each view access; a missing binding goes
            // to throwUninitialized and then throw null, so the method never continues without
            // one.
            if (binding == null) {
                CommonUtils.throwUninitialized("binding");
                throw null;
            }
            RelativeLayout previewContainer = (RelativeLayout) binding.h;
            CommonUtils.checkNamedNotNull(previewContainer, "binding.previewContainer");
            // The container and the video view are made visible and the photo view is gone, so
            // only the video preview shows inside the container.
            previewContainer.setVisibility(RelativeLayout.VISIBLE);
            binding = cameraActivity.binding;
            if (binding == null) {
                CommonUtils.throwUninitialized("binding");
                throw null;
            }
            VideoView videoPreviewView = (VideoView) binding.k;
            CommonUtils.checkNamedNotNull(videoPreviewView, "binding.videoPreviewView");
            videoPreviewView.setVisibility(VideoView.VISIBLE);
            binding = cameraActivity.binding;
            if (binding == null) {
                CommonUtils.throwUninitialized("binding");
                throw null;
            }
            AppCompatImageView photoPreviewView = (AppCompatImageView) binding.g;
            CommonUtils.checkNamedNotNull(photoPreviewView, "binding.photoPreviewView");
            photoPreviewView.setVisibility(AppCompatImageView.GONE);
            binding = cameraActivity.binding;
            if (binding == null) {
                CommonUtils.throwUninitialized("binding");
                throw null;
            }
            VideoView videoView = (VideoView) binding.k;
            File file = cameraActivity.mediaFile;
            CommonUtils.requireNonNull(file);
            // Uri.fromFile gives a file URI for the cache file, which VideoView can play directly.
            Uri fromFile = Uri.fromFile(file);
            CommonUtils.checkNamedNotNull(fromFile, "fromFile(this)");
            videoView.setVideoURI(fromFile);
            binding = cameraActivity.binding;
            if (binding == null) {
                CommonUtils.throwUninitialized("binding");
                throw null;
            }
            ((VideoView) binding.k).setOnPreparedListener(new LoopingPlayerListener(2));
        }
    }
}
