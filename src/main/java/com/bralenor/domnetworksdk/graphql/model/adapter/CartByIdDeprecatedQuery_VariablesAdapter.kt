/*
 * Writes the query's two variables, storeId and then cartId, as named JSON string fields into an
 * object the caller has already opened on the writer.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.CartByIdDeprecatedQuery

public object CartByIdDeprecatedQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CartByIdDeprecatedQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both values go through the non-null string adapter.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
  }
}
