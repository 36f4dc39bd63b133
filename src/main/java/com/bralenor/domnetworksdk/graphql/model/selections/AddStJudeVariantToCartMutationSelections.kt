/*
 * Describes the addStJudeVariantToCart mutation as one nullable Boolean root field taking cart id,
 * code and store id, with no nested selection.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object AddStJudeVariantToCartMutationSelections {
  /**
   * The three argument entries reference Mutation definitions without values, and the Boolean
   * result needs no selections call.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addStJudeVariantToCart",
      type = GraphQLBoolean.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__addStJudeVariantToCart_cartId)
        .build(),
        CompiledArgument.Builder(Mutation.__addStJudeVariantToCart_code)
        .build(),
        CompiledArgument.Builder(Mutation.__addStJudeVariantToCart_storeId)
        .build()
      )
    )
    .build()
  )
}
