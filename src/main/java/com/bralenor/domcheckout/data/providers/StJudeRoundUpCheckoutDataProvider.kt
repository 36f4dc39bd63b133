/*
 * Declares the St. Jude round-up calls at checkout. One fetches the auto-add-or-prompt data, and
 * the other adds the round-up to the cart with a flag for the profile setting.
 */
package com.bralenor.domcheckout.data.providers

import com.bralenor.domnetworksdk.graphql.model.AddStJudeRoundUpToCartUpdateProfileMutation
import com.bralenor.domnetworksdk.graphql.model.AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface StJudeRoundUpCheckoutDataProvider {

    suspend fun getStJudeRoundUpCheckoutData(): NetworkResult<AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Data>

    suspend fun addStJudeRoundUpToCart(
        setStJudeRoundUpTrueInProfile: Boolean
    ): NetworkResult<AddStJudeRoundUpToCartUpdateProfileMutation.Data>
}
