/*
 * Maps CardType to and from JSON: fromJson passes the read string to CardType.safeValueOf, and
 * toJson writes the enum's rawValue back as a JSON string.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.CardType

object CardType_ResponseAdapter : Adapter<CardType> {
  /**
   * The !! makes a null string fail with NullPointerException before it reaches safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardType =
      CardType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CardType,
  ) {
    writer.value(value.rawValue)
  }
}
