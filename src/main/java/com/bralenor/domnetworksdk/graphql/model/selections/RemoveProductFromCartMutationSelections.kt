/*
 * Defines the compiled selection for removeProductFromCart: one nullable Boolean field with five
 * arguments, each bound by name to an operation variable. The argument values therefore come from
 * the variables supplied when the mutation runs.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object RemoveProductFromCartMutationSelections {
    val __root: List<CompiledSelection> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        val args0 = CompiledArgument.Builder(Mutation.__removeProductFromCart_cartId).value(CompiledVariable("cartId")).build()
        val args1 = CompiledArgument.Builder(Mutation.__removeProductFromCart_dealCode).value(CompiledVariable("dealCode")).build()
        // forceRemoveDeal sits between dealCode and productInstanceId because all five arguments
        // follow alphabetical order.
        val args2 = CompiledArgument.Builder(Mutation.__removeProductFromCart_forceRemoveDeal).value(CompiledVariable("forceRemoveDeal")).build()
        val args3 = CompiledArgument.Builder(Mutation.__removeProductFromCart_productInstanceId).value(CompiledVariable("productInstanceId")).build()
        val args4 = CompiledArgument.Builder(Mutation.__removeProductFromCart_storeId).value(CompiledVariable("storeId")).build()
        // The Boolean result is a leaf, so no selection list is attached.
        listOf(CompiledField.Builder("removeProductFromCart", type).arguments(listOf(args0, args1, args2, args3, args4)).build())
    }
}
