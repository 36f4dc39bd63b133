/*
 * Defines a mutation that clears draft deals on a cart in a store, optionally narrowed to one deal
 * code, and reads back a single nullable Boolean. Variables are written by the variables adapter,
 * and adapter() parses the reply into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.ClearDraftDealMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.ClearDraftDealMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.ClearDraftDealMutationSelections

/**
 * cartId and storeId are required and map to non-null variables. dealCode is Optional<String?>
 * with three distinct states: Absent leaves it unset, Optional.Present(null) sends an explicit
 * null, and Present("code") sends a real code.
 */
public data class ClearDraftDealMutation(
  public val cartId: String,
  public val storeId: String,
  public val dealCode: Optional<String?> = Optional.Absent,
) : Mutation<ClearDraftDealMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Forwards all three variables and the default-value flag to the variables adapter.
    ClearDraftDealMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ClearDraftDealMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = ClearDraftDealMutationSelections.__root)
  .build()

  /**
   * clearDraftDeals is nullable, so callers have to handle null separately from true and false.
   */
  public data class Data(
    public val clearDraftDeals: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "bdfe61a1dbbc9eafc1f1bee2eab76963063dab6b6c9b93f2fab70ff0a2ca3b80"

    public val OPERATION_DOCUMENT: String
      get() = "mutation ClearDraftDeal(${'$'}cartId: String!, ${'$'}storeId: String!, ${'$'}dealCode: String) { clearDraftDeals(cartId: ${'$'}cartId, dealCode: ${'$'}dealCode, storeId: ${'$'}storeId) }"

    public const val OPERATION_NAME: String = "ClearDraftDeal"
  }
}
