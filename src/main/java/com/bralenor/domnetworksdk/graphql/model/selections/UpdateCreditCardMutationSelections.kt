package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.CustomerCard
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import org.slf4j.helpers.f

/**
 * Selection sets for the updateCard mutation.
 */
object UpdateCreditCardMutationSelections {
    /**
     * Only the id of the updated card is picked, wrapped with f.b.
     */
    private val __updateCard: List<a> = listOf(
        k("id", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList())
    )

    /**
     * Three arguments, cardId, recaptcha and updateCardInput, are built in that order. The result
     * is selected with __updateCard.
     */
    val __root: List<a> = StateHelpers.createFieldListWithCustomType(
        "updateCard",
        CustomerCard.type,
        emptyList(),
        // each argument's definition is read before the argument is built
        listOf(
            Mutation.__updateCard_cardId.let { h() },
            Mutation.__updateCard_recaptcha.let { h() },
            Mutation.__updateCard_updateCardInput.let { h() }
        ),
        __updateCard
    )
}
