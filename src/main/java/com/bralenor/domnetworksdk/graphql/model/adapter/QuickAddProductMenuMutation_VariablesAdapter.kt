/*
 * Serializes the variables of the product-menu quick-add mutation. The three required strings are
 * written every time, then the two optional inputs are written or skipped according to their
 * Optional wrapper.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductMenuMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealFilterInput_InputAdapter

/**
 * Required variables are always written; quantity and dealFilter are written only when their
 * wrapper is Optional.Present.
 */
public object QuickAddProductMenuMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: QuickAddProductMenuMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)

    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)

    writer.name("productCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.productCode)

    // Optional inputs are only written when a value is present
    if (value.quantity is Optional.Present) {
      // Example: quantity = Optional.Present(2) writes "quantity": 2, Optional.Present(null)
      // writes "quantity": null, and Optional.Absent leaves the key out of the JSON altogether.
      writer.name("quantity")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.quantity)
    }

    if (value.dealFilter is Optional.Present) {
      writer.name("dealFilter")
      // DealFilterInput_InputAdapter encodes dealFilter as a nested JSON object through obj(). The
      // nullable() layer lets Optional.Present(null) be written as JSON null without reaching the
      // object adapter.
      DealFilterInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.dealFilter)
    }
  }
}
