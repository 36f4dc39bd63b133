/*
 * Writes the variables of a RemoveProductFromCartMutation as JSON name/value pairs, starting with
 * four required strings in a fixed order. The optional forceRemoveDeal flag comes last. It is
 * written when the caller set it, and otherwise only when withDefaultValues is true.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.RemoveProductFromCartMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object RemoveProductFromCartMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RemoveProductFromCartMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    // One StringAdapter instance serves all four non-null string variables.
    val adapter = StringAdapter
    writer.name("storeId")
    adapter.toJson(writer, customScalarAdapters, value.storeId)

    writer.name("cartId")
    adapter.toJson(writer, customScalarAdapters, value.cartId)

    writer.name("productInstanceId")
    adapter.toJson(writer, customScalarAdapters, value.productInstanceId)

    writer.name("dealCode")
    adapter.toJson(writer, customScalarAdapters, value.dealCode)

    // Present also covers a value set explicitly to null; the present() wrapper unwraps it and
    // writes the inner Boolean?, which may be JSON null.
    if (value.forceRemoveDeal is Optional.Present) {
      writer.name("forceRemoveDeal")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.forceRemoveDeal)
    } else if (withDefaultValues) {
      writer.name("forceRemoveDeal")
      // If withDefaultValues is false and the flag was not set, no branch runs and the key is left
      // out entirely.
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
