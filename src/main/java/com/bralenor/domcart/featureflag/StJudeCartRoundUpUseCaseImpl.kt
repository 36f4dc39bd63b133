/*
 * Reads the St. Jude cart round-up state, preferring a locally held setting over the remote flag.
 * Writes that setting through a GraphQL mutation and reports the outcome as one Boolean.
 */
package com.bralenor.domcart.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.releaseFlag.StJudeCartRoundUpFeatureConfig
import com.bralenor.domnetworksdk.graphql.model.UpdateCustomerStJudeRoundUpMutation
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class StJudeCartRoundUpUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val networkProvider: NetworkProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : StJudeCartRoundUpUseCase {

    /**
     * A stored false wins over an enabled flag; the flag is read only when the setting is null.
     */
    override suspend fun isProductStJudeCartRoundUpEnabled(): Boolean {
        //check settings first, then fall back to the feature flag
        return featureSettingsProvider.stJudeCartRoundUpEnabled
            ?: provider.isFeatureEnabled(StJudeCartRoundUpFeatureConfig)
    }

    override suspend fun updateStJudeCartRoundUpSetting(enabled: Boolean): Boolean {
        val mutation = UpdateCustomerStJudeRoundUpMutation(enabled)
        val result = networkProvider.update(mutation)
        // Only a NetworkResult.Success carries data here; any other result, or null data or field,
        // becomes null before isTrue() runs.
        return (result as? NetworkResult.Success)?.data?.updateCustomerStJudeRoundUp.isTrue()
    }
}
