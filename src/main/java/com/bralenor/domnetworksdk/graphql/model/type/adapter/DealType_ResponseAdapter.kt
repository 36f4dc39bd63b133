/*
 * Reads a DealType from a JSON string through safeValueOf and writes it back as its rawValue
 * string.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.DealType

object DealType_ResponseAdapter : Adapter<DealType> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealType {
    // If the token is a JSON null, !! throws NullPointerException before safeValueOf is reached,
    // so nullable fields need a wrapper around this adapter.
    val rawValue = reader.nextString()!!
    return DealType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DealType,
  ) {
    writer.value(value.rawValue)
  }
}
