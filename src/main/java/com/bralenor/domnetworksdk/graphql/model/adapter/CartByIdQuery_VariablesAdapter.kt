/*
 * Writes the CartByIdQuery variables as JSON fields: storeId and cartId always, and the two
 * Boolean flags only when they are set or when defaults are requested.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

@Suppress("NAME_SHADOWING")
object CartByIdQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: CartByIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    // A flag given as Optional.Present is written through present(), which unwraps it. An absent
    // flag is left out unless withDefaultValues is true, in which case false is written; for
    // example, an absent includeMinSpend with withDefaultValues=true produces includeMinSpend:
    // false.
    if (value.isCAAllergenLinkEnabled is Optional.Present) {
      writer.name("isCAAllergenLinkEnabled")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.isCAAllergenLinkEnabled)
    } else if( withDefaultValues) {
      writer.name("isCAAllergenLinkEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
    if (value.includeMinSpend is Optional.Present) {
      writer.name("includeMinSpend")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeMinSpend)
    } else if (withDefaultValues) {
      writer.name("includeMinSpend")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
