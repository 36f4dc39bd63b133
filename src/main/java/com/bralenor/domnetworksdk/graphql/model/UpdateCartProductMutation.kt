/*
 * Defines a mutation that replaces one product in a cart. It takes required store, cart and
 * cart-product ids plus an AddToCartInput, and two optional values, a deal filter and a
 * force-remove flag. serializeVariables writes all of these as separate variables. The document
 * then packs them into a single updateCartProductInput object literal, so the server receives one
 * argument. The reply is a single nullable Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateCartProductMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.UpdateCartProductMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.UpdateCartProductMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.AddToCartInput
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput

public data class UpdateCartProductMutation(
  public val storeId: String,
  public val cartId: String,
  public val cartProductId: String,
  public val addToCartInput: AddToCartInput,
  public val dealFilter: Optional<DealFilterInput?> = Optional.Absent,
  public val forceRemoveDeal: Optional<Boolean?> = Optional.Absent,
) : Mutation<UpdateCartProductMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole instance, so Absent and Present values of the two Optional fields reach the
    // adapter unchanged along with withDefaultValues.
    UpdateCartProductMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateCartProductMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = UpdateCartProductMutationSelections.__root)
  .build()

  /**
   * Null when the server returns null for updateCartProduct.
   */
  public data class Data(
    public val updateCartProduct: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "518f6ab09f744659afd2c29d17803ff24cd2c944890fca504fd9c80b2dea54f7"

    /**
     * The input object is built inside the document. addToCartInput goes in as its cartProduct
     * field, and the other five variables keep their own names.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCartProduct(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}cartProductId: String!, ${'$'}addToCartInput: AddToCartInput!, ${'$'}dealFilter: DealFilterInput, ${'$'}forceRemoveDeal: Boolean) { updateCartProduct(updateCartProductInput: { storeId: ${'$'}storeId, cartId: ${'$'}cartId, cartProductId: ${'$'}cartProductId, cartProduct: ${'$'}addToCartInput, dealFilter: ${'$'}dealFilter, forceRemoveDeal: ${'$'}forceRemoveDeal }) }"

    public const val OPERATION_NAME: String = "UpdateCartProduct"
  }
}
