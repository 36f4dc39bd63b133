package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOffersCmsContent
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OrderConfirmationPageOfferClaim

object ClaimOrderConfirmationPageOfferMutationSelections {
    /**
     * These are the sixteen string fields selected under cmsContent. None of them takes arguments
     * or nests further. Adding a field here only widens the selection for this mutation. It must
     * stay declared before __claimOrderConfirmationPageOffer, which reads it during object
     * construction and would otherwise get null.
     */
    private val __cmsContent = listOf(
        k(
            "claimCtaText",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "claimInstructions",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "confirmationCtaText",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "confirmationDisclaimer",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "description",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "minimumAmountWarning",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "heading",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "offerConfirmationBody",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "offerDisclaimer",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "offerPanelBody",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "primaryImageUrl",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "serviceMethod",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "subHeading",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "templateId",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "termsAndConditions",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        k(
            "title",
            GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * The claim result fields. Only cmsContent nests a selection, and it reuses __cmsContent
     * declared above. The order of entries matches the order in which fields are listed for this
     * mutation.
     */
    private val __claimOrderConfirmationPageOffer = listOf(
        k("pulseOrderGuid", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("email", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("claimedOfferId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("offerType", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("promoCode", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("startsOn", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("expiresOn", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("cmsContent", BounceBackOffersCmsContent.type, emptyList(), emptyList(), __cmsContent)
    )

    // argument: ocpOfferClaimInput
    val __root: List<a> =
        StateHelpers.createFieldList("claimOrderConfirmationPageOffer", OrderConfirmationPageOfferClaim.type, emptyList(), listOf(h()), __claimOrderConfirmationPageOffer)
}
