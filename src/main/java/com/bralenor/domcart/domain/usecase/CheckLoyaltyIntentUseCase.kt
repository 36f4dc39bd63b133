/*
 * Declares an invokable check yielding a Boolean loyalty-intent result in DomainResult.
 */
package com.bralenor.domcart.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface CheckLoyaltyIntentUseCase {
    suspend operator fun invoke(): DomainResult<Boolean>
}
