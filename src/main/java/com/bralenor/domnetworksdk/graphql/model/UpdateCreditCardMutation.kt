/*
 * Describes a GraphQL mutation that updates a stored payment card identified by cardId and returns
 * only that card's id. An instance carries the variables. The Apollo runtime serializes them
 * through the variables adapter, sends the document, and decodes the reply with the response
 * adapter into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateCreditCardMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateCreditCardMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.UpdateCreditCardMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.UpdateCardInput

data class UpdateCreditCardMutation(
  val cardId: String,
  val input: UpdateCardInput,
  val recaptcha: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo.api.Mutation<UpdateCreditCardMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpdateCreditCardMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateCreditCardMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val __field = CompiledField.Builder(
        name = "data",
        type = Mutation.type
    )
        .selections(selections = UpdateCreditCardMutationSelections.__root)
        .build()
    return __field
  }

  data class Data(
    val updateCard: UpdateCard?,
  ) : com.apollographql.apollo.api.Mutation.Data

  data class UpdateCard(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "6684c870212350585cfe0d81fb877ac47b780cee0e1f14ba7afd6478dd37b2af"

    val OPERATION_DOCUMENT: String
      get() = "mutation updateCreditCard(\$cardId: String!, \$input: UpdateCardInput!, \$recaptcha: String) { updateCard(cardId: \$cardId, updateCardInput: \$input, recaptcha: \$recaptcha) { id } }"

    /**
     * Lowercase, matching the operation name in the document rather than the class name.
     */
    const val OPERATION_NAME: String = "updateCreditCard"
  }
}
