/*
 * Declares, without implementing, suspend getters and setters for persisted app state, grouped by
 * area: store, address, customer, cart, time wanted, push and notification flags, deal code, local
 * orders, device id, cookies and loyalty. Most areas pair a save or set call with a matching get,
 * and some also offer a clear call. Nullable getters let callers tell "nothing saved" apart from a
 * value. The generic subscribeToChanges returns a Flow keyed by a String, so its element type is
 * fixed by the caller and not checked here.
 */
package com.bralenor.domcommons.domain.interactor

import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CookiesMemory
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domstoragesdk.data.model.LocalOrder
import kotlinx.coroutines.flow.Flow

/**
 * Interactor for data storage interactions.
 *
 * Covers:
 * - Store, AddressInfo, Cart, TimeWanted (saveStore, getStore, clearStore, etc.)
 * - CustomerInfo (saveCustomer, getCustomerInfo, clearCustomerInfo)
 * - Push notification settings (isMarketingPushEnabled, isNotificationPermissionRequested, etc.)
 * - Band jumper (getBandJumperInitialEnabled, setBandJumperInitialEnabled)
 * - LocalOrders (deleteLocalOrder, saveLocalOrders, getAllLocalOrders, etc.)
 * - Flow-based subscriptions (subscribeToChanges)
 */
interface StorageInteractor {

    // ==================== Store ====================

    suspend fun saveStore(storeInfo: StoreInfo)

    /**
     * Null means no store is available, so callers must handle that case.
     */
    suspend fun getStore(): StoreInfo?

    suspend fun clearStore()

    /**
     * Pairs with savePreviousStore and is declared separately from getStore.
     */
    suspend fun getPreviousStore(): StoreInfo?

    suspend fun savePreviousStore(storeInfo: StoreInfo)

    // ==================== Address ====================

    suspend fun saveAddressInfo(addressInfo: AddressInfo)

    suspend fun getAddressInfo(): AddressInfo?

    suspend fun clearAddressInfo()

    // ==================== Customer Info ====================

    suspend fun saveCustomer(customerInfo: CustomerInfo)

    suspend fun getCustomerInfo(): CustomerInfo?

    suspend fun clearCustomerInfo()

    /**
     * Pairs with setShouldRefreshCustomer; the Boolean is non-null, so there is no "unset" state
     * at this level.
     */
    suspend fun getShouldRefreshCustomer(): Boolean

    suspend fun setShouldRefreshCustomer(shouldRefresh: Boolean)

    // ==================== Cart ====================

    suspend fun saveCartId(cartId: String)

    /**
     * Null means no cart id is available, unlike the non-null String getters further down.
     */
    suspend fun getCartId(): String?

    suspend fun isStaleCartIdCleared(): Boolean

    /**
     * Pairs with isStaleCartIdCleared.
     */
    suspend fun setStaleCartIdCleared(cleared: Boolean)

    suspend fun saveCartEstimatedWaitMinutes(estimatedWaitMinutes: String)

    /**
     * Returns a non-null String, so a missing value cannot be detected by a null check.
     */
    suspend fun getCartEstimatedWaitMinutes(): String

    /**
     * Takes no argument, so the time value is produced by the implementation.
     */
    suspend fun saveCartIdUsedTime()

    /**
     * Returns as a Long the value written by saveCartIdUsedTime.
     */
    suspend fun getCartIdUsedTime(): Long

    // ==================== TimeWanted ====================

    suspend fun saveTimeWanted(timeWanted: String)

    suspend fun getTimeWanted(): String

    /**
     * Stored separately from saveTimeWanted through its own getter and setter.
     */
    suspend fun savePreviousTimeWanted(timeWanted: String)

    suspend fun getPreviousTimeWanted(): String

    /**
     * Only the current time wanted is named here; getPreviousTimeWanted has no matching clear
     * call.
     */
    suspend fun clearTimeWanted()

    // ==================== Marketing Push ====================

    suspend fun setMarketingPushEnabled(enabled: Boolean)

    suspend fun isMarketingPushEnabled(): Boolean

    // ==================== Notification Permission ====================

    suspend fun isNotificationPermissionRequested(): Boolean

    suspend fun setNotificationPermissionRequested(requested: Boolean)

    // ==================== Tracker Push ====================

    suspend fun isTrackerPushEnabled(): Boolean

    suspend fun setTrackerPushEnabled(enabled: Boolean)

    // ==================== Band Jumper ====================

    suspend fun getBandJumperInitialEnabled(): String?

    suspend fun setBandJumperInitialEnabled(dealCode: String)

    // ==================== LocalOrders ====================

    suspend fun deleteLocalOrder(order: LocalOrder): Boolean

    suspend fun saveLocalOrders(order: LocalOrder)

    suspend fun getAllLocalOrders(): List<LocalOrder>

    /**
     * The index identifies which stored order to replace, and the Boolean result is returned to
     * the caller.
     */
    suspend fun updateLocalOrder(index: Int, order: LocalOrder): Boolean

    /**
     * Null means no local order matches the given storeOrderId.
     */
    suspend fun getLocalOrderByStoreOrderId(storeOrderId: String): LocalOrder?

    // ==================== Device ====================

    suspend fun getDpzDeviceId(): String?

    // ==================== Cookies ====================

    /**
     * Returns the stored cookies as a [CookiesMemory].
     *
     * @return The stored [CookiesMemory]
     */
    suspend fun getCookies(): CookiesMemory?

    /**
     * Stores the provided [CookiesMemory] in the storage.
     *
     * @param cookiesMemory The [CookiesMemory] to store
     */
    suspend fun saveCookies(cookiesMemory: CookiesMemory)

    // ==================== Loyalty ====================

    suspend fun setLoyaltyEnrolled(enrolled: Boolean)

    suspend fun isLoyaltyEnrolled(): Boolean

    /**
     * Separate from setLoyaltyEnrolled(false); isLoyaltyEnrolled still returns a non-null Boolean
     * afterward.
     */
    suspend fun clearLoyaltyEnrolled()

    // ==================== Subscription ====================

    fun <T> subscribeToChanges(key: String): Flow<T?>
}
