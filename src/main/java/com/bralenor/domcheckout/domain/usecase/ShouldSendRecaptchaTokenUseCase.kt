/*
 * Decides from a list of payment inputs whether a recaptcha token is sent.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

interface ShouldSendRecaptchaTokenUseCase {
    suspend fun get(paymentList: List<PaymentInput>): Boolean
}
