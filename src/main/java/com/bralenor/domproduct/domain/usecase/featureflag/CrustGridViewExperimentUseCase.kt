package com.bralenor.domproduct.domain.usecase.featureflag

/**
 * Resolves if the crust grid view AB test experiment should be enabled for the current user.
 *
 * When enabled, the user is exposed to the new grid crust view experience.
 * When disabled, the user is exposed to the control experience.
 */
interface CrustGridViewExperimentUseCase {
    /**
     * True only for EXPERIENCE_B; control and any unrecognised flag value both give the control
     * experience.
     */
    suspend fun shouldShowCrustGridViewExperience(): Boolean

    /**
     * Returns the resolved variant for callers that need more than the grid on/off decision.
     */
    suspend fun getVariant(): CrustGridViewExperimentVariant?
}
