/*
 * Writes the single variable actionTrack of SurveyInfoQuery through StringAdapter, so it is sent
 * on every call as a non-null string, whatever withDefaultValues is.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.SurveyInfoQuery

object SurveyInfoQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SurveyInfoQuery, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    writer.name("actionTrack")
    StringAdapter.toJson(writer, customScalarAdapters, value.actionTrack)
  }
}
