/*
 * Defines a mutation that sets the quantity of one product instance in a cart. It takes required
 * store, cart and instance ids plus an Int quantity, and two optional values, dealCode and
 * forceRemoveDeal. serializeVariables writes each as its own variable, the document passes them as
 * separate arguments to updateProductQuantity, and adapter() parses the Boolean reply into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateProductQuantityMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateProductQuantityMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.UpdateProductQuantityMutationSelections

public data class UpdateProductQuantityMutation(
  public val storeId: String,
  public val cartId: String,
  public val productInstanceId: String,
  public val quantity: Int,
  public val dealCode: Optional<String?> = Optional.Absent,
  public val forceRemoveDeal: Optional<Boolean?> = Optional.Absent,
) : Mutation<UpdateProductQuantityMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpdateProductQuantityMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateProductQuantityMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = UpdateProductQuantityMutationSelections.__root)
  .build()

  /**
   * Null when the server returns null for updateProductQuantity.
   */
  public data class Data(
    public val updateProductQuantity: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "65680ff79ebc85a83da0dd61fb70dd1f89470b3ded826e91efeda1c10f2c9cc5"

    /**
     * Unlike an input-object mutation, each value is a separate top-level argument, so the
     * variable names here and the keys the adapter writes must match one to one.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateProductQuantity(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}productInstanceId: String!, ${'$'}quantity: Int!, ${'$'}dealCode: String, ${'$'}forceRemoveDeal: Boolean) { updateProductQuantity(storeId: ${'$'}storeId, cartId: ${'$'}cartId, productInstanceId: ${'$'}productInstanceId, quantity: ${'$'}quantity, dealCode: ${'$'}dealCode, forceRemoveDeal: ${'$'}forceRemoveDeal) }"

    public const val OPERATION_NAME: String = "UpdateProductQuantity"
  }
}
