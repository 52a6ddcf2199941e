/*
 * Holds the system AudioManager and an AudioFocusRequest slot that starts null and is left for
 * callers to fill.
 */
package app.audio2

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioFocusHelper(context: Context) {

    @JvmField
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    @JvmField
    var focusRequest: AudioFocusRequest? = null

}
