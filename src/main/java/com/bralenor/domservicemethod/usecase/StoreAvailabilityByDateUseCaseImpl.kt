/*
 * Fetches a store's future availability slots for a date from the provider on a background
 * dispatcher, then reduces such a list to display times for carryout or for delivery. The fetch
 * and the two filters share no state: callers pass the fetched list back into either filter, and
 * each filter keeps input order.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.formatTime
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import com.bralenor.domservicemethod.provider.StoreAvailabilityProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreAvailabilityByDateUseCaseImpl(
    private val provider: StoreAvailabilityProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : StoreAvailabilityByDateUseCase {

    override suspend fun storeAvailabilityByDate(
        storeId: String,
        date: String,
    ): DomainResult<List<FutureStoreAvailability>> =
        withContext(dispatcher) {
            provider.storeAvailabilityByDate(
                storeId,
                date,
            )
        }


    override fun getCarryoutAvailability(
        listFutureStoreAvailability: List<FutureStoreAvailability>,
    ): List<String> {
        val carryoutAvailableTimings = mutableListOf<String>()
        // A slot qualifies if any of the carside, carryout or pick-up flags is true; a null
        // carryout block or null flag counts as false, so that slot is skipped.
        listFutureStoreAvailability.forEach { item ->
            val isTimingAvailable =
                item.carryout?.isCarsideAvailable == true || item.carryout?.isCarryoutAvailable == true || item.carryout?.isPickUpAvailable == true
            if (isTimingAvailable) {
                // A null startTime is passed as an empty string rather than dropping the slot, so
                // there is one entry per qualifying slot.
                carryoutAvailableTimings.add(formatTime(item.startTime ?: "", "HHmm", "h:mm a"))
            }
        }
        return carryoutAvailableTimings
    }

    override fun getDeliveryAvailability(
        listFutureStoreAvailability: List<FutureStoreAvailability>,
    ): List<String> {
        val deliveryAvailableTimings = mutableListOf<String>()
        // Same scheme as carryout, but over the delivery, deliver-to-me and hotspot flags.
        listFutureStoreAvailability.forEach { item ->
            val isTimingAvailable =
                item.delivery?.isDeliveryAvailable == true || item.delivery?.isDeliverToMeAvailable == true || item.delivery?.isHotspotAvailable == true
            if (isTimingAvailable) {
                deliveryAvailableTimings.add(formatTime(item.startTime ?: "", "HHmm", "h:mm a"))
            }
        }
        return deliveryAvailableTimings
    }
}
