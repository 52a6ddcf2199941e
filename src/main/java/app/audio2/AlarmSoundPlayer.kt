/*
 * Plays a bundled raw sound resource through one MediaPlayer, which is created at quiet volume and
 * reused on every call. When the ringer allows sound, play resets the player, sets the resource
 * URI as its source and prepares it asynchronously, leaving the prepared callback to a
 * LoopingPlayerListener.
 */
package app.audio2

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.talnofen.vanillapp.R

class AlarmSoundPlayer(@JvmField val context: Context) {

    @JvmField
    val player = MediaPlayer().apply {
        setVolume(0.4f, 0.4f)
    }
    @JvmField
    val uri: Uri = buildUri()
    @JvmField
    val fallbackUri: Uri = buildUri()

    fun buildUri(): Uri {
        return Uri.parse("android.resource://" + context.packageName + "/" + R.raw.alert)
    }

    fun play() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Returns before touching the player, so nothing sounds in silent or vibrate mode.
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT || audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            return
        }
        try {
            player.apply {
                // MediaPlayer only accepts setDataSource in the idle state, so reset is needed
                // when the player was used before.
                reset()
                setDataSource(context, uri)
                setOnPreparedListener(LoopingPlayerListener(0))
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
