/*
 * Writes the variables of AddCartUpsellDealMutation as JSON name/value pairs, and dealCartInput is
 * the only one.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.AddCartUpsellDealMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealCartInput_InputAdapter

object AddCartUpsellDealMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AddCartUpsellDealMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // An Absent Optional emits nothing, so the JSON has no dealCartInput key at all.
    // Optional.Present(null) still writes the name, followed by an explicit JSON null through
    // nullable().
    if (value.dealCartInput is Optional.Present) {
      writer.name("dealCartInput")
      DealCartInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.dealCartInput)
    }
  }
}
