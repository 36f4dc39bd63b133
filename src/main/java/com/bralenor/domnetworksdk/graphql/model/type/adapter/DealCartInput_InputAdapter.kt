/*
 * Serializes a deal-cart input as name/value pairs into a JSON object opened by the caller.
 * storeId and cartId are always written. The deal codes, the bundle and the upsells are written
 * only when Present, with the nested bundle objects delegated to BundleInput_InputAdapter.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.DealCartInput

/**
 * Writes [DealCartInput] as JSON; optional fields are written only when present.
 */
object DealCartInput_InputAdapter : Adapter<DealCartInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealCartInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DealCartInput,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    if (value.dealCodes is Optional.Present) {
      writer.name("dealCodes")
      // The adapter chain reads from the inside out: each list element may be a string or null,
      // the list itself may be null, and present() unwraps the Optional. So Present(listOf("A",
      // null)) writes ["A",null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.dealCodes)
    }
    if (value.dealCode is Optional.Present) {
      writer.name("dealCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dealCode)
    }
    if (value.bundle is Optional.Present) {
      writer.name("bundle")
      BundleInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.bundle)
    }
    if (value.upsells is Optional.Present) {
      writer.name("upsells")
      // The same layering applies to objects: obj(false) wraps each bundle in its own JSON object,
      // the first nullable() permits null elements, and the second permits a null list.
      BundleInput_InputAdapter.obj(false).nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.upsells)
    }
  }
}
