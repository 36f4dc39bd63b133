package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.OrderConfirmationPageInput

/**
 * Serializes OrderConfirmationPageInput, writing all five keys on every call in a fixed order,
 * with no Optional checks.
 */
object OrderConfirmationPageInput_InputAdapter : Adapter<OrderConfirmationPageInput> {
  /**
   * This is an input-only type, so decoding it from a response always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderConfirmationPageInput = throw StateHelpers.illegalStateError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderConfirmationPageInput,
  ) {
        // No field can be omitted, so every value is passed straight to its adapter.
        writer.L("serviceMethod")
    Adapters.a.toJson(writer, customScalarAdapters, value.serviceMethod)
        writer.L("email")
    Adapters.a.toJson(writer, customScalarAdapters, value.email)
        writer.L("storeOrderGuid")
    Adapters.a.toJson(writer, customScalarAdapters, value.storeOrderGuid)
        writer.L("orderId")
    Adapters.a.toJson(writer, customScalarAdapters, value.orderId)
        writer.L("programName")
    Adapters.a.toJson(writer, customScalarAdapters, value.programName)
  }
}
