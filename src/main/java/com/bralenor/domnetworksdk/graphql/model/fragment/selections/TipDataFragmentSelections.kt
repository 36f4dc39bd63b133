/*
 * Selects the tip fragment's four fields, all non-null: two integers and two integer lists.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt

object TipDataFragmentSelections {
    /**
     * percentages and amount wrap the list, not its items, in CompiledNotNullType. Each list must
     * therefore be present, but individual entries may still be null, and nothing here ties the
     * two lists to equal length.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "threshold",
            type = CompiledNotNullType(GraphQLInt.type)
        ).build(),
        CompiledField.Builder(
            name = "percentages",
            type = CompiledNotNullType(GraphQLInt.type.list())
        ).build(),
        CompiledField.Builder(
            name = "amount",
            type = CompiledNotNullType(GraphQLInt.type.list())
        ).build(),
        CompiledField.Builder(
            name = "maxPercentage",
            type = CompiledNotNullType(GraphQLInt.type)
        ).build()
    )
}
