/*
 * Decides whether a payment input triggers a given check. The provider runs the intent query with
 * that input, and the returned data is reduced to one boolean by matching its check values.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.data.providers.CheckIntentProvider
import com.bralenor.domcommons.domain.models.CheckIntent
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CheckForIntentQuery
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

class CheckIntentUseCaseImpl(
    private val checkIntentProvider: CheckIntentProvider,
) : CheckIntentUseCase {
    override suspend fun checkIntent(
        intentType: CheckIntent,
        paymentInput: PaymentInput?,
    ): DomainResult<Boolean> =
        checkIntentProvider
            .checkForIntent(paymentInput)
            .toDomainResult { it.hasMatchingCheck(intentType) }

    /**
     * An empty list yields false, and an absent list yields null rather than false.
     */
    private fun CheckForIntentQuery.Data.hasMatchingCheck(intent: CheckIntent) =
        checksForIntent?.any { it?.rawValue == intent.check }
}
