/*
 * Describes the store query's tree when the store's fields come from the shared store fragment.
 * The root store field, filtered by one argument, carries only __typename and a fragment whose
 * type condition is StoreProfile. Any field added to StoreFragmentSelections appears here with no
 * change to this object.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.StoreFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StoreProfile

object StoreProfileQuerySelections {
    /**
     * The fragment applies only when __typename is StoreProfile, so __typename is requested and
     * marked non-null.
     */
    private val __store: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("StoreProfile", listOf("StoreProfile"))
            .selections(StoreFragmentSelections.__root)
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("store", StoreProfile.type)
            .arguments(listOf(CompiledArgument.Builder(Query.__store_filter).build()))
            .selections(__store)
            .build()
    )
}
