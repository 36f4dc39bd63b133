/*
 * Describes the removeConflictingDealsFromCart mutation as a compiled selection tree: one nullable
 * Boolean field whose three schema arguments are each bound to an operation variable of the same
 * name, so Apollo can resolve them from the variables passed when the mutation runs.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object RemoveConflictingDealsFromCartMutationSelections {
    val __root: List<CompiledSelection> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        val args0 = CompiledArgument.Builder(Mutation.__removeConflictingDealsFromCart_cartId).value(CompiledVariable("cartId")).build()
        val args1 = CompiledArgument.Builder(Mutation.__removeConflictingDealsFromCart_dealCode).value(CompiledVariable("dealCode")).build()
        val args2 = CompiledArgument.Builder(Mutation.__removeConflictingDealsFromCart_storeId).value(CompiledVariable("storeId")).build()
        // Arguments are listed in name order, and the field is a scalar leaf, so it gets no
        // sub-selections.
        listOf(CompiledField.Builder("removeConflictingDealsFromCart", type).arguments(listOf(args0, args1, args2)).build())
    }
}
