/*
 * Writes a StoreByIdInput as GraphQL input and throws if asked to read one.
 * StoreFilterInput_InputAdapter nests it under byStoreId and wraps it in obj, so these fields get
 * their own braces.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.StoreByIdInput

object StoreByIdInput_InputAdapter : Adapter<StoreByIdInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreByIdInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreByIdInput,
  ) {
    // storeId is the only field, so if it is Absent nothing is written and the enclosing object
    // stays empty.
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }
  }
}
