/*
 * Writes the variables of OrderConfirmationPageOffersQuery, which is a single
 * orderConfirmationPageInput object, into the request JSON.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.OrderConfirmationPageOffersQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.OrderConfirmationPageInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "unused", "USELESS_CAST")
object OrderConfirmationPageOffersQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: OrderConfirmationPageOffersQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key is written every time, and the input goes through obj() with no nullable() or
    // Optional wrapper. The query therefore always sends an input object under this key.
    writer.name("orderConfirmationPageInput")
    OrderConfirmationPageInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.orderConfirmationPageInput)
  }
}
