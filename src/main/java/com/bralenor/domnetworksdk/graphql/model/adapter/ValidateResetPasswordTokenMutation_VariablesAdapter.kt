package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.ValidateResetPasswordTokenMutation

/**
 * Serializes only the "token" variable. withDefaultValues is ignored.
 */
public object ValidateResetPasswordTokenMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: ValidateResetPasswordTokenMutation,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key "token" must match the variable name declared in the mutation text.
    writer.L("token")
    c.a.toJson(writer, customScalarAdapters, value.token)
  }
}
