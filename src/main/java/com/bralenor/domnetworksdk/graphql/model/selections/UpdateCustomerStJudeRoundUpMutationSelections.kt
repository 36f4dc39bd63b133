package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * The mutation returns a Boolean with no sub-fields.
 */
object UpdateCustomerStJudeRoundUpMutationSelections {
    /**
     * The only argument is built from the stJudeRoundUp definition on Mutation.
     */
    val __root: List<a> = StateHelpers.createFieldListWithScalarType(
        "updateCustomerStJudeRoundUp",
        GraphQLBoolean.type,
        emptyList(),
        // the argument's definition is read before the argument is built
        listOf(Mutation.__updateCustomerStJudeRoundUp_stJudeRoundUp.let { h() }),
        emptyList()
    )
}
