package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferEligibility
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

object CheckBounceBackOfferEligibilityQuerySelections {

    /**
     * Both fields are selected with no arguments. This list must stay above __root, which reads it
     * while the object is being built.
     */
    private val __checkBounceBackOfferEligibility = listOf(
        k("bounceBackOfferId", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("email", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
    )

    // argument: bounceBackOfferInput
    val __root: List<a> =
        StateHelpers.createFieldList("checkBounceBackOfferEligibility", BounceBackOfferEligibility.type, emptyList(), listOf(h()), __checkBounceBackOfferEligibility)
}
