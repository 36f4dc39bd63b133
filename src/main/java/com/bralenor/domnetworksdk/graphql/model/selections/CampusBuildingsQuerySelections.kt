/*
 * Describes, as Apollo compiled selections, the fields the campusBuildings query reads. The root
 * field takes the siteId argument, bound to the operation variable of the same name. It returns a
 * list of buildings whose fields come from __campusBuildings.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.CampusBuilding
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * Both lists are built once, on first use of the object.
 */
object CampusBuildingsQuerySelections {
    /**
     * Per-building fields. latitude and longitude are read as strings, alongside a separate
     * validCoordinates flag, and room is a boolean. This list is declared before __root, which
     * refers to it, because the object's properties initialize in order.
     */
    private val __campusBuildings: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("buildingId", GraphQLString.type).build(),
            CompiledField.Builder("siteId", GraphQLString.type).build(),
            CompiledField.Builder("siteName", GraphQLString.type).build(),
            CompiledField.Builder("siteType", GraphQLString.type).build(),
            CompiledField.Builder("name", GraphQLString.type).build(),
            CompiledField.Builder("room", GraphQLBoolean.type).build(),
            CompiledField.Builder("latitude", GraphQLString.type).build(),
            CompiledField.Builder("longitude", GraphQLString.type).build(),
            CompiledField.Builder("validCoordinates", GraphQLBoolean.type).build(),
            CompiledField.Builder("streetNumber", GraphQLString.type).build(),
            CompiledField.Builder("streetName", GraphQLString.type).build(),
            CompiledField.Builder("city", GraphQLString.type).build(),
            CompiledField.Builder("region", GraphQLString.type).build(),
            CompiledField.Builder("postalCode", GraphQLString.type).build(),
            CompiledField.Builder("storeId", GraphQLString.type).build(),
            CompiledField.Builder("instructions", GraphQLString.type).build()
    )

    /**
     * The top-level field for this query. Its arguments list holds a single CompiledArgument entry,
     * where CampusRegions passes no arguments.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("campusBuildings", CampusBuilding.type.list()).arguments(listOf(CompiledArgument.Builder(Query.__campusBuildings_siteId).value(CompiledVariable("siteId")).build())).selections(__campusBuildings).build()
    )
}
