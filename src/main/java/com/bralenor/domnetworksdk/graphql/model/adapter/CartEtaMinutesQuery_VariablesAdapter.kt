/*
 * Writes the two CartEtaMinutesQuery variables, storeId and cartId, as JSON strings; both are
 * always written, and withDefaultValues is ignored because neither variable is optional.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.CartEtaMinutesQuery

@Suppress("NAME_SHADOWING")
object CartEtaMinutesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: CartEtaMinutesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
  }
}
