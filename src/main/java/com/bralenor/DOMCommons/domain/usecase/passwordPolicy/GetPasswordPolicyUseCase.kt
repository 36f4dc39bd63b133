package com.bralenor.domcommons.domain.usecase.passwordPolicy

import com.bralenor.domcommons.domain.models.PasswordPolicy

/**
 * Use case to get the applicable password policy for current market
 */
interface GetPasswordPolicyUseCase {
    /**
     * This never fails. An unrecognised market value resolves to the REGULAR policy.
     */
    fun invoke(): PasswordPolicy
}
