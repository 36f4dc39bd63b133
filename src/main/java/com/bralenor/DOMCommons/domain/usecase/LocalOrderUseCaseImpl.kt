/*
 * Keeps locally saved orders and drops any older than a two-hour window, measured from
 * futureOrderDate when set and otherwise from dateTime. Every read or write goes through one
 * Mutex, so a read-then-delete or read-then-update is not interleaved with another call. The order
 * list is published through a repeatable flow. That flow is fed both by storage change
 * notifications and by a first pruned read at construction.
 */
package com.bralenor.domcommons.domain.usecase

import java.util.concurrent.TimeUnit
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import com.bralenor.dompiecraftdsm.callback.repeatableFlow
import com.bralenor.domstoragesdk.data.model.LocalOrder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Equals 7,200,000 ms. For example, at now = 10,000,000 the threshold is 2,800,000. An order dated
 * 2,799,999 is expired, while one dated exactly 2,800,000 is kept.
 */
val EXPIRATION_TIME = TimeUnit.HOURS.toMillis(2)

class LocalOrderUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
) : LocalOrderUseCase, CoroutineScope {

    // Serializes every storage-touching method. Mutex is not reentrant, so these methods must not
    // call each other while holding the lock.
    private val mutex = Mutex()
    // Backs observeLocalOrders. Both init coroutines emit into it with tryEmit.
    private val localOrderList = repeatableFlow<List<LocalOrder>>()

    init {
        launch {
            // Each storage change under LOCAL_ORDERS_KEY is forwarded, and a null payload becomes
            // an empty list. Consecutive equal lists are skipped. These emissions are not filtered
            // for expiry.
            storageInteractor.subscribeToChanges<List<LocalOrder>?>(SecurePreferencesID.LOCAL_ORDERS_KEY.value)?.distinctUntilChanged()?.collectLatest {
                localOrderList.tryEmit(it ?: listOf())
            }
        }
        launch {
            // Runs a pruning read at startup. This deletes expired orders and emits the remaining
            // ones.
            localOrderList.tryEmit(getAllLocalOrders())
        }
    }

    // Deletes expired orders from storage and returns the remaining ones
    override suspend fun getAllLocalOrders(): List<LocalOrder> = mutex.withLock {
        val storedList = storageInteractor.getAllLocalOrders()
        val currentTime = System.currentTimeMillis()
        val expirationTimeThreshold = currentTime - EXPIRATION_TIME

        // futureOrderDate, when present, overrides dateTime. A scheduled order therefore stays
        // valid until two hours past its scheduled time.
        val (expiredOrders, validOrders) = storedList.partition { (it.futureOrderDate ?: it.dateTime) < expirationTimeThreshold }
        expiredOrders.forEach {
            storageInteractor.deleteLocalOrder(it)
        }

        validOrders
    }

    override suspend fun getLocalOrderByStoreOrderId(storeOrderId: String): LocalOrder? = mutex.withLock {
        val storedOrder = storageInteractor.getLocalOrderByStoreOrderId(storeOrderId)
        // An order found but expired is deleted before null is returned. An order not found at all
        // also returns null.
        storedOrder?.takeIf { (it.futureOrderDate ?: it.dateTime) >= System.currentTimeMillis() - EXPIRATION_TIME } ?: run {
            storedOrder?.let { storageInteractor.deleteLocalOrder(it) }
            null
        }
    }

    override fun observeLocalOrders(): Flow<List<LocalOrder>> {
        return localOrderList
    }

    override suspend fun saveLocalOrder(
        orderId: String,
        storeOrderId: String,
        storeId: String,
        cartId: String,
        phoneNumber: String,
        phoneExtension: String,
        orderStatus: String?,
        dispatchType: String?,
        deliveryAddress: String?,
        trackerThemeName: String?,
        futureOrderDate: Long?
    ): Unit = mutex.withLock {
        val localOrder = LocalOrder(
            orderId = orderId,
            storeOrderId = storeOrderId,
            storeId = storeId,
            cartId = cartId,
            phoneNumber = phoneNumber,
            phoneExtension = phoneExtension,
            dateTime = System.currentTimeMillis(),
            orderStatus = orderStatus,
            dispatchType = dispatchType,
            deliveryAddress = deliveryAddress,
            trackerThemeName = trackerThemeName,
            futureOrderDate = futureOrderDate
        )
        storageInteractor.saveLocalOrders(localOrder)
    }

    override suspend fun updateActionTrack(storeOrderId: String, actionTrack: String): Unit = mutex.withLock {
        // The raw stored list is used, not the pruned one. This keeps the index passed to
        // updateLocalOrder aligned with storage positions, including expired entries.
        val currentLocalOrders = storageInteractor.getAllLocalOrders()
        val localOrder = currentLocalOrders.find { it.storeOrderId == storeOrderId }
        // If no order matches, nothing is written. If several orders share the storeOrderId, only
        // the first one is updated.
        localOrder?.let {
            storageInteractor.updateLocalOrder(currentLocalOrders.indexOf(it), it.copy(actionTrack = actionTrack))
        }
    }

    override suspend fun updateLocalOrder(storeOrderId: String, orderStatus: String): Unit = mutex.withLock {
        // Same lookup as updateActionTrack, but it replaces orderStatus on the first matching
        // stored order.
        val currentLocalOrders = storageInteractor.getAllLocalOrders()
        val localOrder = currentLocalOrders.find { it.storeOrderId == storeOrderId }
        localOrder?.let {
            storageInteractor.updateLocalOrder(currentLocalOrders.indexOf(it), it.copy(orderStatus = orderStatus))
        }
    }
}
