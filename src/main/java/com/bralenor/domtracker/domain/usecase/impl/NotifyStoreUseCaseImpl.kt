/*
 * Sends store notifications through NotifyStoreProvider and turns each provider response into a
 * DomainResult that wraps NotifyStore. There are two variants: one keyed by cart id and one keyed
 * by an action-track string. Both pass the same NotifyStoreAction to the provider.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domtracker.data.NotifyStoreProvider
import com.bralenor.domtracker.domain.model.NotifyStore
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.domain.usecase.NotifyStoreUseCase

internal class NotifyStoreUseCaseImpl(
    private val notifyStoreProvider: NotifyStoreProvider,
) : NotifyStoreUseCase {

    override suspend fun notifyStore(
        storeId: String,
        cartId: String,
        notifyStoreAction: NotifyStoreAction,
    ): DomainResult<NotifyStore> {
        // The response's notifyStore field goes through isTrue(), so NotifyStore gets a plain
        // Boolean flag built from it.
        return notifyStoreProvider
            .notifyStore(storeId = storeId, cartId = cartId, notifyStoreAction = notifyStoreAction)
            .toDomainResult { NotifyStore(it.notifyStore.isTrue()) }
    }

    override suspend fun notifyStoreV2(
        storeId: String,
        actionTrack: String,
        notifyStoreAction: NotifyStoreAction,
    ): DomainResult<NotifyStore> {
        // This works like notifyStore, but the flag comes from the notifyStoreV2 field, so the two
        // variants cannot share one mapping lambda.
        return notifyStoreProvider
            .notifyStoreV2(storeId = storeId, actionTrack = actionTrack, notifyStoreAction = notifyStoreAction)
            .toDomainResult { NotifyStore(it.notifyStoreV2.isTrue()) }
    }
}
