/*
 * Maps ComponentImagesType to and from its JSON string form: fromJson reads a string and passes it
 * to ComponentImagesType.safeValueOf, and toJson writes rawValue back. If the reader yields null,
 * the !! throws before any lookup.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImagesType

object ComponentImagesType_ResponseAdapter : Adapter<ComponentImagesType> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComponentImagesType =
      ComponentImagesType.safeValueOf(reader.nextString()!!)

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ComponentImagesType,
   ) {
      writer.value(value.rawValue)
   }
}
