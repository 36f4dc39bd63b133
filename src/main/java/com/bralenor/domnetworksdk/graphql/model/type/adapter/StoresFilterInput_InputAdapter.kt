package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.StoresFilterInput

/**
 * Holds only byProximity, an optional nested StoresByProximityInput; Absent writes an empty
 * object.
 */
object StoresFilterInput_InputAdapter : Adapter<StoresFilterInput> {
  /**
   * Input types are only written; reading always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresFilterInput =
      throw StateHelpers.illegalStateError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoresFilterInput,
  ) {
    if (value.byProximity is Optional.Present) {
      writer.L("byProximity")
      c.d(c.b(c.c(StoresByProximityInput_InputAdapter, false))).b(writer, customScalarAdapters, value.byProximity)
    }
  }
}
