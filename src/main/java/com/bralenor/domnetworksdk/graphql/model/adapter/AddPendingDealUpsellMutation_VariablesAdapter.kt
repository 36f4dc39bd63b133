/*
 * Writes the three string variables of AddPendingDealUpsellMutation, cartId, parentDealCode and
 * upsellDealCode, in that order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.AddPendingDealUpsellMutation

object AddPendingDealUpsellMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AddPendingDealUpsellMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // None of them is optional: each is written through the non-null StringAdapter, so every call
    // emits all three keys.
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("parentDealCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.parentDealCode)
    writer.name("upsellDealCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.upsellDealCode)
  }
}
