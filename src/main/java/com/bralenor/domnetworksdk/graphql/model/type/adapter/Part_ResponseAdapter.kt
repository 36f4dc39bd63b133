/*
 * Reads and writes the Part enum as its raw GraphQL string, using safeValueOf to read and rawValue
 * to write.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.Part

object Part_ResponseAdapter : Adapter<Part> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Part {
    // A JSON null here throws a NullPointerException through !!, so the field is treated as
    // non-null.
    val rawValue = reader.nextString()!!
    return Part.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Part,
  ) {
    writer.value(value.rawValue)
  }
}
