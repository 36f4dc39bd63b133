package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean

/**
 * Selections for sendVerificationCode, a Boolean field with no arguments and no sub-selections.
 */
object SendVerificationCodeMutationSelections {
    val __root: List<a> = run {
        val type = GraphQLBoolean.type
        StateHelpers.createFieldListWithNullables(
            "sendVerificationCode",
            type,
            emptyList(),
            emptyList(),
            emptyList()
        )
    }
}
