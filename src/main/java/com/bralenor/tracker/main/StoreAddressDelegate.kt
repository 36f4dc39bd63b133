/*
 * Shows the store address and phone card each time the view model publishes a store profile. Every
 * emission builds a new TrackerStoreAddressView and appends it to the same holder. The view's call
 * button leads to a permission-checked call to the store.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import com.bralenor.R
import com.bralenor.android.sdk.common.DeviceCapabilities
import com.bralenor.common.kt.permission.CallStorePermission
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.views.TrackerStoreAddressView

/**
 * Handles display of the store address/phone card in tracker.
 * Observes storeProfileData LiveData and shows the card for each store profile received.
 */
class StoreAddressDelegate(private val activity: TrackerActivity) {

    init {
        // Using the activity as lifecycle owner ties delivery to its lifecycle, so the observer
        // needs no manual removal.
        activity.trackerViewModel.storeProfileData.observe(activity) { storeProfile ->
            onStoreProfileChanged(storeProfile)
        }
    }

    private fun onStoreProfileChanged(storeProfile: StoreProfile) {
        val storeAddressHolder = activity.findViewById<FrameLayout>(R.id.storeAddressHolder)
        storeAddressHolder.visibility = View.VISIBLE

        val trackerStoreWidget = TrackerStoreAddressView(activity)
        trackerStoreWidget.bind(
            storeProfile.addressDescription,
            storeProfile.phoneNumber,
            { onCallStoreClicked(storeProfile) }
        )
        storeAddressHolder.addView(trackerStoreWidget)
    }

    private fun onCallStoreClicked(storeProfile: StoreProfile) {
        // On a device without telephony the tap does nothing. Otherwise CallStorePermission checks
        // the permission before placing the call.
        if (DeviceCapabilities.hasTelephonyCapabilities(activity)) {
            CallStorePermission(activity, storeProfile.phoneNumber).checkPermissionAndMakeStoreCall()
        }
    }
}
