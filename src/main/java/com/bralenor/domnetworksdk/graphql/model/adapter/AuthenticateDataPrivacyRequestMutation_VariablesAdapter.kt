/*
 * Writes the variables of AuthenticateDataPrivacyRequestMutation into an object the caller has
 * already opened. The required dataPrivacyAuthenticationInput object comes first, then recaptcha
 * only when it holds an Optional.Present value.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.AuthenticateDataPrivacyRequestMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DataPrivacyAuthenticationInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
@OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
object AuthenticateDataPrivacyRequestMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: AuthenticateDataPrivacyRequestMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("dataPrivacyAuthenticationInput")
    // obj() puts object brackets around the input's own adapter. Without nullable(), this variable
    // is written on every call and must be non-null.
    DataPrivacyAuthenticationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.dataPrivacyAuthenticationInput)
    // Only a recaptcha that was explicitly set is sent
    if (value.recaptcha is com.apollographql.apollo.api.Optional.Present) {
      // The cast below holds because of the Present check. Present(null) still writes the key with
      // a JSON null, unlike Absent, where the key is left out entirely.
      writer.name("recaptcha")
      com.apollographql.apollo.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.recaptcha as com.apollographql.apollo.api.Optional.Present<String?>)
    }
  }
}
