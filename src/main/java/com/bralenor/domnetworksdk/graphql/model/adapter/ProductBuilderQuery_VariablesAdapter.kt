package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.h0
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ProductBuilderInput_InputAdapter

/**
 * Writes "input" always. "isCAAllergenLinkEnabled" is written only when its value passes the type
 * check, or when defaults are requested.
 */
public object ProductBuilderQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: ProductBuilderQuery,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    writer.L("input")
    c.c(ProductBuilderInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.input)
    // Only a value of this type is serialized as given. Any other value falls through to the
    // default branch below.
    if (value.isCAAllergenLinkEnabled is h0) {
        writer.L("isCAAllergenLinkEnabled")
        c.d(c.f).b(writer, customScalarAdapters,
        value.isCAAllergenLinkEnabled)
    } else {
      // Absent variable: the default is written only when defaults are requested
      if (withDefaultValues) {
        writer.L("isCAAllergenLinkEnabled")
        // The default written is false. Keep it equal to the default declared for this variable in
        // the operation.
        c.m.toJson(writer, customScalarAdapters, false)
      }
    }
  }
}
