/*
 * Serializes a data-privacy authentication input as name/value pairs into a JSON object the caller
 * has opened. email is written only when Present, while market is always written as a string.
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
import com.bralenor.domnetworksdk.graphql.model.type.DataPrivacyAuthenticationInput

/**
 * Writes [DataPrivacyAuthenticationInput] as JSON; the email is written only when present.
 */
object  DataPrivacyAuthenticationInput_InputAdapter : Adapter<DataPrivacyAuthenticationInput> {
   /**
    * Parsing this input type from JSON always throws IllegalStateException.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       DataPrivacyAuthenticationInput {
      throw IllegalStateException("Input type used in output position")
   }

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DataPrivacyAuthenticationInput,
   ) {
      if (value.email is Optional.Present) {
         writer.name("email")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
      }
      // market is required, so a value whose email is Absent yields just one key, for example
      // "market":"US".
      writer.name("market")
      StringAdapter.toJson(writer, customScalarAdapters, value.market)
   }
}
