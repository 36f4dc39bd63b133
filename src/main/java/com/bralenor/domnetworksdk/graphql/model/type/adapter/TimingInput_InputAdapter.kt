/*
 * Serializes a TimingInput into the fields of a GraphQL input object. The required type is written
 * through TimingType_ResponseAdapter, and timeWanted is written only when it was set. The adapter
 * emits name/value pairs only, so the caller must open and close the enclosing JSON object.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.TimingInput

/**
 * An automatically generated [Adapter] for the [TimingInput] input.
 */
object TimingInput_InputAdapter : Adapter<TimingInput> {
  /**
   * Input objects only travel outward in requests, so any attempt to parse one fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimingInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimingInput,
  ) {
    writer.name("type")
    TimingType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    // When timeWanted is Absent the key is left out entirely, while Present(null) writes an
    // explicit JSON null.
    if(value.timeWanted is Optional.Present) {
      writer.name("timeWanted")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timeWanted)
    }
  }
}
