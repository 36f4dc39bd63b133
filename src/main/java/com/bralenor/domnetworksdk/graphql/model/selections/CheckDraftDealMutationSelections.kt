package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.DraftDeal
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ValidationMessage

object CheckDraftDealMutationSelections {
    /**
     * The title, text and primary fields of the ValidationMessage returned under message.
     */
    private val __message = listOf(
        k("title", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("text", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("primary", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * The message field nests __message, so __message must be declared first or it would be null
     * at build time.
     */
    private val __checkDraftDeal = listOf(
        k("dealCode", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("hasDraftDeal", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
        k("message", ValidationMessage.type, emptyList(), emptyList(), __message),
        k("isDealAddedToCart", GraphQLBoolean.type, emptyList(), emptyList(), emptyList())
    )

    // arguments: autoAddFulfilledDeal, cartId, storeId
    val __root: List<a> =
        StateHelpers.createFieldList("checkDraftDeal", DraftDeal.type, emptyList(), listOf(h(), h(), h()), __checkDraftDeal)
}
