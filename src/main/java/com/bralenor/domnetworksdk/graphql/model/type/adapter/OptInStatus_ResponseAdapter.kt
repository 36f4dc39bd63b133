/*
 * Converts the OptInStatus enum between its Kotlin constant and the raw string used in GraphQL
 * JSON. toJson writes rawValue back out.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.OptInStatus

object OptInStatus_ResponseAdapter : Adapter<OptInStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptInStatus {
    // The value must be a non-null JSON string, because !! throws on null. safeValueOf decides
    // which constant the string maps to.
    val rawValue = reader.nextString()!!
    return OptInStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptInStatus,
  ) {
    writer.value(value.rawValue)
  }
}
