/*
 * Writes the checkout data query's variables as JSON name/value pairs: storeId, cartId and
 * shouldFetch every time, and isCAAllergenLinkEnabled only when it is set or when default values
 * are requested.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "DEPRECATION", "DeprecatedCallableAddReplaceWith", "MemberVisibilityCanBePrivate")

package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery

public object CheckoutDataQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CheckoutDataQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("shouldFetch")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldFetch)
    // The Optional decides what is written. Present(true) writes true. Absent with
    // withDefaultValues true writes false. Absent with withDefaultValues false writes no key at
    // all.
    if (value.isCAAllergenLinkEnabled is Present) {
      writer.name("isCAAllergenLinkEnabled")
      // present() unwraps the Optional, so the inner Boolean is written and not the wrapper.
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isCAAllergenLinkEnabled)
    } else if(withDefaultValues) {
      // Absent variable falls back to its default value
      writer.name("isCAAllergenLinkEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
