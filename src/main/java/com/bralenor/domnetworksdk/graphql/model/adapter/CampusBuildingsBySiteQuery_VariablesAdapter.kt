/*
 * Writes the query's single variable, siteId, as a name/value pair into a JSON object the caller
 * has opened, using the non-null StringAdapter so the value is written as a JSON string.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsBySiteQuery

object CampusBuildingsBySiteQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CampusBuildingsBySiteQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("siteId")
    StringAdapter.toJson(writer, customScalarAdapters, value.siteId)
  }
}
