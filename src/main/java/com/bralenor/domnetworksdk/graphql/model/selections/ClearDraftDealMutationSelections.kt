package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean

/**
 * The three h() entries match cartId, dealCode and storeId. Nothing nests under clearDraftDeals.
 */
object ClearDraftDealMutationSelections {
    // arguments: cartId, dealCode, storeId
    val __root: List<a> =
        StateHelpers.createFieldListWithLists("clearDraftDeals", GraphQLBoolean.type, emptyList(), listOf(h(), h(), h()), emptyList())
}
