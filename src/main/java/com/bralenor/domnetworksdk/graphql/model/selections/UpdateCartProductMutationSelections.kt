package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * The mutation returns a Boolean and picks no sub-fields. Its single argument is built from the
 * updateCartProductInput definition.
 */
object UpdateCartProductMutationSelections {
    val __root: List<a> = StateHelpers.createFieldListWithScalarType(
        "updateCartProduct",
        GraphQLBoolean.type,
        emptyList(),
        listOf(
            // the argument's definition and its variables by name are built before the argument itself
            Mutation.__updateCartProduct_updateCartProductInput.let {
                // Names the six input variables that go with the argument: storeId, cartId,
                // cartProductId, cartProduct, dealFilter and forceRemoveDeal.
                mapOf(
                    "storeId" to h(),
                    "cartId" to h(),
                    "cartProductId" to h(),
                    "cartProduct" to h(),
                    "dealFilter" to h(),
                    "forceRemoveDeal" to h()
                )
                h()
            }
        ),
        emptyList()
    )
}
