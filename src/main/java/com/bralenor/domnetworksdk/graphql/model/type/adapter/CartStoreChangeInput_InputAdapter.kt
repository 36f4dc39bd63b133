/*
 * Serializes a CartStoreChangeInput whose four fields are all required and written in a fixed
 * order. previousCartId and previousStoreId are strings, storeId is a number and timing is a
 * nested object. It cannot be decoded, because fromJson throws IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.type.CartStoreChangeInput

object CartStoreChangeInput_InputAdapter : Adapter<CartStoreChangeInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CartStoreChangeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CartStoreChangeInput,
  ) {
    writer.name("previousCartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.previousCartId)
    writer.name("previousStoreId")
    // previousStoreId is sent as a string while storeId is an Int, so "7" and 12 produce
    // "previousStoreId":"7","storeId":12.
    StringAdapter.toJson(writer, customScalarAdapters, value.previousStoreId)
    writer.name("storeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("timing")
    TimingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.timing)
  }
}
