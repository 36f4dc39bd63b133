/*
 * Compiles the sendCartSourceEvent mutation into a single nullable Boolean field with cartId,
 * input and storeId arguments, each bound to the operation variable of the same name.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object SendCartSourceEventMutationSelections {
    val __root: List<CompiledSelection> = run {
        val type = GraphQLBoolean.type
        // Each argument definition is read before its argument is created.
        val args0 = CompiledArgument.Builder(Mutation.__sendCartSourceEvent_cartId).value(CompiledVariable("cartId")).build()
        // The input argument is bound to a variable named simply input, so the operation must
        // declare its variable under that name.
        val args1 = CompiledArgument.Builder(Mutation.__sendCartSourceEvent_input).value(CompiledVariable("input")).build()
        val args2 = CompiledArgument.Builder(Mutation.__sendCartSourceEvent_storeId).value(CompiledVariable("storeId")).build()
        listOf(CompiledField.Builder("sendCartSourceEvent", type).arguments(listOf(args0, args1, args2)).build())
    }
}
