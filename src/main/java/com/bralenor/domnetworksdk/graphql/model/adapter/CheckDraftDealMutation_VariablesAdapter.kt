/*
 * Writes the three required variables of the draft-deal check mutation as JSON.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.CheckDraftDealMutation

object CheckDraftDealMutation_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: CheckDraftDealMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // All three are written unconditionally, in a fixed order, with non-null adapters, so
        // storeId, cartId and autoAddFulfilledDeal always appear in the request.
        writer.name("storeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
        writer.name("cartId")
        StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
        writer.name("autoAddFulfilledDeal")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.autoAddFulfilledDeal)
    }
}
