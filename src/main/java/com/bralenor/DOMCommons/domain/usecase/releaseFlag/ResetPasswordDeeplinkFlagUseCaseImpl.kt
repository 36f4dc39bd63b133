package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import kotlinx.coroutines.flow.c1

/**
 * Passes the flag straight through from the feature settings provider, with no caching or default.
 */
class ResetPasswordDeeplinkFlagUseCaseImpl(
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ResetPasswordDeeplinkFlagUseCase {
    override fun resetPasswordDeeplinkEnabledState(): c1<Boolean> =
        featureSettingsProvider.resetPasswordDeeplinkEnabledState()
}
