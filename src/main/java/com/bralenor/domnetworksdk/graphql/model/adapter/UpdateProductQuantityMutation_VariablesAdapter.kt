/*
 * Writes the variables of an UpdateProductQuantityMutation as JSON. The four required values are
 * storeId, cartId, productInstanceId and quantity, and they are always written in that order.
 * dealCode and forceRemoveDeal are each written only when their Optional is Present.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.UpdateProductQuantityMutation

internal object UpdateProductQuantityMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateProductQuantityMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("productInstanceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productInstanceId)
    writer.name("quantity")
    // quantity is a plain Int and is passed through unchecked. Zero and negative numbers are sent
    // as given.
    IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    // An Absent dealCode leaves the key out. Present(null) sends an explicit null. Present("X")
    // sends the string "X".
    if (value.dealCode is Optional.Present) {
      writer.name("dealCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dealCode)
    }
    // The same Present/Absent rule governs forceRemoveDeal. For example, Present(true) writes
    // "forceRemoveDeal": true.
    if (value.forceRemoveDeal is Optional.Present) {
      writer.name("forceRemoveDeal")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.forceRemoveDeal)
    }
  }
}
