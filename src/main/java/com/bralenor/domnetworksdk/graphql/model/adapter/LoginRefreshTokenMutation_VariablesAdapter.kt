/*
 * Writes the refresh-token login mutation's only variable, refreshToken, as a JSON string.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation

public object LoginRefreshTokenMutation_VariablesAdapter {
  /**
   * The key is written unconditionally with the non-null StringAdapter; withDefaultValues does not
   * change the output.
   */
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: LoginRefreshTokenMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("refreshToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
  }
}
