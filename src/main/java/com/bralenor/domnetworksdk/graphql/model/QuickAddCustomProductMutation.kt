/*
 * Describes a GraphQL mutation that adds a built product to a cart from one
 * AddProductBuilderToCartInput object, and tells the Apollo client how to send it. The single
 * input variable is written by the variables adapter as one nested JSON object and bound to the
 * field argument addProductBuilderToCartInput. The reply is a single nullable Boolean held in
 * Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.QuickAddCustomProductMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.QuickAddCustomProductMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.QuickAddCustomProductMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.AddProductBuilderToCartInput

/**
 * Every field of the input type travels inside this one object, so the document's variable list
 * stays the same when those fields change.
 */
public data class QuickAddCustomProductMutation(
  public val input: AddProductBuilderToCartInput,
) : Mutation<QuickAddCustomProductMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    QuickAddCustomProductMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = QuickAddCustomProductMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = QuickAddCustomProductMutationSelections.__root)
  .build()

  /**
   * quickAddCustomProduct is a scalar with no sub-selection in the document, so Data holds just
   * the nullable Boolean result.
   */
  public data class Data(
    public val quickAddCustomProduct: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "508774f50a6da6566662dc718b1386e4696ff9c79a306038ace36f18706c1920"

    /**
     * The variable is named input in the document, but the field argument is
     * addProductBuilderToCartInput. Renaming the variable means changing both this string and the
     * property that the variables adapter reads.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation QuickAddCustomProduct(${'$'}input: AddProductBuilderToCartInput!) { quickAddCustomProduct(addProductBuilderToCartInput: ${'$'}input) }"

    public const val OPERATION_NAME: String = "QuickAddCustomProduct"
  }
}
