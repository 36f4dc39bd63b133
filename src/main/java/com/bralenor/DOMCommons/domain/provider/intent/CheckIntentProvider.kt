/*
 * Declares a suspendable contract that runs a check query for an intent and a payment input, and
 * hands back the unmapped network result so callers choose how to convert it.
 */
package com.bralenor.domcommons.domain.provider.intent

import com.bralenor.domnetworksdk.graphql.model.CheckForIntentQuery
import com.bralenor.domnetworksdk.graphql.model.type.Intent
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.provider.NetworkResult

interface CheckIntentProvider {
    suspend fun checkForIntent(
        paymentInput: PaymentInput,
        intent: Intent,
    ): NetworkResult<CheckForIntentQuery.Data>
}
