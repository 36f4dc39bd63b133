/*
 * Writes GiftCardInfoInput as two required string fields, number then securityCode. There are no
 * Optional checks, so both fields are always emitted, and fromJson throws IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardInfoInput

object GiftCardInfoInput_InputAdapter : Adapter<GiftCardInfoInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardInfoInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GiftCardInfoInput,
  ) {
    // The caller must already have opened the enclosing JSON object, since only name/value pairs
    // are written here.
    writer.name("number")
    StringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("securityCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.securityCode)
  }
}
