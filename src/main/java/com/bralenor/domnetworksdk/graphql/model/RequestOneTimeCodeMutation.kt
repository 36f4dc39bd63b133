/*
 * Defines the GraphQL mutation that asks the server to send a one-time code to an email address,
 * using a given send type, with an optional recaptcha value. The constructor values become the
 * operation's variables through serializeVariables. The document text declares those same three
 * variables. adapter() turns the response JSON into Data, so the caller gets back a single
 * nullable Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.RequestOneTimeCodeMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.RequestOneTimeCodeMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.RequestOneTimeCodeMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.SendType

/**
 * email and type must always be given, matching String! and SendType! in the document. recaptcha
 * defaults to Optional.Absent. In Apollo, Absent means the variable is left out entirely, while
 * Optional.Present(null) sends an explicit null.
 */
public data class RequestOneTimeCodeMutation(
  public val email: String,
  public val type: SendType,
  public val recaptcha: Optional<String?> = Optional.Absent,
) : Mutation<RequestOneTimeCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RequestOneTimeCodeMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RequestOneTimeCodeMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data", typed as the schema's Mutation type and carrying the
   * generated selection set. The response's shape is then described as data rather than only as
   * document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = RequestOneTimeCodeMutationSelections.__root)
  .build()

  /**
   * requestOneTimeCode is nullable, so a caller has three cases to handle: true, false and null.
   */
  public data class Data(
    public val requestOneTimeCode: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "0d97e4225fe4c8781b28ec1426f3e5344c64c61654fee842a50aeb5c673e3d81"

    /**
     * This is a getter, so the string is rebuilt on each read. ${'$'} puts a literal dollar sign
     * into the text, because a bare $ would start a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation RequestOneTimeCode(${'$'}email: String!, ${'$'}type: SendType!, ${'$'}recaptcha: String) { requestOneTimeCode(email: ${'$'}email, type: ${'$'}type, recaptcha: ${'$'}recaptcha) }"

    public const val OPERATION_NAME: String = "RequestOneTimeCode"
  }
}
