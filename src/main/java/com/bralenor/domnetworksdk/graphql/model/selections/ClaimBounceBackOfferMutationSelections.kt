package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferClaim
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

object ClaimBounceBackOfferMutationSelections {

    /**
     * All four fields share one pattern, with no arguments or nested selections. __root reads this
     * list, so it must stay declared above __root.
     */
    private val __claimBounceBackOffer = listOf(
        k("startDate", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("endDate", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("promoCode", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("email", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList())
    )

    // argument: bounceBackOfferClaimInput
    val __root: List<a> =
        StateHelpers.createFieldList("claimBounceBackOffer", BounceBackOfferClaim.type, emptyList(), listOf(h()), __claimBounceBackOffer)
}
