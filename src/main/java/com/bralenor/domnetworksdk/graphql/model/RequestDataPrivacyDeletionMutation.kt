/*
 * Describes a GraphQL mutation that submits a data privacy deletion request built from a
 * DataPrivacyRequestInput, with an optional recaptcha string. serializeVariables writes both
 * variables through the variables adapter, and adapter() decodes the reply into a nullable
 * Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.RequestDataPrivacyDeletionMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.RequestDataPrivacyDeletionMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.RequestDataPrivacyDeletionMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.DataPrivacyRequestInput

/**
 * dataPrivacyInput is required. recaptcha defaults to Optional.Absent, so it is left out of the
 * request unless the caller wraps a value in Optional.Present.
 */
public data class RequestDataPrivacyDeletionMutation(
  public val dataPrivacyInput: DataPrivacyRequestInput,
  public val recaptcha: Optional<String?> = Optional.Absent,
) : Mutation<RequestDataPrivacyDeletionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RequestDataPrivacyDeletionMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RequestDataPrivacyDeletionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = RequestDataPrivacyDeletionMutationSelections.__root)
  .build()

  /**
   * requestDataPrivacyDeletion is a scalar field, so the nullable Boolean is the whole reply.
   */
  public data class Data(
    public val requestDataPrivacyDeletion: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "0864f54b9bb590bec3d223b292afe1570ce120d320947e22ccd08ecc4da8b471"

    /**
     * recaptcha is declared String without "!", which lets it be omitted or sent as null.
     * dataPrivacyInput is non-null and is sent as one nested input object.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation RequestDataPrivacyDeletion(${'$'}dataPrivacyInput: DataPrivacyRequestInput!, ${'$'}recaptcha: String) { requestDataPrivacyDeletion(dataPrivacyInput: ${'$'}dataPrivacyInput, recaptcha: ${'$'}recaptcha) }"

    public const val OPERATION_NAME: String = "RequestDataPrivacyDeletion"
  }
}
