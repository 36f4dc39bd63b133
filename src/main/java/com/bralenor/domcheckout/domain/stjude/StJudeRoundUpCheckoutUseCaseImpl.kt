/*
 * Wraps the St. Jude round-up data provider so each network response becomes a DomainResult
 * through an injected mapper. A successful result may then trigger a cart refresh through the cart
 * interactor. Fetching card data also stamps the CAALSAC disclosure flag onto the mapped value,
 * and it refreshes the cart only when a donation is already in it. The release-flag check is
 * separate and touches neither the provider nor the cart.
 */
package com.bralenor.domcheckout.domain.stjude

import com.bralenor.domcheckout.data.providers.StJudeRoundUpCheckoutDataProvider
import com.bralenor.domcheckout.domain.mappers.StJudeRoundUpAddToCheckoutDataMapper
import com.bralenor.domcheckout.domain.mappers.StJudeRoundUpCheckoutDataMapper
import com.bralenor.domcheckout.domain.model.stjude.StJudeAddRoundUpToCheckoutData
import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcheckout.featureFlag.StJudeCheckoutRoundUpReleaseFlagUseCase
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAALSACDisclosureFeatureFlagUseCase
import com.bralenor.domnetworksdk.graphql.model.AddStJudeRoundUpToCartUpdateProfileMutation
import com.bralenor.domnetworksdk.graphql.model.AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation

class StJudeRoundUpCheckoutUseCaseImpl(
    private val provider: StJudeRoundUpCheckoutDataProvider,
    private val cartInteractor: CartInteractor,
    private val stJudeRoundUpCheckoutDataMapper: StJudeRoundUpCheckoutDataMapper,
    private val stJudeRoundUpAddToCheckoutDataMapper: StJudeRoundUpAddToCheckoutDataMapper,
    private val stJudeCheckoutRoundUpReleaseFlagUseCase: StJudeCheckoutRoundUpReleaseFlagUseCase,
    private val caALSACDisclosureFeatureFlagUseCase: CAALSACDisclosureFeatureFlagUseCase

) : StJudeRoundUpCheckoutUseCase {
    /**
     * The cart is refreshed only when successOrNull yields a value, so a failed or empty result is
     * returned unchanged and leaves the cart untouched.
     */
    override suspend fun addStJudeRoundUpToCart(setStJudeRoundUpTrueInProfile: Boolean) =
    provider.addStJudeRoundUpToCart(setStJudeRoundUpTrueInProfile).toDomainResult(::mapStJudeAddRoundUpToCheckoutData)
        .also { domainResult ->
            domainResult.successOrNull()?.let { cartInteractor.updateCart() }
        }

    override suspend fun getStJudeRoundUpCheckoutData(): DomainResult<StJudeCheckoutCardData> {
        // Read once, before the provider call, so this single flag value is copied onto the mapped
        // card data for this request.
        val isStJudeRoundUpEnabled: Boolean =
            caALSACDisclosureFeatureFlagUseCase.isFeatureFlagEnabled()
        // If the mapper returns null, the safe-call copy also yields null, and no disclosure flag
        // is set.
        return provider.getStJudeRoundUpCheckoutData().toDomainResult { mutationData ->
            return@toDomainResult mapStJudeRoundUpCheckoutData(
                data = mutationData
            )?.copy(
                isCAALSACDisclosureEnabled = isStJudeRoundUpEnabled
            )
        }.also { domainResult ->
            domainResult.successOrNull()?.takeIf { it.isStJudeDonationInCart }?.let {
                // Skipped when the result is not a success or isStJudeDonationInCart is false.
                cartInteractor.updateCart()
            }
        }
    }

    /**
     * Checks only the release flag, not the CAALSAC disclosure flag.
     */
    override suspend fun isFeatureEnabled(): Boolean =
        stJudeCheckoutRoundUpReleaseFlagUseCase.isReleaseFlagEnabled()

    private fun mapStJudeRoundUpCheckoutData(data: AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Data): StJudeCheckoutCardData? {
        return stJudeRoundUpCheckoutDataMapper.map(data)
    }

    private fun mapStJudeAddRoundUpToCheckoutData(data: AddStJudeRoundUpToCartUpdateProfileMutation.Data): StJudeAddRoundUpToCheckoutData? {
        return stJudeRoundUpAddToCheckoutDataMapper.map(data)
    }
}
