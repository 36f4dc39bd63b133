package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.OptionValueSelectedBuilderInput

/**
 * Serializes OptionValueSelectedBuilderInput, in which every field is optional, and it cannot be
 * read back from JSON.
 */
object OptionValueSelectedBuilderInput_InputAdapter : Adapter<OptionValueSelectedBuilderInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionValueSelectedBuilderInput = throw StateHelpers.illegalStateError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionValueSelectedBuilderInput,
  ) {
        // Here part and portion are written with the same adapter as value, not through the Part
        // or PortionQuantity enum adapters.
        if (value.part is Optional.Present) {
      writer.L("part")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.part)
    }
        if (value.portion is Optional.Present) {
      writer.L("portion")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.portion)
    }
        if (value.value is Optional.Present) {
      writer.L("value")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.value)
    }
        // quantity uses a different adapter from the other three fields.
        if (value.quantity is Optional.Present) {
      writer.L("quantity")
      Adapters.d(Adapters.k).b(writer, customScalarAdapters, value.quantity)
    }
  }
}
