/*
 * Declares the compiled selection set for the checkBounceBackOfferEligibility query, which returns
 * a nullable eligibility object holding two non-null strings. __root wraps the private field list
 * with a single argument fed from the operation variable bounceBackOfferInput, so
 * __checkBounceBackOfferEligibility must stay above __root for the object to initialise.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferEligibility
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object CheckBounceBackOfferEligibilityQuerySelections {

    /**
     * bounceBackOfferId and email are the only fields read back, and neither may be null in the
     * declared type.
     */
    private val __checkBounceBackOfferEligibility = listOf(
        CompiledField.Builder("bounceBackOfferId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("email", GraphQLString.type.notNull()).build(),
    )

    // argument: bounceBackOfferInput
    val __root: List<CompiledSelection> =
        listOf(CompiledField.Builder("checkBounceBackOfferEligibility", BounceBackOfferEligibility.type).arguments(listOf(CompiledArgument.Builder(Query.__checkBounceBackOfferEligibility_bounceBackOfferInput).value(CompiledVariable("bounceBackOfferInput")).build())).selections(__checkBounceBackOfferEligibility).build())
}
