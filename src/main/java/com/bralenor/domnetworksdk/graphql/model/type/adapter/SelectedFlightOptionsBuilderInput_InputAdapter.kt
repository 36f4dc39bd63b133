/*
 * Serializes a SelectedFlightOptionsBuilderInput, whose two optional string fields are id and
 * value. Each is written only when it holds Optional.Present. Calling fromJson always throws,
 * because the type is only sent.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.SelectedFlightOptionsBuilderInput

object SelectedFlightOptionsBuilderInput_InputAdapter : Adapter<SelectedFlightOptionsBuilderInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): SelectedFlightOptionsBuilderInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        SelectedFlightOptionsBuilderInput,
  ) {
    // When id is Absent the key is omitted, which differs from Present(null), which writes "id":
    // null.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    // Here value.value is the field named value on the parameter that is itself named value.
    if (value.value is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.value)
    }
  }
}
