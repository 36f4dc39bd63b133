/*
 * Turns the market configuration's password policy string into a PasswordPolicy entry by matching
 * names case-insensitively; for example "regular" matches REGULAR, and any string that matches no
 * entry falls back to REGULAR.
 */
package com.bralenor.domcommons.domain.usecase.passwordPolicy

import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository

class GetPasswordPolicyUseCaseImpl(
    private val marketConfigRepository: MarketConfigRepository,
) : GetPasswordPolicyUseCase {

    override fun invoke(): PasswordPolicy {
        val policy = marketConfigRepository.passwordPolicy()
        return PasswordPolicy.entries.firstOrNull { it.name.equals(policy, ignoreCase = true) }
            ?: PasswordPolicy.REGULAR
    }
}
