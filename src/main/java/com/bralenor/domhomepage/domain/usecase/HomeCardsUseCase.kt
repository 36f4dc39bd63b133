package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domhomepage.domain.model.OrderOnlineCard
import com.bralenor.domhomepage.domain.model.TrackerDetailsCard
import com.bralenor.domstoragesdk.data.model.LocalOrder

/**
 * The auto-assign callback defaults to a no-op, so callers may omit it.
 */
interface HomeCardsUseCase {
    suspend fun fetchTrackerDetailsCard(): DomainResult<TrackerDetailsCard>
    suspend fun setOrderOnlineCard(): DomainResult<OrderOnlineCard>
    /**
     * Null when no local order is stored.
     */
    suspend fun getLastLocalOrder(): LocalOrder?
    /**
     * True when a store is set for the customer's orders.
     */
    suspend fun isCustomerLocated(): Boolean

    /**
     * The order type (dispatch type) of a located customer, or null when not located.
     */
    suspend fun getLocatedOrderTypeLabel(): String?

    suspend fun verifyAutoAssignStoreOnCustomer(
        onAutoAssignAddressChecked: () -> Unit = {}
    ) : Unit
}
