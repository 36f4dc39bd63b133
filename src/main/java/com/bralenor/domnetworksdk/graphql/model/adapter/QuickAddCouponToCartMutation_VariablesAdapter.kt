/*
 * Writes the five required string variables of the coupon mutation as name and value pairs, in the
 * order storeId, cartId, couponCode, slotCode, productCode. Every variable is non-nullable and is
 * written unconditionally. No object braces are written here, so the caller opens and closes the
 * enclosing object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.QuickAddCouponToCartMutation

public object QuickAddCouponToCartMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: QuickAddCouponToCartMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)

    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)

    writer.name("couponCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.couponCode)

    writer.name("slotCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotCode)

    writer.name("productCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.productCode)
  }
}
