package com.talnofen.vanillapp.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.karumi.dexter.Dexter;
import com.otaliastudios.cameraview.controls.Mode;
import com.talnofen.vanillapp.R;

import java.io.File;
import java.io.Serializable;

/**
 * Camera screen for stories and for photos asked by other screens. The intent extra "case" picks
 * what the captured media is for: PHOTO hands the photo back to the caller, STORY (the default)
 * queues it as a story upload. A tap on the shutter takes a photo, holding it records a video of
 * at most 15 seconds; the preview then shows the result until it is sent or dismissed with back.
 */
public final class CameraActivity extends ActivityBase1 {
    public static final int REQUEST_CODE = 102;

    public enum CASE implements Serializable {
        PHOTO,
        STORY
    }

    public CameraBinding binding;
    public CASE captureCase;
    /** The last captured photo or video; a new capture replaces it. */
    public File mediaFile;
    /** 1 for a photo, 2 for a video, the story type sent to the server. */
    public int mediaType;
    /** 0 ready, 1 recording, 2 a captured video is shown. */
    public int captureState;

    public CameraActivity() {
        super(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        binding = CameraBinding.bind(view);
        setContentView(view);

        Serializable requested = getIntent().getSerializableExtra("case");
        captureCase = requested instanceof CASE ? (CASE) requested : CASE.STORY;

        // The send button and the filters only make sense once permissions are held; the
        // permission listener wires them up.
        binding.c.setVisibility(View.GONE);
        binding.h.setVisibility(View.GONE);
        binding.f.setOnClickListener(v -> requestPermissions(true));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A shown preview is closed first, going back to the camera; otherwise the screen
                // closes.
                if (binding.h.getVisibility() == View.VISIBLE) {
                    closePreview();
                } else {
                    finish();
                }
            }
        });

        requestPermissions(false);
    }

    /**
     * Asks for the camera and microphone. With openSettingsOnDenied, a permanent denial leads to
     * the app's settings page.
     */
    public final void requestPermissions(boolean openSettingsOnDenied) {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .withListener(new CameraPermissionListener(this, openSettingsOnDenied))
                .check();
    }

    /**
     * Takes a photo, or starts recording a video into the cache directory. The result arrives in
     * CameraEventListener.
     */
    public final void startCapture(boolean photo) {
        if (photo) {
            binding.b.setMode(Mode.PICTURE);
            binding.b.takePicture();
        } else {
            if (mediaFile != null) {
                mediaFile.delete();
            }
            mediaFile = new File(getCacheDir(), "video.mp4");
            mediaType = 2;
            captureState = 1;
            binding.b.setMode(Mode.VIDEO);
            binding.b.takeVideo(mediaFile);
        }
    }

    /** Ends a running video recording; the video then arrives in CameraEventListener. */
    public final void stopCapture() {
        if (binding.b.isTakingVideo()) {
            binding.b.stopVideo();
        }
    }

    /** Hides the preview and drops the captured file, back to the live camera. */
    public final void closePreview() {
        binding.k.stopPlayback();
        binding.h.setVisibility(View.GONE);
        captureState = 0;
        if (mediaFile != null) {
            mediaFile.delete();
            mediaFile = null;
        }
    }
}
