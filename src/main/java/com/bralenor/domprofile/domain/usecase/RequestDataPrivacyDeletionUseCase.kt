/*
 * Declares a suspending request that takes an email and a request id and returns a DomainResult
 * holding a Boolean.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface RequestDataPrivacyDeletionUseCase {
    suspend fun execute(email: String, requestId: String): DomainResult<Boolean>
}
