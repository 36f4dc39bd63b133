/*
 * Writes the three variables of AddStJudeRoundUpToCartUpdateProfileMutation as name/value pairs
 * into an object the caller has already opened: storeId and cartId as strings, and
 * setStJudeRoundUpTrueInProfile as a Boolean. All three go through non-null adapters, so every
 * call sends all three keys and none can be null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.AddStJudeRoundUpToCartUpdateProfileMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
@OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
object AddStJudeRoundUpToCartUpdateProfileMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: AddStJudeRoundUpToCartUpdateProfileMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("storeId")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("setStJudeRoundUpTrueInProfile")
    // BooleanAdapter takes a non-null Boolean, so the flag is written as true or false and never
    // as null.
    com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.setStJudeRoundUpTrueInProfile)
  }
}
