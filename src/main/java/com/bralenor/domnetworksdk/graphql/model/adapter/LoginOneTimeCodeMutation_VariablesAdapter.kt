/*
 * Writes the loginOneTimeCode mutation's variables as JSON in a fixed order: email, oneTimeCode,
 * optional rememberMe, type, then optional recaptcha.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.LoginOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.SendType_ResponseAdapter

object LoginOneTimeCodeMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: LoginOneTimeCodeMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("oneTimeCode")
    // Email and oneTimeCode use the non-null StringAdapter and are always written.
    StringAdapter.toJson(writer, customScalarAdapters, value.oneTimeCode)
    // Optional variables are only written when present
    if (value.rememberMe is Optional.Present) {
      writer.name("rememberMe")
      // A Present(null) writes "rememberMe": null, while Absent skips the key entirely.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.rememberMe)
    }
    writer.name("type")
    // Type is always written, through SendType_ResponseAdapter, between the two optional
    // variables.
    SendType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    if (value.recaptcha is Optional.Present) {
      writer.name("recaptcha")
      // Follows the same rule as rememberMe: only a Present value reaches the writer, and its
      // content may be null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.recaptcha)
    }
  }
}
