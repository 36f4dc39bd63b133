/*
 * Fetches the intent's checks for a payment input from the provider and reports whether any of
 * them matches the requested check type.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.data.providers.CheckIntentProvider
import com.bralenor.domcheckout.domain.model.payment.CheckIntent
import com.bralenor.domcheckout.domain.usecase.CheckIntentUseCase
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

class CheckIntentUseCaseImpl(private val checkIntentProvider: CheckIntentProvider):CheckIntentUseCase{
    override suspend fun checkIntent(
        intentType: CheckIntent,
        paymentInput: PaymentInput,
    ): DomainResult<Boolean>{
        val result = checkIntentProvider.checkForIntent(paymentInput)
        // Matching is by raw string, and null entries never match. A null list makes the lambda
        // return null. For example, checks [CVV] with RECAPTCHA requested give false.
        return result.toDomainResult { item ->
            item.checksForIntent?.any { it?.rawValue == intentType.check }
        }
    }
}
