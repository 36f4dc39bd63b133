package com.bralenor.tracker.piepasspickup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralenor.common.kt.BaseFragment
import com.vallerel.R

/**
 * The tracker's Pie Pass pickup block for an order placed for Pie Pass pickup (tracker.main.StoreCheckInDelegate puts it
 * in the check-in container): how to pick the order up from the Pie Pass shelf.
 */
class PiePassPickupFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View =
        inflater.inflate(R.layout.fragment_pie_pass_pickup, container, false)

    override fun onAfterViews() {
        // The block only shows the pickup instructions of its layout.
    }
}
