/*
 * Declares the compiled selections for the claimBounceBackOffer mutation, which returns a nullable
 * claim record with start date, end date, promo code and email. __root binds the mutation's single
 * input argument to the operation variable named in CompiledVariable, so the variables sent with
 * the mutation must use exactly that key.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferClaim
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object ClaimBounceBackOfferMutationSelections {

    /**
     * All four fields are non-null strings, and the dates are typed as plain strings rather than a
     * date scalar.
     */
    private val __claimBounceBackOffer = listOf(
        CompiledField.Builder("startDate", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("endDate", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("promoCode", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("email", GraphQLString.type.notNull()).build()
    )

    // argument: bounceBackOfferClaimInput
    val __root: List<CompiledSelection> =
        listOf(CompiledField.Builder("claimBounceBackOffer", BounceBackOfferClaim.type).arguments(listOf(CompiledArgument.Builder(Mutation.__claimBounceBackOffer_bounceBackOfferClaimInput).value(CompiledVariable("bouceBackOfferClaimInput")).build())).selections(__claimBounceBackOffer).build())
}
