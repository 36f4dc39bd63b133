/*
 * Writes the variables of an UpdateCreditCardMutation as JSON. cardId and the input object are
 * always written. recaptcha is added only when the caller set it.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.UpdateCreditCardMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.UpdateCardInput_InputAdapter

internal object UpdateCreditCardMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateCreditCardMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // cardId is a non-null string and is written unconditionally, before input.
    writer.name("cardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardId)
    writer.name("input")
    // obj() serialises the UpdateCardInput value as a nested JSON object, using its generated
    // input adapter.
    UpdateCardInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    // An Absent recaptcha omits the key. Present(null) writes an explicit JSON null.
    if (value.recaptcha is Optional.Present) {
      writer.name("recaptcha")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.recaptcha)
    }
  }
}
