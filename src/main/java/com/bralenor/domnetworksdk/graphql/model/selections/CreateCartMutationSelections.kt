package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.Cart
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

/**
 * Selection tree for the createCart mutation. Field names are schema names and must match the
 * query text exactly.
 */
object CreateCartMutationSelections {
    /**
     * Cart fields read back after creation. This list mirrors the store-change mutation's list.
     */
    private val createCart: List<a> = listOf(
            CompiledField("id",
                    f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
            CompiledField("isMissingProducts",
                    GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
            CompiledField("isMissingDeals",
                    GraphQLBoolean.type, emptyList(), emptyList(), emptyList())
    )

    // Single root field taking one argument
    private val rootSelections : List<a> = StateHelpers.singleFieldList("createCart",
                    Cart.type,
                    emptyList(),
                    listOf(CompiledArgument()),
                    createCart)

    /**
     * Returns the shared list, which is built once when the object first loads.
     */
    val __root: List<a>
        get() = rootSelections
}
