/*
 * Looks up a store by its id, setting the loading state first. Success goes to
 * handleStoreFetchSuccessById and failure goes to handleStoreFetchError.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import com.bralenor.domcommons.presentation.toPresentationState

internal suspend fun ConfirmDeliveryAddressViewModel.fetchStoreByStoreIdCoroutine(
    storeId: String,
    isEnabledNowLaterToggle: Boolean
) {
    setLoadingState()
    // Unlike the by-address lookup, success is handled directly in the callback, with no extra
    // coroutine launched.
    getStoreUseCase.execute(storeId)
        .toPresentationState(
            onSuccess = { store ->
                // The store is passed on with this flag cleared
                handleStoreFetchSuccessById(store.copy(isSelected = false), isEnabledNowLaterToggle)
            },
            onError = { handleStoreFetchError() }
        )
}
