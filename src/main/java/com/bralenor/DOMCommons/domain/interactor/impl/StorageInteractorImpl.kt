/*
 * Persists and reads app session data through a single DOMStorageProvider: cookies, customer,
 * address, current and previous store, dispatch times, cart data, notification and loyalty flags,
 * local orders and a deal code. Each value lives under its own SecurePreferencesID key, and the
 * save, get and clear methods for one value share that key. Object and list calls also pass the
 * model's Class token alongside the key. Most string, boolean and list getters turn a missing
 * value into a fixed default, while object getters, the cart id and the deal code may return null.
 * The class holds no state of its own beyond the provider, and the only internal call ordering is
 * in saveCartId.
 */
package com.bralenor.domcommons.domain.interactor.impl

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CookiesMemory
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domstoragesdk.data.model.LocalOrder
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider
import kotlinx.coroutines.flow.Flow

/**
 * Each method delegates to the injected provider, so storage format, threading and persistence are
 * decided there.
 */
class StorageInteractorImpl constructor(private val domStorageProvider: DOMStorageProvider) :
    StorageInteractor {

    /**
     * T is chosen by the caller and is not checked here, so the caller must request the same type
     * that was stored under the key.
     */
    override fun <T> subscribeToChanges(key: String): Flow<T?> =
        domStorageProvider.subscribeToChanges(key)

    /**
     * The return type is inferred from the provider's getObject call, with the cookie key paired
     * with the CookiesMemory class token.
     */
    override suspend fun getCookies() =
        domStorageProvider.getObject<CookiesMemory>(
            SecurePreferencesID.COOKIES_STORAGE_KEY.value,
            CookiesMemory::class.java
        )

    override suspend fun saveCookies(cookiesMemory: CookiesMemory) {
        domStorageProvider.saveObject(
            SecurePreferencesID.COOKIES_STORAGE_KEY.value,
            cookiesMemory,
            CookiesMemory::class.java
        )
    }

    /**
     * This method only delegates and picks no key itself, so creation and reuse of the id happen
     * inside the provider.
     */
    override suspend fun getDpzDeviceId() = domStorageProvider.getOrCreateXDpzD()

    // Customer Info
    override suspend fun saveCustomer(customerInfo: CustomerInfo) {
        domStorageProvider.saveObject(
            SecurePreferencesID.CUSTOMER_STORAGE_KEY.value,
            customerInfo,
            CustomerInfo::class.java
        )
    }

    override suspend fun getCustomerInfo(): CustomerInfo? =
        domStorageProvider.getObject<CustomerInfo>(
            SecurePreferencesID.CUSTOMER_STORAGE_KEY.value,
            CustomerInfo::class.java
        )

    /**
     * Only the customer key is removed, and address and store entries stay in place.
     */
    override suspend fun clearCustomerInfo() {
        domStorageProvider.deleteObject(SecurePreferencesID.CUSTOMER_STORAGE_KEY.value)
    }

    // Address Info
    override suspend fun saveAddressInfo(addressInfo: AddressInfo) {
        domStorageProvider.saveObject(
            SecurePreferencesID.USER_ADDRESS_STORAGE_KEY.value,
            addressInfo,
            AddressInfo::class.java
        )
    }

    override suspend fun getAddressInfo(): AddressInfo? =
        domStorageProvider.getObject<AddressInfo>(
            SecurePreferencesID.USER_ADDRESS_STORAGE_KEY.value,
            AddressInfo::class.java
        )

    override suspend fun clearAddressInfo() {
        domStorageProvider.deleteObject(SecurePreferencesID.USER_ADDRESS_STORAGE_KEY.value)
    }

    // Store info
    override suspend fun saveStore(storeInfo: StoreInfo) {
        domStorageProvider.saveObject(
            SecurePreferencesID.STORE_STORAGE_KEY.value,
            storeInfo,
            StoreInfo::class.java
        )
    }

    override suspend fun getStore(): StoreInfo? =
        domStorageProvider.getObject<StoreInfo>(
            SecurePreferencesID.STORE_STORAGE_KEY.value,
            StoreInfo::class.java
        )

    /**
     * The previous store uses a separate key, so saveStore and clearStore never touch it.
     */
    override suspend fun savePreviousStore(storeInfo: StoreInfo) {
        domStorageProvider.saveObject(
            SecurePreferencesID.PREVIOUS_STORE_STORAGE_KEY.value,
            storeInfo,
            StoreInfo::class.java
        )
    }

    override suspend fun getPreviousStore(): StoreInfo? =
        domStorageProvider.getObject<StoreInfo>(
            SecurePreferencesID.PREVIOUS_STORE_STORAGE_KEY.value,
            StoreInfo::class.java
        )

    /**
     * The previous-store entry survives this call, so getPreviousStore can still return a value
     * after the current store is cleared.
     */
    override suspend fun clearStore() {
        domStorageProvider.deleteObject(SecurePreferencesID.STORE_STORAGE_KEY.value)
    }

    // Time wanted
    override suspend fun saveTimeWanted(timeWanted: String) {
        domStorageProvider.saveString(SecurePreferencesID.DISPATCH_TIME_WANTED_STORAGE_KEY.value, timeWanted)
    }

    /**
     * The provider is given "" as its default, and the elvis also maps a null result to "", so
     * callers never receive null.
     */
    override suspend fun getTimeWanted(): String =
        domStorageProvider.getString(SecurePreferencesID.DISPATCH_TIME_WANTED_STORAGE_KEY.value, "") ?: ""

    /**
     * Only the current dispatch time is removed, and the previous-time key is left as is.
     */
    override suspend fun clearTimeWanted() {
        domStorageProvider.deleteObject(SecurePreferencesID.DISPATCH_TIME_WANTED_STORAGE_KEY.value)
    }

    // Previous Time wanted
    override suspend fun savePreviousTimeWanted(timeWanted: String) {
        domStorageProvider.saveString(
            SecurePreferencesID.PREVIOUS_DISPATCH_TIME_WANTED_STORAGE_KEY.value,
            timeWanted
        )
    }

    override suspend fun getPreviousTimeWanted(): String =
        domStorageProvider.getString(
            SecurePreferencesID.PREVIOUS_DISPATCH_TIME_WANTED_STORAGE_KEY.value,
            ""
        ) ?: ""

    // Cart Id
    override suspend fun saveCartId(cartId: String) {
        // The timestamp is written before the id, so getCartIdUsedTime reflects the latest
        // saveCartId call even if saving the id itself fails.
        saveCartIdUsedTime()
        domStorageProvider.saveString(SecurePreferencesID.CART_ID_STORAGE_KEY.value, cartId)
    }

    override suspend fun getCartId(): String? {
        val cartId = domStorageProvider.getString(SecurePreferencesID.CART_ID_STORAGE_KEY.value, "")
        // takeIf keeps the stored value only when the non-empty check passes, so a missing or ""
        // cart id comes back as null.
        return cartId.takeIf { cartId?.isNotEmpty().isTrue() }
    }

    override suspend fun saveCartEstimatedWaitMinutes(estimatedWaitMinutes: String) {
        domStorageProvider.saveString(
            SecurePreferencesID.CART_ESTIMATED_WAIT_MINUTES_STORAGE_KEY.value,
            estimatedWaitMinutes
        )
    }

    /**
     * A missing value is returned as "", so callers must treat "" as "no estimate" rather than
     * parse it.
     */
    override suspend fun getCartEstimatedWaitMinutes(): String =
        domStorageProvider.getString(
            SecurePreferencesID.CART_ESTIMATED_WAIT_MINUTES_STORAGE_KEY.value,
            ""
        ) ?: ""

    override suspend fun saveCartIdUsedTime() {
        // The value is epoch milliseconds stored as decimal text, for example "12345", which
        // getCartIdUsedTime reads back as 12345L.
        domStorageProvider.saveString(
            SecurePreferencesID.CART_ID_USED_TIME_STORAGE_KEY.value,
            System.currentTimeMillis().toString()
        )
    }

    /**
     * When nothing is stored, the default "0" gives 0L, and orZero covers a null result from the
     * provider. Text that is not a number makes toLong throw.
     */
    override suspend fun getCartIdUsedTime() =
        domStorageProvider.getString(SecurePreferencesID.CART_ID_USED_TIME_STORAGE_KEY.value,"0")?.toLong().orZero()

    // Push Notifications
    override suspend fun isLoyaltyEnrolled(): Boolean =
        domStorageProvider.getBoolean(SecurePreferencesID.LOYALTY_ENROLLED.value, defaultValue = false) ?: false

    override suspend fun setLoyaltyEnrolled(enrolled: Boolean) {
        // Push and tracker flags default to true when unset, while loyalty, stale-cart, permission
        // and refresh flags default to false, and every getter repeats its default in the elvis.
        domStorageProvider.saveBoolean(SecurePreferencesID.LOYALTY_ENROLLED.value, enrolled)
    }

    override suspend fun clearLoyaltyEnrolled() {
        domStorageProvider.deleteBoolean(SecurePreferencesID.LOYALTY_ENROLLED.value)
    }

    override suspend fun isStaleCartIdCleared(): Boolean =
        domStorageProvider.getBoolean(SecurePreferencesID.STALE_CART_ID_CLEARED.value, defaultValue = false) ?: false

    override suspend fun setStaleCartIdCleared(cleared: Boolean) {
        // Nothing in this class reads this flag to clear the cart id, so any such check belongs to
        // the callers.
        domStorageProvider.saveBoolean(SecurePreferencesID.STALE_CART_ID_CLEARED.value, cleared)
    }

    override suspend fun isTrackerPushEnabled(): Boolean =
        domStorageProvider.getBoolean(SecurePreferencesID.TRACKER_PUSH_ENABLED.value, defaultValue = true) ?: true

    override suspend fun setTrackerPushEnabled(enabled: Boolean) {
        domStorageProvider.saveBoolean(SecurePreferencesID.TRACKER_PUSH_ENABLED.value, enabled)
    }

    override suspend fun isMarketingPushEnabled(): Boolean =
        domStorageProvider.getBoolean(SecurePreferencesID.MARKETING_PUSH_ENABLED.value, defaultValue = true) ?: true

    override suspend fun setMarketingPushEnabled(enabled: Boolean) {
        domStorageProvider.saveBoolean(SecurePreferencesID.MARKETING_PUSH_ENABLED.value, enabled)
    }

    override suspend fun isNotificationPermissionRequested(): Boolean =
        domStorageProvider.getBoolean(SecurePreferencesID.NOTIFICATION_PERMISSION_REQUESTED.value, defaultValue = false) ?: false

    override suspend fun setNotificationPermissionRequested(requested: Boolean) {
        domStorageProvider.saveBoolean(SecurePreferencesID.NOTIFICATION_PERMISSION_REQUESTED.value, requested)
    }

    // Customer refresh
    override suspend fun getShouldRefreshCustomer(): Boolean =
        domStorageProvider.getBoolean(SecurePreferencesID.SHOULD_REFRESH_CUSTOMER.value, defaultValue = false) ?: false

    override suspend fun setShouldRefreshCustomer(shouldRefresh: Boolean) {
        domStorageProvider.saveBoolean(SecurePreferencesID.SHOULD_REFRESH_CUSTOMER.value, shouldRefresh)
    }

    // Local orders
    override suspend fun saveLocalOrders(order: LocalOrder) {
        // The order is added to the list held under LOCAL_ORDERS_KEY rather than replacing it.
        domStorageProvider.saveItemOnList<LocalOrder>(
            SecurePreferencesID.LOCAL_ORDERS_KEY.value,
            order,
            LocalOrder::class.java
        )
    }

    /**
     * Removal goes by the order value passed in, so the match depends on how the provider compares
     * LocalOrder items.
     */
    override suspend fun deleteLocalOrder(order: LocalOrder) =
        domStorageProvider.removeItemFromList<LocalOrder>(
            SecurePreferencesID.LOCAL_ORDERS_KEY.value,
            order,
            LocalOrder::class.java
        )

    /**
     * The index refers to the list as getAllLocalOrders returns it, so callers should read that
     * list first to find a valid position.
     */
    override suspend fun updateLocalOrder(index: Int, order: LocalOrder) =
        domStorageProvider.updateItemFromList<LocalOrder>(
            SecurePreferencesID.LOCAL_ORDERS_KEY.value,
            index,
            order,
            LocalOrder::class.java
        )

    /**
     * orEmpty turns an absent list into an empty one, so callers can iterate without a null check.
     */
    override suspend fun getAllLocalOrders(): List<LocalOrder> =
        domStorageProvider.getList<LocalOrder>(
            SecurePreferencesID.LOCAL_ORDERS_KEY.value,
            LocalOrder::class.java
        ).orEmpty()

    /**
     * The whole list is loaded on every call, and find returns the first order whose storeOrderId
     * matches, or null when none match, so if ids repeat, later entries are never returned.
     */
    override suspend fun getLocalOrderByStoreOrderId(storeOrderId: String): LocalOrder? =
        getAllLocalOrders().find { it.storeOrderId == storeOrderId }

    // BandJumper
    override suspend fun getBandJumperInitialEnabled(): String? =
        domStorageProvider.getString(SecurePreferencesID.BAND_JUMPER_INITIAL_ENABLED.value, null)

    /**
     * Unlike the other string getters, the read side passes null as its default, so an unset value
     * stays null rather than "".
     */
    override suspend fun setBandJumperInitialEnabled(dealCode: String) {
        domStorageProvider.saveString(SecurePreferencesID.BAND_JUMPER_INITIAL_ENABLED.value, dealCode)
    }
}
