/*
 * Writes CampusBuildingsQuery's only variable, siteId, as a JSON number under the key "siteId".
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsQuery

public object CampusBuildingsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CampusBuildingsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("siteId")
    // IntAdapter has no nullable wrapper, so the written value is always a number; for example,
    // siteId 42 becomes "siteId":42.
    IntAdapter.toJson(writer, customScalarAdapters, value.siteId)
  }
}
