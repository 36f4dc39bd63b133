package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.h0
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductMenuMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealFilterInput_InputAdapter

/**
 * Required variables are always written; quantity and dealFilter are written only when their
 * wrapper is h0.
 */
public object QuickAddProductMenuMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: QuickAddProductMenuMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.L("storeId")
    Adapters.a.toJson(writer, customScalarAdapters, value.storeId)

    writer.L("cartId")
    Adapters.a.toJson(writer, customScalarAdapters, value.cartId)

    writer.L("productCode")
    Adapters.a.toJson(writer, customScalarAdapters, value.productCode)

    // Optional inputs are only written when a value is present
    if (value.quantity is h0) {
      writer.L("quantity")
      // The outer wrapper unwraps the present value before the inner adapter writes it.
      Adapters.d(Adapters.k).b(writer, customScalarAdapters, value.quantity)
    }

    if (value.dealFilter is h0) {
      writer.L("dealFilter")
      // dealFilter is a nullable input object, so a present value may still be written as JSON
      // null.
      Adapters.d(Adapters.b(Adapters.c(DealFilterInput_InputAdapter, false))).b(writer, customScalarAdapters,
          value.dealFilter)
    }
  }
}
