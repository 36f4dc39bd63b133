/*
 * Defines a GraphQL mutation that asks the server to send a reset-password link to one email
 * address. The only constructor value is written as the $email variable. The reply is read into
 * Data as a nullable Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.SendResetPasswordLinkMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.SendResetPasswordLinkMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.SendResetPasswordLinkMutationSelections

/**
 * email is required and non-null, matching String! in the document, so every instance sends it.
 */
public data class SendResetPasswordLinkMutation(
  public val email: String,
) : Mutation<SendResetPasswordLinkMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SendResetPasswordLinkMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Reads the JSON object under "data" into the Data class below.
   */
  override fun adapter(): Adapter<Data> = SendResetPasswordLinkMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = SendResetPasswordLinkMutationSelections.__root)
  .build()

  /**
   * sendResetPasswordLink may be null as well as true or false, so a caller checking for success
   * should compare with true.
   */
  public data class Data(
    public val sendResetPasswordLink: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "abe60910853238cc18ff6eda84a54d407bd4308df3b3df9592912a53cf8135a0"

    /**
     * This mutation selects only a scalar result, so the document has no nested selection set.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SendResetPasswordLink(${'$'}email: String!) { sendResetPasswordLink(email: ${'$'}email) }"

    public const val OPERATION_NAME: String = "SendResetPasswordLink"
  }
}
