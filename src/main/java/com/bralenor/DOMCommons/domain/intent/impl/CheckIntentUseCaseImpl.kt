package com.bralenor.domcommons.domain.intent.impl

import com.bralenor.domcommons.domain.intent.CheckIntentUseCase
import com.bralenor.domcommons.domain.models.Intent
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.domain.provider.intent.CheckIntentProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CheckForIntentQuery
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.Intent as GraphQLIntent

/**
 * Maps domain Intent values to the GraphQL check query and filters the response down to
 * CheckIntent values this module knows.
 */
class CheckIntentUseCaseImpl(
    private val checkIntentProvider: CheckIntentProvider
): CheckIntentUseCase {

    override suspend fun checkIntentList(
        intent: Intent,
        paymentInput: PaymentInput
    ): DomainResult<List<CheckIntent>> {
        // The domain Intent is matched to the GraphQL enum by name, so both enums must keep
        // identical constant names; safeValueOf does not throw on a name it does not know.
        val intentSerialized = GraphQLIntent.safeValueOf(intent.name)

        val result = checkIntentProvider.checkForIntent(paymentInput, intentSerialized)

        // A null list from the query becomes an empty list, and null entries or raw values with no
        // CheckIntent of the same name are dropped rather than failing the call.
        return result.toDomainResult { item: CheckForIntentQuery.Data ->
            // Keep only the checks whose raw value matches a known CheckIntent
            item.checksForIntent?.mapNotNull { intent ->
                CheckIntent.entries.find { it.name == intent?.rawValue }
            } ?: emptyList()
        }
    }

    override suspend fun checkIntentListWithoutPayment(
        intent: Intent
    ): DomainResult<List<CheckIntent>> {
        // Cash with a zero amount stands in for a payment when none is chosen yet, so checks
        // depending on the payment type are made against cash.
        return checkIntentList(
            intent = intent,
            paymentInput = PaymentInput(
                amount = 0.0,
                paymentType = PaymentType.CASH
            )
        )
    }

}
