package com.bralenor.dommain.featureFlag

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class TechTestersExperimentUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val analyticsInteractor: AnalyticsInteractor,
) : TechTestersExperimentUseCase {

    // Tracks whether this instance has already shown the toast.
    private var hasShownToast = false

    /**
     * Evaluates the feature flag and returns the value that should be sent to analytics.
     *
     * Rules:
     * - Returns null if the "tech testers" feature is disabled.
     * - Returns a known experiment value if available.
     * - Returns the fallback value if the flag does not contain a known value.
     */
    private suspend fun getAbTestAnalyticsValue(): String? {
        // A disabled TechTestersFeatureConfig means nothing is recorded at all, even if the
        // experiment flag holds a value.
        val experimentEnabled = featureFlagProvider.isFeatureEnabled(TechTestersFeatureConfig)
        if (!experimentEnabled) {
            return null
        }

        val rawValue = getRawFlagValue()

        // A null or unknown raw value is reported as FALLBACK instead of being passed through.
        return if (TechTestersExperimentVariant.isKnownFlagValue(rawValue)) {
            rawValue
        } else {
            TechTestersExperimentVariant.FALLBACK
        }
    }

    private suspend fun getRawFlagValue(): String? {
        return featureFlagProvider.getConfig(TechTestersExperimentFeatureConfig)
    }

    /**
     * Reads the variant without checking TechTestersFeatureConfig, so callers get a variant even
     * while the feature is off.
     */
    override suspend fun getVariant(): TechTestersExperimentVariant {
        val rawValue = getRawFlagValue()
        return TechTestersExperimentVariant.fromFlagValue(rawValue)
    }

    override suspend fun persistAbTestValue() {
        val abTestValue = getAbTestAnalyticsValue() ?: return
        analyticsInteractor.addAbTestValue(abTestValue)
    }

    /**
     * Returns true at most once per instance; a false result leaves the latch unset, so a later
     * call can still return true.
     */
    override suspend fun shouldShowToast(): Boolean {
        if (hasShownToast) {
            return false
        }

        // Same gate as analytics: a disabled feature never shows the toast, whatever the variant.
        val experimentEnabled = featureFlagProvider.isFeatureEnabled(TechTestersFeatureConfig)
        if (!experimentEnabled) {
            return false
        }

        val shouldShow = getVariant() == TechTestersExperimentVariant.SHOW_TOAST

        if (shouldShow) {
            hasShownToast = true
        }

        return shouldShow
    }
}
