/*
 * Describes the tipDataV2 query: a nullable TipData field with no arguments, whose contents come
 * from the TipData fragment's own selections.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TipDataFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.TipData

@Suppress("UnnecessaryVariable", "unused")
object TipDataV2QuerySelections {
        

    /**
     * __typename is selected next to the fragment so that the object's type can be checked against
     * the fragment's possible types, here only TipData, before the fragment's fields apply.
     */
    private val __tipDataV2: List<CompiledSelection> = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("TipData", listOf("TipData")).selections(TipDataFragmentSelections.__root).build(),
    )

    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("tipDataV2", TipData.type).selections(__tipDataV2).build()
        )
    }
