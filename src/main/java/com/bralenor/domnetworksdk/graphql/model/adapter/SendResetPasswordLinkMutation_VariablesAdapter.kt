/*
 * Writes the email variable of SendResetPasswordLinkMutation as a JSON string under the "email"
 * key, inside the variables object the caller has opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.SendResetPasswordLinkMutation

public object SendResetPasswordLinkMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: SendResetPasswordLinkMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("email")
    // StringAdapter writes the value as it is, with no trimming or checks on the address.
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
