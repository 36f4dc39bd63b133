/*
 * Writes AddProductBuilderToCartInput as GraphQL request JSON. Because the type is input-only,
 * reading it back fails. toJson writes only the field names and values, so the caller must have
 * opened the enclosing object. The nested addToCartInput is written through
 * AddToCartInput_InputAdapter.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.AddProductBuilderToCartInput

public object AddProductBuilderToCartInput_InputAdapter : Adapter<AddProductBuilderToCartInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductBuilderToCartInput {
        // Input types appear only in request variables, so any attempt to parse one from a
        // response is treated as a misuse.
        throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddProductBuilderToCartInput,
  ) {
        writer.name("storeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
        writer.name("cartId")
        StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
        // Absent leaves dealCode out of the JSON entirely. Present(null) writes "dealCode": null,
        // and Present("X") writes "dealCode": "X".
        if (value.dealCode is Optional.Present) {
            writer.name("dealCode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dealCode)
        }
        writer.name("addToCartInput")
        // obj wraps the nested adapter so that it opens and closes its own JSON object around the
        // fields it writes.
        AddToCartInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.addToCartInput)
  }
}
