/*
 * Converts the addCartUpsellDeal mutation's JSON response into AddCartUpsellDealMutation.Data and
 * back. Data reads the one top-level field and passes the nested object to AddCartUpsellDeal,
 * which fills in addDeal and message. Each reader keeps a field null until its key is seen, so a
 * missing key gives a null property.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.AddCartUpsellDealMutation

object AddCartUpsellDealMutation_ResponseAdapter {
  object Data: Adapter<AddCartUpsellDealMutation.Data> {
    /**
     * selectName returns a position in this list, so 0 in fromJson means addCartUpsellDeal; the
     * order here and the when branches must match.
     */
    val RESPONSE_NAMES: List<String> = listOf("addCartUpsellDeal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCartUpsellDealMutation.Data {
      var _addCartUpsellDeal: AddCartUpsellDealMutation.AddCartUpsellDeal? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null without calling AddCartUpsellDeal, and
          // obj(false) makes the nested adapter handle the object's own braces. A repeated key
          // overwrites the earlier value.
          0 -> _addCartUpsellDeal = AddCartUpsellDeal.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddCartUpsellDealMutation.Data(
        addCartUpsellDeal = _addCartUpsellDeal
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddCartUpsellDealMutation.Data
    ) {
      // Only the name and value are written, so the caller must already have opened the enclosing
      // object on writer.
      writer.name("addCartUpsellDeal")
      AddCartUpsellDeal.obj(false).nullable().toJson(writer, customScalarAdapters, value.addCartUpsellDeal)
    }
  }

  object AddCartUpsellDeal: Adapter<AddCartUpsellDealMutation.AddCartUpsellDeal> {
    val RESPONSE_NAMES: List<String> = listOf("addDeal", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddCartUpsellDealMutation.AddCartUpsellDeal {
      var _addDeal: Boolean? = null
      var _message: String? = null
      loop@while (true) {
        // 0 maps to addDeal and 1 to message, following RESPONSE_NAMES order. Any other result
        // ends the loop, and the object is built from whatever was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addDeal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddCartUpsellDealMutation.AddCartUpsellDeal(
        addDeal = _addDeal,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddCartUpsellDealMutation.AddCartUpsellDeal
    ) {
      writer.name("addDeal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addDeal)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
