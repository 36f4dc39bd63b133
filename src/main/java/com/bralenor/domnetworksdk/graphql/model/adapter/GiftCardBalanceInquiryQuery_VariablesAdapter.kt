/*
 * Writes the variables of GiftCardBalanceInquiryQuery as JSON name and value pairs.
 * giftCardInquiryInput is always written through its input adapter, and recaptcha only when it was
 * set.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceInquiryQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.GiftCardInquiryInput_InputAdapter

@Suppress(
  "RemoveRedundantQualifierName",
    "DEPRECATION"
)
object GiftCardBalanceInquiryQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: GiftCardBalanceInquiryQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("giftCardInquiryInput")
    // obj() wraps the input adapter so the input goes out as a nested JSON object under its key.
    GiftCardInquiryInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.giftCardInquiryInput)
    // Recaptcha is written only when the value is an Optional.Present. Otherwise neither the key
    // nor a value goes out.
    if (value.recaptcha is Optional.Present) {
      writer.name("recaptcha")
      // present() unwraps the Optional, so Optional.Present(null) writes recaptcha as JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.recaptcha)
    }
  }
}
