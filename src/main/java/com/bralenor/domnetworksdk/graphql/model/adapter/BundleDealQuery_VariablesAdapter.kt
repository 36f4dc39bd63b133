/*
 * Writes the operation's two variables, storeId and dealCode, as named JSON strings into an object
 * the caller has already opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.BundleDealQuery

public object BundleDealQuery_VariablesAdapter {
  /**
   * Serializes all variables of this operation.
   */
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: BundleDealQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // withDefaultValues is ignored; both keys are always written, in this fixed order.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("dealCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.dealCode)
  }
}
