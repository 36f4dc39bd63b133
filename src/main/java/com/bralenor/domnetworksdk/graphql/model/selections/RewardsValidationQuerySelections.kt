package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * Selections for the rewardValidations query, a Boolean field with cart, deal and store arguments.
 */
object RewardsValidationQuerySelections {
    val __root: List<a> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        Query.__rewardValidations_cartId
        val args0 = h()
        Query.__rewardValidations_dealCode
        val args1 = h()
        Query.__rewardValidations_storeId
        val args2 = h()
        // The field name is rewardValidations, while the object name says RewardsValidation; the
        // string must match the schema field.
        StateHelpers.createFieldListWithLists(
            "rewardValidations",
            type,
            emptyList(),
            listOf(args0, args1, args2),
            emptyList()
        )
    }
}
