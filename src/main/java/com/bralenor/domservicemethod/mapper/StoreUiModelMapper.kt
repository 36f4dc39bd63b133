/*
 * Builds store UI models from domain StoreData, for a whole list or a single store, on a coroutine
 * dispatcher that can be injected. Both paths copy the fields one to one and pass any availability
 * data to StoreAvailabilityUiModelMapper, which switches dispatcher again inside this one.
 */
package com.bralenor.domservicemethod.mapper

import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.domservicemethod.domain.model.StoreData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreUiModelMapper(
    private val storeAvailabilityUiModelMapper: StoreAvailabilityUiModelMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * The output keeps the order and size of the input, and an empty list gives an empty list.
     */
    suspend fun map(from: List<StoreData>): List<StoreUiModel> {
        return withContext(dispatcher) {
            from.map { store ->
                StoreUiModel(
                    id = store.id,
                    etaMinutes = store.etaMinutes,
                    address = store.address,
                    phone = store.phone,
                    city = store.city,
                    region = store.region,
                    street = store.street,
                    postalCode = store.postalCode,
                    openLabel = store.openLabel,
                    isOpen = store.isOpen,
                    latLng = store.latLng,
                    storeAvailability = store.storeAvailability?.let {
                        // A store with no availability data gets a null storeAvailability without
                        // calling the nested mapper. This suspend call is allowed inside the
                        // lambda because List.map is inline.
                        storeAvailabilityUiModelMapper.map(it)
                    }
                )
            }
        }
    }

    /**
     * Maps one store the same way as the list version, except that latLng is written as null
     * whatever the input holds.
     */
    suspend fun map(from: StoreData): StoreUiModel {
        return withContext(dispatcher) {
            StoreUiModel(
                id = from.id,
                etaMinutes = from.etaMinutes,
                address = from.address,
                phone = from.phone,
                city = from.city,
                region = from.region,
                street = from.street,
                postalCode = from.postalCode,
                openLabel = from.openLabel,
                isOpen = from.isOpen,
                latLng = null,
                storeAvailability = from.storeAvailability?.let {
                    storeAvailabilityUiModelMapper.map(it)
                }
            )
        }
    }
}
