/*
 * Writes ProductBuilderQuery's variables in a fixed order. The input object always comes first.
 * isCAAllergenLinkEnabled follows when the caller set it, even to null. Otherwise it is written as
 * its default, false, only when withDefaultValues is true, and left out when it is false.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ProductBuilderInput_InputAdapter

public object ProductBuilderQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: ProductBuilderQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    ProductBuilderInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    // Optional.Present tells "set by the caller" apart from "not set", so an explicit null is
    // still sent as JSON null and is not replaced by the default.
    if (value.isCAAllergenLinkEnabled is Optional.Present) {
        writer.name("isCAAllergenLinkEnabled")
        // present() unwraps the Optional, and the nullable adapter then writes true, false or
        // null.
        NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
        value.isCAAllergenLinkEnabled)
    } else {
      // Absent variable: the default is written only when defaults are requested
      if (withDefaultValues) {
        // For example, an absent flag with withDefaultValues true produces
        // "isCAAllergenLinkEnabled": false in the variables object.
        writer.name("isCAAllergenLinkEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, false)
      }
    }
  }
}
