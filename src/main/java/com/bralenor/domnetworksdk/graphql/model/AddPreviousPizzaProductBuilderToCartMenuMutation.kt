/*
 * Describes the AddPreviousPizzaProductBuilderToCartMenu GraphQL mutation to the Apollo client. It
 * names a store, a cart and a product key, plus an optional deal code. Variables go through
 * AddPreviousPizzaProductBuilderToCartMenuMutation_VariablesAdapter. The scalar reply is read by
 * the matching response adapter into Data as one nullable Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.AddPreviousPizzaProductBuilderToCartMenuMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.AddPreviousPizzaProductBuilderToCartMenuMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.AddPreviousPizzaProductBuilderToCartMenuMutationSelections

/**
 * storeId, cartId and productKey are required because their variables are String!. dealCode is
 * nullable in the document, so it is Optional<String?> and has three states. Optional.Absent means
 * never set, Optional.Present(null) carries an explicit null, and Optional.Present("X") carries a
 * code.
 */
public data class AddPreviousPizzaProductBuilderToCartMenuMutation(
  public val storeId: String,
  public val cartId: String,
  public val productKey: String,
  public val dealCode: Optional<String?> = Optional.Absent,
) : Mutation<AddPreviousPizzaProductBuilderToCartMenuMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AddPreviousPizzaProductBuilderToCartMenuMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddPreviousPizzaProductBuilderToCartMenuMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation root. Its selections come
   * from AddPreviousPizzaProductBuilderToCartMenuMutationSelections.__root, which must stay in
   * step with the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = AddPreviousPizzaProductBuilderToCartMenuMutationSelections.__root)
  .build()

  public data class Data(
    public val addPreviousPizzaProductBuilderToCartMenu: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "9a43d7cff2652b6f94443dcac31d2ed3ca0a8bd05ca202b780b5a4d07305c6e4"

    /**
     * ${'$'} produces a literal dollar sign, so ${'$'}dealCode becomes $dealCode. Only dealCode
     * lacks a !, which matches its Optional wrapper in the constructor.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation AddPreviousPizzaProductBuilderToCartMenu(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}productKey: String!, ${'$'}dealCode: String) { addPreviousPizzaProductBuilderToCartMenu(storeId: ${'$'}storeId, cartId: ${'$'}cartId, productKey: ${'$'}productKey, dealCode: ${'$'}dealCode) }"

    public const val OPERATION_NAME: String = "AddPreviousPizzaProductBuilderToCartMenu"
  }
}
