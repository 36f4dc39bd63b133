/*
 * Writes the two variables of the tile query, storeOrderId and then storeId, as plain strings;
 * both are always written, with no Optional check.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.StJudeThanksAndGivingOcpAndTrackerTileQuery

@OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
object StJudeThanksAndGivingOcpAndTrackerTileQuery_VariablesAdapter {

  fun serializeVariables(writer: JsonWriter, value: StJudeThanksAndGivingOcpAndTrackerTileQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Each value must follow its own name call, so every name and toJson pair has to stay together
    // in this order.
    writer.name("storeOrderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderId)
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
  }
}
