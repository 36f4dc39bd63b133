/*
 * Describes, for the Apollo runtime, the shape of the addCartUpsellDeal mutation response: one
 * root field with a single dealCart argument and, beneath it, an AddedDeal object from which only
 * addDeal and message are read.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.AddedDeal
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object AddCartUpsellDealMutationSelections {
  /**
   * Declared before __root because object properties initialize in textual order and __root reads
   * this list; neither field is notNull, so either may come back null.
   */
  private val __addCartUpsellDeal: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addDeal",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    )
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addCartUpsellDeal",
      type = AddedDeal.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__addCartUpsellDeal_dealCart)
        .build()
      )
    )
    .selections(__addCartUpsellDeal)
    .build()
  )
}
