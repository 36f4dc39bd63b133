/*
 * Describes, as Apollo compiled selections, the loyaltyNextStep query: a single LoyaltyNextStep
 * object fetched for a cart, coupon code and store, with ten nullable fields read from it.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyNextStep
import com.bralenor.domnetworksdk.graphql.model.type.Query

object LoyaltyNextStepQuerySelections {

  /**
   * All of these are nullable scalars. action is typed with DealAction rather than as a string and
   * has no sub-selection, so it is read as a leaf value; actionLabel and actionId beside it are
   * plain strings.
   */
  private val __loyaltyNextStep: List<CompiledSelection> = listOf(
      CompiledField.Builder("couponCode", GraphQLString.type).build(), 
      CompiledField.Builder("name", GraphQLString.type).build(), 
      CompiledField.Builder("slotCode", GraphQLString.type).build(), 
      CompiledField.Builder("action", DealAction.type).build(), 
      CompiledField.Builder("actionLabel", GraphQLString.type).build(), 
      CompiledField.Builder("actionId", GraphQLString.type).build(), 
      CompiledField.Builder("callout", GraphQLString.type).build(), 
      CompiledField.Builder("calloutInProgress", GraphQLString.type).build(), 
      CompiledField.Builder("hasPoints", GraphQLBoolean.type).build(), 
      CompiledField.Builder("hasEligibleItem", GraphQLBoolean.type).build()
  )

  /**
   * Unlike the other loyalty roots here, this root takes three arguments, adding couponCode
   * between cartId and storeId, and each argument is bound to the operation variable of the same
   * name.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("loyaltyNextStep", LoyaltyNextStep.type).arguments(listOf(
        CompiledArgument.Builder(Query.__loyaltyNextStep_cartId).value(CompiledVariable("cartId")).build(),
        CompiledArgument.Builder(Query.__loyaltyNextStep_couponCode).value(CompiledVariable("couponCode")).build(),
        CompiledArgument.Builder(Query.__loyaltyNextStep_storeId).value(CompiledVariable("storeId")).build()
      )).selections(__loyaltyNextStep).build()
  )
}
