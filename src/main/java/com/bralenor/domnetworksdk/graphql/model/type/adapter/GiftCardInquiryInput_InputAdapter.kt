package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardInquiryInput

/**
 * Writes the gift card inquiry variables.
 */
object GiftCardInquiryInput_InputAdapter : Adapter<GiftCardInquiryInput> {

  /**
   * Input-only type; deserialising throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardInquiryInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GiftCardInquiryInput,
  ) {
    // Absent optionals omit the key entirely; only Present values, null included, are written.
    if (value.gRecaptchaResponse is Optional.Present) {
      writer.L("gRecaptchaResponse")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.gRecaptchaResponse)
    }
    if (value.giftCards is Optional.Present) {
      writer.L("giftCards")
      // The layered wrappers allow a Present null list and write each element as a nested
      // GiftCardInput object.
      Adapters.d(Adapters.b(Adapters.a(Adapters.c(GiftCardInput_InputAdapter, false))))
          .b(writer, customScalarAdapters, value.giftCards)
    }
  }
}
