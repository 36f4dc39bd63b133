/*
 * Emits the code and quantity pairs of one BundleProductInput, which BundleInput uses for each
 * element of its products array. Reading this type back throws, because it is input-only.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.BundleProductInput

object BundleProductInput_InputAdapter : Adapter<BundleProductInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): BundleProductInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BundleProductInput,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("quantity")
    // The quantity is written as a JSON number, so a quantity of 3 appears as "quantity":3 after
    // the code string.
    IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
  }
}
