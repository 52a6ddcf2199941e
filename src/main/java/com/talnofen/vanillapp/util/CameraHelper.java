/*
 * Prepares and starts an in-app photo capture. requestCameraPermission asks for the camera
 * permission on API 23 and later, and CameraPermissionCallback calls launchCamera once it is
 * granted; on older versions launchCamera runs at once. launchCamera creates an empty JPEG file
 * through createImageFile, exposes it as a FileProvider content URI and passes that URI to
 * CameraActivity as the output target.
 */
package com.talnofen.vanillapp.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import androidx.fragment.app.FragmentActivity;

import com.fondesa.kpermissions.extension.PermissionsBuilderKt;
import com.fondesa.kpermissions.request.PermissionRequest;
import com.talnofen.vanillapp.view.activity.CameraActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class CameraHelper {
    /**
     * Creates an empty file named from the prefix, random digits added by createTempFile and
     * ".jpg", and throws IOException when the file can't be created.
     */
    public static File createImageFile(Activity activity) throws IOException {
        CommonUtils.checkParameterNotNull(activity, "activity");
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix has the form <userId>_JPEG_<yyyyMMdd_HHmmss>_ with a per-second timestamp, so
        // the random part is what keeps two files made in the same second apart.
        String imageFileName = AppPreferences.getUserId(activity) + "_JPEG_" + timeStamp + "_";
        // getExternalFilesDir returns null when external storage is unavailable, and
        // createTempFile then falls back to the system temporary directory.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        image.getAbsolutePath();
        return image;
    }

    public static void requestCameraPermission(FragmentActivity activity) {
        CommonUtils.checkParameterNotNull(activity, "activity");
        // Before API 23, permissions are granted at install time, so the camera can open directly.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionRequest permissionRequest = PermissionsBuilderKt.permissionsBuilder(activity, "android.permission.CAMERA").build();
            CameraPermissionCallback callback = new CameraPermissionCallback(activity);
            permissionRequest.addListener(callback);
            // The result arrives asynchronously in the callback, which launches the camera only if
            // the permission was granted.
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
            // When the file can't be created, the trace is logged and no activity is started.
            e.printStackTrace();
            pic = null;
        }
        if (pic != null) {
            // The file is shared through the app's FileProvider; the most specific configured
            // root that contains it names the content URI.
            Uri uri = FileProvider.getUriForFile(activity, "com.talnofen.vanillapp.fileprovider", pic);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 101 identifies this capture when the result returns to the calling
            // activity's onActivityResult.
            activity.startActivityForResult(intent, 101);
        }
    }
}
