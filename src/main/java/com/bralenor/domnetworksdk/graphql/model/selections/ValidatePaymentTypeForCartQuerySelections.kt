package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean

/**
 * The query selects only a Boolean, so there is no nested selection list.
 */
object ValidatePaymentTypeForCartQuerySelections {
    /**
     * Arguments in order: cartId, paymentType, storeId, per the trailing comments.
     */
    val __root: List<a> = StateHelpers.singleScalarField(
        "validatePaymentTypeForCart",
        GraphQLBoolean.type,
        emptyList(),
        listOf(
            h(), // cartId
            h(), // paymentType
            h() // storeId
        ),
        emptyList()
    )
}
