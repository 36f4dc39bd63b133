/*
 * Contract for asking whether a payment input's intent requires a given check, answered as a
 * boolean domain result.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.domain.model.payment.CheckIntent
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

interface CheckIntentUseCase{
    suspend fun checkIntent(intentType:CheckIntent,paymentInput: PaymentInput): DomainResult<Boolean>
}
