package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.h0
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductsMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.QuickAddProductInput_InputAdapter

/**
 * Writes the variables; avoidProductDuplication is the only one that can be left out.
 */
public object QuickAddProductsMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: QuickAddProductsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.L("storeId")
    Adapters.a.toJson(writer, customScalarAdapters, value.storeId)

    writer.L("cartId")
    Adapters.a.toJson(writer, customScalarAdapters, value.cartId)

    writer.L("dealCode")
    Adapters.a.toJson(writer, customScalarAdapters, value.dealCode)

    // Optional input is only written when a value is present
    if (value.avoidProductDuplication is h0) {
      writer.L("avoidProductDuplication")
      // Written only when present, so an absent value leaves the choice to the server.
      Adapters.d(Adapters.l_2).b(writer, customScalarAdapters, value.avoidProductDuplication)
    }

    writer.L("products")
    // products is a non-null list of non-null input objects and is always written, even when
    // empty.
    Adapters.a(Adapters.c(QuickAddProductInput_InputAdapter, false)).c(writer, customScalarAdapters,
        value.products)
  }
}
