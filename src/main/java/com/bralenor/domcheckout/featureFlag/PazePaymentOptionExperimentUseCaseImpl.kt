package com.bralenor.domcheckout.featureFlag

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/*
 * Two independent decisions read the same flag:
 *   getVariant maps the raw flag value to a variant; the master Paze flag does not gate it.
 *   persistAbTestValue hands the raw value, or the fallback when the value is unknown, to
 *   analytics, but only while the Paze feature is enabled.
 */
class PazePaymentOptionExperimentUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val pazeFeatureFlagUseCase: PazeFeatureFlagUseCase,
    private val analyticsInteractor: AnalyticsInteractor
) : PazePaymentOptionExperimentUseCase {

    /**
     * Fetches the raw flag variant value.
     */
    private suspend fun getRawFlagValue(): String {
        return featureFlagProvider.getConfig(
            PazePaymentOptionExperimentFeatureConfig
        )
    }

    /**
     * Resolves the A/B test value for analytics.
     *
     * If the feature is disabled we return null. If the raw flag value is recognised, return it
     * as is. Otherwise return the fallback value.
     */
    private suspend fun getAbTestAnalyticsValue(): String? {
        // The variant is read only when Paze is enabled, so no A/B value is recorded while it is
        // off.
        if (!pazeFeatureFlagUseCase.isFeatureEnabled()) return null
        val raw = getRawFlagValue()
        return when {
            // An unknown raw value is replaced so analytics records only known variants or the
            // fallback.
            PazePaymentOptionExperimentVariant.isKnownFlagValue(raw) -> raw
            else -> "ORN-21705-Fallback"
        }
    }

    /** Maps the raw flag value to a variant. */
    override suspend fun getVariant(): PazePaymentOptionExperimentVariant =
        PazePaymentOptionExperimentVariant.fromFlagValue(getRawFlagValue())

    /**
     * Persists the resolved AB-test value, if any, to [analyticsInteractor].
     */
    override suspend fun persistAbTestValue() {
        // A null value means Paze is disabled and nothing is recorded.
        val value = getAbTestAnalyticsValue() ?: return
        analyticsInteractor.addAbTestValue(value)
    }
}
