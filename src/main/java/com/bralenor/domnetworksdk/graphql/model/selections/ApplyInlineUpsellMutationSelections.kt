/*
 * Describes the mutation whose root field is applyUpsell, not the object's own name, as a nullable
 * Boolean taking five arguments: action details input, cart id, locale, market and store id.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object ApplyInlineUpsellMutationSelections {
  /**
   * Argument entries are listed alphabetically by name and carry only their Mutation definitions;
   * the scalar result has no selections.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "applyUpsell",
      type = GraphQLBoolean.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__applyUpsell_actionDetailsInput)
        .build(),
        CompiledArgument.Builder(Mutation.__applyUpsell_cartId)
        .build(),
        CompiledArgument.Builder(Mutation.__applyUpsell_locale)
        .build(),
        CompiledArgument.Builder(Mutation.__applyUpsell_market)
        .build(),
        CompiledArgument.Builder(Mutation.__applyUpsell_storeId)
        .build()
      )
    )
    .build()
  )
}
