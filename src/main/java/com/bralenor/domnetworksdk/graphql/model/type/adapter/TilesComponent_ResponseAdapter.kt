/*
 * Maps TilesComponent values to and from JSON strings. fromJson hands the next string to
 * TilesComponent.safeValueOf, and toJson writes rawValue back as a plain string value.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.TilesComponent

/**
 * An automatically generated [Adapter] for the `TilesComponent` enum.
 */
object TilesComponent_ResponseAdapter : Adapter<TilesComponent> {
  /**
   * The !! requires a non-null string, so a JSON null fails here with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TilesComponent =
      TilesComponent.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TilesComponent) {
    writer.value(value.rawValue)
  }
}
