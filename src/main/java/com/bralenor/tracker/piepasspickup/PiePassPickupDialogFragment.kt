/*
 * Shows the Pie Pass pickup confirmation as a title-less dialog. onCreate sets the style and
 * onCreateView inflates the layout. onAfterViews gives the primary and secondary buttons each a
 * PiePassPickupClickHandler built from this fragment and an index: 0 for primary, 1 for secondary.
 */
package com.bralenor.tracker.piepasspickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.bralenor.common.kt.BaseDialogFragment
import com.vallerel.R

/**
 * Shown on the tracker right after a carryout order placed for Pie Pass pickup (tracker.main.PlaceOrderFeaturesDelegate):
 * the order will wait on the Pie Pass shelf. Both buttons close it.
 */
class PiePassPickupDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment reads the style when it builds the dialog, which
        // comes later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoTitleDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pie_pass_pickup_confirmation, container, false)

    override fun onAfterViews() {
        val view = requireView()
        view.findViewById<Button>(R.id.pie_pass_pickup_primary_button).setOnClickListener(PiePassPickupClickHandler(this, 0))
        view.findViewById<Button>(R.id.pie_pass_pickup_secondary_button).setOnClickListener(PiePassPickupClickHandler(this, 1))
    }

    companion object {
        /**
         * onPrimaryButtonClick and onSecondaryButtonClick both dismiss the fragment they are
         * given, whichever view was tapped.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onPrimaryButtonClick(fragment: PiePassPickupDialogFragment, view: View) {
            fragment.dismiss()
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onSecondaryButtonClick(fragment: PiePassPickupDialogFragment, view: View) {
            fragment.dismiss()
        }
    }
}
