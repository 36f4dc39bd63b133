/*
 * Describes the addPendingDealUpsell mutation as one nullable Boolean root field taking three
 * arguments: the cart id plus the parent and upsell deal codes.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object AddPendingDealUpsellMutationSelections {
  /**
   * Being a scalar, the field carries no nested selection; the argument entries name definitions
   * from Mutation and attach no values here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addPendingDealUpsell",
      type = GraphQLBoolean.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__addPendingDealUpsell_cartId)
        .build(),
        CompiledArgument.Builder(Mutation.__addPendingDealUpsell_parentDealCode)
        .build(),
        CompiledArgument.Builder(Mutation.__addPendingDealUpsell_upsellDealCode)
        .build()
      )
    )
    .build()
  )
}
