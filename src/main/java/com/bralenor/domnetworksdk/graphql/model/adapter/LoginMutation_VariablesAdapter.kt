/*
 * Writes the login mutation's variables as JSON. Email and password are always written; rememberMe
 * and recaptcha only when the caller set them.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.LoginMutation

object LoginMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: LoginMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("email")
    // Email and password go through the non-null StringAdapter, so both must hold a value.
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // Optional variables are only written when present
    if (value.rememberMe is Optional.Present) {
      writer.name("rememberMe")
      // present() unwraps the Optional.Present. A Present holding null is written as an explicit
      // JSON null, while Absent leaves the key out.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.rememberMe)
    }
    if (value.recaptcha is Optional.Present) {
      writer.name("recaptcha")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.recaptcha)
    }
  }
}
