package com.talnofen.vanillapp.view.activity

/**
 * Drops any pending callback on the activity's handler and schedules a new one after two seconds.
 */
internal class PendingCheckRunnable(
    private val activity: BaseSubscriptionActivity
) : () -> Unit {

    override fun invoke() {
        val handler = activity.mainHandler
        // Passing null removes every callback and message on this handler, not just earlier
        // ResumeRunnables.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(ResumeRunnable(activity), 2000)
    }
}
