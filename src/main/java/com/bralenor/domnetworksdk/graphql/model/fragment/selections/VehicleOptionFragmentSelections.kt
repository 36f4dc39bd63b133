/*
 * Selects the vehicle option fragment: a nullable list of makes, each with nullable id and make
 * strings, plus nullable lists of color and location strings.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.VehicleMake

object VehicleOptionFragmentSelections {
    /**
     * Declared before __root, which embeds it as the sub-selection of makes. Object properties
     * initialize in order, so moving this list below __root would hand it a null list.
     */
    private val __makes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "make",
            type = GraphQLString.type
        ).build()
    )

    /**
     * colors and preferredLocations are lists of plain strings, so unlike makes they need no
     * selections() call.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "makes",
            type = VehicleMake.type.list()
        ).selections(
            selections = __makes
        ).build(),
        CompiledField.Builder(
            name = "colors",
            type = GraphQLString.type.list()
        ).build(),
        CompiledField.Builder(
            name = "preferredLocations",
            type = GraphQLString.type.list()
        ).build()
    )
}
