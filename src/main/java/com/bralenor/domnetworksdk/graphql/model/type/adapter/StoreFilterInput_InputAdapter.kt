/*
 * Serializes a StoreFilterInput, whose only field, byStoreId, is a nested StoreByIdInput.
 * Deserialization throws because the type appears only in requests.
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
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput

object StoreFilterInput_InputAdapter : Adapter<StoreFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreFilterInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreFilterInput,
  ) {
    if (value.byStoreId is Optional.Present) {
      writer.name("byStoreId")
      // The chain wraps StoreByIdInput_InputAdapter in an object writer, allows null, and unwraps
      // the Optional. Present(null) writes "byStoreId": null, and Absent skips this block.
      StoreByIdInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.byStoreId)
    }
  }
}
