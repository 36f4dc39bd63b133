/*
 * Shows the map overlay only for statuses in a fixed list, checked by list membership.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus

class ShouldShowMapOverlayUseCaseImpl : ShouldShowMapOverlayUseCase {
    /**
     * Because null is in the list, an absent status yields true. For example, DISPATCHED yields
     * true, while any status not listed yields false.
     */
    private val eligibleStatusesForShowingMapOverlay = listOf(
        null,
        DeliveryStatus.UNKNOWN,
        DeliveryStatus.DISPATCHED,
        DeliveryStatus.ORDER_RECEIVED_BY_APP
    )

    override fun invoke(deliveryStatus: DeliveryStatus?): Boolean {
        return deliveryStatus in eligibleStatusesForShowingMapOverlay
    }
}
