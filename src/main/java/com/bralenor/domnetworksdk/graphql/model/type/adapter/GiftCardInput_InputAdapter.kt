/*
 * Writes GiftCardInput as the required number and pin strings. It is the element adapter that
 * GiftCardInquiryInput_InputAdapter wraps for its giftCards list, and fromJson always throws
 * IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardInput

object GiftCardInput_InputAdapter : Adapter<GiftCardInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GiftCardInput,
  ) {
    // StringAdapter is the non-null string adapter, so each card always sends both number and pin.
    writer.name("number")
    StringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("pin")
    StringAdapter.toJson(writer, customScalarAdapters, value.pin)
  }
}
