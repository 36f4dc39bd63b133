/*
 * Writes the ProductsQuery variables as JSON name/value pairs. categoryId is always written as a
 * non-null string. storeId, cartId and dealFilter are written only when they are Optional.Present,
 * so an absent value leaves its key out entirely.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.ProductsQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealFilterInput_InputAdapter

object ProductsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: ProductsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    // Optional.Present holding null still writes the key with a JSON null, while Optional.Absent
    // writes nothing for it.
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.storeId as Optional.Present)
    }
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.cartId as Optional.Present)
    }
    if (value.dealFilter is Optional.Present) {
      writer.name("dealFilter")
      // obj() wraps the dealFilter input adapter so that its fields are written inside their own
      // JSON object.
      DealFilterInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.dealFilter as Optional.Present)
    }
  }
}
