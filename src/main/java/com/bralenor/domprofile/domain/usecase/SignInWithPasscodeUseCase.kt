/*
 * Declares an invokable suspending sign-in that takes a SignInWithPasscodeInput and returns the
 * CustomerInfo inside a DomainResult, so callers get either the customer or an error.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domprofile.domain.model.SignInWithPasscodeInput

interface SignInWithPasscodeUseCase {
    suspend operator fun invoke(input: SignInWithPasscodeInput): DomainResult<CustomerInfo>
}
