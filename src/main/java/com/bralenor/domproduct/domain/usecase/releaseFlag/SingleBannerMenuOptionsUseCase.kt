/*
 * Contract with one suspending check of whether single banner menu options are enabled.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface SingleBannerMenuOptionsUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
