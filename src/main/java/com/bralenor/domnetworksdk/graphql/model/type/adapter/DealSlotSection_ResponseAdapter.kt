/*
 * Converts DealSlotSection between its JSON string form and the enum, looking strings up with
 * safeValueOf when reading and writing rawValue when serializing.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.DealSlotSection

object DealSlotSection_ResponseAdapter : Adapter<DealSlotSection> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealSlotSection {
    // The !! turns a JSON null into a NullPointerException rather than passing null on to
    // safeValueOf, so null must be handled by an outer wrapper.
    val rawValue = reader.nextString()!!
    return DealSlotSection.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DealSlotSection,
  ) {
    writer.value(value.rawValue)
  }
}
