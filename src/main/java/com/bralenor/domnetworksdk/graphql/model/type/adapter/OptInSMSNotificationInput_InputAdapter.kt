/*
 * Writes an OptInSMSNotificationInput as input-object fields and adds no object braces of its own.
 * Five string fields are required and are written on every call; phoneExtension is the only
 * optional field. Parsing is rejected, so this adapter works in one direction only.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.OptInSMSNotificationInput

object OptInSMSNotificationInput_InputAdapter : Adapter<OptInSMSNotificationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptInSMSNotificationInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptInSMSNotificationInput,
  ) {
        writer.name("phoneNumber")
    // StringAdapter takes a non-null String, so a required field is never written as null here.
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        // With phoneExtension = Optional.Absent, the output holds only phoneNumber, orderId,
        // storeId, storeOrderId and pulseOrderGuid. Present(null) adds "phoneExtension": null
        // between phoneNumber and orderId.
        if (value.phoneExtension is Optional.Present) {
      writer.name("phoneExtension")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneExtension)
    }
        writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
        writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
        writer.name("storeOrderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderId)
        writer.name("pulseOrderGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.pulseOrderGuid)
  }
}
