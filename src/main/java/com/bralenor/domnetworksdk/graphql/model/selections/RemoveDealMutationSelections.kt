package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selections for the removeDeal mutation, a Boolean field with the same three cart, deal and store
 * arguments.
 */
object RemoveDealMutationSelections {
    val __root: List<a> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        Mutation.__removeDeal_cartId
        val args0 = h()
        Mutation.__removeDeal_dealCode
        val args1 = h()
        Mutation.__removeDeal_storeId
        val args2 = h()
        // The argument list order follows the definitions read above; reorder both together.
        StateHelpers.createFieldListWithLists(
            "removeDeal",
            type,
            emptyList(),
            listOf(args0, args1, args2),
            emptyList()
        )
    }
}
