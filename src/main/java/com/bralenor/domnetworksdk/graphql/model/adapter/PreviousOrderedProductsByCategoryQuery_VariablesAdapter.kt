/*
 * Serializes storeId and cartId for PreviousOrderedProductsByCategoryQuery into an already open
 * JSON object, writing a key only when its Optional is Present. Absent leaves the key out and
 * Present(null) writes null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderedProductsByCategoryQuery

@Suppress("DEPRECATION")
object PreviousOrderedProductsByCategoryQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
        value: PreviousOrderedProductsByCategoryQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean,
  ) {
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId as Optional.Present<String?>)
    }
    // Checking and writing are paired, so the cartId name is never written without a value
    // following it.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId as Optional.Present<String?>)
    }
  }
}
