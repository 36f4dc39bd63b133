/*
 * Writes GiftCardBalanceApplySuggestionInput as GraphQL input JSON and hands each gift card to
 * GiftCardBalanceInput_InputAdapter. fromJson always throws IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestionInput

object GiftCardBalanceApplySuggestionInput_InputAdapter : Adapter<GiftCardBalanceApplySuggestionInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceApplySuggestionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GiftCardBalanceApplySuggestionInput,
  ) {
    writer.name("cartBalanceDue")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.cartBalanceDue)
    writer.name("giftCards")
    // obj() wraps each element in its own JSON object and list() emits the array. Neither level is
    // nullable, so two cards become [{...},{...}] and an empty list becomes [].
    GiftCardBalanceInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.giftCards)
  }
}
