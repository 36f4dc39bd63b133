/*
 * Serializes a card-payment input as name/value pairs into a JSON object the caller has opened.
 * cardType, expiration and postalCode are always written. Every other field, including number,
 * securityCode and token, is written only when its Optional is Present. Keys are emitted in the
 * order of the statements below, so reordering them changes the JSON key order.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.CreditCardInfoInput

/**
 * Writes [CreditCardInfoInput] as JSON; optional fields are written only when present.
 */
object CreditCardInfoInput_InputAdapter : Adapter<CreditCardInfoInput> {
  /**
   * Input types are write-only here; any attempt to parse one from JSON throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditCardInfoInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreditCardInfoInput,
  ) {
    // An Absent cardId writes nothing at all, while Present(null) writes "cardId":null; for
    // example, Present("abc") yields "cardId":"abc".
    if (value.cardId is Optional.Present) {
      writer.name("cardId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cardId)
    }
    writer.name("cardType")
    // cardType is not Optional, so it is handed straight to CardType_ResponseAdapter with no
    // presence check or present() unwrapping.
    CardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.cardType)
    writer.name("expiration")
    StringAdapter.toJson(writer, customScalarAdapters, value.expiration)
    if (value.number is Optional.Present) {
      writer.name("number")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.number)
    }
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    if (value.securityCode is Optional.Present) {
      writer.name("securityCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.securityCode)
    }
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
    if (value.nickName is Optional.Present) {
      writer.name("nickName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nickName)
    }
    if (value.saveCard is Optional.Present) {
      writer.name("saveCard")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.saveCard)
    }
    if (value.saveAsPrimaryCard is Optional.Present) {
      writer.name("saveAsPrimaryCard")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.saveAsPrimaryCard)
    }
    if (value.sessionId is Optional.Present) {
      writer.name("sessionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sessionId)
    }
  }
}
