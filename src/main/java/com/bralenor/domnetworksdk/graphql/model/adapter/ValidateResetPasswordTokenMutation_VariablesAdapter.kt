/*
 * Writes the token variable of ValidateResetPasswordTokenMutation as a JSON string under the
 * "token" key, inside the object the caller has opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.ValidateResetPasswordTokenMutation

public object ValidateResetPasswordTokenMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: ValidateResetPasswordTokenMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("token")
    // StringAdapter writes the value as it is, with no encoding beyond normal JSON string
    // escaping.
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
