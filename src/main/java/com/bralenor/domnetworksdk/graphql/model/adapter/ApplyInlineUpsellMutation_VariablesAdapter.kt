/*
 * Writes the variables of ApplyInlineUpsellMutation into an object the caller has already opened.
 * Four plain strings come first (market, locale, storeId and cartId), followed by
 * actionDetailsInput, a nested input object. Every variable is written on every call, since none
 * is optional or nullable here.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.ApplyInlineUpsellMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.InlineUpsellActionDetailsInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
@OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
object ApplyInlineUpsellMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: ApplyInlineUpsellMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("market")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.market)
    writer.name("locale")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("storeId")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("actionDetailsInput")
    // obj() opens and closes a JSON object around InlineUpsellActionDetailsInput_InputAdapter,
    // which writes the input's own fields inside it. There is no nullable() wrapper, so
    // actionDetailsInput must be non-null.
    InlineUpsellActionDetailsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.actionDetailsInput)
  }
}
