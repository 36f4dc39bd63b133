package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domstoragesdk.data.model.LocalOrder
import kotlinx.coroutines.flow.Flow

/**
 * Use case interface for local order operations.
 * Excluded from Jacoco coverage.
 */
@ExcludeFromJacocoGeneratedReport
interface LocalOrderUseCase {
    /**
     * Save a new local order
     */
    suspend fun saveLocalOrder(
        orderId: String,
        storeOrderId: String,
        storeId: String,
        cartId: String,
        phoneNumber: String,
        phoneExtension: String,
        orderStatus: String? = null,
        dispatchType: String? = null,
        deliveryAddress: String? = null,
        trackerThemeName: String? = null,
        futureOrderDate: Long? = null
    )

    /**
     * Get all local orders
     */
    suspend fun getAllLocalOrders(): List<LocalOrder>

    /**
     * Get a local order by store order ID
     */
    suspend fun getLocalOrderByStoreOrderId(storeOrderId: String): LocalOrder?

    /**
     * Observe all local orders as Flow
     */
    fun observeLocalOrders(): Flow<List<LocalOrder>>

    /**
     * Update order status
     */
    suspend fun updateLocalOrder(storeOrderId: String, orderStatus: String)

    /**
     * Update action track
     */
    suspend fun updateActionTrack(storeOrderId: String, actionTrack: String)

}
