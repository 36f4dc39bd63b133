/*
 * Writes the query's variables as JSON name-value pairs, one for each variable that holds
 * Optional.Present, and leaves out absent ones entirely.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.LoyaltyAvailabilityCountersQuery

object LoyaltyAvailabilityCountersQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: LoyaltyAvailabilityCountersQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only variables that were explicitly set are written
    if(value.storeId is Optional.Present) {
      writer.name("storeId")
      // present() unwraps the Present value, so Present(null) is written as a null storeId, while
      // Absent writes nothing.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }

    if(value.cartId is Optional.Present) {
      // cartId follows the same rule, independently of storeId.
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }

  }
}
