/*
 * Converts the SwitcherType enum to and from its GraphQL string form. Reading takes the next JSON
 * string and resolves it through SwitcherType.safeValueOf, and writing emits the enum's rawValue
 * as a JSON string.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.SwitcherType

/**
 * An automatically generated [Adapter] for the `SwitcherType` enum.
 */
object SwitcherType_ResponseAdapter : Adapter<SwitcherType> {
  /**
   * If the JSON value is null, the !! throws NullPointerException before safeValueOf is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitcherType =
      SwitcherType.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SwitcherType) {
    writer.value(value.rawValue)
  }
}
