/*
 * Serializes a StoresFilterInput, whose only field, byProximity, holds a nested
 * StoresByProximityInput. fromJson throws because the type is only sent.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.StoresFilterInput

object StoresFilterInput_InputAdapter : Adapter<StoresFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresFilterInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoresFilterInput,
  ) {
    if (value.byProximity is Optional.Present) {
      writer.name("byProximity")
      // obj(false) puts StoresByProximityInput_InputAdapter's fields inside their own braces,
      // nullable() lets Present(null) write null, and present() unwraps the Optional. When
      // byProximity is Absent, nothing is written.
      StoresByProximityInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.byProximity)
    }
  }
}
