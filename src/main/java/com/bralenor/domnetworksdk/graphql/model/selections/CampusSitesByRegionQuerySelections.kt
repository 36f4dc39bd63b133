/*
 * Describes the field tree of the sites-by-region query. The root field campusSitesByRegion takes
 * the regionId variable as its one argument and returns a nullable list of CampusSiteV2 items,
 * each asking for a nullable id and name.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.CampusSiteV2
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object CampusSitesByRegionQuerySelections {
  /**
   * Declared ahead of __root because the object's properties initialize top to bottom, and __root
   * reads this list when it is built.
   */
  private val __campusSitesByRegion: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "id",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "name",
                  type = GraphQLString.type
          ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "campusSitesByRegion",
                  type = CampusSiteV2.type.list()
          ).arguments(listOf(
          CompiledArgument.Builder(Query.__campusSitesByRegion_regionId).value(CompiledVariable("regionId")).build()
          )).selections(__campusSitesByRegion).build()
  )
}
