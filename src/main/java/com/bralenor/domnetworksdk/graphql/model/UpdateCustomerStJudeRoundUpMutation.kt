/*
 * Describes a GraphQL mutation that sets the customer's stJudeRoundUp flag from a single required
 * Boolean and reads a Boolean back. The Apollo runtime writes the one variable through the
 * variables adapter, sends the document, and decodes the reply into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateCustomerStJudeRoundUpMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateCustomerStJudeRoundUpMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.UpdateCustomerStJudeRoundUpMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

data class UpdateCustomerStJudeRoundUpMutation(
  val stJudeRoundUp: Boolean,
) : com.apollographql.apollo.api.Mutation<UpdateCustomerStJudeRoundUpMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpdateCustomerStJudeRoundUpMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Wraps the response adapter with obj(false), so buffering is off, and maps the JSON data object
   * into Data.
   */
  override fun adapter(): Adapter<Data> =
      UpdateCustomerStJudeRoundUpMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val __field = CompiledField.Builder(
        name = "data",
        type = Mutation.type
    )
        .selections(selections = UpdateCustomerStJudeRoundUpMutationSelections.__root)
        .build()
    return __field
  }

  data class Data(
    val updateCustomerStJudeRoundUp: Boolean?,
  ) : com.apollographql.apollo.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "8d00e8896ea37a6dd956eb74ecdaf1146bdf8d0ac69fe862824bb1dfb4f6d710"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCustomerStJudeRoundUp(\$stJudeRoundUp: Boolean!) { updateCustomerStJudeRoundUp(stJudeRoundUp: \$stJudeRoundUp) }"

    const val OPERATION_NAME: String = "UpdateCustomerStJudeRoundUp"
  }
}
