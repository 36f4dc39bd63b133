/*
 * Decides whether the tracker map overlay should show for the current delivery status.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.domtracker.domain.usecase.ShouldShowMapOverlayUseCase

class ShouldShowMapOverlayUseCaseImpl : ShouldShowMapOverlayUseCase {

    /**
     * Because null is in this list, an absent status also shows the overlay; any status not in the
     * list returns false.
     */
    private val eligibleStatusesForShowingMapOverlay = listOf(
        null,
        DeliveryStatus.UNKNOWN,
        DeliveryStatus.DISPATCHED,
        DeliveryStatus.ORDER_RECEIVED_BY_APP
    )

    override operator fun invoke(deliveryStatus: DeliveryStatus?): Boolean {
        return deliveryStatus in eligibleStatusesForShowingMapOverlay
    }
}
