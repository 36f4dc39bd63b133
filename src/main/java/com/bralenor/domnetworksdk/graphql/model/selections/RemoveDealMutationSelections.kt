/*
 * Builds the compiled selection for the removeDeal mutation: a single nullable Boolean field that
 * takes cartId, dealCode and storeId, each read from the operation variable with the matching
 * name.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object RemoveDealMutationSelections {
    /**
     * The run block is evaluated once, when the object is first initialized, and every later read
     * returns that same list.
     */
    val __root: List<CompiledSelection> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        val args0 = CompiledArgument.Builder(Mutation.__removeDeal_cartId).value(CompiledVariable("cartId")).build()
        val args1 = CompiledArgument.Builder(Mutation.__removeDeal_dealCode).value(CompiledVariable("dealCode")).build()
        val args2 = CompiledArgument.Builder(Mutation.__removeDeal_storeId).value(CompiledVariable("storeId")).build()
        listOf(CompiledField.Builder("removeDeal", type).arguments(listOf(args0, args1, args2)).build())
    }
}
