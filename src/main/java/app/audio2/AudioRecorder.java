package app.audio2;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import com.google.android.gms.internal.mlkit_common.e6_2;
import com.talnofen.vanillapp.view.activity.UserConversationActivity;

import java.util.List;

/**
 * Handles recording audio.
 */
public final class AudioRecorder {
    public final Context context;
    public String outputPath;
    public MediaRecorder recorder;

    /**
     * Runtime permissions needed for recording, fixed once when the class loads.
     */
    public static final List PERMISSIONS;

    static {
        // Below API 29 the external storage read and write permissions are listed with
        // RECORD_AUDIO; from 29 on, only RECORD_AUDIO.
        if (Build.VERSION.SDK_INT < 29) {
            PERMISSIONS = e6_2.k(new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PERMISSIONS = e6_2.j("android.permission.RECORD_AUDIO");
        }
    }

    public AudioRecorder(final UserConversationActivity context) {
        this.context = context;
    }
}
