/*
 * Enumerates the fixed set of actions tied to notifying a store.
 */
package com.bralenor.domtracker.domain.model

enum class NotifyStoreAction {
    DUC_CUSTOMER_ARRIVED,
    DUC_GEOFENCE_CUSTOMER_ARRIVED,
    DUC_IMPROMPTU_ARRIVED,
    DCD_STILL_WAITING_RESPONSE,
    PICKUP_WINDOW
}
