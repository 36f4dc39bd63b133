package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.SendResetPasswordLinkMutation

/**
 * Writes the "email" variable and nothing else. withDefaultValues is ignored.
 */
public object SendResetPasswordLinkMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: SendResetPasswordLinkMutation,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key "email" must stay identical to the variable declared by the mutation.
    writer.L("email")
    c.a.toJson(writer, customScalarAdapters, value.email)
  }
}
