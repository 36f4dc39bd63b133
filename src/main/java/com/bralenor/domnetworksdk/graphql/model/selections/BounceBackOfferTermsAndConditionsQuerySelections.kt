package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferTermsAndConditions
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * Field selection tree for the bounce-back terms-and-conditions query, built once when the object
 * loads and read when the response is parsed.
 */
object BounceBackOfferTermsAndConditionsQuerySelections {
    private val __bounceBackOfferTermsAndConditions: List<a> =
            StateHelpers.createFieldListWithNullables("termsAndConditions", GraphQLString.type, listOf(), listOf(), listOf())

    /**
     * The root field takes one argument, the offer id declared on Query; its child selection is
     * the single termsAndConditions string.
     */
    val __root: List<a> =
            StateHelpers.createFieldListWithCustomType("bounceBackOfferTermsAndConditions", BounceBackOfferTermsAndConditions.type, listOf(), listOf(
                h(Query.__bounceBackOfferTermsAndConditions_bounceBackOfferId)

            ),
                    __bounceBackOfferTermsAndConditions)
}
