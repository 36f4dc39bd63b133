/*
 * Writes the query's two variables, siteId and then buildingId, as name/value pairs into a JSON
 * object the caller has opened. Both go through the non-null StringAdapter, so each is written as
 * a JSON string.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.CampusBuildingDeliveryInfoQuery

object CampusBuildingDeliveryInfoQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CampusBuildingDeliveryInfoQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("siteId")
    StringAdapter.toJson(writer, customScalarAdapters, value.siteId)
    writer.name("buildingId")
    StringAdapter.toJson(writer, customScalarAdapters, value.buildingId)
  }
}
