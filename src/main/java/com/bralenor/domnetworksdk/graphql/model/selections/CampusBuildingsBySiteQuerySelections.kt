/*
 * Describes the field tree of the buildings-by-site query. The root field campusBuildingsBySite
 * takes the siteId variable as its one argument and returns a nullable list of CampusBuildingV2
 * items, each asking only for a nullable id and name. The child list is declared before __root
 * because the object's properties initialize in order.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.CampusBuildingV2
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object CampusBuildingsBySiteQuerySelections {
  private val __campusBuildingsBySite: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "id",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "name",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * list() wraps the item type, so the two child fields apply to each element of the returned list
   * rather than to the list itself.
   */
  public val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "campusBuildingsBySite",
                  type = CampusBuildingV2.type.list()
          ).arguments(listOf(
          CompiledArgument.Builder(Query.__campusBuildingsBySite_siteId).value(CompiledVariable("siteId")).build()
          )).selections(__campusBuildingsBySite).build()
  )
}
