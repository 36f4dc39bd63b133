/*
 * Writes a WalletInfoInput as GraphQL input-object fields. Each of its eleven fields is an
 * Optional nullable string, and each is emitted only when Present, in the fixed order below, so
 * the output carries just the fields the caller set. Absent fields leave no key, whereas
 * Present(null) sends an explicit null. The adapter writes only names and values and expects the
 * caller to open and close the enclosing object, and reading is unsupported.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.WalletInfoInput

/**
 * An automatically generated [Adapter] for the [WalletInfoInput] input.
 */
object WalletInfoInput_InputAdapter : Adapter<WalletInfoInput> {
  /**
   * This throws on every call, since input types are only ever serialized here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletInfoInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletInfoInput,
  ) {
    // For example, with only token = Present("t") and postalCode = Present(null), the output is
    // "token": "t", "postalCode": null, and none of the other nine keys appear.
    if(value.backingCardNumber is Optional.Present) {
      writer.name("backingCardNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.backingCardNumber)
    }
    if(value.backingCardType is Optional.Present) {
      writer.name("backingCardType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.backingCardType)
    }
    if(value.deviceData is Optional.Present) {
      writer.name("deviceData")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.deviceData)
    }
    if(value.paypalEmail is Optional.Present) {
      writer.name("paypalEmail")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.paypalEmail)
    }
    if(value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
    if(value.session is Optional.Present) {
      writer.name("session")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.session)
    }
    if(value.validationUrl is Optional.Present) {
      writer.name("validationUrl")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.validationUrl)
    }
    if(value.venmoEmail is Optional.Present) {
      writer.name("venmoEmail")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.venmoEmail)
    }
    if(value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postalCode)
    }
    if(value.cashAppCustomerId is Optional.Present) {
      writer.name("cashAppCustomerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cashAppCustomerId)
    }
    // walletEmail is the last key written, so when every field is Absent the caller's object ends
    // up empty.
    if(value.walletEmail is Optional.Present) {
      writer.name("walletEmail")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.walletEmail)
    }
  }
}
