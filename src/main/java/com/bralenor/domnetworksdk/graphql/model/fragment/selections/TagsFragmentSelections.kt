/*
 * Selects two nullable string fields, text and style. There are no nested objects, so the fragment
 * reads just two scalar entries from the response.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString

object TagsFragmentSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "style",
            type = GraphQLString.type
        ).build()
    )
}
