/*
 * Routes clicks on the camera screen to one of three actions chosen by a type code fixed at
 * construction: start a capture, flip the camera facing, or finish with the captured media. The
 * finish path reads the activity's captureCase, mediaFile and mediaType, which the capture code
 * has to set first. A photo goes back to the caller as an activity result. Any other case is
 * handed to WorkManager as a one-time CreateUserStoryWorker job, and then the activity closes.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.otaliastudios.cameraview.CameraView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.service.CreateUserStoryWorker;
import com.talnofen.vanillapp.util.CommonUtils;

import java.io.File;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;

public final class CameraActionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1, negatives included, falls through to the default finish branch.
     */
    public final int type;
    public final CameraActivity activity;

    public CameraActionClickListener(CameraActivity cameraActivity, int i) {
        this.type = i;
        this.activity = cameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.type;
        // Stays null unless mediaFile exists and yields a URI.
        String uri = null;
        CameraActivity this$0 = this.activity;
        switch (i2) {
            case 0:
                int i3 = CameraActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                this$0.startCapture(true);
                return;
            case 1:
                int i4 = CameraActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                CameraBinding cameraBinding = this$0.binding;
                // A null binding is reported through throwUninitialized; the throw null after it
                // ends the branch even if that helper returns, since throwing null raises a
                // NullPointerException.
                if (cameraBinding != null) {
                    ((CameraView) cameraBinding.b).toggleFacing();
                    return;
                } else {
                    CommonUtils.throwUninitialized("binding");
                    throw null;
                }
            default:
                int i5 = CameraActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                CameraActivity.CASE captureCase = this$0.captureCase;
                // Same uninitialized check as binding, reported under the name case.
                if (captureCase == null) {
                    CommonUtils.throwUninitialized("case");
                    throw null;
                }
                // Only PHOTO returns a result to the caller; every other case value goes on to the
                // scheduling path below.
                if (captureCase == CameraActivity.CASE.PHOTO) {
                    Intent intent = new Intent();
                    File file = this$0.mediaFile;
                    if (file != null) {
                        URI uri2 = file.toURI();
                        if (uri2 != null) {
                            uri = uri2.toString();
                        }
                    }
                    // The result data is the URI string of mediaFile.
                    intent.setData(Uri.parse(uri));
                    // -1 is Activity.RESULT_OK, so the caller receives a successful result
                    // carrying the file URI.
                    this$0.setResult(-1, intent);
                    this$0.finish();
                    return;
                }
                // When ma_2.o returns false for the application context, u5_2.l is called with
                // R.string.error_no_internet and the method returns without finishing, so the
                // activity stays open and nothing is scheduled.
                if (!ma_2.o(this$0.getApplicationContext())) {
                    u5_2.l(this$0, R.string.error_no_internet);
                    return;
                }
                File file2 = this$0.mediaFile;
                // With no mediaFile nothing is scheduled, yet the activity still finishes below.
                if (file2 != null) {
                    int i6 = this$0.mediaType;
                    HashMap<String, Object> map = new HashMap<>();
                    // These three keys make up the worker's input Data; a worker that reads other
                    // names would find nothing under them.
                    map.put("key_type", i6);
                    // fromFile yields a file-scheme URI, which is stored through toString because
                    // WorkManager Data accepts only primitive, String and array values.
                    Uri fromFile = Uri.fromFile(file2);
                    CommonUtils.checkNamedNotNull(fromFile, "fromFile(this)");
                    map.put("key_file_uri", fromFile.toString());
                    map.put("key_will_transcode", Boolean.TRUE);
                    NetworkType networkType = NetworkType.CONNECTED;
                    // Requires a connected network, battery not low and storage not low; no
                    // content-URI triggers are set.
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(networkType)
                            .setRequiresBatteryNotLow(true)
                            .setRequiresStorageNotLow(true)
                            .build();
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CreateUserStoryWorker.class);
                    builder.setConstraints(constraints);
                    // putAll copies the map into Data; a value of an unsupported type would throw
                    // IllegalArgumentException, which is why the Uri was turned into a String
                    // above.
                    Data data = new Data.Builder().putAll(map).build();
                    builder.setInputData(data);
                    OneTimeWorkRequest request = builder.build();
                    WorkManager scheduler = WorkManager.getInstance(this$0);
                    // enqueue returns at once and the work runs later, once all three constraints
                    // hold, so the finish below never waits for it.
                    scheduler.enqueue(Collections.singletonList(request));
                }
                this$0.finish();
                return;
        }
    }
}
