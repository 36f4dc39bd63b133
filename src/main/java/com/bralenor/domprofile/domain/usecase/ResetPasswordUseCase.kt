/*
 * Declares a suspending step that takes a new password and a token and returns a
 * ResetPasswordResult inside a DomainResult.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domprofile.domain.model.ResetPasswordResult

interface ResetPasswordUseCase {
    suspend fun resetPassword(password: String, token: String): DomainResult<ResetPasswordResult>
}
