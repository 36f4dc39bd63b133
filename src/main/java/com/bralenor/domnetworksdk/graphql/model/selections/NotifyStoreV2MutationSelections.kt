package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Root selection for notifyStoreV2. It is kept separate from notifyStore because the field and its
 * input argument differ.
 */
object NotifyStoreV2MutationSelections {
  // the argument is built after reading its Mutation argument definition
  val __root: List<a> = StateHelpers.scalarFieldList("notifyStoreV2", GraphQLBoolean.type, emptyList(), listOf(
    Mutation.__notifyStoreV2_notifyStoreInputV2.let { h() }
  ), emptyList())
}
