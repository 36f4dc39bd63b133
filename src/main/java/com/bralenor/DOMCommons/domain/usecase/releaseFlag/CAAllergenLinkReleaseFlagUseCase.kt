package com.bralenor.domcommons.domain.usecase.releaseFlag

/**
 * interface representing the release flag of the allergen link feature
 */
interface CAAllergenLinkReleaseFlagUseCase {
    /**
     * True when the allergen link should be shown.
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
