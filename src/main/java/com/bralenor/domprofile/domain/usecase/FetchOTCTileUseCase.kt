/*
 * Declares an invokable suspending fetch that takes no input and returns OneTimeCodeTiles inside a
 * DomainResult, so callers handle both outcomes.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OneTimeCodeTiles

interface FetchOTCTileUseCase {
    suspend operator fun invoke(): DomainResult<OneTimeCodeTiles>
}
