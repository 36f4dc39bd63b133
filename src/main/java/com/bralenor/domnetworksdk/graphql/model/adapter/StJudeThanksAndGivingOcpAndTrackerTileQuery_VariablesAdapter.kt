package com.bralenor.domnetworksdk.graphql.model.adapter

import com.bralenor.domnetworksdk.graphql.model.StJudeThanksAndGivingOcpAndTrackerTileQuery

@OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
object StJudeThanksAndGivingOcpAndTrackerTileQuery_VariablesAdapter {

  /**
   * Both variables are always written, in this order. Unlike the signup variables, neither is
   * wrapped in Optional, so there is no presence check. withDefaultValues is not read here.
   */
  fun serializeVariables(writer: com.apollographql.apollo.api.json.JsonWriter, value: StJudeThanksAndGivingOcpAndTrackerTileQuery, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("storeOrderId")
    com.apollographql.apollo.api.c.a.toJson(writer, customScalarAdapters, value.storeOrderId)
    writer.name("storeId")
    com.apollographql.apollo.api.c.a.toJson(writer, customScalarAdapters, value.storeId)
  }
}
