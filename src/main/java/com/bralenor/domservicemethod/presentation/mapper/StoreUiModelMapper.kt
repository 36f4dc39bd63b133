/*
 * Converts domain StoreData, either one item or a list, into StoreUiModel on an injectable
 * dispatcher that defaults to Dispatchers.Default. Store fields are copied across, and any nested
 * availability data goes to StoreAvailabilityUiModelMapper, which switches to its own dispatcher
 * in turn. Both overloads suspend because that nested mapping suspends.
 */
package com.bralenor.domservicemethod.presentation.mapper

import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.domservicemethod.domain.model.StoreData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreUiModelMapper(
    private val storeAvailabilityUiModelMapper: StoreAvailabilityUiModelMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    suspend fun map(from: StoreData) = withContext(dispatcher) {
        StoreUiModel(
            id = from.id,
            etaMinutes = from.etaMinutes,
            estimatedWaitMinutes = from.estimatedWaitMinutes,
            address = from.address,
            phone = from.phone,
            city = from.city,
            region = from.region,
            street = from.street,
            postalCode = from.postalCode,
            openLabel = from.openLabel,
            isOpen = from.isOpen,
            isOnlineNow = from.isOnlineNow,
            latLng = null,
            storeAvailabilityUIModel = from.storeAvailability?.let {
                // This runs only when storeAvailability is non-null, so a null source leaves
                // storeAvailabilityUIModel null. The suspend call is allowed here because let is
                // inline.
                storeAvailabilityUiModelMapper.map(it)
            }
        )
    }

    suspend fun map(from: List<StoreData>) = withContext(dispatcher) {
        // Elements are converted one after another in list order, and each nested availability
        // mapping finishes before the next element starts. An empty list yields an empty list.
        from.map {
            StoreUiModel(
                id = it.id,
                etaMinutes = it.etaMinutes,
                estimatedWaitMinutes = it.estimatedWaitMinutes,
                address = it.address,
                phone = it.phone,
                city = it.city,
                region = it.region,
                street = it.street,
                postalCode = it.postalCode,
                openLabel = it.openLabel,
                isOpen = it.isOpen,
                isOnlineNow = it.isOnlineNow,
                latLng = it.latLng,
                storeAvailabilityUIModel = it.storeAvailability?.let { storeAvailability ->
                    storeAvailabilityUiModelMapper.map(storeAvailability)
                }
            )
        }
    }
}
