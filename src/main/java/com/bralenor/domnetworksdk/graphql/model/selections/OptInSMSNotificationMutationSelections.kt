package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Root selection for optInSMSNotification. It yields a Boolean scalar, so the child list is empty.
 */
object OptInSMSNotificationMutationSelections {
  // the argument is built after reading its Mutation argument definition
  val __root: List<a> = StateHelpers.scalarFieldList("optInSMSNotification", GraphQLBoolean.type, emptyList(), listOf(
    Mutation.__optInSMSNotification_input.let { h() }
  ), emptyList())
}
