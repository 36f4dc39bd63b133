package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Root selection for the notifyStore mutation. It returns a scalar Boolean, so there is no child
 * selection.
 */
object NotifyStoreMutationSelections {
  // the argument is built after reading its Mutation argument definition
  val __root: List<a> = StateHelpers.scalarFieldList("notifyStore", GraphQLBoolean.type, emptyList(), listOf(
    Mutation.__notifyStore_notifyStoreInput.let { h() }
  ), emptyList())
}
