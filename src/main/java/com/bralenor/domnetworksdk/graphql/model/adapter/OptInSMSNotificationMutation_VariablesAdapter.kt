/*
 * Writes the variables of OptInSMSNotificationMutation, namely its optional input object, into the
 * request JSON.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.OptInSMSNotificationMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.OptInSMSNotificationInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "unused", "USELESS_CAST")
object OptInSMSNotificationMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: OptInSMSNotificationMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // An Optional.Absent input leaves the "input" key out entirely, while Optional.Present(null)
    // writes an explicit null. Omitted and null inputs therefore produce different JSON.
    if (value.input is Optional.Present) {
      writer.name("input")
      OptInSMSNotificationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.input)
    }
  }
}
