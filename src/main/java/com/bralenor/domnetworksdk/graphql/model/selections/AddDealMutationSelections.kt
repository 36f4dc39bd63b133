/*
 * Describes the addDeal mutation as a single nullable Boolean root field with one dealCart
 * argument and no nested selection, so the whole result is that one flag.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object AddDealMutationSelections {
  /**
   * No selections call is made, since a scalar field has no subfields.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addDeal",
      type = GraphQLBoolean.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__addDeal_dealCart)
        .build()
      )
    )
    .build()
  )
}
