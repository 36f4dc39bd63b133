/*
 * Declares the one-field selection for the notifyStore mutation. Its only argument comes from the
 * notifyStoreInput variable, and its result is a nullable Boolean with no sub-selections.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * No selections list is attached because the result is a scalar leaf.
 */
object NotifyStoreMutationSelections {
  // the argument is built after reading its Mutation argument definition
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("notifyStore", GraphQLBoolean.type).arguments(listOf(
    CompiledArgument.Builder(Mutation.__notifyStore_notifyStoreInput).value(CompiledVariable("notifyStoreInput")).build()
  )).build())
}
