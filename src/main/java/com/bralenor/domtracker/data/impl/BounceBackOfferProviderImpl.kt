/*
 * Implements BounceBackOfferProvider by turning each call's arguments into a generated GraphQL
 * input object and handing it to the injected NetworkProvider. The three queries (eligibility,
 * terms and page offers) go through fetch, and the two claim mutations go through add. Every
 * result is returned exactly as the provider gives it. The class holds no state beyond the
 * provider, so its calls can be made in any order.
 */
package com.bralenor.domtracker.data.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domnetworksdk.graphql.model.BounceBackOfferTermsAndConditionsQuery
import com.bralenor.domnetworksdk.graphql.model.CheckBounceBackOfferEligibilityQuery
import com.bralenor.domnetworksdk.graphql.model.ClaimBounceBackOfferMutation
import com.bralenor.domnetworksdk.graphql.model.ClaimOrderConfirmationPageOfferMutation
import com.bralenor.domnetworksdk.graphql.model.OrderConfirmationPageOffersQuery
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferClaimInput
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferEligibilityInput
import com.bralenor.domnetworksdk.graphql.model.type.OcpOfferClaimInput
import com.bralenor.domnetworksdk.graphql.model.type.OrderConfirmationPageInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtracker.data.BounceBackOfferProvider

internal class BounceBackOfferProviderImpl(
    private val networkProvider: NetworkProvider,
) : BounceBackOfferProvider {

  override suspend fun checkBounceBackOfferEligibility(
      serviceMethod: String,
      email: String,
      storeOrderGuid: String,
      orderId: String,
  ): NetworkResult<CheckBounceBackOfferEligibilityQuery.Data> {
    // The query's argument is typed as Optional, so the input is wrapped in Optional.Present. The
    // four values are positional and must keep the order serviceMethod, email, storeOrderGuid,
    // orderId.
    return networkProvider.fetch(
        CheckBounceBackOfferEligibilityQuery(
            Optional.Present(BounceBackOfferEligibilityInput(serviceMethod, email, storeOrderGuid, orderId)))
    )
  }

  override suspend fun claimBounceBackOffer(
      bounceBackOfferId: String,
      email: String,
      storeOrderGuid: String,
  ): NetworkResult<ClaimBounceBackOfferMutation.Data> {
    // Unlike the eligibility query, the claim input is passed directly, not wrapped in Optional.
    return networkProvider.add(
        ClaimBounceBackOfferMutation(
            BounceBackOfferClaimInput(bounceBackOfferId, email, storeOrderGuid))
    )
  }

  override suspend fun claimOrderConfirmationPageOffer(
      bounceBackOfferId: String,
      email: String,
      storeOrderGuid: String,
  ): NetworkResult<ClaimOrderConfirmationPageOfferMutation.Data> {
    // Takes the same arguments as claimBounceBackOffer, but wraps them in OcpOfferClaimInput and
    // sends them as the order-confirmation-page mutation.
    return networkProvider.add(
        ClaimOrderConfirmationPageOfferMutation(
            OcpOfferClaimInput(bounceBackOfferId, email, storeOrderGuid))
    )
  }

  override suspend fun getBounceBackOfferTermsAndConditions(
      bounceBackOfferId: String,
  ): NetworkResult<BounceBackOfferTermsAndConditionsQuery.Data> {
    return networkProvider.fetch(BounceBackOfferTermsAndConditionsQuery(bounceBackOfferId))
  }

  override suspend fun orderConfirmationPageOffers(
      serviceMethod: String,
      email: String,
      storeOrderGuid: String,
      orderId: String,
      programName: String,
  ): NetworkResult<OrderConfirmationPageOffersQuery.Data> {
    // Input fields are positional, so programName must stay last, after the four order fields.
    return networkProvider.fetch(
        OrderConfirmationPageOffersQuery(
            OrderConfirmationPageInput(serviceMethod, email, storeOrderGuid, orderId, programName))
    )
  }
}
