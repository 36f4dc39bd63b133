/*
 * Declares the selection for the optInSMSNotification mutation: one nullable Boolean field whose
 * argument is bound to the input variable.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * Binding a CompiledVariable instead of a literal means the value is looked up in the operation's
 * variables each time the tree is used.
 */
object OptInSMSNotificationMutationSelections {
  // the argument is built after reading its Mutation argument definition
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("optInSMSNotification", GraphQLBoolean.type).arguments(listOf(
    CompiledArgument.Builder(Mutation.__optInSMSNotification_input).value(CompiledVariable("input")).build()
  )).build())
}
