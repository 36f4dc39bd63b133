package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.Cart
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object CartEtaMinutesQuerySelections {
    /**
     * Only the cart id and its wait estimate are read. id is wrapped with notNull() while
     * estimatedWaitMinutes is a bare string type, not a number.
     */
    private val __getCart: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("estimatedWaitMinutes", GraphQLString.type).build()
    )

    /**
     * getCart is wrapped with notNull(), unlike the list() wrapping on the list fields in the other
     * queries, and takes two CompiledArgument entries.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("getCart", Cart.type.notNull()).arguments(listOf(CompiledArgument.Builder(Query.__getCart_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Query.__getCart_cartId).value(CompiledVariable("cartId")).build())).selections(__getCart).build()
    )
}
