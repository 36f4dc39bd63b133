/*
 * Describes the AddCartUpsellDeal GraphQL mutation to the Apollo client. It holds the one optional
 * deal-cart variable and hands the writing of variables to
 * AddCartUpsellDealMutation_VariablesAdapter. It reads the reply through
 * AddCartUpsellDealMutation_ResponseAdapter into Data. id(), document() and name() each return a
 * companion constant, so the identifier, query text and name travel with the variable values in
 * one value object.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.AddCartUpsellDealMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.AddCartUpsellDealMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.AddCartUpsellDealMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.DealCartInput

/**
 * dealCartInput defaults to Optional.Absent, Apollo's marker for a variable that was never set,
 * which differs from Optional.Present(null). The document declares $dealCartInput as a nullable
 * DealCartInput, so the wrapped type is DealCartInput?.
 */
public data class AddCartUpsellDealMutation(
  public val dealCartInput: Optional<DealCartInput?> = Optional.Absent,
) : Mutation<AddCartUpsellDealMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AddCartUpsellDealMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddCartUpsellDealMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = AddCartUpsellDealMutationSelections.__root)
  .build()

  public data class Data(
    public val addCartUpsellDeal: AddCartUpsellDeal?,
  ) : Mutation.Data

  public data class AddCartUpsellDeal(
    public val addDeal: Boolean?,
    public val message: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0f6c9d76248c8af4d127aa7ba31608fb5e8e29da9830d08daf4ebe2863bba063"

    /**
     * Each ${'$'} yields a literal dollar sign, so the text holds $dealCartInput and not a Kotlin
     * template. That variable feeds the argument named dealCart. The selection asks only for
     * addDeal and message, the two nullable fields of AddCartUpsellDeal.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation AddCartUpsellDeal(${'$'}dealCartInput: DealCartInput) { addCartUpsellDeal(dealCart: ${'$'}dealCartInput) { addDeal message } }"

    public const val OPERATION_NAME: String = "AddCartUpsellDeal"
  }
}
