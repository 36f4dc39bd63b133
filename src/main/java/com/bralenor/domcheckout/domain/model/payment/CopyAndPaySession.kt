/*
 * Holds an SDK URL, a checkout id and a fraud-detection flag for one session.
 */
package com.bralenor.domcheckout.domain.model.payment

data class CopyAndPaySession(
    val sdkUrl: String,
    val checkoutId: String,
    val fraudDetectionEnabled: Boolean,
)
