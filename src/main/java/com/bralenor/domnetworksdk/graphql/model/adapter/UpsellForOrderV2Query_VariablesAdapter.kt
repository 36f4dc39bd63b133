/*
 * Writes the query's two variables, storeId then cartId, as named JSON strings through Apollo's
 * StringAdapter.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.UpsellForOrderV2Query

public object UpsellForOrderV2Query_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpsellForOrderV2Query,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each name() labels only the next value written, and these keys must match the
    // CompiledVariable names that UpsellForOrderV2QuerySelections.__root binds its arguments to.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
  }
}
