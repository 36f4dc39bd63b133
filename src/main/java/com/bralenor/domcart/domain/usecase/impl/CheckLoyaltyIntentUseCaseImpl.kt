/*
 * Answers whether loyalty is unavailable at checkout by running the payment-free intent check for
 * CHECKOUT.
 */
package com.bralenor.domcart.domain.usecase.impl

import com.bralenor.domcart.domain.usecase.CheckLoyaltyIntentUseCase
import com.bralenor.domcommons.domain.intent.CheckIntentUseCase
import com.bralenor.domcommons.domain.models.Intent
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult

internal class CheckLoyaltyIntentUseCaseImpl(
    private val checkIntentUseCase: CheckIntentUseCase
) : CheckLoyaltyIntentUseCase {

    override suspend fun invoke() : DomainResult<Boolean> {
        val checkIntent = checkIntentUseCase.checkIntentListWithoutPayment(Intent.CHECKOUT)
        return checkIntent.toDomainResult { it.contains(CheckIntent.LOYALTY_UNAVAILABLE) }
    }
}
