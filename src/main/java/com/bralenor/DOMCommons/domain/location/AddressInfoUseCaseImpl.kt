/*
 * Implements AddressInfoUseCase by forwarding save, read and clear to StorageInteractor, and keeps
 * a StateFlow mirror of the stored address. On construction it launches two coroutines on its own
 * scope: one copies storage change events into the state, and the other seeds the state with a
 * single read.
 */
package com.bralenor.domcommons.domain.location

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class AddressInfoUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
): AddressInfoUseCase, CoroutineScope
{
    // Holds null until a coroutine in init writes to it, so collectors may first see null even
    // when an address is stored.
    private val userAddressState = MutableStateFlow<AddressInfo?>(null)

    init {
        launch {
            // If subscribeToChanges returns null, the safe call skips collection, and only the
            // initial read below fills the state.
            storageInteractor.subscribeToChanges<AddressInfo>(SecurePreferencesID.USER_ADDRESS_STORAGE_KEY.value)?.collectLatest {
                userAddressState.value = it
            }
        }

        launch { userAddressState.value = storageInteractor.getAddressInfo() }
    }

    override suspend fun saveAddressInfo(addressInfo: AddressInfo) =
        storageInteractor.saveAddressInfo(addressInfo)

    override suspend fun getAddressInfo(): AddressInfo? =
        storageInteractor.getAddressInfo()

    override suspend fun clearAddressInfo() =
        storageInteractor.clearAddressInfo()

    // Nothing here writes the state directly, so after construction it changes only through the
    // change subscription.
    override fun getAddressInfoState(): Flow<AddressInfo?> = userAddressState
}
