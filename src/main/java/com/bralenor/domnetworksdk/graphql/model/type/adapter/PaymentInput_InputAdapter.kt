package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

/**
 * Serializes PaymentInput; only amount and paymentType are always written, and reading it from
 * JSON always throws.
 */
object PaymentInput_InputAdapter : Adapter<PaymentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentInput = throw StateHelpers.illegalStateError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentInput,
  ) {
        // amount uses a different adapter from tipAmount.
        writer.L("amount")
    Adapters.c.toJson(writer, customScalarAdapters, value.amount)
        // A tipAmount that is Absent is omitted, whereas Present(null) writes an explicit null.
        if (value.tipAmount is Optional.Present) {
      writer.L("tipAmount")
      Adapters.d(Adapters.j).b(writer, customScalarAdapters, value.tipAmount)
    }
        // Each payment detail object is written only when it is Present, so more than one of them
        // can be sent together.
        if (value.creditCardInfo is Optional.Present) {
      writer.L("creditCardInfo")
      Adapters.d(Adapters.b(Adapters.c(CreditCardInfoInput_InputAdapter, false))).b(writer, customScalarAdapters,
          value.creditCardInfo)
    }
        if (value.giftCardInfo is Optional.Present) {
      writer.L("giftCardInfo")
      Adapters.d(Adapters.b(Adapters.c(GiftCardInfoInput_InputAdapter, false))).b(writer, customScalarAdapters,
          value.giftCardInfo)
    }
        // paymentType is written between the optional blocks, so the order of keys does not group
        // the required fields together.
        writer.L("paymentType")
    PaymentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentType)
        if (value.tokenType is Optional.Present) {
      writer.L("tokenType")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.tokenType)
    }
        if (value.walletInfo is Optional.Present) {
      writer.L("walletInfo")
      Adapters.d(Adapters.b(Adapters.c(WalletInfoInput_InputAdapter, false))).b(writer, customScalarAdapters,
          value.walletInfo)
    }
  }
}
