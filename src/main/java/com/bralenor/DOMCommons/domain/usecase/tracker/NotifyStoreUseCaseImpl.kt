/*
 * Sends a store notification through NotifyStoreProvider and turns the mutation response into a
 * NotifyStore model. Null store and cart ids are sent as empty strings. A missing action ends the
 * call with an error result instead.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.domcommons.data.tracker.NotifyStoreProvider
import com.bralenor.domcommons.domain.models.NotifyStore
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreMutation
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isTrue

class NotifyStoreUseCaseImpl(
    private val notifyStoreProvider: NotifyStoreProvider
) : NotifyStoreUseCase {
    override suspend fun notifyStore(
        storeId: String?,
        cartId: String?,
        notifyStoreAction: NotifyStoreAction?
    ): DomainResult<NotifyStore> {
        // The elvis return sits inside the argument list. With a null action, the method returns
        // DomainResult.Error with a new DOMHandlingError before the provider is called at all.
        return notifyStoreProvider.notifyStore(
            storeId.orEmpty(),
            cartId.orEmpty(),
            notifyStoreAction ?: return DomainResult.Error(DOMHandlingError())
        ).toDomainResult(this::mapNotifyStoreData)
    }

    /**
     * The notified value is taken from the mutation's notifyStore field through isTrue.
     */
    private fun mapNotifyStoreData(data: NotifyStoreMutation.Data): NotifyStore {
        return NotifyStore(
            notified = data.notifyStore.isTrue()
        )
    }
}
