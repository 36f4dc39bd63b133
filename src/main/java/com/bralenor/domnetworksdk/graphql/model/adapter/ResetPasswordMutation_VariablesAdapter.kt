/*
 * Writes the two required string variables of ResetPasswordMutation, password then token. There
 * are no optional fields, so withDefaultValues has no effect.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.ResetPasswordMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object ResetPasswordMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ResetPasswordMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    // StringAdapter takes a non-null String, so both values are always written as JSON strings.
    val adapter = StringAdapter
    writer.name("password")
    adapter.toJson(writer, customScalarAdapters, value.password)

    writer.name("token")
    adapter.toJson(writer, customScalarAdapters, value.token)
  }
}
