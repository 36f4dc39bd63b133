/*
 * Decides from a possibly null delivery status whether the tracker map overlay should be shown.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus

interface ShouldShowMapOverlayUseCase {
    operator fun invoke(deliveryStatus: DeliveryStatus?): Boolean
}
