/*
 * Selects the single nullable calories field of a nutrition object, which
 * CartProductFragmentSelections reuses for its nutrition fragment.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString

public object NutritionFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "calories",
        type = GraphQLString.type
      ).build(),
  )
}
