/*
 * Describes the authenticateDataPrivacyRequest mutation for the Apollo runtime: a root field of
 * type DataPrivacyAuthenticationResponse taking an authentication input and a recaptcha argument,
 * from which only the requestId is read.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.DataPrivacyAuthenticationResponse
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

public object AuthenticateDataPrivacyRequestMutationSelections {
  /**
   * Must precede __root, which reads it during object initialization; requestId is a nullable ID,
   * so a response may carry no id.
   */
  private val __authenticateDataPrivacyRequest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "requestId",
      type = GraphQLID.type
    )
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authenticateDataPrivacyRequest",
      type = DataPrivacyAuthenticationResponse.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Mutation.__authenticateDataPrivacyRequest_dataPrivacyAuthenticationInput)
        .build(),
        CompiledArgument.Builder(Mutation.__authenticateDataPrivacyRequest_recaptcha)
        .build()
      )
    )
    .selections(__authenticateDataPrivacyRequest)
    .build()
  )
}
