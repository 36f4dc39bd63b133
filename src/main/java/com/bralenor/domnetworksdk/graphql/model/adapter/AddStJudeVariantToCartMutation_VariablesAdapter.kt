/*
 * Writes the three string variables of AddStJudeVariantToCartMutation (cartId, storeId and code)
 * as name/value pairs into an object the caller has already opened. Each goes through the non-null
 * StringAdapter, so every call writes all three keys with string values. The order of the writes
 * sets the key order in the JSON, not the meaning of the keys.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.AddStJudeVariantToCartMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
@OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
object AddStJudeVariantToCartMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: AddStJudeVariantToCartMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("cartId")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("storeId")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("code")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
