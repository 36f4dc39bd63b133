/*
 * Declares the suspend call that runs checkout checks for a given payment input.
 */
package com.bralenor.domcheckout.data.providers

import com.bralenor.domnetworksdk.graphql.model.CheckForIntentQuery
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.provider.NetworkResult

interface CheckIntentProvider {
    suspend fun checkForIntent(
        paymentInput: PaymentInput
    ): NetworkResult<CheckForIntentQuery.Data>
}
