package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.data.recaptcha.MobileRecaptchaFeatureConfig
import com.bralenor.domcommons.domain.models.MobileRecaptcha
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * MobileRecaptchaUseCaseImpl: reads the mobile reCAPTCHA configuration from the
 * FeatureFlagProvider and falls back to the default model when none is returned.
 */
class MobileRecaptchaUseCaseImpl(
    private val provider: FeatureFlagProvider
): MobileRecaptchaUseCase {

    /**
     * 1. Getting Value: .getConfig(MobileRecaptchaFeatureConfig)
     * 2. Null Fallback: MobileRecaptchaFeatureConfig.fallbackValue
     */
    override suspend fun getMobileRecaptchaFeatureConfig(): MobileRecaptcha {
        // A null from the provider becomes the fallback value, so callers always receive a model,
        // even when the flag is absent.
        return provider
            // Extract relative value of Feature Flag Configuration
            .getConfig(MobileRecaptchaFeatureConfig)
            // If the value returned is NULL, then fall back to the default
            .let { config -> config ?: MobileRecaptchaFeatureConfig.fallbackValue }
    }
}
