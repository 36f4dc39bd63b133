package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * The mutation returns a Boolean with no sub-fields.
 */
object UpdateProductQuantityMutationSelections {
    /**
     * Six arguments are built from their Mutation definitions, listed in alphabetical order of
     * name.
     */
    val __root: List<a> = StateHelpers.createFieldListWithScalarType(
        "updateProductQuantity",
        GraphQLBoolean.type,
        emptyList(),
        // each argument's definition is read before the argument is built
        listOf(
            Mutation.__updateProductQuantity_cartId.let { h() },
            Mutation.__updateProductQuantity_dealCode.let { h() },
            Mutation.__updateProductQuantity_forceRemoveDeal.let { h() },
            Mutation.__updateProductQuantity_productInstanceId.let { h() },
            Mutation.__updateProductQuantity_quantity.let { h() },
            Mutation.__updateProductQuantity_storeId.let { h() }
        ),
        emptyList()
    )
}
