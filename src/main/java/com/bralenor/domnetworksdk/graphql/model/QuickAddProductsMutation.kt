/*
 * Describes a GraphQL mutation that adds several products to a cart under one deal code for a
 * given store, with an optional flag named avoidProductDuplication. The constructor properties are
 * written by the variables adapter and gathered in the document into one inline
 * quickAddProductsInput object. The reply is a single nullable Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.QuickAddProductsMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.QuickAddProductsMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.QuickAddProductsMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.QuickAddProductInput

/**
 * avoidProductDuplication has a default but comes before the required products list. Callers must
 * therefore pass products by name, or also pass avoidProductDuplication positionally. products is
 * a non-null list of non-null entries, declared [QuickAddProductInput!]! in the document, so an
 * empty list is still a valid value.
 */
public data class QuickAddProductsMutation(
  public val storeId: String,
  public val cartId: String,
  public val dealCode: String,
  public val avoidProductDuplication: Optional<Boolean?> = Optional.Absent,
  public val products: List<QuickAddProductInput>,
) : Mutation<QuickAddProductsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    QuickAddProductsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = QuickAddProductsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = QuickAddProductsMutationSelections.__root)
  .build()

  /**
   * quickAddProducts is a scalar with no sub-selection, so the nullable Boolean is the whole
   * result.
   */
  public data class Data(
    public val quickAddProducts: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "a8fbab0a057206c9b22872658fe2d4368c387c110fbb8c8bd02c2d65f983d261"

    /**
     * The inline object sets each input field from the variable of the same name. A variable left
     * Absent leaves its field unset rather than null.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation QuickAddProducts(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}dealCode: String!, ${'$'}avoidProductDuplication: Boolean, ${'$'}products: [QuickAddProductInput!]!) { quickAddProducts(quickAddProductsInput: { storeId: ${'$'}storeId, cartId: ${'$'}cartId, dealCode: ${'$'}dealCode, avoidProductDuplication: ${'$'}avoidProductDuplication, products: ${'$'}products }) }"

    public const val OPERATION_NAME: String = "QuickAddProducts"
  }
}
