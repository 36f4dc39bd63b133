/*
 * Maps DataPrivacyRequestType to and from JSON strings: fromJson reads a string and resolves it
 * through safeValueOf, and toJson writes rawValue. DataPrivacyRequestInput_InputAdapter relies on
 * this toJson for its type field.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.DataPrivacyRequestType

object DataPrivacyRequestType_ResponseAdapter : Adapter<DataPrivacyRequestType> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataPrivacyRequestType =
      DataPrivacyRequestType.safeValueOf(reader.nextString()!!)

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DataPrivacyRequestType,
   ) {
      writer.value(value.rawValue)
   }
}
