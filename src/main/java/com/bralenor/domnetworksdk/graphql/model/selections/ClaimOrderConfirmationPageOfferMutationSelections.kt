/*
 * Describes the compiled selections for the claimOrderConfirmationPageOffer mutation, which claims
 * an offer and returns a nullable claim record. The record carries identifiers, a promo code,
 * start and expiry values, and a cmsContent object of display text for the offer. __root nests
 * __claimOrderConfirmationPageOffer, which nests __cmsContent, so the three lists must keep this
 * top-down order for the object to initialise.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOffersCmsContent
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.OrderConfirmationPageOfferClaim

/**
 * The single argument takes its value from the operation variable ocpOfferClaimInput, resolved by
 * name when the operation runs.
 */
object ClaimOrderConfirmationPageOfferMutationSelections {
    /**
     * All sixteen fields, primaryImageUrl and serviceMethod among them, are nullable strings, so
     * each piece of display text may be absent on its own and callers must handle every one
     * separately.
     */
    private val __cmsContent = listOf(
        CompiledField.Builder("claimCtaText", GraphQLString.type).build(),
        CompiledField.Builder("claimInstructions", GraphQLString.type).build(),
        CompiledField.Builder("confirmationCtaText", GraphQLString.type).build(),
        CompiledField.Builder("confirmationDisclaimer", GraphQLString.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("minimumAmountWarning", GraphQLString.type).build(),
        CompiledField.Builder("heading", GraphQLString.type).build(),
        CompiledField.Builder("offerConfirmationBody", GraphQLString.type).build(),
        CompiledField.Builder("offerDisclaimer", GraphQLString.type).build(),
        CompiledField.Builder("offerPanelBody", GraphQLString.type).build(),
        CompiledField.Builder("primaryImageUrl", GraphQLString.type).build(),
        CompiledField.Builder("serviceMethod", GraphQLString.type).build(),
        CompiledField.Builder("subHeading", GraphQLString.type).build(),
        CompiledField.Builder("templateId", GraphQLString.type).build(),
        CompiledField.Builder("termsAndConditions", GraphQLString.type).build(),
        CompiledField.Builder("title", GraphQLString.type).build()
    )

    /**
     * Nothing here is notNull, unlike the bounce-back claim. The dates arrive as startsOn and
     * expiresOn strings, and cmsContent may be null as a whole.
     */
    private val __claimOrderConfirmationPageOffer = listOf(
        CompiledField.Builder("pulseOrderGuid", GraphQLString.type).build(),
        CompiledField.Builder("email", GraphQLString.type).build(),
        CompiledField.Builder("claimedOfferId", GraphQLString.type).build(),
        CompiledField.Builder("offerType", GraphQLString.type).build(),
        CompiledField.Builder("promoCode", GraphQLString.type).build(),
        CompiledField.Builder("startsOn", GraphQLString.type).build(),
        CompiledField.Builder("expiresOn", GraphQLString.type).build(),
        CompiledField.Builder("cmsContent", BounceBackOffersCmsContent.type).selections(__cmsContent).build()
    )

    // argument: ocpOfferClaimInput
    val __root: List<CompiledSelection> =
        listOf(CompiledField.Builder("claimOrderConfirmationPageOffer", OrderConfirmationPageOfferClaim.type).arguments(listOf(CompiledArgument.Builder(Mutation.__claimOrderConfirmationPageOffer_ocpOfferClaimInput).value(CompiledVariable("ocpOfferClaimInput")).build())).selections(__claimOrderConfirmationPageOffer).build())
}
