/*
 * Shows the Pie Pass check-in instructions as a title-less dialog. onCreate sets the style and
 * onCreateView inflates the layout. onAfterViews gives the close and continue buttons each a
 * PiePassConfirmationClickHandler built from this fragment and an index: 0 for close, 1 for
 * continue.
 */
package com.bralenor.tracker.piepass.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.bralenor.common.kt.BaseDialogFragment
import com.vallerel.R

/**
 * Shown once after a Pie Pass order is placed (handlePiePassCheckIn): how to check in on arrival. Continue and close
 * both close it.
 */
class PiePassConfirmationDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the dialog is built, which is when DialogFragment reads the style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoTitleDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pie_pass_confirmation, container, false)

    override fun onAfterViews() {
        // requireView throws if no view has been created yet, so this runs only after
        // onCreateView.
        val view = requireView()
        view.findViewById<ImageButton>(R.id.pie_pass_confirmation_close_button).setOnClickListener(PiePassConfirmationClickHandler(this, 0))
        view.findViewById<Button>(R.id.pie_pass_confirmation_continue_button).setOnClickListener(PiePassConfirmationClickHandler(this, 1))
    }

    companion object {
        /**
         * Dismisses the fragment it is given; the tapped view does not change the outcome, and
         * onContinueClick below does the same.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onCloseClick(fragment: PiePassConfirmationDialogFragment, view: View) {
            fragment.dismiss()
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onContinueClick(fragment: PiePassConfirmationDialogFragment, view: View) {
            fragment.dismiss()
        }
    }
}
