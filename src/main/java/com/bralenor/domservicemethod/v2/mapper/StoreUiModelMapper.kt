/*
 * Converts domain StoreData into StoreUiModel on a coroutine dispatcher, either for a whole list
 * or for one store. Both overloads copy every scalar field unchanged and pass the nested
 * availability to StoreAvailabilityUiModelMapper, so their field lists must be kept in step when
 * StoreUiModel changes.
 */
package com.bralenor.domservicemethod.v2.mapper

import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.StoreUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreUiModelMapper(
    private val storeAvailabilityUiModelMapper: StoreAvailabilityUiModelMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend fun map(from: List<StoreData>) = withContext(dispatcher) {
        // Keeps input order and size; an empty list yields an empty list.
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
                storeAvailability = store.storeAvailability?.let {
                    // A missing availability stays null in the UI model instead of being mapped.
                    storeAvailabilityUiModelMapper.map(it)
                }
            )
        }
    }

    suspend fun map(from: StoreData) =
        withContext(dispatcher) {
            from.let { store ->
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
                    storeAvailability = store.storeAvailability?.let {
                        storeAvailabilityUiModelMapper.map(it)
                    }
                )
            }
        }
}
