package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.h0
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceInquiryQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.GiftCardInquiryInput_InputAdapter

@Suppress(
  "RemoveRedundantQualifierName",
    "DEPRECATION"
)
object GiftCardBalanceInquiryQuery_VariablesAdapter {
  /**
   * The inquiry input is always written. The withDefaultValues flag is not read anywhere in this
   * body.
   */
  fun serializeVariables(writer: g, value: GiftCardBalanceInquiryQuery, customScalarAdapters: o, withDefaultValues: Boolean) {
    writer.L("giftCardInquiryInput")
    c.c(GiftCardInquiryInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.giftCardInquiryInput)
    // Recaptcha is written only when the value is an h0. Otherwise neither the key nor a value
    // goes out.
    if (value.recaptcha is h0) {
      writer.L("recaptcha")
      c.d(c.i).b(writer, customScalarAdapters, value.recaptcha)
    }
  }
}
