package com.bralenor.domnetworksdk.graphql.model.adapter

import com.bralenor.domnetworksdk.graphql.model.SignupMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.SignupInput_InputAdapter

@OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
object SignupMutation_VariablesAdapter {

  /**
   * "input" is always written. The two optional variables are written only when they are
   * Optional.Present, so an absent value leaves the key out entirely and does not send an explicit
   * null.
   */
  fun serializeVariables(writer: com.apollographql.apollo.api.json.JsonWriter, value: SignupMutation, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("input")
    com.apollographql.apollo.api.c.c(SignupInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.input)
    // The cast below holds because it is guarded by this is-check. Dropping the check would throw
    // for a non-present value.
    if (value.rememberMeOnAutoLogin is com.apollographql.apollo.api.Optional.Present) {
      writer.name("rememberMeOnAutoLogin")
      com.apollographql.apollo.api.c.d(com.apollographql.apollo.api.c.l).b(writer, customScalarAdapters, value.rememberMeOnAutoLogin as com.apollographql.apollo.api.Optional.Present)
    }
    // Same rule as rememberMeOnAutoLogin: "recaptcha" is omitted unless it is present.
    if (value.recaptcha is com.apollographql.apollo.api.Optional.Present) {
      writer.name("recaptcha")
      com.apollographql.apollo.api.c.d(com.apollographql.apollo.api.c.i).b(writer, customScalarAdapters, value.recaptcha as com.apollographql.apollo.api.Optional.Present)
    }
  }
}
