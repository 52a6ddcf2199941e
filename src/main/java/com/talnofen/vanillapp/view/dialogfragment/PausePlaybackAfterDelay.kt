/*
 * Waits 250 milliseconds, then pauses the stories dialog's playback.
 */
package com.talnofen.vanillapp.view.dialogfragment

import kotlinx.coroutines.delay

suspend fun pausePlaybackAfterDelay(dialog: UserStoriesDialog) {
        delay(250L)
        dialog.pausePlayback()
    }
