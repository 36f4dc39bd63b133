/*
 * Writes an OptionSelectedBuilderInput as input-object fields: an optional option string and an
 * optional nested value object. The nested object is delegated to
 * OptionValueSelectedBuilderInput_InputAdapter, so the two adapters together produce the nested
 * JSON. Reading is refused.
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
import com.bralenor.domnetworksdk.graphql.model.type.OptionSelectedBuilderInput

object OptionSelectedBuilderInput_InputAdapter : Adapter<OptionSelectedBuilderInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionSelectedBuilderInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionSelectedBuilderInput,
  ) {
        if (value.option is Optional.Present) {
      writer.name("option")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.option)
    }
        // value.value is the Optional field named value on the input, not the parameter itself.
        if (value.value is Optional.Present) {
      writer.name("value")
      // obj() opens and closes the nested object around the inner adapter's fields, because that
      // adapter writes bare fields. nullable() lets Present(null) be written as null.
      OptionValueSelectedBuilderInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.value)
    }
  }
}
