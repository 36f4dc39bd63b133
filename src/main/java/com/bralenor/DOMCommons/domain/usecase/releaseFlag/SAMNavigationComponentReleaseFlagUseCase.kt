/*
 * Contract for asking whether the SAM navigation component release flag is on.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface SAMNavigationComponentReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
