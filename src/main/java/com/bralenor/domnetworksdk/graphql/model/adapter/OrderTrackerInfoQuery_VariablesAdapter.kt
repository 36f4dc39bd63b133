/*
 * Writes the variables of OrderTrackerInfoQuery into an already open JSON object. locale, market
 * and phoneNumber are always written through StringAdapter. phoneExtension is written only when it
 * is Present.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.optional
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery

internal object OrderTrackerInfoQuery_VariablesAdapter {

  @Suppress("UNCHECKED_CAST")
  fun serializeVariables(
    writer: JsonWriter,
    `value`: OrderTrackerInfoQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)

    writer.name("market")
    StringAdapter.toJson(writer, customScalarAdapters, value.market)

    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

    // Absent omits phoneExtension, while Present(null) writes it as null. The is check makes the
    // cast below hold.
    if (value.phoneExtension is Optional.Present) {
       writer.name("phoneExtension")
       NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.phoneExtension as Optional.Present<String?>)

    }
  }
}
