/*
 * Writes the variables of AddPreviousPizzaProductBuilderToCartMenuMutation: storeId, cartId and
 * productKey are required strings, while dealCode is an optional, nullable string.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.AddPreviousPizzaProductBuilderToCartMenuMutation

object AddPreviousPizzaProductBuilderToCartMenuMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AddPreviousPizzaProductBuilderToCartMenuMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The three required values are always written, in this order, through the non-null
    // StringAdapter.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("productKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.productKey)
    // An Absent dealCode leaves the key out. A Present value is unwrapped by present() and may
    // still be null, which NullableStringAdapter writes as JSON null.
    if (value.dealCode is Optional.Present) {
      writer.name("dealCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dealCode)
    }
  }
}
