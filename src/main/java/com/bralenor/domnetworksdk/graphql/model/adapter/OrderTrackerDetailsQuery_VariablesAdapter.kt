/*
 * Writes the variables of OrderTrackerDetailsQuery as name/value pairs into an object the caller
 * has already opened. The four required strings are always written in the order shown.
 * phoneExtension and actionTrack are written only when set.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.optional
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery

internal object OrderTrackerDetailsQuery_VariablesAdapter {

  @Suppress("UNCHECKED_CAST")
  fun serializeVariables(
    writer: JsonWriter,
    `value`: OrderTrackerDetailsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // StringAdapter takes a non-null String, so locale, market, storeOrderId and phoneNumber
    // always appear in the output.
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)

    writer.name("market")
    StringAdapter.toJson(writer, customScalarAdapters, value.market)

    writer.name("storeOrderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderId)

    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

    // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes
    // "phoneExtension": null. The cast below is backed by this check; only its type argument is
    // unchecked, which the Suppress annotation covers.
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
