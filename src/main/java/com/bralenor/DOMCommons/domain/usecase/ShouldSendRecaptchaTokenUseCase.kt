/*
 * Declares a suspend decision on whether to send a recaptcha token for a list of payment inputs.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

interface ShouldSendRecaptchaTokenUseCase {
    suspend fun get(paymentList: List<PaymentInput>): Boolean
}
