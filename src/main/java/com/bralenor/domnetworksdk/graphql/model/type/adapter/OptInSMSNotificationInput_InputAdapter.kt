package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.OptInSMSNotificationInput

/**
 * Serializes OptInSMSNotificationInput; as an input-only type, fromJson always throws.
 */
object OptInSMSNotificationInput_InputAdapter : Adapter<OptInSMSNotificationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptInSMSNotificationInput = throw StateHelpers.illegalStateError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptInSMSNotificationInput,
  ) {
        // Keys are written in declaration order, with phoneExtension as the only field that can be
        // left out.
        writer.L("phoneNumber")
    Adapters.a.toJson(writer, customScalarAdapters, value.phoneNumber)
        // When phoneExtension is Absent, the key is skipped entirely and not sent as null.
        if (value.phoneExtension is Optional.Present) {
      writer.L("phoneExtension")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.phoneExtension)
    }
        // The order and store identifiers are always written through the same adapter as
        // phoneNumber.
        writer.L("orderId")
    Adapters.a.toJson(writer, customScalarAdapters, value.orderId)
        writer.L("storeId")
    Adapters.a.toJson(writer, customScalarAdapters, value.storeId)
        writer.L("storeOrderId")
    Adapters.a.toJson(writer, customScalarAdapters, value.storeOrderId)
        writer.L("pulseOrderGuid")
    Adapters.a.toJson(writer, customScalarAdapters, value.pulseOrderGuid)
  }
}
