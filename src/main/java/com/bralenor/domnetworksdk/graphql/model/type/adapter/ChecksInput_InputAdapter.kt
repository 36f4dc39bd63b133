/*
 * Serializes a ChecksInput. Intent is always written as a string through Intent_ResponseAdapter,
 * while cartId, storeId and context are written only when Present. Context goes to
 * ChecksContextInput_InputAdapter inside its own braces, and decoding is rejected with
 * IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.ChecksInput

object ChecksInput_InputAdapter : Adapter<ChecksInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ChecksInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChecksInput,
  ) {
    writer.name("intent")
    Intent_ResponseAdapter.toJson(writer, customScalarAdapters, value.intent)
    // With intent set and every optional Absent, the output holds only the intent field.
    // Present(null) for cartId instead adds "cartId":null.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }
    // Unlike in CartInput, storeId here is a nullable string and not an Int.
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }
    if (value.context is Optional.Present) {
      writer.name("context")
      ChecksContextInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.context)
    }
  }
}
