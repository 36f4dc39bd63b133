/*
 * Serializes an OrderConfirmationPageInput, whose five string fields are all required. Each field
 * is written on every call, with no Optional checks. Reading from JSON is refused.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.OrderConfirmationPageInput

object OrderConfirmationPageInput_InputAdapter : Adapter<OrderConfirmationPageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderConfirmationPageInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderConfirmationPageInput,
  ) {
        writer.name("serviceMethod")
    // StringAdapter accepts only non-null strings, so the Kotlin type itself guarantees every key
    // gets a string value.
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceMethod)
        writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("storeOrderGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderGuid)
        writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
        writer.name("programName")
    StringAdapter.toJson(writer, customScalarAdapters, value.programName)
  }
}
