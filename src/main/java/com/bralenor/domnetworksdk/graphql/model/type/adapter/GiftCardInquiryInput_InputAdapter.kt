/*
 * Writes GiftCardInquiryInput as GraphQL input JSON. Both fields are optional and are emitted only
 * when Present, and each gift card is handed to GiftCardInput_InputAdapter. fromJson always throws
 * IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardInquiryInput

object GiftCardInquiryInput_InputAdapter : Adapter<GiftCardInquiryInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardInquiryInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GiftCardInquiryInput,
  ) {
    if (value.gRecaptchaResponse is Optional.Present) {
      writer.name("gRecaptchaResponse")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gRecaptchaResponse)
    }
    if (value.giftCards is Optional.Present) {
      writer.name("giftCards")
      // Read the wrappers from the inside out: each card is an object that may be null, inside a
      // list that may itself be null, inside Present. For example, Present(listOf(card, null))
      // writes [{number,pin}, null], and Present(null) writes null.
      GiftCardInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.giftCards)
    }
  }
}
