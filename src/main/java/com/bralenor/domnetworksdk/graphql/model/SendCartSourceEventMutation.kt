/*
 * Defines a GraphQL mutation that reports a cart source event for a given store and cart. All
 * three constructor values are required and are written as variables by the variables adapter. The
 * reply is a single nullable Boolean, read into Data through the response adapter.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.SendCartSourceEventMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.SendCartSourceEventMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.SendCartSourceEventMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.SendCartSourceEventInput

/**
 * Each parameter is non-null with no default, matching String!, String! and
 * SendCartSourceEventInput! in the document. An instance therefore always carries all three
 * values.
 */
public data class SendCartSourceEventMutation(
  public val storeId: String,
  public val cartId: String,
  public val input: SendCartSourceEventInput,
) : Mutation<SendCartSourceEventMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SendCartSourceEventMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The response adapter fills Data from the JSON object under "data".
   */
  override fun adapter(): Adapter<Data> = SendCartSourceEventMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = SendCartSourceEventMutationSelections.__root)
  .build()

  /**
   * sendCartSourceEvent is nullable, so callers need to handle null as well as true and false.
   */
  public data class Data(
    public val sendCartSourceEvent: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "118ecd58550c00c5120680af200fd0ffc415a10a71b6b248b231c32c502c65b2"

    /**
     * The input object's fields are not listed here. Its shape comes from the
     * SendCartSourceEventInput type, which the variables adapter serializes.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SendCartSourceEvent(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}input: SendCartSourceEventInput!) { sendCartSourceEvent(storeId: ${'$'}storeId, cartId: ${'$'}cartId, input: ${'$'}input) }"

    public const val OPERATION_NAME: String = "SendCartSourceEvent"
  }
}
