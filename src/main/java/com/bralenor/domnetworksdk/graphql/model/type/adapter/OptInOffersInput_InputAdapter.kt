/*
 * Serializes an OptInOffersInput into the fields of a GraphQL input object. The type field is
 * always written; address, email and sms are written only when their Optional is Present. Reading
 * is refused, because an input type is only ever sent to the server. The address value is written
 * by OptInOffersAddressInput_InputAdapter, wrapped in obj(), nullable() and present().
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffersInput

object OptInOffersInput_InputAdapter : Adapter<OptInOffersInput> {
  /**
   * Parsing this type from a response always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptInOffersInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptInOffersInput,
  ) {
        writer.name("type")
    OptInOffersType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
        // Optional.Absent leaves the key out entirely, while Present(null) writes "address": null.
        // GraphQL treats an omitted field and an explicit null differently.
        if (value.address is Optional.Present) {
      writer.name("address")
      // present() unwraps the Optional, nullable() writes null for a null value, and obj() wraps
      // the nested fields in their own JSON object.
      OptInOffersAddressInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.address)
    }
        if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
        if (value.sms is Optional.Present) {
      writer.name("sms")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sms)
    }
  }
}
