/*
 * Resolves the Google Pay payment experiment on top of BaseExperimentUseCase, supplying the flag
 * config and the mapping from raw flag strings to GooglePayPaymentExperimentVariant.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domanalyticssdk.domain.experiment.BaseExperimentUseCase
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class GooglePayPaymentExperimentUseCaseImpl(
    featureFlagProvider: FeatureFlagProvider,
    analyticsInteractor: AnalyticsInteractor
) : BaseExperimentUseCase<GooglePayPaymentExperimentVariant>(
    featureFlagProvider = featureFlagProvider,
    analyticsInteractor = analyticsInteractor
), GooglePayPaymentExperimentUseCase {

    override val featureConfig: FeatureConfig<String> = GooglePayPaymentExperimentFeatureConfig

    override fun variantFrom(flagValue: String?): GooglePayPaymentExperimentVariant? {
        // A null flag returns null before any lookup, and otherwise matching is case-insensitive,
        // with unknown strings also giving null.
        return GooglePayPaymentExperimentVariant.fromFlagValue(flagValue ?: return null)
    }

    override suspend fun shouldShowGooglePayPaymentExperience(): Boolean {
        // Only EXPERIENCE_B yields true, while CONTROL or a null result yields false.
        return resolveAndTrackExposure() == GooglePayPaymentExperimentVariant.EXPERIENCE_B
    }
}
