package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Selections for requestDataPrivacyDeletion, a Boolean field taking the privacy input and a
 * recaptcha argument.
 */
object RequestDataPrivacyDeletionMutationSelections {
    val __root: List<a> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        Mutation.__requestDataPrivacyDeletion_dataPrivacyInput
        val args0 = h()
        Mutation.__requestDataPrivacyDeletion_recaptcha
        val args1 = h()
        // The Boolean result has no sub-selections, so the last list stays empty.
        StateHelpers.createFieldListWithLists(
            "requestDataPrivacyDeletion",
            type,
            emptyList(),
            listOf(args0, args1),
            emptyList()
        )
    }
}
