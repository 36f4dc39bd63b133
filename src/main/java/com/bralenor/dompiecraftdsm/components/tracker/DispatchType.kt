/*
 * Tells carryout orders from delivery orders and parses an optional name into one, treating null
 * as DELIVERY.
 */
package com.bralenor.dompiecraftdsm.components.tracker

enum class DispatchType {
    CARRYOUT,
    DELIVERY,
    ;

    fun isDelivery() = this == DELIVERY

    companion object {
        /**
         * Any non-null name must match a constant exactly, or valueOf throws.
         */
        fun safeValueOf(name: String?) = when (name) {
            null -> DELIVERY
            else -> valueOf(name)
        }
    }
}
