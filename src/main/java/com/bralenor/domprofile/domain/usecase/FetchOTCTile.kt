/*
 * Declares a suspend call, invoked like a function, that yields one-time-code tiles wrapped in a
 * DomainResult.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OneTimeCodeTiles

interface FetchOTCTile {
    suspend operator fun invoke(): DomainResult<OneTimeCodeTiles>
}
