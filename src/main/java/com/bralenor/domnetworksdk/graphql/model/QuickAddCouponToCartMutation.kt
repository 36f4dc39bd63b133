/*
 * Describes a GraphQL mutation that applies a coupon to a cart, identified by coupon, slot and
 * product codes for a given store, and tells the Apollo client how to send it and read the reply.
 * serializeVariables writes all five variables through the variables adapter, and adapter()
 * decodes the reply into Data. The reply is an object carrying addDeal and message rather than a
 * single flag.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.QuickAddCouponToCartMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.QuickAddCouponToCartMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.QuickAddCouponToCartMutationSelections

/**
 * Every variable is a non-null String with no default, so all five must be supplied at
 * construction, and the document declares each as String!.
 */
public data class QuickAddCouponToCartMutation(
  public val storeId: String,
  public val cartId: String,
  public val couponCode: String,
  public val slotCode: String,
  public val productCode: String,
) : Mutation<QuickAddCouponToCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    QuickAddCouponToCartMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Wraps the Data adapter with obj() so that it parses the JSON object under data into Data.
   */
  override fun adapter(): Adapter<Data> = QuickAddCouponToCartMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = QuickAddCouponToCartMutationSelections.__root)
  .build()

  /**
   * quickAddCouponToCart is nullable, and so are both fields inside it, so a caller reading
   * addDeal has two levels of null to handle.
   */
  public data class Data(
    public val quickAddCouponToCart: QuickAddCouponToCart?,
  ) : Mutation.Data

  public data class QuickAddCouponToCart(
    public val addDeal: Boolean?,
    public val message: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "dc84a10524c204effc6643e29550248ff6b6791d5c9fce15fadc48176574ca99"

    public val OPERATION_DOCUMENT: String
      get() = "mutation QuickAddCouponToCart(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}couponCode: String!, ${'$'}slotCode: String!, ${'$'}productCode: String!) { quickAddCouponToCart(storeId: ${'$'}storeId, cartId: ${'$'}cartId, couponCode: ${'$'}couponCode, slotCode: ${'$'}slotCode, productCode: ${'$'}productCode) { addDeal message } }"

    public const val OPERATION_NAME: String = "QuickAddCouponToCart"
  }
}
