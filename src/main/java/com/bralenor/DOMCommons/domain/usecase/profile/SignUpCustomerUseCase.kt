/*
 * A suspending sign-up that takes the sign-up input and returns a SignUpResult wrapped in a
 * DomainResult.
 */
package com.bralenor.domcommons.domain.usecase.profile

import com.bralenor.domcommons.domain.models.SignUpInput
import com.bralenor.domcommons.domain.models.SignUpResult
import com.bralenor.domcommons.domain.state.DomainResult

interface SignUpCustomerUseCase {
    suspend fun signUp(signUpInput: SignUpInput): DomainResult<SignUpResult>
}
