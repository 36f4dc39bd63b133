/*
 * Implements UserLocationUseCase on top of StorageInteractor by turning the stored StoreInfo into
 * a UserLocationState held in a StateFlow. Construction launches two coroutines on its own scope:
 * one maps each storage change event through handleResult, and the other reads the store once and
 * maps it the same way. userIsLocated ignores this state and queries storage on every call.
 */
package com.bralenor.domcommons.domain.location

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class UserLocationUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : UserLocationUseCase, CoroutineScope {

    /**
     * Starts as NotLocated, so collectors see that until a coroutine in init delivers a stored
     * store.
     */
    private val userLocationState = MutableStateFlow<UserLocationState>(UserLocationState.NotLocated)

    init {
        launch {
            // A null return from subscribeToChanges skips collection, leaving the initial read as
            // the only update.
            storageInteractor.subscribeToChanges<StoreInfo>(SecurePreferencesID.STORE_STORAGE_KEY.value)?.collectLatest {
                userLocationState.value = handleResult(it)
            }
        }

        launch {
            val store = storageInteractor.getStore()
            val result = handleResult(store)
            userLocationState.value = result
        }
    }

    override suspend fun userIsLocated(): Boolean =
        storageInteractor.getStore() != null

    override fun getUserLocationState(): Flow<UserLocationState> = userLocationState

    /**
     * Maps null to NotLocated and any StoreInfo to Located wrapping it, so both coroutines in init
     * produce the same kind of state.
     */
    private fun handleResult(storeInfo: StoreInfo?): UserLocationState =
        if (storeInfo == null) {
            UserLocationState.NotLocated
        } else {
            UserLocationState.Located(storeInfo = storeInfo)
        }
}
