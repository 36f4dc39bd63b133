/*
 * Describes the addPreviousPizzaProductBuilderToCartMenu mutation for the Apollo runtime: one
 * nullable Boolean root field with four arguments (cart id, deal code, product key and store id)
 * and nothing selected beneath it.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object AddPreviousPizzaProductBuilderToCartMenuMutationSelections {
  /**
   * Each CompiledArgument is built from its Mutation definition alone, with no value set in this
   * list, and the scalar result needs no selections call.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addPreviousPizzaProductBuilderToCartMenu",
      type = GraphQLBoolean.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__addPreviousPizzaProductBuilderToCartMenu_cartId)
        .build(),
        CompiledArgument.Builder(Mutation.__addPreviousPizzaProductBuilderToCartMenu_dealCode)
        .build(),
        CompiledArgument.Builder(Mutation.__addPreviousPizzaProductBuilderToCartMenu_productKey)
        .build(),
        CompiledArgument.Builder(Mutation.__addPreviousPizzaProductBuilderToCartMenu_storeId)
        .build()
      )
    )
    .build()
  )
}
