/*
 * Shows a dialog where the user picks metric or imperial measurement and sends the choice through
 * MeasurementSystemViewModel. The constructor gives the starting choice, whether the dialog can be
 * cancelled, and a callback that runs on every dismissal. onCreateView builds the binding.
 * onViewCreated ties the two radio buttons to selectedMeasurementSystem, ticks the current value
 * and gives the update button a ClickDispatcher. The static updateMeasurementSystem reads that
 * field and observes the view model's result. binding is set only between onCreateView and
 * onDestroyView, so the `!!` reads in onViewCreated depend on that call order.
 */
package com.talnofen.vanillapp.view.dialogfragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.clicks.ClickDispatcher
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_translate.w9_2
import com.talnofen.vanillapp.view.activity.FunctionObserver
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.viewmodel.MeasurementSystemViewModel

class MeasurementSystemDialogFragment(
    private val initialMeasurementSystem: String?,
    private val cancelable: Boolean,
    val onDismissListener: () -> Unit
) : SwitchingHiltDialogFragment(1) {

    /**
     * `by viewModels()` creates the view model lazily, scoped to this fragment, the first time it
     * is read; here that happens inside updateMeasurementSystem.
     */
    private val viewModel: MeasurementSystemViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; any `binding!!` read outside that window
     * throws.
     */
    var binding: w9_2? = null
    /**
     * Starts from the constructor value. After the no-argument constructor it is null, and
     * onViewCreated turns null into "metric".
     */
    var selectedMeasurementSystem: String? = initialMeasurementSystem

    /**
     * Used when the system recreates the dialog. The constructor values are lost then, so
     * onViewCreated dismisses it.
     */
    constructor() : this(null, true, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the CustomDialog style
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
        // When false, neither the back key nor a tap outside the dialog closes it, so only code
        // can dismiss it.
        isCancelable = cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.dialog_measurement_system_layout, container, false)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = R.id.optionImperial
        val optionImperial = ViewBindings.findChildViewById<View>(v, R.id.optionImperial) as MaterialRadioButton?
        if (optionImperial != null) {
            missingId = R.id.optionMetric
            val optionMetric = ViewBindings.findChildViewById<View>(v, R.id.optionMetric) as MaterialRadioButton?
            if (optionMetric != null) {
                missingId = R.id.radioGroup
                val radioGroup = ViewBindings.findChildViewById<View>(v, R.id.radioGroup) as RadioGroup?
                if (radioGroup != null) {
                    missingId = R.id.titleRelLay
                    val titleRelLay = ViewBindings.findChildViewById<View>(v, R.id.titleRelLay) as RelativeLayout?
                    if (titleRelLay != null) {
                        missingId = R.id.titleTV
                        val titleTV = ViewBindings.findChildViewById<View>(v, R.id.titleTV) as TextView?
                        if (titleTV != null) {
                            missingId = R.id.updateButton
                            val updateButton = ViewBindings.findChildViewById<View>(v, R.id.updateButton) as MaterialButton?
                            if (updateButton != null) {
                                val newBinding = w9_2(
                                    v as RelativeLayout, optionImperial, optionMetric, radioGroup,
                                    titleRelLay, titleTV, updateButton, 20
                                )
                                binding = newBinding
                                return newBinding.W as View
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, e.g. "com.talnofen.vanillapp:id/titleTV"
        // when titleTV is the first view not found.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val width: Int = LinearLayout.LayoutParams.MATCH_PARENT
        val height: Int = LinearLayout.LayoutParams.WRAP_CONTENT
        // The window exists by onStart, so the full-width layout set here sticks; a dialog without
        // a window would throw on `window!!`.
        dialog?.let { it.window!!.setLayout(width, height) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismiss() does not end this method, so the listeners and checked state below are still
        // set on the views.
        if (savedInstanceState != null) {
            dismiss()
        }
        (binding!!.Y as MaterialRadioButton).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedMeasurementSystem = "metric"
        }
        (binding!!.X as MaterialRadioButton).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedMeasurementSystem = "imperial"
        }

        selectedMeasurementSystem = selectedMeasurementSystem ?: "metric" // Default to metric if null
        // Listeners are attached first, so ticking a button here fires its listener, which writes
        // the same value back, e.g. "imperial" ticks the button cast from X and sets "imperial"
        // again; any other string leaves both unchecked.
        when (selectedMeasurementSystem) {
            "metric" -> (binding!!.Y as MaterialRadioButton).isChecked = true
            "imperial" -> (binding!!.X as MaterialRadioButton).isChecked = true
        }

        (binding!!.c0 as MaterialButton).setOnClickListener(ClickDispatcher(this, 17))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one in onViewCreated after recreation, where it
        // is the empty lambda from the no-argument constructor.
        onDismissListener()
    }

    companion object {
        @JvmStatic
        fun updateMeasurementSystem(that: MeasurementSystemDialogFragment) {
            // A null selection sends nothing; once onViewCreated has run, the field is never null.
            that.selectedMeasurementSystem?.let {
                val call = that.viewModel.updateSettingMeasurementSystem(it)
                val lfc = MeasurementSystemUpdateCallback(that)
                // The fragment is passed as the lifecycle owner, so the observer follows the
                // fragment's lifecycle, and MeasurementSystemUpdateCallback receives the result.
                call.observe(that, FunctionObserver(2, lfc))
            }
        }
    }

}
