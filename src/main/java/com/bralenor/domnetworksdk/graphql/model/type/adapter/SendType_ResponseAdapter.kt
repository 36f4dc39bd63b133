/*
 * Converts the SendType enum to and from its raw GraphQL string. Reading takes the next JSON
 * string and maps it through SendType.safeValueOf, and writing emits the value's rawValue.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.SendType

object SendType_ResponseAdapter : Adapter<SendType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendType {
    // A JSON null here makes the !! throw.
    val rawValue = reader.nextString()!!
    return SendType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendType,
  ) {
    writer.value(value.rawValue)
  }
}
