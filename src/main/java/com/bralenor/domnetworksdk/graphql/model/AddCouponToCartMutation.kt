/*
 * Describes the AddCouponToCart GraphQL mutation to the Apollo client. Apollo takes the fixed
 * identifier, text and name from id(), document() and name(). It writes the four variables through
 * AddCouponToCartMutation_VariablesAdapter and reads the reply through
 * AddCouponToCartMutation_ResponseAdapter. The reply comes back as Data, which wraps a nullable
 * AddCouponToCart result with a success flag and a message.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.AddCouponToCartMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.AddCouponToCartMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.AddCouponToCartMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.AddToCartInput

/**
 * storeId, cartId and couponCode match the document's non-null String! variables, so they have no
 * default and must be given. addToCartInput matches the nullable AddToCartInput variable and
 * defaults to Optional.Absent. A caller can therefore build the mutation from the three strings
 * alone.
 */
public data class AddCouponToCartMutation(
  public val storeId: String,
  public val cartId: String,
  public val couponCode: String,
  public val addToCartInput: Optional<AddToCartInput?> = Optional.Absent,
) : Mutation<AddCouponToCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter receives this whole object and reads every property from it. withDefaultValues
    // is passed through unchanged.
    AddCouponToCartMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddCouponToCartMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = AddCouponToCartMutationSelections.__root)
  .build()

  public data class Data(
    public val addCouponToCart: AddCouponToCart?,
  ) : Mutation.Data

  public data class AddCouponToCart(
    public val addDeal: Boolean?,
    public val message: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "1f4a481a74c0ab078ee0c93354ed53538d8900da6ce771f768c9be3d9693dd7e"

    /**
     * ${'$'} produces a literal dollar, so ${'$'}couponCode reaches the server as $couponCode.
     * Each variable name equals its argument name here. The selection addDeal message lines up
     * with the fields of AddCouponToCart.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation AddCouponToCart(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}couponCode: String!, ${'$'}addToCartInput: AddToCartInput) { addCouponToCart(storeId: ${'$'}storeId, cartId: ${'$'}cartId, couponCode: ${'$'}couponCode, addToCartInput: ${'$'}addToCartInput) { addDeal message } }"

    public const val OPERATION_NAME: String = "AddCouponToCart"
  }
}
