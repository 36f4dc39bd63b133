/*
 * Wraps the single click callback for a service method card.
 */
package com.bralenor.dompiecraftdsm.components.serviceMethodCard

data class ServiceMethodCardActionState(
    val onClick: () -> Unit,
)
