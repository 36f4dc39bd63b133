/*
 * Maps the OptInOffersType enum to and from its raw GraphQL string. OptInOffersInput_InputAdapter
 * uses the toJson side for its type field.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffersType

object OptInOffersType_ResponseAdapter : Adapter<OptInOffersType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptInOffersType {
    // A JSON null fails here with a NullPointerException from !!. Turning the string into a
    // constant is left to safeValueOf.
    val rawValue = reader.nextString()!!
    return OptInOffersType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptInOffersType,
  ) {
    writer.value(value.rawValue)
  }
}
