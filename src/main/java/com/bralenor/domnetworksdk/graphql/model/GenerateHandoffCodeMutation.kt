/*
 * Defines one GraphQL mutation that sends a HandoffCodeInput and reads back a request id, a
 * one-time-use code, an expiry and a partner start URL. A client sends the text from document() or
 * the id from id(), together with the variables that serializeVariables writes. It then parses the
 * JSON reply into Data through adapter(). rootField() binds the same selection set to the schema's
 * Mutation type.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.GenerateHandoffCodeMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.GenerateHandoffCodeMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.GenerateHandoffCodeMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.HandoffCodeInput

public data class GenerateHandoffCodeMutation(
  public val input: HandoffCodeInput,
) : Mutation<GenerateHandoffCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Variable writing is delegated to the variables adapter. input has no Optional wrapper, which
    // matches the non-null HandoffCodeInput! declaration in the document.
    GenerateHandoffCodeMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the field-by-field response adapter so that it reads a whole JSON object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = GenerateHandoffCodeMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation. Its selections must list the same
   * fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = GenerateHandoffCodeMutationSelections.__root)
  .build()

  /**
   * generateHandoffCode is nullable, so callers must handle a reply whose data carries no handoff
   * result.
   */
  public data class Data(
    public val generateHandoffCode: GenerateHandoffCode?,
  ) : Mutation.Data

  /**
   * All four fields are declared non-null, matching the selection of requestId, oneTimeUseCode,
   * expiresAt and partnerStartUrl. expiresAt is kept as a plain String.
   */
  public data class GenerateHandoffCode(
    public val requestId: String,
    public val oneTimeUseCode: String,
    public val expiresAt: String,
    public val partnerStartUrl: String,
  )

  public companion object {
    /**
     * Fixed string returned by id(). It is stored apart from OPERATION_DOCUMENT, so editing the
     * document text leaves it unchanged.
     */
    public const val OPERATION_ID: String =
        "664f0795b77a4ad19ab6b2c84bbcabd436aec98cfc07e67442fd950049f7b5c6"

    /**
     * This is a getter rather than a const, so the string is built on every read. ${'$'} puts a
     * literal dollar sign before each variable name.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation GenerateHandoffCode(${'$'}input: HandoffCodeInput!) { generateHandoffCode(input: ${'$'}input) { requestId oneTimeUseCode expiresAt partnerStartUrl } }"

    public const val OPERATION_NAME: String = "GenerateHandoffCode"
  }
}
