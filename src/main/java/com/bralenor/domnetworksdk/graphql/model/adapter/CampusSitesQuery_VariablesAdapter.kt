/*
 * Writes CampusSitesQuery's only variable, regionId, as a JSON number under the key "regionId".
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.CampusSitesQuery

public object CampusSitesQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CampusSitesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("regionId")
    // Through IntAdapter, a regionId of 7 is written as "regionId":7, and the key never carries
    // null.
    IntAdapter.toJson(writer, customScalarAdapters, value.regionId)
  }
}
