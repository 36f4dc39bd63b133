package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selections for removeProductFromCart, a Boolean field taking five arguments.
 */
object RemoveProductFromCartMutationSelections {
    val __root: List<a> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        Mutation.__removeProductFromCart_cartId
        val args0 = h()
        Mutation.__removeProductFromCart_dealCode
        val args1 = h()
        Mutation.__removeProductFromCart_forceRemoveDeal
        val args2 = h()
        Mutation.__removeProductFromCart_productInstanceId
        val args3 = h()
        Mutation.__removeProductFromCart_storeId
        val args4 = h()
        // Five arguments in the order their definitions are read: cartId, dealCode,
        // forceRemoveDeal, productInstanceId, storeId.
        StateHelpers.createFieldListWithLists(
            "removeProductFromCart",
            type,
            emptyList(),
            listOf(args0, args1, args2, args3, args4),
            emptyList()
        )
    }
}
