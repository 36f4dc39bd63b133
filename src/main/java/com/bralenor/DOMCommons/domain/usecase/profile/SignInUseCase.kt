/*
 * A suspending login that takes the sign-in input and returns domain customer info wrapped in a
 * DomainResult.
 */
package com.bralenor.domcommons.domain.usecase.profile

import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.SignInInput
import com.bralenor.domcommons.domain.state.DomainResult

interface SignInUseCase {
    suspend fun login(input: SignInInput): DomainResult<CustomerInfo>
}
