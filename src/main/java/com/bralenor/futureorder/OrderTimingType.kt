/*
 * Pairs an ordering type with icon and text resource ids and display flags; future ordering
 * defaults to available.
 */
package com.bralenor.futureorder

data class OrderTimingType(
    val type: OrderingType,
    var iconId: Int,
    var nameId: Int = com.bralenor.R.string.service_type_future_order,
    var description: Int? = null,
    var isFutureOrderingAvailable: Boolean = true,
    var shouldShowImages: Boolean = false,
    var shouldShowInfoButton: Boolean = false
)
