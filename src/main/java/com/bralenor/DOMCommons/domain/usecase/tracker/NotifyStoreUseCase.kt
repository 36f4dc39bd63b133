/*
 * Declares a suspending call that notifies a store about a cart action. Every argument is
 * nullable, and the outcome comes wrapped in DomainResult.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.domcommons.domain.models.NotifyStore
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domcommons.domain.state.DomainResult

interface NotifyStoreUseCase {
    suspend fun notifyStore(
        storeId: String?,
        cartId: String?,
        notifyStoreAction: NotifyStoreAction?
    ): DomainResult<NotifyStore>
}
