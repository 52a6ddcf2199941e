package com.talnofen.vanillapp.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.mlkit_common.o0;
import com.talnofen.vanillapp.view.activity.CameraActivity;

import app.UploadPhotoClickListener;
import fileprovider.PathStrategy;
import permissions.PermissionRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public abstract class CameraHelper {
    /**
     * Returns an empty file named "<userId>_JPEG_<yyyyMMdd_HHmmss>_<random>.jpg". The random part
     * is added by createTempFile, so two calls in the same second still get distinct files.
     */
    public static File createImageFile(Activity activity) throws IOException {
        CommonUtils.checkParameterNotNull(activity, "activity");
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = AppPreferences.getUserId(activity) + "_JPEG_" + timeStamp + "_";
        // If external storage is unavailable this can be null, and createTempFile then falls back
        // to the system temp directory.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        image.getAbsolutePath();
        return image;
    }

    public static void requestCameraPermission(UploadPhotoClickListener activity) {
        CommonUtils.checkParameterNotNull(activity, "activity");
        // Runtime permission requests exist from API 23; older versions grant CAMERA at install,
        // so the camera opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionRequest permissionRequest = o0.e(activity, "android.permission.CAMERA").a();
            CameraPermissionCallback callback = new CameraPermissionCallback(activity);
            // The callback is registered before send() so the result cannot arrive with no
            // listener attached.
            permissionRequest.listeners.add(callback);
            permissionRequest.send();
        } else {
            launchCamera(activity);
        }
    }

    public static void launchCamera(Activity activity) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("case", CameraActivity.CASE.PHOTO);
        File pic;
        try {
            pic = createImageFile(activity);
        } catch (IOException e) {
            e.printStackTrace();
            pic = null;
        }
        // If the file could not be created, the camera is not started and the caller gets no
        // signal.
        if (pic != null) {
            PathStrategy pathStrategy = FileProvider.a(activity, "com.talnofen.vanillapp.fileprovider");
            Uri uri;
            String filePath;
            try {
                // The path is made canonical so it can be compared textually against the
                // provider's root paths.
                filePath = pic.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + pic);
            }

            // Pick the most specific configured root that contains the file
            Map.Entry<String, File> mostSpecific = null;
            for (Map.Entry<String, File> root : pathStrategy.roots.entrySet()) {
                final String rootPath = root.getValue().getPath();
                // The longest matching root wins. With roots "/a" and "/a/b", the file
                // "/a/b/c.jpg" uses "/a/b".
                if (filePath.startsWith(rootPath) && (mostSpecific == null
                        || rootPath.length() > mostSpecific.getValue().getPath().length())) {
                    mostSpecific = root;
                }
            }

            if (mostSpecific == null) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + filePath);
            }

            final String rootPath = mostSpecific.getValue().getPath();
            final String path;
            // The root and its separator are stripped. Root "/a/b" with "/a/b/c.jpg" leaves
            // "c.jpg".
            if (rootPath.endsWith("/")) {
                path = filePath.substring(rootPath.length());
            } else {
                path = filePath.substring(rootPath.length() + 1);
            }
            // The root name and the path are encoded separately; "/" stays literal in the path so
            // its segments survive.
            final String encodedPath = Uri.encode(mostSpecific.getKey()) + '/' + Uri.encode(path, "/");
            uri = new Uri.Builder().scheme("content")
                    .authority(pathStrategy.authority)
                    .encodedPath(encodedPath)
                    .build();

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 101 is what the result handler must match to receive the photo.
            activity.startActivityForResult(intent, 101);
        }
    }
}
