/*
 * Describes the smallest store query tree: the store field, filtered by one argument, returning
 * only the nullable isOpen flag.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StoreProfile

object StoreStateQuerySelections {
    private val __store: List<CompiledSelection> = listOf(CompiledField.Builder("isOpen", GraphQLBoolean.type).build())

    /**
     * Here the filter argument is bound explicitly to the operation variable named filter, while
     * the other store selections build the same argument with no value.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("store", StoreProfile.type)
            .arguments(listOf(CompiledArgument.Builder(Query.__store_filter).value(CompiledVariable("filter")).build()))
            .selections(__store)
            .build()
    )
}
