/*
 * Writes the query's variables as named JSON fields into an object that the caller has already
 * opened. storeId and date are always written, and time only when it is present.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.StoreAvailabilityByDateQuery

public object StoreAvailabilityByDateQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: StoreAvailabilityByDateQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("storeId")
    // StringAdapter takes a non-null string, so storeId and date are written as plain strings.
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    // The optional time variable is only written when it was explicitly set
    if (value.time is Optional.Present) {
      writer.name("time")
      // present() unwraps Optional.Present, so Present(null) still writes "time": null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.time)
    }
  }
}
