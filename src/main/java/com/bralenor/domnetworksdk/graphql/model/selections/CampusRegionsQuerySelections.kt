/*
 * Describes, as Apollo compiled selections, the campusRegions query: a list of regions, each read
 * with its numeric id, market code, name and abbreviation.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.CampusRegion
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString

object CampusRegionsQuerySelections {
    /**
     * The region id comes back as GraphQLInt, matching the integer regionId read on each site in
     * CampusSitesQuerySelections.
     */
    private val __campusRegions: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLInt.type).build(),
            CompiledField.Builder("marketCode", GraphQLString.type).build(),
            CompiledField.Builder("name", GraphQLString.type).build(),
            CompiledField.Builder("abbreviation", GraphQLString.type).build()
    )

    /**
     * The only query here that passes no arguments instead of CompiledArgument entries.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("campusRegions", CampusRegion.type.list()).selections(__campusRegions).build()
    )
}
