/*
 * Turns touches on the story dialog into pausing, navigation and a swipe hint. A press pauses
 * playback and records its time and x position. Moves show a next or previous label whose alpha
 * grows with the drag distance. Release resumes playback and picks forward or back from the tap
 * side or the swipe direction, while cancel only resumes playback and hides the label. The press
 * time and both positions live in the Ref holders passed in, so they persist between events.
 */
package com.talnofen.vanillapp.view.dialogfragment

import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.talnofen.vanillapp.R
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class UserStoriesTouchListener(
    private val dialog: UserStoriesDialog,
    private val downTime: Ref.ObjectRef<Long?>,
    private val x1: Ref.FloatRef,
    private val x2: Ref.FloatRef
) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null) return false
        val result = with(dialog) {
            when (motionEvent.action) {
                // DOWN
                MotionEvent.ACTION_DOWN -> {
                    pausePlayback()
                    downTime.element = motionEvent.downTime
                    x1.element = motionEvent.x
                    Log.d("USER_STORY_DG", x1.element.toString())
                    binding.timestamp.alpha = 0f
                    true
                }

                // MOVE
                MotionEvent.ACTION_MOVE -> {
                    x2.element = motionEvent.x
                    Log.d("USER_STORY_DG", x2.element.toString())
                    if (x1.element > x2.element) { // x1 - press position, x2 - present, SWIPE LEFT (next)
                        binding.timestamp.text = getString(R.string.next)
                        // Below 250 px the alpha is the distance divided by 1000. For example, a
                        // 100 px drag gives 0.1 and a 250 px drag gives 0.25, while any longer
                        // drag shows the label fully.
                        if (x1.element - x2.element > 250f) {
                            binding.timestamp.alpha = 1f
                        } else {
                            binding.timestamp.alpha = (x1.element - x2.element) / 1000f
                        }
                    } else if (x2.element > x1.element) {
                        binding.timestamp.text = getString(R.string.previous)
                        if (x2.element - x1.element > 250f) {
                            binding.timestamp.alpha = 1f
                        } else {
                            binding.timestamp.alpha = (x2.element - x1.element) / 1000f
                        }
                    } else {
                        binding.timestamp.alpha = 0f
                    }
                    true
                }

                // UP
                MotionEvent.ACTION_UP -> {
                    x2.element = motionEvent.x
                    Log.d("USER_STORY_DG", x2.element.toString())

                    resumePlayback()

                    viewLifecycleOwner.lifecycleScope.launch {
                        // A missing down time gives a duration of 0, which counts as a tap. For
                        // example, down at 1000 ms and up at 1180 ms is a 180 ms tap; on a 1080 px
                        // wide view, x = 700 is at least 540, so it moves forward.
                        val pressDuration = motionEvent.eventTime - (downTime.element ?: motionEvent.eventTime)
                        val goNext = if (pressDuration < 250L) {
                            // short tap: the right half moves forward, the left half back
                            view == null || motionEvent.x >= view.width / 2f
                        } else {
                            // SWIPE: to the left moves forward
                            x1.element > x2.element
                        }
                        // With no next item a forward move closes the dialog, while a backward
                        // move with no previous item does nothing.
                        if (goNext) {
                            if (canGoNext()) {
                                showNextImage()
                                startCountdown()
                            } else {
                                exitDialog()
                            }
                        } else if (canGoPrevious()) {
                            showPreviousImage()
                            startCountdown()
                        }
                    }
                    // Runs after the launch call returns, so the label is hidden whichever way the
                    // navigation goes.
                    binding.timestamp.alpha = 0f
                    true
                }

                // CANCEL
                MotionEvent.ACTION_CANCEL -> {
                    resumePlayback()
                    binding.timestamp.alpha = 0f
                    true
                }

                else -> false
            }
        }

        return result
    }
}
