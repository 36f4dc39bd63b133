package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TipDataFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.TipData
import org.slf4j.helpers.f

/**
 * TipData is read through TipDataFragmentSelections, so a field change there changes this query's
 * result.
 */
@Suppress("UnnecessaryVariable", "unused")
object TipDataV2QuerySelections {
        

    /**
     * __typename is selected next to the fragment, and the fragment entry is tied to the TipData
     * type name.
     */
    private val __tipDataV2: List<a> = listOf(
            com.apollographql.apollo.api.CompiledField(
                        "__typename",
        f.b(GraphQLString.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.bralenor.domcart.presentation.state.StateHelpers.createOperation(
                "selections",
                "TipData",
        TipDataFragmentSelections.__root,
        listOf("TipData"),
                TipDataFragmentSelections.__root,
            ),
    )

    /**
     * tipDataV2 takes no arguments here, so its argument list is empty.
     */
    val __root: List<a> = listOf(
            com.apollographql.apollo.api.CompiledField(
                "tipDataV2",
                TipData.type,
                emptyList(),
                emptyList(),
                __tipDataV2,
            )
        )
    }
