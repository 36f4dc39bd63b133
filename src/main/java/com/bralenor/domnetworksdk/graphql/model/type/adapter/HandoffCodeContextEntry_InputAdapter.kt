/*
 * Writes one HandoffCodeContextEntry as the required key and value strings.
 * HandoffCodeInput_InputAdapter uses it for each element of its context list, and fromJson always
 * throws IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.HandoffCodeContextEntry

object HandoffCodeContextEntry_InputAdapter : Adapter<HandoffCodeContextEntry> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandoffCodeContextEntry = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HandoffCodeContextEntry,
  ) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("value")
    // The string "value" is the JSON field name, which is separate from the toJson parameter that
    // is also called value.
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
