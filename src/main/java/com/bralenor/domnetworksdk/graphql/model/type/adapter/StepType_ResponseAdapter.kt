/*
 * Converts the StepType enum to and from its raw GraphQL string. On read it passes the next JSON
 * string through StepType.safeValueOf, and on write it emits rawValue.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.StepType

object StepType_ResponseAdapter : Adapter<StepType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StepType {
    // The !! fails on a JSON null before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return StepType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StepType,
  ) {
    writer.value(value.rawValue)
  }
}
