/*
 * Wraps a single CardInfo value as the only content of this body.
 */
package com.bralenor.domcheckout.domain.model.payment

data class AcquireCyberSourceBody(
    val cardInfo: CardInfo,
)
