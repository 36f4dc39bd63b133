/*
 * Writes ExtendedCartOptInInput as the fields of a GraphQL input object, and fromJson refuses
 * reading by throwing IllegalStateException. None of the four fields is Optional, so every call
 * writes storeId, cartId, type and optedIn, in that order.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.ExtendedCartOptInInput

object ExtendedCartOptInInput_InputAdapter : Adapter<ExtendedCartOptInInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtendedCartOptInInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExtendedCartOptInInput,
  ) {
    // Only name/value pairs are written here. The enclosing beginObject and endObject have to come
    // from the caller, for example an obj() wrapper.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("type")
    CartOptInType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("optedIn")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.optedIn)
  }
}
