/*
 * Writes a BundleInput as its dealCode string followed by a products array. Each element of the
 * array is serialized by BundleProductInput_InputAdapter inside its own braces, and parsing is
 * rejected because input types are only sent.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.type.BundleInput

object BundleInput_InputAdapter : Adapter<BundleInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): BundleInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BundleInput,
  ) {
    writer.name("dealCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.dealCode)
    writer.name("products")
    // The wrappers compose inside-out: obj() adds braces, nullable() lets an element be JSON null,
    // and list() emits the array. Products with code "A", quantity 2 followed by a null become
    // [{"code":"A","quantity":2},null].
    BundleProductInput_InputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.products)
  }
}
