/*
 * Writes HandoffCodeInput as GraphQL input JSON. requestId, partnerId and promotionId are required
 * and always written, while experienceName and context are written only when their Optional is
 * Present. Context entries are handed to HandoffCodeContextEntry_InputAdapter, and fromJson always
 * throws IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.HandoffCodeInput

object HandoffCodeInput_InputAdapter : Adapter<HandoffCodeInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandoffCodeInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HandoffCodeInput,
  ) {
    writer.name("requestId")
    StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    writer.name("partnerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.partnerId)
    writer.name("promotionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.promotionId)
    // Absent leaves experienceName out entirely, while Present(null) writes the name with a JSON
    // null.
    if (value.experienceName is Optional.Present) {
      writer.name("experienceName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.experienceName)
    }
    if (value.context is Optional.Present) {
      writer.name("context")
      // Both the list and its elements are nullable, so a Present list such as listOf(entry, null)
      // is written as [{"key":...,"value":...}, null].
      HandoffCodeContextEntry_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.context)
    }
  }
}
