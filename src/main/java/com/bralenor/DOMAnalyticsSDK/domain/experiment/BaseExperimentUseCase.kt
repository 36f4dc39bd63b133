package com.bralenor.domanalyticssdk.domain.experiment

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsEvent
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Base for a client-side A/B test. Each experiment is a concrete subclass bound to its own
 * feature flag and [ExperimentVariant] type; exposure is tracked at most once per instance.
 */
abstract class BaseExperimentUseCase<V : ExperimentVariant>(
    private val featureFlagProvider: FeatureFlagProvider,
    private val analyticsInteractor: AnalyticsInteractor,
) {
    abstract val featureConfig: FeatureConfig<String>

    /**
     * Returns null when the flag value maps to no variant, which suppresses exposure tracking.
     */
    abstract fun variantFrom(flagValue: String?): V?

    suspend fun getVariant(): V? = variantFrom(featureFlagProvider.getConfig(featureConfig))

    /**
     * Volatile makes the flag visible across threads, but the check and set are not atomic, so
     * concurrent callers can both track exposure.
     */
    @Volatile
    private var exposureTracked = false

    /**
     * Returns the variant for this experiment and, if a variant was resolved and its exposure
     * has not been tracked yet, records it as an A/B test value and tracks the exposure event.
     */
    suspend fun resolveAndTrackExposure(): V? {
        val variant = getVariant()
        // Exposure is recorded only for a resolved variant and only once per instance; later calls
        // still return the current variant.
        if (variant != null && !exposureTracked) {
            analyticsInteractor.addAbTestValue(variant.flagValue)
            analyticsInteractor.trackEvent(AnalyticsEvent.AB_TEST_BRANCH_EXPERIENCED, emptyMap())
            // Set after both interactor calls, so if either throws, the next call retries
            // tracking.
            exposureTracked = true
        }
        return variant
    }
}
