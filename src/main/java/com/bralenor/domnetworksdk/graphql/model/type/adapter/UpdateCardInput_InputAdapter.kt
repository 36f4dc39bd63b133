/*
 * Turns an UpdateCardInput into the fields of a GraphQL input object. The five required fields
 * (postalCode, cardType, expiration, lastFour and isDefault) are written first and
 * unconditionally. The three Optional fields nickName, securityCode and token follow, each written
 * only when Present. The adapter emits names and values without beginObject or endObject, so the
 * caller must wrap them, and the type cannot be read back.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.UpdateCardInput

/**
 * An automatically generated [Adapter] for the [UpdateCardInput] input.
 */
object UpdateCardInput_InputAdapter : Adapter<UpdateCardInput> {
  /**
   * This always throws, because an input type is never expected in a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCardInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCardInput,
  ) {
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    writer.name("cardType")
    CardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.cardType)
    writer.name("expiration")
    StringAdapter.toJson(writer, customScalarAdapters, value.expiration)
    writer.name("lastFour")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastFour)
    writer.name("isDefault")
    // isDefault goes out as a JSON boolean through BooleanAdapter; every other required field here
    // is a string.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
    // For example, nickName = Optional.Absent omits the key, while Optional.Present(null) writes
    // "nickName": null, so the two cases stay distinct in the output.
    if(value.nickName is Optional.Present) {
      writer.name("nickName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nickName)
    }
    if(value.securityCode is Optional.Present) {
      writer.name("securityCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.securityCode)
    }
    if(value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
  }
}
