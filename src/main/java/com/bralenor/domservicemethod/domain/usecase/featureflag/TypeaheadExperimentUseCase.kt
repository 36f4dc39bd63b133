package com.bralenor.domservicemethod.domain.usecase.featureflag

/**
 * A/B experiment use case for the Typeahead experience.
 */
interface TypeaheadExperimentUseCase {
    /**
     * Returns true when the current user is assigned to the experience B.
     * Also tracks the experiment exposure.
     */
    suspend fun shouldShowTypeaheadExperience(): Boolean
    /**
     * Returns the resolved variant without the boolean shortcut.
     */
    suspend fun getVariant(): TypeaheadExperimentVariant?
}
