/*
 * Writes LoyaltyDealsQuery's storeId and cartId as GraphQL variables, leaving out any variable
 * that is not Optional.Present.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.LoyaltyDealsQuery

object LoyaltyDealsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: LoyaltyDealsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // A Present holding null still writes the key with an explicit JSON null, because present()
    // unwraps the Optional before the nullable string adapter runs.
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }
  }
}
