/*
 * Serializes a data-privacy request input as name/value pairs into a JSON object opened by the
 * caller. email and channel are written only when Present. requestId and type are always written,
 * with type converted to its raw string by DataPrivacyRequestType_ResponseAdapter.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.DataPrivacyRequestInput

/**
 * Writes [DataPrivacyRequestInput] as JSON; optional fields are written only when present.
 */
object  DataPrivacyRequestInput_InputAdapter : Adapter<DataPrivacyRequestInput> {
   /**
    * Only the write direction is supported; fromJson throws IllegalStateException.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataPrivacyRequestInput {
      throw IllegalStateException("Input type used in output position")
   }

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DataPrivacyRequestInput,
   ) {
      if (value.email is Optional.Present) {
         writer.name("email")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
      }
      if (value.channel is Optional.Present) {
         writer.name("channel")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.channel)
      }
      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
      // DataPrivacyRequestType_ResponseAdapter.toJson writes value.rawValue, so the JSON carries
      // the enum's raw string rather than its Kotlin constant name.
      writer.name("type")
      DataPrivacyRequestType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
   }
}
