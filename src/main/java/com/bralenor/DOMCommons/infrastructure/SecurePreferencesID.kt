/*
 * Names the keys for values held in secure storage. Callers pass value, not the constant's name,
 * to the storage layer, as the cookie interactor does with COOKIES_STORAGE_KEY.
 */
package com.bralenor.domcommons.infrastructure

// Keys for values kept in secure storage; each value must be unique.
enum class SecurePreferencesID(val value: String) {
    /**
     * The string, not the constant, is what storage sees, so renaming a constant keeps its data
     * while editing a string leaves earlier data under the old key.
     */
    STORE_STORAGE_KEY("store_located_key"),
    USER_ADDRESS_STORAGE_KEY("user_address_located_key"),
    PREVIOUS_STORE_STORAGE_KEY("previous_store_storage_key"),
    CART_ID_STORAGE_KEY("cart_id_storage_key"),
    CUSTOMER_STORAGE_KEY("customer_storage_key"),
    COOKIES_STORAGE_KEY("cookies_storage_key"),
    /**
     * Unlike most entries, this value has no _key suffix and does not repeat the constant's name.
     */
    LOCAL_ORDERS_KEY("local_orders"),
    CART_ID_USED_TIME_STORAGE_KEY("cart_id_used_time_storage_key"),
    DISPATCH_TIME_WANTED_STORAGE_KEY("dispatch_time_wanted_storage_key"),
    PREVIOUS_DISPATCH_TIME_WANTED_STORAGE_KEY("previous_dispatch_time_wanted_storage_key"),
    TRACKER_PUSH_ENABLED("tracker_push_enabled"),
    MARKETING_PUSH_ENABLED("marketing_push_enabled"),
    NOTIFICATION_PERMISSION_REQUESTED("notification_permission_requested"),
    BAND_JUMPER_INITIAL_ENABLED("band_jumper_initial_enabled"),
    SHOULD_REFRESH_CUSTOMER("should_refresh_customer"),
    CART_ETA_MINUTES_STORAGE_KEY("cart_eta_minutes_storage_key"),
    CART_ESTIMATED_WAIT_MINUTES_STORAGE_KEY("cart_estimated_wait_minutes_storage_key"),
    LOYALTY_ENROLLED("loyalty_enrolled"),
    STALE_CART_ID_CLEARED("stale_cart_id_cleared")
}
