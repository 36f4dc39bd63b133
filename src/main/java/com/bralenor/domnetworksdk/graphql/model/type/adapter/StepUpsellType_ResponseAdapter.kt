/*
 * Maps StepUpsellType values to the raw strings GraphQL sends. fromJson reads the next JSON string
 * and resolves it with StepUpsellType.safeValueOf, and toJson writes the value's rawValue.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType

object StepUpsellType_ResponseAdapter : Adapter<StepUpsellType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StepUpsellType {
    // A null JSON value makes the !! throw rather than produce an enum value.
    val rawValue = reader.nextString()!!
    return StepUpsellType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StepUpsellType,
  ) {
    writer.value(value.rawValue)
  }
}
