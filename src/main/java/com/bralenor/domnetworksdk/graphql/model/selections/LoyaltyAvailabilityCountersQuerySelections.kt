/*
 * Describes, as Apollo compiled selections, the loyaltyAvailabilityCounters query: one root field
 * that takes cartId and storeId and reads four integer counters beneath it.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyAvailabilityCounters
import com.bralenor.domnetworksdk.graphql.model.type.Query

object LoyaltyAvailabilityCountersQuerySelections {

  /**
   * Every counter uses the plain GraphQLInt type without notNull(), so any of them may be null,
   * totalCounter included.
   */
  private val __loyaltyAvailabilityCounters: List<CompiledSelection> = listOf(
      CompiledField.Builder("rewardsCounter", GraphQLInt.type).build(), 
      CompiledField.Builder("myDealsCounter", GraphQLInt.type).build(), 
      CompiledField.Builder("myPerksCounter", GraphQLInt.type).build(), 
      CompiledField.Builder("totalCounter", GraphQLInt.type).build()
  )

  /**
   * The arguments are bound to operation variables, not literals, so the cart and store come from
   * the cartId and storeId values the operation supplies.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("loyaltyAvailabilityCounters", LoyaltyAvailabilityCounters.type).arguments(listOf(
        CompiledArgument.Builder(Query.__loyaltyAvailabilityCounters_cartId).value(CompiledVariable("cartId")).build(),
        CompiledArgument.Builder(Query.__loyaltyAvailabilityCounters_storeId).value(CompiledVariable("storeId")).build()
      )).selections(__loyaltyAvailabilityCounters).build()
  )
}
