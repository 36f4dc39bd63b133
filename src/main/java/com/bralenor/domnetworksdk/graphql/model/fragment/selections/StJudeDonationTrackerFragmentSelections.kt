/*
 * Lists the four scalar fields the donation tracker fragment selects. None is wrapped in
 * CompiledNotNullType, so each may come back null. There are no nested objects, so the fragment
 * needs no sub-selection lists.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString

object StJudeDonationTrackerFragmentSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "status",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "percentRaised",
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "footer",
            type = GraphQLString.type
        ).build()
    )
}
