/*
 * Writes the RequestOneTimeCodeMutation variables: the email string and the type enum, both
 * required, then recaptcha only when it was set.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.RequestOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.SendType_ResponseAdapter

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object RequestOneTimeCodeMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RequestOneTimeCodeMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("type")
    // type is written through SendType_ResponseAdapter, the same adapter that reads it in
    // responses.
    SendType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

    // An unset recaptcha is skipped and withDefaultValues is not checked; a Present null writes
    // JSON null.
    if (value.recaptcha is Optional.Present) {
      writer.name("recaptcha")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.recaptcha)
    }
  }
}
