/*
 * Declares the network calls for bounce-back offers: checking whether an order is eligible,
 * reading an offer's terms and claiming it. A parallel claim-and-list pair serves
 * order-confirmation-page offers. Each call suspends and returns a NetworkResult wrapping the
 * generated GraphQL data.
 */
package com.bralenor.domtracker.data

import com.bralenor.domnetworksdk.graphql.model.BounceBackOfferTermsAndConditionsQuery
import com.bralenor.domnetworksdk.graphql.model.CheckBounceBackOfferEligibilityQuery
import com.bralenor.domnetworksdk.graphql.model.ClaimBounceBackOfferMutation
import com.bralenor.domnetworksdk.graphql.model.ClaimOrderConfirmationPageOfferMutation
import com.bralenor.domnetworksdk.graphql.model.OrderConfirmationPageOffersQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

internal interface BounceBackOfferProvider {
  suspend fun checkBounceBackOfferEligibility(
      serviceMethod: String,
      email: String,
      storeOrderGuid: String,
      orderId: String,
  ): NetworkResult<CheckBounceBackOfferEligibilityQuery.Data>

  /**
   * Claims by offer id together with the customer's email and store order GUID, and returns the
   * mutation's data in a NetworkResult.
   */
  suspend fun claimBounceBackOffer(
      bounceBackOfferId: String,
      email: String,
      storeOrderGuid: String,
  ): NetworkResult<ClaimBounceBackOfferMutation.Data>

  suspend fun getBounceBackOfferTermsAndConditions(
      bounceBackOfferId: String,
  ): NetworkResult<BounceBackOfferTermsAndConditionsQuery.Data>

  suspend fun claimOrderConfirmationPageOffer(
      bounceBackOfferId: String,
      email: String,
      storeOrderGuid: String,
  ): NetworkResult<ClaimOrderConfirmationPageOfferMutation.Data>

  /**
   * Takes the same four order fields as the eligibility check, plus a programName.
   */
  suspend fun orderConfirmationPageOffers(
      serviceMethod: String,
      email: String,
      storeOrderGuid: String,
      orderId: String,
      programName: String,
  ): NetworkResult<OrderConfirmationPageOffersQuery.Data>
}
