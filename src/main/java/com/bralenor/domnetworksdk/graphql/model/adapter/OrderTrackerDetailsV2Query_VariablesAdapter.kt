/*
 * Writes the variables of OrderTrackerDetailsV2Query into an already open JSON object.
 * storeOrderId and phoneNumber are always written. phoneExtension and actionTrack are written only
 * when present.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.optional
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsV2Query

internal object OrderTrackerDetailsV2Query_VariablesAdapter {

  @Suppress("UNCHECKED_CAST")
  fun serializeVariables(
    writer: JsonWriter,
    `value`: OrderTrackerDetailsV2Query,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Both required strings go through StringAdapter, which takes non-null values, so these keys
    // are never omitted.
    writer.name("storeOrderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderId)

    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

    // Absent means the key is not written at all, whereas Present(null) sends an explicit null.
    // The cast is backed by the is check just above it.
    if (value.phoneExtension is Optional.Present) {
       writer.name("phoneExtension")
       NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.phoneExtension as Optional.Present<String?>)

    }

    if (value.actionTrack is Optional.Present) {
       writer.name("actionTrack")
       NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.actionTrack as Optional.Present<String?>)

    }
  }
}
