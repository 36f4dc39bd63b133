package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OneTimeCodeTiles
import org.slf4j.helpers.f

/**
 * Selection for oneTimeCodeTiles. __typename is requested as a non-null string so the response
 * object's concrete type can be identified.
 */
object OneTimeCodeTilesQuerySelections {
  /**
   * termsAndConditionsText is nullable, unlike __typename, which is always present.
   */
  private val __oneTimeCodeTiles: List<a> = listOf(
    k("termsAndConditionsText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList())
  )

  /**
   * The root field takes no arguments, and the object itself is nullable.
   */
  val __root: List<a> = listOf(
    k("oneTimeCodeTiles", OneTimeCodeTiles.type, emptyList(), emptyList(), __oneTimeCodeTiles)
  )
}
