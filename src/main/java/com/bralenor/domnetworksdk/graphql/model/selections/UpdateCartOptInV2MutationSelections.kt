package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * The mutation returns a Boolean, so the last argument, the sub-selection, is an empty list.
 */
object UpdateCartOptInV2MutationSelections {
    /**
     * The only argument comes from the extendedCartOptInInput definition on Mutation.
     */
    val __root: List<a> = StateHelpers.createFieldListWithScalarType(
        "updateCartOptInV2",
        GraphQLBoolean.type,
        emptyList(),
        // the argument's definition is read before the argument is built
        listOf(Mutation.__updateCartOptInV2_extendedCartOptInInput.let { h() }),
        emptyList()
    )
}
