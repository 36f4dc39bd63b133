/*
 * Describes the response shape of the createCartBasedOnStoreChange mutation as Apollo compiled
 * selections: one nullable Cart root field, bound to the variable input, requesting only id and
 * two missing-item flags.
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

object CreateCartBasedOnStoreChangeMutationSelections {
    /**
     * This must stay above rootSelections because object properties initialize in declaration
     * order, so the root field would otherwise embed null. Only id is notNull.
     */
    private val createCartBasedOnStoreChange: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("isMissingProducts", GraphQLBoolean.type).build(),
            CompiledField.Builder("isMissingDeals", GraphQLBoolean.type).build()
    )

    // Single root field taking one argument
    private val rootSelections : List<CompiledSelection> = listOf(CompiledField.Builder("createCartBasedOnStoreChange", Cart.type).arguments(listOf(CompiledArgument.Builder(Mutation.__createCartBasedOnStoreChange_input).value(CompiledVariable("input")).build())).selections(createCartBasedOnStoreChange).build())

    /**
     * Returns the same prebuilt list on every read.
     */
    val __root: List<CompiledSelection>
        get() = rootSelections
}
