/*
 * Declares the selection for the oneTimeCodeTiles query, which takes no arguments and reads one
 * optional text field plus the object's type name.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OneTimeCodeTiles

object OneTimeCodeTilesQuerySelections {
  /**
   * __typename is GraphQL's built-in String! meta field, hence notNull().
   */
  private val __oneTimeCodeTiles: List<CompiledSelection> = listOf(
    CompiledField.Builder("termsAndConditionsText", GraphQLString.type).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * The root object itself may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("oneTimeCodeTiles", OneTimeCodeTiles.type).selections(__oneTimeCodeTiles).build()
  )
}
