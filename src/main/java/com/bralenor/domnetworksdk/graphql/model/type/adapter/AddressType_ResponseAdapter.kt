/*
 * Converts the AddressType enum to and from its JSON string form. fromJson maps the string through
 * AddressType.safeValueOf, and toJson writes rawValue back.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.AddressType

public object AddressType_ResponseAdapter : Adapter<AddressType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressType {
        // If the value is a JSON null, !! throws here instead of passing null on to safeValueOf.
        val rawValue = reader.nextString()!!
        return AddressType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddressType,
  ) {
        writer.value(value.rawValue)
  }
}
