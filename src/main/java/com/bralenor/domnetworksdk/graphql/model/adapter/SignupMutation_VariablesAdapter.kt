/*
 * Writes the variables of a SignupMutation as JSON names and values for the request. input is
 * always written through SignupInput_InputAdapter, while rememberMeOnAutoLogin and recaptcha are
 * written only when they are Optional.Present.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.SignupMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.SignupInput_InputAdapter

@OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
object SignupMutation_VariablesAdapter {

  fun serializeVariables(writer: JsonWriter, value: SignupMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("input")
    SignupInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    // An Absent value leaves the key out entirely, whereas Present(null) writes the key with a
    // JSON null; the cast below holds because this check has just passed.
    if (value.rememberMeOnAutoLogin is com.apollographql.apollo.api.Optional.Present) {
      writer.name("rememberMeOnAutoLogin")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.rememberMeOnAutoLogin as com.apollographql.apollo.api.Optional.Present)
    }
    if (value.recaptcha is com.apollographql.apollo.api.Optional.Present) {
      writer.name("recaptcha")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.recaptcha as com.apollographql.apollo.api.Optional.Present)
    }
  }
}
