/*
 * Serializes a PaymentInput into input-object fields. amount and paymentType are always written.
 * tipAmount, tokenType and the three nested card and wallet objects appear only when Present. The
 * nested objects are delegated to their own input adapters, each wrapped in obj() so it produces a
 * separate JSON object. paymentType is written by PaymentType_ResponseAdapter. Parsing always
 * throws.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

object PaymentInput_InputAdapter : Adapter<PaymentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentInput,
  ) {
        writer.name("amount")
    // amount is required and goes through the non-null DoubleAdapter. Example: 12.5 writes
    // "amount": 12.5.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
        if (value.tipAmount is Optional.Present) {
      writer.name("tipAmount")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.tipAmount)
    }
        // Each nested object is written only when Present. Present(null) writes "creditCardInfo":
        // null, while Absent omits the key.
        if (value.creditCardInfo is Optional.Present) {
      writer.name("creditCardInfo")
      CreditCardInfoInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.creditCardInfo)
    }
        if (value.giftCardInfo is Optional.Present) {
      writer.name("giftCardInfo")
      GiftCardInfoInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.giftCardInfo)
    }
        writer.name("paymentType")
    // The enum's raw string is written unconditionally, between the gift card and token fields in
    // key order.
    PaymentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentType)
        if (value.tokenType is Optional.Present) {
      writer.name("tokenType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tokenType)
    }
        if (value.walletInfo is Optional.Present) {
      writer.name("walletInfo")
      WalletInfoInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.walletInfo)
    }
  }
}
