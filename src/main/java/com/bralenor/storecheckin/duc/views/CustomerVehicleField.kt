package com.bralenor.storecheckin.duc.views

/**
 * Customer vehicle field enum
 */
internal enum class CustomerVehicleField {
    /**
     * Identifies which vehicle field an auto complete view reports changes for.
     */
    ORDER_PLACEMENT,
    COLOR,
    MAKE,
    MODEL;
}
