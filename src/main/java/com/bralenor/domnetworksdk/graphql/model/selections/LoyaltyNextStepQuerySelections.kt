package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyNextStep
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * Field selection for the next-step query, which describes one follow-up action for a given deal.
 */
object LoyaltyNextStepQuerySelections {

  /**
   * The action field is typed as the DealAction enum, not a string. The hasPoints and
   * hasEligibleItem flags sit beside the callout texts in the same object.
   */
  private val __loyaltyNextStep: List<a> = listOf(
      k("couponCode", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("slotCode", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("action", DealAction.type, emptyList(), emptyList(), emptyList()), 
      k("actionLabel", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("actionId", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("callout", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("calloutInProgress", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("hasPoints", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()), 
      k("hasEligibleItem", GraphQLBoolean.type, emptyList(), emptyList(), emptyList())
  )

  /**
   * Compared with the other loyalty queries, this root adds a couponCode argument next to cartId
   * and storeId, so the next step is resolved for one specific coupon.
   */
  val __root: List<a> = listOf(
      k("loyaltyNextStep", LoyaltyNextStep.type, emptyList(), listOf(
        h(Query.__loyaltyNextStep_cartId),
        h(Query.__loyaltyNextStep_couponCode),
        h(Query.__loyaltyNextStep_storeId)
      ), __loyaltyNextStep)
  )
}
