/*
 * Declares an invokable suspending lookup that takes an email and returns an OtcMaskedPhone inside
 * a DomainResult, so callers see success or error instead of a bare value.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OtcMaskedPhone

interface FetchOTCMaskedPhoneUseCase {
    suspend operator fun invoke(email: String): DomainResult<OtcMaskedPhone>
}
