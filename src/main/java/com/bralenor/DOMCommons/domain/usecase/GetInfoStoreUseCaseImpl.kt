/*
 * Mirrors stored store info into a state flow that two coroutines feed, both started at
 * construction. One follows storage changes for the store key, and the other loads the current
 * value once. They may finish in either order, so the last write wins.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class GetInfoStoreUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : GetInfoStoreUseCase, CoroutineScope {

    /**
     * Holds null until the initial load or a change event arrives.
     */
    private val storeInfoState: MutableStateFlow<StoreInfo?> = MutableStateFlow(null)

    init {
        launch(coroutineContext) {
            storageInteractor.subscribeToChanges<StoreInfo>(SecurePreferencesID.STORE_STORAGE_KEY.value)?.collect {
                storeInfoState.value = it
            }
        }

        launch(coroutineContext) {
            storeInfoState.value = storageInteractor.getStore()
        }
    }

    override val storeInfo: Flow<StoreInfo?>
        get() = storeInfoState

    /**
     * Reads storage directly instead of the cached state, so it never waits on the init
     * coroutines.
     */
    override suspend fun get(): StoreInfo? {
        return storageInteractor.getStore()
    }
}
