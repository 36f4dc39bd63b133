package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.QuickAddCouponToCartMutation

/**
 * Writes the mutation variables; every variable here is required, so withDefaultValues has no
 * effect.
 */
public object QuickAddCouponToCartMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: QuickAddCouponToCartMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each name is written before its value; swapping the pair order would produce invalid JSON.
    writer.L("storeId")
    Adapters.a.toJson(writer, customScalarAdapters, value.storeId)

    writer.L("cartId")
    Adapters.a.toJson(writer, customScalarAdapters, value.cartId)

    writer.L("couponCode")
    Adapters.a.toJson(writer, customScalarAdapters, value.couponCode)

    writer.L("slotCode")
    Adapters.a.toJson(writer, customScalarAdapters, value.slotCode)

    writer.L("productCode")
    Adapters.a.toJson(writer, customScalarAdapters, value.productCode)
  }
}
