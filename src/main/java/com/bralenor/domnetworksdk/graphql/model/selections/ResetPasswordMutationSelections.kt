package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selections for resetPassword, a Boolean field taking the new password and a token.
 */
object ResetPasswordMutationSelections {
    val __root: List<a> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        Mutation.__resetPassword_password
        val args0 = h()
        Mutation.__resetPassword_token
        val args1 = h()
        // The result is a scalar, so no nested selections are passed.
        StateHelpers.createFieldListWithLists(
            "resetPassword",
            type,
            emptyList(),
            listOf(args0, args1),
            emptyList()
        )
    }
}
