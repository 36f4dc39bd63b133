/*
 * Fetches a store's availability slots for a date on a background dispatcher, then filters them
 * into formatted start times for each service type. Both filter methods walk the list in order and
 * keep a slot when any one of its three flags for that service is true. They then convert the
 * slot's start time from the HHmm pattern to the h:mm a pattern through formatTime.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.formatTime
import com.bralenor.domservicemethod.data.provider.StoreAvailabilityProvider
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreAvailabilityByDateUseCaseImpl(
    private val provider: StoreAvailabilityProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : StoreAvailabilityByDateUseCase {

    override suspend fun storeAvailabilityByDate(
        storeId: String?,
        date: String?
    ): DomainResult<List<FutureStoreAvailability>> =
        withContext(dispatcher) {
            // A null id or date is sent as an empty string, and the provider's result is returned
            // unchanged.
            provider.storeAvailabilityByDate(storeId.orEmpty(), date.orEmpty())
        }

    override fun getCarryoutAvailability(listFutureStoreAvailability: List<FutureStoreAvailability>): List<String> {
        val carryoutAvailabilityList = mutableListOf<String>()
        listFutureStoreAvailability.forEach {
            // A null carryout section counts as unavailable, because null == true is false. For
            // example, a slot with startTime "1730" and only isPickUpAvailable true is kept,
            // parsed with HHmm and printed with h:mm a.
            if (it.carryout?.isCarsideAvailable == true || it.carryout?.isCarryoutAvailable == true || it.carryout?.isPickUpAvailable == true) {
                carryoutAvailabilityList.add(
                    formatTime(it.startTime ?: "", "HHmm", "h:mm a")
                )
            }
        }
        return carryoutAvailabilityList
    }

    override fun getDeliveryAvailability(listFutureStoreAvailability: List<FutureStoreAvailability>): List<String> {
        val deliveryAvailabilityList = mutableListOf<String>()
        listFutureStoreAvailability.forEach {
            if (it.delivery?.isDeliveryAvailable == true || it.delivery?.isDeliverToMeAvailable == true || it.delivery?.isHotspotAvailable == true) {
                deliveryAvailabilityList.add(
                    formatTime(it.startTime ?: "", "HHmm", "h:mm a")
                )
            }
        }
        return deliveryAvailabilityList
    }
}
