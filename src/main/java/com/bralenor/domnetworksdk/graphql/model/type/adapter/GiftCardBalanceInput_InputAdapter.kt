/*
 * Writes one GiftCardBalanceInput as number, pin and balance name/value pairs. It is the
 * per-element adapter for the giftCards list in GiftCardBalanceApplySuggestionInput_InputAdapter,
 * and its fromJson always throws.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceInput

object GiftCardBalanceInput_InputAdapter : Adapter<GiftCardBalanceInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GiftCardBalanceInput,
  ) {
    writer.name("number")
    StringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("pin")
    StringAdapter.toJson(writer, customScalarAdapters, value.pin)
    writer.name("balance")
    // DoubleAdapter writes balance as a JSON number rather than a string, while number and pin go
    // out as strings, and none of the three may be null.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.balance)
  }
}
