/*
 * Reads and writes CartSourceEventType as a plain JSON string. It turns the read string into the
 * enum with safeValueOf and writes the enum's rawValue.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.CartSourceEventType

object CartSourceEventType_ResponseAdapter : Adapter<CartSourceEventType> {
  /**
   * If nextString returns null, the !! throws before safeValueOf is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartSourceEventType =
      CartSourceEventType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CartSourceEventType,
  ) {
    writer.value(value.rawValue)
  }
}
