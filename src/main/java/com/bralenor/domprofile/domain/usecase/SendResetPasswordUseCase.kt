/*
 * Declares a suspending step that takes only an email and returns a SendResetPasswordResult inside
 * a DomainResult.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domprofile.domain.model.SendResetPasswordResult

interface SendResetPasswordUseCase {
    suspend fun resetPassword(email: String): DomainResult<SendResetPasswordResult>
}
