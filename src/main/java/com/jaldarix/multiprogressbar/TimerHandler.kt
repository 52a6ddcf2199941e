/*
 * Advances a progress value by one unit per tick of a java.util.Timer, from the start value up to
 * the end value, and hands each value to notifyProgress on the main thread.
 */
package com.jaldarix.multiprogressbar

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask
import timer.ProgressTimer

class TimerHandler(startProgress : Float, endProgress : Float , duration : Long) : ProgressTimer() {

    private val timer = Timer()
    /**
     * The period is the time per unit, so the run lasts about the given duration; for example,
     * 1000 ms over 0 to 3 gives 333.3, which is truncated to a 333 ms tick.
     */
    private val period = duration / (endProgress - startProgress)
    private var progress = startProgress
    private val end = endProgress
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun start() {
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The last step is clamped to the end value, and the timer is then cancelled after
                // that final update.
                progress = minOf(progress + 1, end)
                if (progress >= end) timer.cancel()
                val update = Runnable { notifyProgress(progress) }
                // Deliver the update on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    update.run()
                } else {
                    mainHandler.post(update)
                }
            }
        }, 0L, period.toLong())
    }
}
