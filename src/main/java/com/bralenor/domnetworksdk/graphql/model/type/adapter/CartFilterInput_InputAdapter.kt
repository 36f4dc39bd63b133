/*
 * Writes a CartFilterInput as two required string fields, cartId then productInstanceId, into an
 * object the caller has opened. Decoding is refused with IllegalStateException, because input
 * types are only sent.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.CartFilterInput

object CartFilterInput_InputAdapter : Adapter<CartFilterInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CartFilterInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CartFilterInput,
  ) {
    // Both fields are written unconditionally, so neither can be left out. Each name() call has to
    // stay paired with the value written after it.
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("productInstanceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productInstanceId)
  }
}
