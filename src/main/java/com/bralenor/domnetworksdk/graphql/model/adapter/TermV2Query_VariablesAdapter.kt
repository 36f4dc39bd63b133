/*
 * Writes TermV2Query's type variable under the "type" key, into the variables object the caller
 * has opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.TermV2Query
import com.bralenor.domnetworksdk.graphql.model.type.adapter.TypeOfTerms_ResponseAdapter

public object TermV2Query_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: TermV2Query,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("type")
    // TypeOfTerms_ResponseAdapter is called directly, without obj(), so whatever it emits becomes
    // the value of "type" with no nested object added around it.
    TypeOfTerms_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
