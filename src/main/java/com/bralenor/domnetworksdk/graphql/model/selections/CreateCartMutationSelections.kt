/*
 * Describes the createCart mutation's response shape as Apollo compiled selections: a nullable
 * Cart root field requesting id plus two flags, whose argument defined by
 * Mutation.__createCart_cart takes its value from the operation variable named input.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.Cart
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object CreateCartMutationSelections {
    /**
     * This is initialized before rootSelections, which embeds it; id is the only field here that
     * cannot be null.
     */
    private val createCart: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("isMissingProducts", GraphQLBoolean.type).build(),
            CompiledField.Builder("isMissingDeals", GraphQLBoolean.type).build()
    )

    // Single root field taking one argument
    private val rootSelections : List<CompiledSelection> = listOf(CompiledField.Builder("createCart", Cart.type).arguments(listOf(CompiledArgument.Builder(Mutation.__createCart_cart).value(CompiledVariable("input")).build())).selections(createCart).build())

    /**
     * Exposes the prebuilt tree unchanged.
     */
    val __root: List<CompiledSelection>
        get() = rootSelections
}
