/*
 * Writes the query's variables into a JSON object the writer already has open, emitting storeId,
 * cartId and dealCode only when each is set. An Optional.Absent variable leaves its key out, while
 * Optional.Present(null) writes the key with a JSON null, so the server can tell "not sent" from
 * "sent as null".
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderPizzaModalQuery

@Suppress("DEPRECATION")
object PreviousOrderPizzaModalQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
        value: PreviousOrderPizzaModalQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean,
  ) {
    // present() unwraps the Present value, so the string adapter receives the plain String? inside
    // it.
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId as Optional.Present<String?>)
    }
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId as Optional.Present<String?>)
    }
    // dealCode follows the same rule, so an absent deal code adds no key to the variables object.
    if (value.dealCode is Optional.Present) {
      writer.name("dealCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dealCode as Optional.Present<String?>)
    }
  }
}
