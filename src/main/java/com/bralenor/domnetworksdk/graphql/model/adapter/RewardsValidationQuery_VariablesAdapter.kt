/*
 * Writes the RewardsValidationQuery variables in this order: storeId, then cartId when set, then
 * dealCode. storeId and dealCode are required strings.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.RewardsValidationQuery

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object RewardsValidationQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RewardsValidationQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    // The StringAdapter instance is reused for the two required strings.
    val adapter = StringAdapter
    writer.name("storeId")
    adapter.toJson(writer, customScalarAdapters, value.storeId)

    // cartId sits between the required fields; when it is not set it is skipped, and dealCode
    // follows storeId directly with no default written.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }

    writer.name("dealCode")
    adapter.toJson(writer, customScalarAdapters, value.dealCode)
  }
}
