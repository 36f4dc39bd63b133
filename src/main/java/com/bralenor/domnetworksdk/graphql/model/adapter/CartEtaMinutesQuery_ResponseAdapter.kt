/*
 * Parses and writes the cart ETA query response: Data requires a getCart object and hands it to
 * GetCart, which requires an id and treats estimatedWaitMinutes as optional. A missing required
 * key fails through missingField only after the whole object has been read, so no partial result
 * is returned.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CartEtaMinutesQuery

@Suppress("NAME_SHADOWING")
object CartEtaMinutesQuery_ResponseAdapter {
  object Data : Adapter<CartEtaMinutesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartEtaMinutesQuery.Data {
      var getCart: CartEtaMinutesQuery.GetCart? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper here because getCart is required; if the key is
          // missing, missingField catches it below.
          0 -> getCart = GetCart.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CartEtaMinutesQuery.Data(
        getCart = getCart ?: missingField(reader, "getCart")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CartEtaMinutesQuery.Data
    ) {
      writer.name("getCart")
      GetCart.obj(false).toJson(writer, customScalarAdapters, value.getCart)
    }
  }

  object GetCart : Adapter<CartEtaMinutesQuery.GetCart> {
    val RESPONSE_NAMES: List<String> = listOf("id", "estimatedWaitMinutes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartEtaMinutesQuery.GetCart {
      var id: String? = null
      var estimatedWaitMinutes: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // estimatedWaitMinutes is typed as a nullable String, not a number, so any arithmetic on
          // it is left to the caller.
          1 -> estimatedWaitMinutes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CartEtaMinutesQuery.GetCart(
        id = id ?: missingField(reader, "id"),
        estimatedWaitMinutes = estimatedWaitMinutes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CartEtaMinutesQuery.GetCart
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("estimatedWaitMinutes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimatedWaitMinutes)
    }
  }
}
