/*
 * Writes the terms query's single variable, type, under the "type" key.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.TermQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.TypeOfTerms_ResponseAdapter

public object TermQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: TermQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The value goes through TypeOfTerms_ResponseAdapter, so it is written in whatever JSON form
    // that adapter produces.
    writer.name("type")
    TypeOfTerms_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
