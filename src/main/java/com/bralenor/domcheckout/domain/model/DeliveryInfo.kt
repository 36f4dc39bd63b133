/*
 * Delivery options; both fields are nullable yet must be passed explicitly.
 */
package com.bralenor.domcheckout.domain.model

data class DeliveryInfo(
    val contactless: Boolean?,
    val deliveryInstructions: String?
)
