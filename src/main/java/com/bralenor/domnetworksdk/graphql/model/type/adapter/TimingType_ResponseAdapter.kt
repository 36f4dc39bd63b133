/*
 * Reads and writes the TimingType enum as a JSON string. The incoming string goes to
 * TimingType.safeValueOf, and on output rawValue is written as the string value.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.TimingType

/**
 * An automatically generated [Adapter] for the `TimingType` enum.
 */
object TimingType_ResponseAdapter : Adapter<TimingType> {
  /**
   * A null JSON value makes the !! throw NullPointerException instead of producing an enum.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimingType =
      TimingType.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TimingType) {
    writer.value(value.rawValue)
  }
}
