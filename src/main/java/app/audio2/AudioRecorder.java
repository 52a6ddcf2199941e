/*
 * Holds a context, an output path and a recorder reference, and fixes once at class load the
 * runtime permissions that recording needs on this device's API level.
 */
package app.audio2;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import com.talnofen.vanillapp.view.activity.UserConversationActivity;

import java.util.List;

/**
 * Handles recording audio.
 */
public final class AudioRecorder {
    public final Context context;
    public String outputPath;
    public MediaRecorder recorder;

    public static final List PERMISSIONS;

    static {
        // Below API 29, storage read and write are requested along with RECORD_AUDIO; from API 29
        // on, the list holds only RECORD_AUDIO.
        if (Build.VERSION.SDK_INT < 29) {
            PERMISSIONS = kotlin.collections.CollectionsKt.listOf(new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PERMISSIONS = kotlin.collections.CollectionsKt.listOf("android.permission.RECORD_AUDIO");
        }
    }

    public AudioRecorder(final UserConversationActivity context) {
        this.context = context;
    }
}
