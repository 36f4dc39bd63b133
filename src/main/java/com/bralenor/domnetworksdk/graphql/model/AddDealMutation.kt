/*
 * Describes the AddDeal GraphQL mutation to the Apollo client, carrying one optional deal-cart
 * variable. Variables are written by AddDealMutation_VariablesAdapter, and the reply is read by
 * AddDealMutation_ResponseAdapter into Data. The addDeal field returns a scalar, so the document
 * has no sub-selection and Data holds the Boolean itself, with no nested result type.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.AddDealMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.AddDealMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.AddDealMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.DealCartInput

/**
 * Optional.Absent means the variable was never set, unlike Optional.Present(null). The wrapped
 * type is nullable because $dealCartInput is declared without a !.
 */
public data class AddDealMutation(
  public val dealCartInput: Optional<DealCartInput?> = Optional.Absent,
) : Mutation<AddDealMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AddDealMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddDealMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = AddDealMutationSelections.__root)
  .build()

  /**
   * addDeal is Boolean?, so a JSON null for it parses without error and reaches the caller as
   * null, not false.
   */
  public data class Data(
    public val addDeal: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "5a5aacba0936c9cbf4f49780d9b36accaddb0412bb5036fb91d7ef049e5e504e"

    public val OPERATION_DOCUMENT: String
      get() = "mutation AddDeal(${'$'}dealCartInput: DealCartInput) { addDeal(dealCart: ${'$'}dealCartInput) }"

    public const val OPERATION_NAME: String = "AddDeal"
  }
}
