/*
 * Classifies a touch on the stories dialog, after a 50 millisecond wait, as a swipe or a tap.
 * Horizontal travel beyond 250 pixels is a swipe: leftward moves to the next group or dismisses
 * after the last one, and rightward goes back or advances progress. Shorter travel within 500
 * milliseconds of the down time is a tap, split by screen half.
 */
package com.talnofen.vanillapp.view.dialogfragment

import android.util.Log
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun handleStoryTap(dialog: UserStoriesDialog, x1: Ref.FloatRef, x2: Ref.FloatRef, motionEvent: MotionEvent, actionDownTime: Ref.ObjectRef<Long?>, view: View) {
        // Short wait before the gesture is evaluated
        delay(50L)

        if (x1.element - x2.element > 250.0F) {
            Log.d("USER_STORY_DG", "Swiped to left")
            // With 3 groups at groupIndex 1, 3 > 2, so the dialog moves to group 2 with storyIndex
            // reset to -1. At groupIndex 2 the dialog is dismissed.
            if (dialog.storyGroups.size > dialog.groupIndex + 1) {
                dialog.groupIndex++
                dialog.storyIndex = -1
                dialog.bindStoryHeader()
                dialog.requireActivity().runOnUiThread { dialog.progressBar.setProgress(0.0F, 2) }
            } else {
                dialog.dismiss()
            }
        } else if (x2.element - x1.element > 250.0F) {
            Log.d("USER_STORY_DG", "Swiped to right")
            if (dialog.hasMoreStories()) {
                dialog.goToPreviousGroup()
            } else {
                dialog.advanceProgress()
            }
        } else if (motionEvent.eventTime - (actionDownTime.element
                ?: motionEvent.eventTime) < 500L) {
            val halfScreen = view.width / 2
            if (motionEvent.x < halfScreen) {
                dialog.advanceProgress()
            } else {
                dialog.advanceStory()
            }
        }
    }
