package com.bralenor.domservicemethod.data.choosedispatchtype

import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.ServiceMethodTypeData

/**
 * Converts the list of dispatch type options to list of UI data for each dispatch type option.
 * @return list of UI data to be used for each dispatch type option.
 * @throws IllegalArgumentException if a dispatch type option is invalid.
 *
 */
@Suppress("DEPRECATION")
internal fun DispatchTypeData.toDispatchTypeOptionEnum(): List<ServiceMethodTypeData> = buildList {
    // Options keep their input order, duplicates map to duplicate entries, and an empty list gives
    // an empty result.
    for (dispatchTypeOptionsList in dispatchTypeOptionsList) {
        // Matching is exact and case-sensitive, so "car_side" falls into the else branch and
        // throws.
        val serviceMethodTypeData = when (dispatchTypeOptionsList) {
            "HAND_DELIVER" -> ServiceMethodTypeData(
                R.string.dom_hand_deliver_type,
                R.drawable.dom_hand_deliver_new
            )

            "PICKUP_WINDOW" -> ServiceMethodTypeData(
                R.string.dom_pickup_window,
                R.drawable.dom_pickup_window_new
            )

            "CAR_SIDE" -> ServiceMethodTypeData(
                R.string.dom_carside_description,
                R.drawable.dom_carside_new
            )

            "DOOR_STEP" -> ServiceMethodTypeData(
                R.string.dom_door_step_type,
                R.drawable.dom_doorstep_new
            )

            "IN_STORE" -> ServiceMethodTypeData(
                R.string.dom_instore_description,
                R.drawable.dom_in_store_new
            )

            else -> throw IllegalArgumentException("Invalid dispatch type option")
        }
        add(serviceMethodTypeData)
    }
}
