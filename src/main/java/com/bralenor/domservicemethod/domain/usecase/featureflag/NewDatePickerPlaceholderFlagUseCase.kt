/*
 * Contract for asking whether the new date picker placeholder is enabled.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

interface NewDatePickerPlaceholderFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
