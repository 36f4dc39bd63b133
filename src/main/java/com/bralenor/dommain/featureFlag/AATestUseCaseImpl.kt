/*
 * Reads the AA_TEST string flag and passes it to analytics as an A/B test value, unless the value
 * is null or empty.
 */
package com.bralenor.dommain.featureFlag

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class AATestUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val analyticsInteractor: AnalyticsInteractor,
) : AATestUseCase {

    override suspend fun persistAATestValue() {
        val value = featureFlagProvider.getConfig(AATestFeatureConfig)
        // An empty value, including the empty fallback, sends nothing to analytics.
        if (value.isNullOrEmpty()) {
            return
        }
        analyticsInteractor.addAbTestValue(value)
    }
}
