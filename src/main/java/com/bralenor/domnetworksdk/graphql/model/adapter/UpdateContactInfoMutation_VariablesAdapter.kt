package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.UpdateContactInfoInput_InputAdapter

internal object UpdateContactInfoMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateContactInfoMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("updateContactInfoInput")
    UpdateContactInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.updateContactInfoInput)
    // recaptcha is written only when Present, so an absent token is omitted rather than sent as
    // null. The input object is always written.
    if (value.recaptcha is Optional.Present) {
      writer.name("recaptcha")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.recaptcha)
    }
  }
}
