/*
 * Describes the rewardValidations query field as a compiled selection: a nullable Boolean that
 * takes cartId, dealCode and storeId from same-named variables.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * The field built here is rewardValidations, and its argument definitions are taken from Query
 * rather than Mutation.
 */
object RewardsValidationQuerySelections {
    val __root: List<CompiledSelection> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        val args0 = CompiledArgument.Builder(Query.__rewardValidations_cartId).value(CompiledVariable("cartId")).build()
        val args1 = CompiledArgument.Builder(Query.__rewardValidations_dealCode).value(CompiledVariable("dealCode")).build()
        val args2 = CompiledArgument.Builder(Query.__rewardValidations_storeId).value(CompiledVariable("storeId")).build()
        // The tree has three arguments on one leaf field, so the list has exactly one entry.
        listOf(CompiledField.Builder("rewardValidations", type).arguments(listOf(args0, args1, args2)).build())
    }
}
