package com.bralenor.domcommons.domain.intent

import com.bralenor.domcommons.domain.models.Intent
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

/**
 * Use case for checking which [CheckIntent]s apply to a given [Intent].
 */
interface CheckIntentUseCase {

    /**
     * Checks the [CheckIntent]s for the given [intent] and [paymentInput].
     *
     * @param intent The [Intent] value to check.
     * @param paymentInput The [PaymentInput] sent along with the check.
     *
     * @return a [DomainResult] containing the list of [CheckIntent] on success, or an error on failure.
     */
    suspend fun checkIntentList(
        intent: Intent,
        paymentInput: PaymentInput
    ): DomainResult<List<CheckIntent>>

    /**
     * Checks the [CheckIntent]s for the given [intent] using a cash [PaymentInput].
     *
     * @param intent The [Intent] value to check.
     *
     * @return a [DomainResult] containing the list of [CheckIntent] on success, or an error on failure.
     */
    suspend fun checkIntentListWithoutPayment(
        intent: Intent
    ): DomainResult<List<CheckIntent>>

}
