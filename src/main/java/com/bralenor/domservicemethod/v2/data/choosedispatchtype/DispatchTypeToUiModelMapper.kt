/*
 * Converts raw dispatch-type data into a UI model on a background coroutine dispatcher. The type
 * name becomes the DispatchType enum, and the title and description pass through unchanged. Each
 * option string becomes a DeliveryType that pairs a string resource with a drawable. Any
 * unrecognised name makes the whole mapping throw.
 */
package com.bralenor.domservicemethod.v2.data.choosedispatchtype

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher is a constructor parameter, so callers can replace Dispatchers.Default, for
 * example with a test dispatcher.
 */
class DispatchTypeToUiModelMapper(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend fun map(
        dispatchTypeData: DispatchTypeData
    ): DispatchTypeUiModel = withContext(defaultDispatcher) {
        DispatchTypeUiModel(
            dispatchType = DispatchType.valueOf(dispatchTypeData.dispatchType),
            dispatchTitle = dispatchTypeData.dispatchTitle,
            dispatchDescription = dispatchTypeData.dispatchDescription,
            dispatchTypeOptionsList = dispatchTypeData.toDispatchTypeOptionEnum()
        )
    }
}

/**
 * Keeps the input order, so ["IN_STORE", "CAR_SIDE"] yields the in-store option, then the car-side
 * one. An empty list yields an empty list.
 */
private fun DispatchTypeData.toDispatchTypeOptionEnum(): List<DeliveryType> {
    return dispatchTypeOptionsList.map { option ->
        when (option) {
            "HAND_DELIVER" -> DeliveryType(
                R.string.hand_deliver_type,
                R.drawable.hand_deliver
            )

            "PICKUP_WINDOW" -> DeliveryType(
                R.string.pickup_window,
                R.drawable.pickup_window
            )

            "CAR_SIDE" -> DeliveryType(
                R.string.carside_description,
                R.drawable.carside
            )

            "DOOR_STEP" -> DeliveryType(
                R.string.door_step_type,
                R.drawable.doorstep
            )

            "IN_STORE" -> DeliveryType(
                R.string.instore_description,
                R.drawable.in_store
            )

            else -> throw IllegalArgumentException("Invalid dispatch type option")
        }
    }
}
