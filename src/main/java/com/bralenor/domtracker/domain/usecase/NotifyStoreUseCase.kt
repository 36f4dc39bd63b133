/*
 * Declares two suspending ways to send a NotifyStoreAction to a store, each returning NotifyStore
 * in a DomainResult. notifyStore identifies the order by cart id, while notifyStoreV2 takes an
 * action-track string instead.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.NotifyStore
import com.bralenor.domtracker.domain.model.NotifyStoreAction

interface NotifyStoreUseCase {
    suspend fun notifyStore(
        storeId: String,
        cartId: String,
        notifyStoreAction: NotifyStoreAction
    ): DomainResult<NotifyStore>

    suspend fun notifyStoreV2(
        storeId: String,
        actionTrack: String,
        notifyStoreAction: NotifyStoreAction
    ): DomainResult<NotifyStore>
}
