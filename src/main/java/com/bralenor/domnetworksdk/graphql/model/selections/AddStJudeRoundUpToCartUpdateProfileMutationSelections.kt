/*
 * Describes the addStJudeRoundUpToCartUpdateProfile mutation for the Apollo runtime: a root field
 * of type AddedStJudeRoundUp, taking cart id, a profile flag argument and store id, whose nested
 * selection reports two outcomes separately, productAdded and profileUpdated, plus the object's
 * type name.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.AddedStJudeRoundUp
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object AddStJudeRoundUpToCartUpdateProfileMutationSelections {
  /**
   * Kept above __root, which reads it while the object initializes; unlike the two Boolean
   * outcomes, which may be null, __typename is marked notNull, so a response lacking it does not
   * fit this shape.
   */
  private val __addStJudeRoundUpToCartUpdateProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productAdded",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "profileUpdated",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addStJudeRoundUpToCartUpdateProfile",
      type = AddedStJudeRoundUp.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__addStJudeRoundUpToCartUpdateProfile_cartId)
        .build(),
        CompiledArgument.Builder(Mutation.__addStJudeRoundUpToCartUpdateProfile_setStJudeRoundUpTrueInProfile)
        .build(),
        CompiledArgument.Builder(Mutation.__addStJudeRoundUpToCartUpdateProfile_storeId)
        .build()
      )
    )
    .selections(__addStJudeRoundUpToCartUpdateProfile)
    .build()
  )
}
