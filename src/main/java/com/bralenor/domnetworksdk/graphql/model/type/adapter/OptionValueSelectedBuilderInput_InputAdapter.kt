/*
 * Writes the fields of an OptionValueSelectedBuilderInput, the nested object that
 * OptionSelectedBuilderInput_InputAdapter wraps with obj(). All four fields are optional and
 * appear only when Present, in the order part, portion, value, quantity. Parsing throws
 * IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.OptionValueSelectedBuilderInput

object OptionValueSelectedBuilderInput_InputAdapter : Adapter<OptionValueSelectedBuilderInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionValueSelectedBuilderInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionValueSelectedBuilderInput,
  ) {
        // If every field is Absent, this method writes nothing, and the caller's obj() wrapper
        // yields an empty object.
        if (value.part is Optional.Present) {
      writer.name("part")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.part)
    }
        if (value.portion is Optional.Present) {
      writer.name("portion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.portion)
    }
        if (value.value is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.value)
    }
        // quantity is written as a JSON number through NullableIntAdapter, and Present(null)
        // becomes null. Example: Present(3) writes "quantity": 3.
        if (value.quantity is Optional.Present) {
      writer.name("quantity")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.quantity)
    }
  }
}
