/*
 * Writes the two query variables, storeId then cartId, as named string entries into whatever
 * object the writer currently has open. Both go through the non-null StringAdapter, so each is
 * always written as a string value.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.UpsellForOrderQuery

/**
 * @suppress
 */
object UpsellForOrderQuery_VariablesAdapter {
  /**
   * @suppress
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: UpsellForOrderQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)

    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
  }
}
