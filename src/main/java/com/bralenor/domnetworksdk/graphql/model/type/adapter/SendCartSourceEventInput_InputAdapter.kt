/*
 * Writes a SendCartSourceEventInput as GraphQL input, and fromJson always throws because this
 * input type is never decoded from a response.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.SendCartSourceEventInput

object SendCartSourceEventInput_InputAdapter : Adapter<SendCartSourceEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCartSourceEventInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendCartSourceEventInput,
  ) {
    // The field has no Optional wrapper, so it is written on every call, and its value is handed
    // to CartSourceEventType_ResponseAdapter.
    writer.name("cartSourceEventType")
    CartSourceEventType_ResponseAdapter.toJson(writer, customScalarAdapters, value.cartSourceEventType)
  }
}
