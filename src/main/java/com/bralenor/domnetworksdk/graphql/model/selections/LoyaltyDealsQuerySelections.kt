package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.ChallengeStatus
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.Reward
import org.slf4j.helpers.f

/**
 * Field selection for the loyalty deals query, which returns a list of Reward objects. Each reward
 * fetches three separate image objects.
 */
object LoyaltyDealsQuerySelections {

  /**
   * The three image selection lists are identical but kept as separate values, one per parent
   * field. If a field is added to one, the matching image field on the Reward is the only one that
   * gains it.
   */
  private val __imageBase: List<a> = listOf(
      k("url", GraphQLString.type, emptyList(), emptyList(), emptyList()),
      k("focalPointX", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
      k("focalPointY", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
      k("altText", GraphQLString.type, emptyList(), emptyList(), emptyList())
  )

  /**
   * Used only for the imageBase2 field of each deal.
   */
  private val __imageBase2: List<a> = listOf(
      k("url", GraphQLString.type, emptyList(), emptyList(), emptyList()),
      k("focalPointX", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
      k("focalPointY", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
      k("altText", GraphQLString.type, emptyList(), emptyList(), emptyList())
  )

  /**
   * Used only for the titleImageBase field of each deal.
   */
  private val __titleImageBase: List<a> = listOf(
      k("url", GraphQLString.type, emptyList(), emptyList(), emptyList()),
      k("focalPointX", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
      k("focalPointY", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
      k("altText", GraphQLString.type, emptyList(), emptyList(), emptyList())
  )

  /**
   * Apart from showAvailabilityText, every field here takes its plain GraphQL type. The nested
   * objects imageBase, imageBase2 and titleImageBase list their own sub-selections as the last
   * argument.
   */
  private val __loyaltyDeals: List<a> = listOf(
      k("code", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("points", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("quantity", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("limitPerOrder", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("hasSlots", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()), 
      k("tileType", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("description", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("isMemberOnlyOffer", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()), 
      k("showMemberOnlyOfferBanner", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()), 
      k("ribbonText", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("daysRemainingText", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("showDaysRemainingText", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()), 
      k("termsAndConditions", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("termsAndConditionsLink", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("disclaimer", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("locked", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()), 
      k("lockedText", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("status", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("type", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("cartDealLimitReached", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()), 
      k("isPerk", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()), 
      k("imageBase", ImageBase.type, emptyList(), emptyList(), __imageBase), 
      k("imageBase2", ImageBase.type, emptyList(), emptyList(), __imageBase2), 
      k("availabilityText", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("showAvailabilityText", f.b(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()), 
      k("footerText", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("startScreenFooterText", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("ordersCompleted", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("ordersCriteria", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("ordersPending", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("challengeStatus", ChallengeStatus.type, emptyList(), emptyList(), emptyList()), 
      k("availability", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("button", GraphQLString.type, emptyList(), emptyList(), emptyList()), 
      k("titleImageBase", ImageBase.type, emptyList(), emptyList(), __titleImageBase)
  )

  /**
   * The loyaltyDeals type is wrapped by f.a, unlike the single-object roots in the other loyalty
   * queries. Each element of the result is read with the __loyaltyDeals selection, and cartId and
   * storeId are passed as arguments.
   */
  val __root: List<a> = listOf(
      k("loyaltyDeals", f.a(Reward.type), emptyList(), listOf(
        h(Query.__loyaltyDeals_cartId),
        h(Query.__loyaltyDeals_storeId)
      ), __loyaltyDeals)
  )
}
