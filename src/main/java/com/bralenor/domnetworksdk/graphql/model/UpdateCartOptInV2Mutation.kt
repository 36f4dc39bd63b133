/*
 * Defines a mutation that sends one required ExtendedCartOptInInput to updateCartOptInV2 and
 * receives one Boolean. serializeVariables hands the instance to the variables adapter, which
 * writes extendedCartOptInInput. adapter() parses the reply into Data. rootField() is rooted at
 * the Mutation type, and because the field is a scalar there is no nested result class.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateCartOptInV2Mutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateCartOptInV2Mutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.UpdateCartOptInV2MutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.ExtendedCartOptInInput

public data class UpdateCartOptInV2Mutation(
  public val extendedCartOptInInput: ExtendedCartOptInInput,
) : Mutation<UpdateCartOptInV2Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter reads extendedCartOptInInput from this instance; withDefaultValues is forwarded
    // as given.
    UpdateCartOptInV2Mutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateCartOptInV2Mutation_ResponseAdapter.Data.obj()

  /**
   * A new CompiledField is built on each call; its root type must be Mutation to match the
   * mutation keyword in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = UpdateCartOptInV2MutationSelections.__root)
  .build()

  /**
   * Null when the server returns null for updateCartOptInV2, so callers must not read null as
   * false.
   */
  public data class Data(
    public val updateCartOptInV2: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "0372f91de7c78aa8f80b8c029ff36aedad17ce16a3ced92584b1bd97e9ecf374"

    /**
     * The declared variable and the argument share the name extendedCartOptInInput, and the JSON
     * key written by the variables adapter must match it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCartOptInV2(${'$'}extendedCartOptInInput: ExtendedCartOptInInput!) { updateCartOptInV2(extendedCartOptInInput: ${'$'}extendedCartOptInInput) }"

    public const val OPERATION_NAME: String = "UpdateCartOptInV2"
  }
}
