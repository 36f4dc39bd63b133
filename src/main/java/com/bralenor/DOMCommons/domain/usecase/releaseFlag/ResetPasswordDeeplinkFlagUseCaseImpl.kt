/*
 * Answers the reset-password deep link flag by returning the settings provider's own state flow
 * directly, with no caching or change here.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import kotlinx.coroutines.flow.StateFlow

class ResetPasswordDeeplinkFlagUseCaseImpl(
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ResetPasswordDeeplinkFlagUseCase {
    override fun resetPasswordDeeplinkEnabledState(): StateFlow<Boolean> =
        featureSettingsProvider.resetPasswordDeeplinkEnabledState()
}
