/*
 * Immutable input for ConfirmationCardViewV2. Only orderStatus lacks a default and is nullable;
 * the view maps null to ABANDONED.
 */
package com.bralenor.domtracker.presentation.components.redesign.confirmationCard

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

data class ConfirmationCardViewV2State(
    val address: String = "",
    val dispatchType: DispatchType = DispatchType.CARRYOUT,
    val isOcpFlow: Boolean = false,
    val orderStatus: OrderStatus?,
    val estimatedTimeRange: String = ""
)
