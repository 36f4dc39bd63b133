package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderPizzaModalQuery

/**
 * Variables are written one key at a time, and only for values that were set.
 */
@Suppress("DEPRECATION")
object PreviousOrderPizzaModalQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
        value: PreviousOrderPizzaModalQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean,
  ) {
    // An Optional that is not Present skips the key entirely, so the variable is omitted rather
    // than sent as null. A Present value may still hold null.
    if (value.storeId is Optional.Present) {
      writer.L("storeId")
      // The cast matches the is-check just above it. The element type is String?, so Present(null)
      // reaches the writer.
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.storeId as Optional.Present<String?>)
    }
    // The same rule applies here: the cartId key is written only when Present.
    if (value.cartId is Optional.Present) {
      writer.L("cartId")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.cartId as Optional.Present<String?>)
    }
    // The dealCode key is written only when Present, and an Absent value sends nothing for it.
    if (value.dealCode is Optional.Present) {
      writer.L("dealCode")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.dealCode as Optional.Present<String?>)
    }
  }
}
