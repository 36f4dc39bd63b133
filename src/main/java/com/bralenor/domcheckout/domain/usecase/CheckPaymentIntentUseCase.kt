/*
 * Invokable contract that checks a payment against an intent, with the Boolean answer wrapped in a
 * DomainResult.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.domain.model.payment.PaymentInfo
import com.bralenor.domcommons.domain.models.Intent
import com.bralenor.domcommons.domain.state.DomainResult

interface CheckPaymentIntentUseCase {
    suspend operator fun invoke(intent: Intent, paymentInfo: PaymentInfo): DomainResult<Boolean>

}
