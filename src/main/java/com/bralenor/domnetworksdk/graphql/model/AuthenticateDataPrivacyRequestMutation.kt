/*
 * Models the AuthenticateDataPrivacyRequest mutation, which takes a required
 * DataPrivacyAuthenticationInput and an optional recaptcha string and returns an object holding a
 * requestId. The constructor values reach the wire through serializeVariables. adapter() parses
 * the reply into Data and then into AuthenticateDataPrivacyRequest.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.AuthenticateDataPrivacyRequestMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.AuthenticateDataPrivacyRequestMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.AuthenticateDataPrivacyRequestMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.DataPrivacyAuthenticationInput

/**
 * recaptcha defaults to Optional.Absent, which Apollo treats as leaving the variable unset;
 * Optional.Present(null) instead sends an explicit null. Both are valid because the document
 * declares ${'$'}recaptcha as a nullable String.
 */
public data class AuthenticateDataPrivacyRequestMutation(
  public val dataPrivacyAuthenticationInput: DataPrivacyAuthenticationInput,
  public val recaptcha: Optional<String?> = Optional.Absent,
) : Mutation<AuthenticateDataPrivacyRequestMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AuthenticateDataPrivacyRequestMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AuthenticateDataPrivacyRequestMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = AuthenticateDataPrivacyRequestMutationSelections.__root)
  .build()

  /**
   * Both the outer object and requestId are nullable, so callers must handle a null at either
   * level before using the id.
   */
  public data class Data(
    public val authenticateDataPrivacyRequest: AuthenticateDataPrivacyRequest?,
  ) : Mutation.Data

  public data class AuthenticateDataPrivacyRequest(
    public val requestId: String?,
  )

  public companion object {
    /**
     * This is the fixed id returned by id(). It stays paired with OPERATION_DOCUMENT, because a
     * server that resolves persisted operations looks up the document by this value.
     */
    public const val OPERATION_ID: String =
        "07a6f975d125565f46e0cba9137c6a2dba9c6c327b9bd01377a3497ea6a7cda5"

    public val OPERATION_DOCUMENT: String
      get() = "mutation AuthenticateDataPrivacyRequest(${'$'}dataPrivacyAuthenticationInput: DataPrivacyAuthenticationInput!, ${'$'}recaptcha: String) { authenticateDataPrivacyRequest(dataPrivacyAuthenticationInput: ${'$'}dataPrivacyAuthenticationInput, recaptcha: ${'$'}recaptcha) { requestId } }"

    public const val OPERATION_NAME: String = "AuthenticateDataPrivacyRequest"
  }
}
