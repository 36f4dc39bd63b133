/*
 * Describes, as Apollo compiled selections, the campusSites query, which lists the sites of one
 * region chosen by the regionId variable and reads five fields of each.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.CampusSite
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * The name given to CompiledVariable must match a variable the operation declares, since the
 * argument's value is taken from the operation's variables when the query runs.
 */
object CampusSitesQuerySelections {
    /**
     * Per-site fields: id and regionId are integers, and the rest, such as locationType, are
     * strings.
     */
    private val __campusSites: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLInt.type).build(),
            CompiledField.Builder("regionId", GraphQLInt.type).build(),
            CompiledField.Builder("name", GraphQLString.type).build(),
            CompiledField.Builder("commonName", GraphQLString.type).build(),
            CompiledField.Builder("locationType", GraphQLString.type).build()
    )

    /**
     * The top-level sites field, with a single CompiledArgument entry in its arguments and each
     * site read through __campusSites.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("campusSites", CampusSite.type.list()).arguments(listOf(CompiledArgument.Builder(Query.__campusSites_regionId).value(CompiledVariable("regionId")).build())).selections(__campusSites).build()
    )
}
