package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selections for sendResetPasswordLink, a Boolean field taking only an email argument.
 */
object SendResetPasswordLinkMutationSelections {
    val __root: List<a> = run {
        val type = GraphQLBoolean.type
        // The argument definition is read before the argument is created.
        Mutation.__sendResetPasswordLink_email
        // The single argument is wrapped in a list because the builder expects a list of
        // arguments.
        val args0 = listOf(h())
        StateHelpers.createFieldListWithLists(
            "sendResetPasswordLink",
            type,
            emptyList(),
            args0,
            emptyList()
        )
    }
}
