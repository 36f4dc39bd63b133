/*
 * Declares a suspending post-order push subscription for a store order guid, flagged as future or
 * not, returning a Boolean in a DomainResult.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface SubscribePostOrderPushUseCase {
    suspend fun subscribe(
        storeOrderGuid: String,
        isFutureOrder: Boolean
    ): DomainResult<Boolean>
}
