package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selections for the removeConflictingDealsFromCart mutation, a single Boolean field taking three
 * arguments.
 */
object RemoveConflictingDealsFromCartMutationSelections {
    val __root: List<a> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        Mutation.__removeConflictingDealsFromCart_cartId
        val args0 = h()
        Mutation.__removeConflictingDealsFromCart_dealCode
        val args1 = h()
        Mutation.__removeConflictingDealsFromCart_storeId
        val args2 = h()
        // The arguments are listed as cartId, dealCode, storeId, the same order in which their
        // definitions are read above.
        StateHelpers.createFieldListWithLists(
            "removeConflictingDealsFromCart",
            type,
            emptyList(),
            listOf(args0, args1, args2),
            emptyList()
        )
    }
}
