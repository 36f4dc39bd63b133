/*
 * Writes the mutation's variables: cartId and storeId every time, and dealCode only when the
 * caller set it.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.ClearDraftDealMutation

public object ClearDraftDealMutation_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ClearDraftDealMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    // dealCode is an Optional: Absent leaves the key out entirely, while Present(null) writes
    // "dealCode": null, so an unset value and an explicit null produce different JSON.
    if (value.dealCode is Optional.Present) {
      writer.name("dealCode")
      // present() unwraps the Optional.Present before handing its contents to
      // NullableStringAdapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dealCode)
    }
  }
}
