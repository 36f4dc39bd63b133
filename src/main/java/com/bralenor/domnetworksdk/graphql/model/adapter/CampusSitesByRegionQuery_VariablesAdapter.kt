/*
 * Writes the query's single variable, regionId, as a name/value pair into a JSON object the caller
 * has opened, using the non-null StringAdapter so the value is written as a JSON string.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.CampusSitesByRegionQuery

object CampusSitesByRegionQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CampusSitesByRegionQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("regionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.regionId)
  }
}
