package com.bralenor.domtracker.domain.usecase

import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus

/**
 * Use case that returns a boolean value to determine if the map overlay should be displayed
 *
 * @returns boolean value which indicates whether map overlay will be visible based on [deliveryStatus] value
 */
interface ShouldShowMapOverlayUseCase {
    /**
     * Depends only on the delivery status, so the same status always gives the same answer.
     */
    operator fun invoke(deliveryStatus: DeliveryStatus?): Boolean
}
