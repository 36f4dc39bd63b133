/*
 * Describes, as a compiled Apollo selection tree, one query: bounceBackOfferTermsAndConditions
 * with its termsAndConditions string, and neither field is wrapped in notNull().
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferTermsAndConditions
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object BounceBackOfferTermsAndConditionsQuerySelections {
    private val __bounceBackOfferTermsAndConditions: List<CompiledSelection> =
            listOf(CompiledField.Builder("termsAndConditions", GraphQLString.type).build())

    /**
     * Declared below the private list it nests, because Kotlin initialises object properties top
     * to bottom; the bounceBackOfferId value is looked up by name among the operation's variables.
     */
    val __root: List<CompiledSelection> =
            listOf(CompiledField.Builder("bounceBackOfferTermsAndConditions", BounceBackOfferTermsAndConditions.type).arguments(listOf(
                CompiledArgument.Builder(Query.__bounceBackOfferTermsAndConditions_bounceBackOfferId).value(CompiledVariable("bounceBackOfferId")).build()

            )).selections(__bounceBackOfferTermsAndConditions).build())
}
