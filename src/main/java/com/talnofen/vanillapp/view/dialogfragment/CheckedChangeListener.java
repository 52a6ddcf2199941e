/*
 * Routes checked-state changes from compound buttons to one of three behaviors picked by the kind
 * given to the constructor, with target holding the object that behavior works on. Kinds 0 and 1
 * treat target as a MeasurementSystemDialogFragment: when a button becomes checked they record
 * "metric" or "imperial" and uncheck a radio button in the fragment's binding. Any other kind
 * treats target as a Chip: it updates and notifies a ChipGroupController reached through the
 * chip's h0, then forwards the event to the listener stored in g0.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.widget.CompoundButton;

import androidx.appcompat.widget.j4_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.gms.ads.nonagon.signalgeneration.p_2;
import chipgroup.ChipGroupController;
import checkable.ChipDelegate;

import com.talnofen.vanillapp.util.CommonUtils;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Must match kind, or the cast in onCheckedChanged throws ClassCastException: the
     * MeasurementSystemDialogFragment for kinds 0 and 1, a Chip for every other kind.
     */
    public final Object target;

    public CheckedChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        boolean z2;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MeasurementSystemDialogFragment measurementSystemDialogFragment = (MeasurementSystemDialogFragment) obj;
                CommonUtils.checkParameterNotNull(measurementSystemDialogFragment, "this$0");
                // Only a newly checked button changes state. An unchecked event returns at once,
                // so if the setChecked(false) below comes back through a listener of this class,
                // it cannot overwrite the value just chosen.
                if (z) {
                    measurementSystemDialogFragment.selectedMeasurementSystem = "metric";
                    j4_2 measurementSystemBinding = measurementSystemDialogFragment.binding;
                    CommonUtils.requireNonNull(measurementSystemBinding);
                    ((MaterialRadioButton) measurementSystemBinding.X).setChecked(false);
                    return;
                }
                return;
            case 1:
                MeasurementSystemDialogFragment measurementSystemDialogFragment2 = (MeasurementSystemDialogFragment) obj;
                CommonUtils.checkParameterNotNull(measurementSystemDialogFragment2, "this$0");
                if (z) {
                    measurementSystemDialogFragment2.selectedMeasurementSystem = "imperial";
                    j4_2 measurementSystemBinding2 = measurementSystemDialogFragment2.binding;
                    CommonUtils.requireNonNull(measurementSystemBinding2);
                    ((MaterialRadioButton) measurementSystemBinding2.Z).setChecked(false);
                    return;
                }
                return;
            default:
                Chip chip = (Chip) obj;
                ChipDelegate chipDelegate = chip.h0;
                if (chipDelegate != null) {
                    p_2 delegate = (p_2) chipDelegate;
                    if (z) {
                        // The group is notified only when check or uncheck returns true. Uncheck
                        // is also given the controller's selectionRequired flag.
                        ChipGroupController chipGroupController3 = (ChipGroupController) delegate.W;
                        z2 = chipGroupController3.check(chip);
                    } else {
                        ChipGroupController chipGroupController4 = (ChipGroupController) delegate.W;
                        z2 = chipGroupController4.uncheck(chip, chipGroupController4.selectionRequired);
                    }
                    if (z2) {
                        ((ChipGroupController) delegate.W).notifyCheckedChanged();
                    }
                }
                // The g0 listener still receives the original button and state, whether or not h0
                // was set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.g0;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
