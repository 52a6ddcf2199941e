/*
 * Bottom-anchored dialog for press-and-hold audio recording. A long press starts a once-per-second
 * timer on the main looper and notifies the listener. Releasing reports onRecordStop, while an
 * upward drag or a system cancel reports onCancel. elapsedSeconds is shared by the timer runnable,
 * the label formatter and the reset method. binding exists only after onCreate, which show
 * triggers.
 */
package com.talnofen.vanillapp.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.Window
import android.view.WindowManager
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.databinding.DialogAudioRecorderLayoutBinding
import com.talnofen.vanillapp.view.activity.UserConversationActivity
import kotlin.jvm.internal.Ref
import timber.log.Timber

@SuppressLint("ClickableViewAccessibility")
class AudioRecorderDialog(
    activity: UserConversationActivity,
    private val listener: RecordingListener?
) : Dialog(activity, R.style.CustomDialog) {

    interface RecordingListener {
        fun onRecordStart()
        fun onRecordStop()
        fun onCancel()
        fun onDismiss()
    }

    lateinit var binding: DialogAudioRecorderLayoutBinding
    /**
     * Created on each long press and null before the first one, so the null-safe removals before
     * then do nothing.
     */
    private var timerHandler: Handler? = null
    var elapsedSeconds = 0
    private var isRecording = false

    private var recordTimerCallback: Runnable? = null

    /**
     * Resetting translationY to 0 undoes the drag, because setting y during ACTION_MOVE is stored
     * by View as translationY.
     */
    fun showRecordButton() {
        binding.recordAudioButton.alpha = 1f
        binding.recordAudioButton.translationY = 0f
        binding.recordAudioButton.setPadding(0, 0, 0, 0)
        binding.recordAudioInfoTextView.alpha = 1f
        binding.releaseToCancelTextView.alpha = 0f
    }

    fun resetRecordInfoOnUI() {
        // Pending ticks are removed before the count is zeroed so that a queued tick cannot
        // increment it again; the label reset is posted, but the zeroing happens at once.
        timerHandler?.removeCallbacksAndMessages(null)

        Handler(Looper.getMainLooper()).post {
            binding.recordAudioInfoTextView.text = context.getString(R.string.press_to_record)
            ma_2.t(binding.recordAudioInfoTextView, R.color.lightGray)
        }

        elapsedSeconds = 0
    }

    fun updateRecordInfoOnUI() {
        // Example: elapsedSeconds 125 gives 125 % 3600 / 60 = 2 and 125 % 60 = 5, so the label
        // reads "02:05".
        val hours = elapsedSeconds % 3600 / 60
        val minutes = elapsedSeconds % 60
        val timeString = String.format("%02d:%02d", hours, minutes)

        Handler(Looper.getMainLooper()).post {
            binding.recordAudioInfoTextView.text = timeString
            ma_2.t(
                binding.recordAudioInfoTextView,
                if (elapsedSeconds >= 50) {
                    R.color.red
                } else {
                    R.color.black
                }
            )
        }
    }

    override fun dismiss() {
        super.dismiss()

        // Clears pending ticks so the timer stops once the dialog is gone.
        timerHandler?.removeCallbacksAndMessages(null)
        listener?.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_audio_recorder_layout, null, false)

        val binding = DialogAudioRecorderLayoutBinding.bind(view)
        this.binding = binding

        // Must come before setContentView, since Android rejects window feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        // Ticks once per second while recording and refreshes the elapsed time label
        recordTimerCallback = Runnable {
            run {
                // Reposts itself before updating, keeping a one-second chain that only
                // removeCallbacksAndMessages(null) ends. The first run, posted with no delay,
                // increments 0 to 1 and shows "00:01" immediately.
                recordTimerCallback?.let { timerHandler?.postDelayed(it, 1000) }

                Timber.d("recordTimerCallback: $elapsedSeconds")
                elapsedSeconds++

                updateRecordInfoOnUI()
            }
        }

        val recordButton = this.binding.recordAudioButton
        recordButton.setOnLongClickListener {
            resetRecordInfoOnUI()

            // The previous handler's ticks were already cleared by resetRecordInfoOnUI just above.
            timerHandler = Handler(Looper.getMainLooper())
            recordTimerCallback?.let { timerHandler?.postDelayed(it, 0) }

            listener?.onRecordStart()

            isRecording = true

            // Returning true consumes the long click.
            true
        }

        // Mutable holders let the touch lambda keep gesture state between events.
        val buttonWasMoved = Ref.BooleanRef()
        val recordingStartY = Ref.IntRef()
        val touchDownY = Ref.FloatRef()

        // Posted so y is read after layout; drag alpha is measured as a fraction of this starting
        // y.
        recordButton.post {
            recordingStartY.element = recordButton.y.toInt()
        }

        recordButton.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    resetRecordInfoOnUI()

                    buttonWasMoved.element = false
                    // motionEvent.y is relative to the button itself.
                    touchDownY.element = motionEvent.y
                }

                MotionEvent.ACTION_MOVE -> {
                    val direction = (motionEvent.y - touchDownY.element)
                    val moveY = direction.toInt()

                    // Only upward movement (negative delta) fades the button and counts as a
                    // cancel drag.
                    if (direction < 0f) {
                        // Example: with a starting y of 400 and the button dragged to 300, alpha
                        // is 0.75 and the release-to-cancel text shows at 0.25.
                        val alphaValue = ((recordButton.y + moveY) / recordingStartY.element)

                        recordButton.y = (recordButton.y + moveY)
                        recordButton.alpha = alphaValue

                        binding.recordAudioInfoTextView.alpha = alphaValue
                        binding.releaseToCancelTextView.alpha = (1 - alphaValue)

                        buttonWasMoved.element = true
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Stops the timer on release whether or not the long press ever fired.
                    timerHandler?.removeCallbacksAndMessages(null)

                    // Any upward drag during the press, or a gesture cancelled by the system,
                    // means cancel; otherwise the release stops the recording.
                    if (buttonWasMoved.element || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                        listener?.onCancel()
                    } else {
                        listener?.onRecordStop()
                    }

                    isRecording = false
                    showRecordButton()
                }
            }

            // Returning false lets the button's own touch handling run, which is what detects the
            // long press.
            false
        }
    }

    override fun show() {
        super.show()

        // Copies the current attributes so that only gravity and size change, pinning the dialog
        // full-width to the bottom.
        val lp = WindowManager.LayoutParams()
        val window: Window? = window

        if (window != null) {
            lp.copyFrom(window.attributes)
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }
}
