/*
 * Hands the Venmo check to VenmoFeatureUseCase unchanged, so the same settings-first,
 * flag-fallback rule applies.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.domain.usecase.VenmoFeatureUseCase
import com.bralenor.domcheckout.domain.usecase.VenmoUseCase

class VenmoUseCaseImpl(
    private val venmoFeatureUseCase: VenmoFeatureUseCase
) : VenmoUseCase {
    override suspend fun isFeatureEnabled()= venmoFeatureUseCase.isFeatureEnabled()
}
