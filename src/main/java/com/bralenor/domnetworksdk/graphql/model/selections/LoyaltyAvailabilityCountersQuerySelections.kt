package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyAvailabilityCounters
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * Field selection for the loyalty availability counters query. Each counter is a scalar leaf, so
 * none of these entries carries arguments or nested selections.
 */
object LoyaltyAvailabilityCountersQuerySelections {

  private val __loyaltyAvailabilityCounters: List<a> = listOf(
      k("rewardsCounter", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("myDealsCounter", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("myPerksCounter", GraphQLInt.type, emptyList(), emptyList(), emptyList()), 
      k("totalCounter", GraphQLInt.type, emptyList(), emptyList(), emptyList())
  )

  /**
   * The root field takes the cart and store ids as arguments, so the counters come back scoped to
   * that cart in that store.
   */
  val __root: List<a> = listOf(
      k("loyaltyAvailabilityCounters", LoyaltyAvailabilityCounters.type, emptyList(), listOf(
        h(Query.__loyaltyAvailabilityCounters_cartId),
        h(Query.__loyaltyAvailabilityCounters_storeId)
      ), __loyaltyAvailabilityCounters)
  )
}
