/*
 * Maps the OrderType enum to and from its raw GraphQL string form. toJson writes rawValue
 * unchanged.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.OrderType

object OrderType_ResponseAdapter : Adapter<OrderType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderType {
    // The !! turns a JSON null into a NullPointerException. Mapping the string to a constant is
    // left to safeValueOf.
    val rawValue = reader.nextString()!!
    return OrderType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderType,
  ) {
    writer.value(value.rawValue)
  }
}
