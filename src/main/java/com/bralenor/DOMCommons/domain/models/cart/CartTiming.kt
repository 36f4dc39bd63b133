/*
 * Holds an order's timing type and wanted time, and derives two future-order flags from them when
 * the object is built.
 */
package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domcommons.extensions.isDateStringToday
import com.bralenor.domnetworksdk.graphql.model.type.TimingType
import com.bralenor.dompiecraftdsm.extensions.isFalse

/**
 * Both flags are stored values rather than getters. copy() runs the constructor again, so it
 * recomputes them.
 */
data class CartTiming(
    val type: TimingType? = null,
    val timeWanted: String? = null,
) {
    /**
     * A null type, or any type other than WANTED, gives false.
     */
    val isFutureOrder: Boolean = type == TimingType.WANTED

    // Evaluated once, when the timing is created
    val isFutureOrderAfterToday: Boolean =
        isFutureOrder && timeWanted?.isDateStringToday().isFalse()
}
