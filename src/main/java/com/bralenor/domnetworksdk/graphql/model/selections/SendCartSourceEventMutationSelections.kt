package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selections for sendCartSourceEvent, a Boolean field taking cartId, input and storeId.
 */
object SendCartSourceEventMutationSelections {
    val __root: List<a> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        Mutation.__sendCartSourceEvent_cartId
        val args0 = h()
        Mutation.__sendCartSourceEvent_input
        val args1 = h()
        Mutation.__sendCartSourceEvent_storeId
        val args2 = h()
        // The argument list order follows the definitions read above.
        StateHelpers.createFieldListWithLists(
            "sendCartSourceEvent",
            type,
            emptyList(),
            listOf(args0, args1, args2),
            emptyList()
        )
    }
}
