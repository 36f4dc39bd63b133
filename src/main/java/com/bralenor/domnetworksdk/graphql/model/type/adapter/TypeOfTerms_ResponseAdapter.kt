/*
 * Maps TypeOfTerms to and from its GraphQL string. fromJson passes the next JSON string to
 * TypeOfTerms.safeValueOf, and toJson writes the value's rawValue.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.TypeOfTerms

/**
 * An automatically generated [Adapter] for the `TypeOfTerms` enum.
 */
object TypeOfTerms_ResponseAdapter : Adapter<TypeOfTerms> {
  /**
   * A JSON null fails at the !! with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypeOfTerms =
      TypeOfTerms.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TypeOfTerms) {
    writer.value(value.rawValue)
  }
}
