/*
 * Tracks a carside order's progress, with UNKNOWN as the catch-all for unrecognised values.
 */
package com.bralenor.domcommons.domain.models.tracker

enum class CarSideOrderStatus {
    ORDER_PLACED,
    CUSTOMER_ARRIVED,
    UNKNOWN;

    companion object {
        /**
         * Compares exact, case-sensitive constant names, so null or an unmatched value such as
         * "order_placed" yields UNKNOWN instead of the exception valueOf would throw.
         */
        fun safeValueOf(name: String?): CarSideOrderStatus {
            return CarSideOrderStatus.entries.firstOrNull { it.name == name } ?: UNKNOWN
        }
    }
}
