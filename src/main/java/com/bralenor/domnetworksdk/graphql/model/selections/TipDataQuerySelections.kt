/*
 * Declares the compiled selections for the tipData query, handing the object's fields to the
 * shared TipData fragment selections instead of listing them here.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TipDataFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.TipData

object TipDataQuerySelections {
    /**
     * __typename is requested next to the fragment so the response's concrete type can be matched
     * against the fragment's possible types, here only TipData.
     */
    private val __tipData: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("TipData", listOf("TipData")).selections(TipDataFragmentSelections.__root).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("tipData", TipData.type).selections(__tipData).build()
    )
}
