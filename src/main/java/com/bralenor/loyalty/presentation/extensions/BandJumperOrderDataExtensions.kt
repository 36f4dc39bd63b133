package com.bralenor.loyalty.presentation.extensions

import com.bralenor.loyalty.presentation.data.BandJumperOrderData
import com.bralenor.loyalty.presentation.data.BandJumperOrderItem
import com.bralenor.loyalty.presentation.data.BandJumperOrderStatus

/**
 * Calculates the status of each order required by the offer.
 *
 * This function iterates through the total number of orders required (`ordersCriteria`)
 * and assigns a status to each order sequentially:
 * - Orders with a number up to `ordersCompleted` are marked as COMPLETED.
 * - The next `ordersPending` orders are marked as PENDING.
 * - The remaining orders up to `ordersCriteria` are marked as INCOMPLETE.
 *
 * A negative `ordersCriteria` is treated as zero, and the completed and pending counts
 * are clamped to the number of orders still available.
 *
 * @return A list of [BandJumperOrderItem] objects, each representing an order in the sequence
 *         with its assigned [BandJumperOrderStatus].
 */
fun BandJumperOrderData.calculateOrderStatus(): List<BandJumperOrderItem> {
    // Negative criteria are treated as zero
    val safeOrdersCriteria = ordersCriteria.coerceAtLeast(0)

    // Keep the completed and pending counts within the available range
    val completed = ordersCompleted.coerceIn(0, safeOrdersCriteria)
    // Pending is capped by what remains after completed, so completed + pending never exceeds the
    // criteria. Example: criteria 5, completed 4, pending 3 gives pending 1.
    val pending = ordersPending.coerceIn(0, safeOrdersCriteria - completed)

    // Produces exactly safeOrdersCriteria items. A criteria of zero or less gives an empty list.
    return buildList {
        // Order numbers are 1-based, so the comparisons with completed and completed + pending
        // below are inclusive.
        for (i in 1..safeOrdersCriteria) {
            val status = when {
                // Case 1: The current order is within the completed range.
                i <= completed -> BandJumperOrderStatus.COMPLETED

                // Case 2: The current order is within the pending range (starts after completed).
                i <= completed + pending -> BandJumperOrderStatus.PENDING

                // Case 3: All other orders are incomplete.
                else -> BandJumperOrderStatus.INCOMPLETE
            }

            // Example: criteria 4, completed 1, pending 2 gives COMPLETED, PENDING, PENDING,
            // INCOMPLETE.
            add(BandJumperOrderItem(i, status))
        }
    }
}



/**
 * Checks if the current band jumper offer is in a pending state.
 *
 * A pending offer occurs when the total number of accounted-for orders
 * (both completed and pending) equals the total criteria for the offer.
 *
 * @return `true` if the offer is pending, `false` otherwise.
 */
fun BandJumperOrderData.isPendingOffer(): Boolean {
    // Uses the raw counts, not the clamped values used by calculateOrderStatus, so out-of-range
    // inputs can give a different result here.
    val orderCriteria = ordersPending
    return (ordersCompleted + orderCriteria == ordersCriteria)
}
