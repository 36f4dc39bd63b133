/*
 * Declares the selection for the notifyStoreV2 mutation: a nullable Boolean result whose
 * notifyStoreInputV2 argument is fed from an operation variable.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * The variable is named notifyStoreV2, not after the argument, so the operation must supply its
 * value under that name.
 */
object NotifyStoreV2MutationSelections {
  // the argument is built after reading its Mutation argument definition
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("notifyStoreV2", GraphQLBoolean.type).arguments(listOf(
    CompiledArgument.Builder(Mutation.__notifyStoreV2_notifyStoreInputV2).value(CompiledVariable("notifyStoreV2")).build()
  )).build())
}
