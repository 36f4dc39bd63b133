package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.OptionInput

/**
 * Serializes OptionInput, in which every field is optional, so an all-Absent value writes an
 * object with no keys.
 */
object OptionInput_InputAdapter : Adapter<OptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionInput = throw StateHelpers.illegalStateError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionInput,
  ) {
        // Each field is guarded on Optional.Present, so Absent fields produce no key and only
        // explicitly set values reach the server.
        if (value.defaultQuantity is Optional.Present) {
      writer.L("defaultQuantity")
      Adapters.d(Adapters.k).b(writer, customScalarAdapters, value.defaultQuantity)
    }
        if (value.code is Optional.Present) {
      writer.L("code")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.code)
    }
        if (value.quantity is Optional.Present) {
      writer.L("quantity")
      Adapters.d(Adapters.k).b(writer, customScalarAdapters, value.quantity)
    }
        // The part and portion enums are written with their response adapters, which emit each
        // value's raw string.
        if (value.part is Optional.Present) {
      writer.L("part")
      Adapters.d(Adapters.b(Part_ResponseAdapter)).b(writer, customScalarAdapters, value.part)
    }
        if (value.portion is Optional.Present) {
      writer.L("portion")
      Adapters.d(Adapters.b(PortionQuantity_ResponseAdapter)).b(writer, customScalarAdapters, value.portion)
    }
        // Both seasoning flags share one adapter and are written independently of each other.
        if (value.isSeasoning is Optional.Present) {
      writer.L("isSeasoning")
      Adapters.d(Adapters.l_2).b(writer, customScalarAdapters, value.isSeasoning)
    }
        if (value.isDefaultSeasoning is Optional.Present) {
      writer.L("isDefaultSeasoning")
      Adapters.d(Adapters.l_2).b(writer, customScalarAdapters, value.isDefaultSeasoning)
    }
  }
}
