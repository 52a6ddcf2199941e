package com.talnofen.vanillapp.view.dialogfragment

import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnofen.vanillapp.R

/**
 * A base class for dialogs that behave like bottom sheets.
 * Extend this class to create a new bottom sheet dialog.
 */
open class BottomSheetDialogFragmentBase : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the style is ignored.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialog)
        isCancelable = true
    }

    // The dialog is a bottom sheet: the content view sits in the sheet container that
    // getBottomSheetBehavior reads.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    companion object {

        /**
         * Expand the bottom sheet to be in the fully expanded state.
         *
         * @param rootView this is your root layout view that defines the bottom sheet view.
         */
        @JvmStatic
        fun expandBottomSheet(rootView: View) {
            val behavior = getBottomSheetBehavior(rootView)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /**
         * Assumes rootView's parent is the bottom sheet container.
         */
        @JvmStatic
        fun getBottomSheetBehavior(rootView: View): BottomSheetBehavior<View> {
            val parent = rootView.getParent()
            // BottomSheetBehavior.from throws if that parent carries no BottomSheetBehavior; the
            // cast fails if rootView has no parent.
            return BottomSheetBehavior.from(parent as View)
        }
    }
}
