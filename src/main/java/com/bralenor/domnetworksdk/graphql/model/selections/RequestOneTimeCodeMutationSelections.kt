package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selections for requestOneTimeCode, a Boolean field taking email, recaptcha and type arguments.
 */
object RequestOneTimeCodeMutationSelections {
    val __root: List<a> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        Mutation.__requestOneTimeCode_email
        val args0 = h()
        Mutation.__requestOneTimeCode_recaptcha
        val args1 = h()
        Mutation.__requestOneTimeCode_type
        val args2 = h()
        // The three arguments are passed in the order their definitions are read above.
        StateHelpers.createFieldListWithLists(
            "requestOneTimeCode",
            type,
            emptyList(),
            listOf(args0, args1, args2),
            emptyList()
        )
    }
}
