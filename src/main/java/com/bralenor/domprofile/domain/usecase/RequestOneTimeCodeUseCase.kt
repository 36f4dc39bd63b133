/*
 * Declares a suspending request that takes an email and an optional type and returns a
 * RequestOneTimeCode inside a DomainResult.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domprofile.domain.model.loginOneTimeCode.RequestOneTimeCode

interface RequestOneTimeCodeUseCase {

    /**
     * The type may be null, so implementations must accept a call with only the email.
     */
    suspend fun requestOneTimeCode(
        email: String,
        type: String?
    ): DomainResult<RequestOneTimeCode>
}
