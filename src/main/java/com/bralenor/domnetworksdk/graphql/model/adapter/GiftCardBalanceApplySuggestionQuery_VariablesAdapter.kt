/*
 * Writes the gift card balance suggestion query's variables: one
 * giftCardBalanceApplySuggestionInput key, whose object the matching input adapter builds inside
 * an obj() wrapper.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceApplySuggestionQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.GiftCardBalanceApplySuggestionInput_InputAdapter

public object GiftCardBalanceApplySuggestionQuery_VariablesAdapter {
  /**
   * withDefaultValues is not read, so the same JSON comes out whichever value is passed.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GiftCardBalanceApplySuggestionQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("giftCardBalanceApplySuggestionInput")
    GiftCardBalanceApplySuggestionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.giftCardBalanceApplySuggestionInput)
  }
}
