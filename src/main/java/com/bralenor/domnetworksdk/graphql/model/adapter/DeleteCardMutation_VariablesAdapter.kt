/*
 * Writes the delete-card mutation's one variable, cardId, as a JSON string under the "cardId" key.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.DeleteCardMutation

public object DeleteCardMutation_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: DeleteCardMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // StringAdapter takes a non-null String, so cardId is always written as a string and never as
    // null.
    writer.name("cardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardId)
  }
}
