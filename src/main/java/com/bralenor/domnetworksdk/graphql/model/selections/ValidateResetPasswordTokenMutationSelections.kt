package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean

/**
 * This mutation selects a single Boolean and takes the token as its only argument.
 */
object ValidateResetPasswordTokenMutationSelections {
    val __root: List<a> = StateHelpers.singleScalarField(
        "validateResetPasswordToken",
        GraphQLBoolean.type,
        emptyList(),
        listOf(
            h() // token
        ),
        emptyList()
    )
}
