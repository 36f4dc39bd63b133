/*
 * Writes COTAutoClaimTilesQuery's only variable, userEmail, as a name followed by a string value.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery

public object COTAutoClaimTilesQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: COTAutoClaimTilesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name has to be written before the value, because JsonWriter expects each value inside an
    // object to follow its name.
    writer.name("userEmail")
    StringAdapter.toJson(writer, customScalarAdapters, value.userEmail)
  }
}
