/*
 * Defines a mutation that deletes a saved card by id and returns a nullable Boolean. cardId is
 * written by the variables adapter, and adapter() parses the single scalar into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.DeleteCardMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.DeleteCardMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.DeleteCardMutationSelections

/**
 * cardId is required and maps to the non-null String variable in the document.
 */
public data class DeleteCardMutation(
  public val cardId: String,
) : Mutation<DeleteCardMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DeleteCardMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeleteCardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = DeleteCardMutationSelections.__root)
  .build()

  /**
   * deleteCard is nullable, so callers must treat null as its own outcome, apart from true and
   * false.
   */
  public data class Data(
    public val deleteCard: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "d221d4c38662ca12ccf20277c31c8d32e2c736b468c9840f3a7eb76face7f69f"

    public val OPERATION_DOCUMENT: String
      get() = "mutation DeleteCard(${'$'}cardId: String!) { deleteCard(cardId: ${'$'}cardId) }"

    public const val OPERATION_NAME: String = "DeleteCard"
  }
}
