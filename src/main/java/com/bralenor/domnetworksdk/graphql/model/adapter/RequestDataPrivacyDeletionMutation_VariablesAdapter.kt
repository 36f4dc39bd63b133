/*
 * Writes the RequestDataPrivacyDeletionMutation variables: the dataPrivacyInput object every time,
 * then recaptcha only when the caller set it.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.RequestDataPrivacyDeletionMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DataPrivacyRequestInput_InputAdapter

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object RequestDataPrivacyDeletionMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RequestDataPrivacyDeletionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    writer.name("dataPrivacyInput")
    // obj(false) wraps the input adapter so the fields are written inside their own JSON object,
    // without buffering.
    DataPrivacyRequestInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.dataPrivacyInput)

    // There is no default branch here, so an unset recaptcha is omitted whatever withDefaultValues
    // says; a Present null is still written as JSON null.
    if (value.recaptcha is Optional.Present) {
      writer.name("recaptcha")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.recaptcha)
    }
  }
}
