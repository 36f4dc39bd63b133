package com.bralenor.domcommons.domain.models

/**
 * Enum to identify the action when notifying the store
 */
enum class NotifyStoreAction {
    // Customer arrived at the store.
    DUC_CUSTOMER_ARRIVED,

    // Customer arrived at the store, detected by geofence.
    DUC_GEOFENCE_CUSTOMER_ARRIVED,

    // Impromptu arrival at the store.
    DUC_IMPROMPTU_ARRIVED,

    // Customer still waiting for a response.
    DCD_STILL_WAITING_RESPONSE,

    // Pickup through the pickup window.
    PICKUP_WINDOW
}
