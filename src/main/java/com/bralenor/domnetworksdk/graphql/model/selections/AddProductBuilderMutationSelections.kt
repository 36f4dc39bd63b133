/*
 * Describes the addProductBuilder mutation as a single nullable Boolean root field whose only
 * argument is one add-to-cart input.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object AddProductBuilderMutationSelections {
  /**
   * No selections are attached because a Boolean has no subfields; the argument entry holds just
   * its definition.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addProductBuilder",
      type = GraphQLBoolean.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__addProductBuilder_addProductBuilderToCartInput)
        .build()
      )
    )
    .build()
  )
}
