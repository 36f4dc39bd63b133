/*
 * Converts TokenType between its enum form and the GraphQL string used on the wire. Strings are
 * resolved through TokenType.safeValueOf, and values are written back as rawValue.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.TokenType

/**
 * An automatically generated [Adapter] for the `TokenType` enum.
 */
object TokenType_ResponseAdapter : Adapter<TokenType> {
  /**
   * The !! rejects a JSON null with NullPointerException before any lookup happens.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenType =
      TokenType.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TokenType) {
    writer.value(value.rawValue)
  }
}
