/*
 * Declares a suspending check whose result wraps a Boolean in a DomainResult.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface VerifyUserIsProfiledUseCase {
    suspend fun execute(): DomainResult<Boolean>
}
