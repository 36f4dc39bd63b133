package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean

/**
 * The mutation returns a bare boolean, so there is no nested selection.
 */
@Suppress("UnnecessaryVariable", "unused")
object SubmitRatingAnswerMutationSelections {
        

    /**
     * The argument entry comes from the ratingAnswerInput argument declared on Mutation; the empty
     * last list means no sub-fields.
     */
    val __root: List<a> = com.bralenor.domcart.presentation.state.StateHelpers.createFieldListWithLists(
                    "submitRatingAnswer",
        GraphQLBoolean.type,
        emptyList(),
        listOf(
            com.bralenor.domnetworksdk.graphql.model.type.Mutation.__submitRatingAnswer_ratingAnswerInput.let { com.apollographql.apollo.api.h() },
        ),
                emptyList()
            )
    }
