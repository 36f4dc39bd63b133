/*
 * Parses the addCouponToCart mutation result into AddCouponToCartMutation.Data and serializes it
 * back. Data handles the outer field and hands the nested object to AddCouponToCart, which
 * collects the nullable addDeal and message values. Fields start as null and stay null when their
 * key never appears.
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
import com.bralenor.domnetworksdk.graphql.model.AddCouponToCartMutation

object AddCouponToCartMutation_ResponseAdapter {
  object Data: Adapter<AddCouponToCartMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addCouponToCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCouponToCartMutation.Data {
      var _addCouponToCart: AddCouponToCartMutation.AddCouponToCart? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null comes back as null through nullable() without entering AddCouponToCart.
          // Otherwise obj(false) reads the object's braces around AddCouponToCart.fromJson.
          0 -> _addCouponToCart = AddCouponToCart.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddCouponToCartMutation.Data(
        addCouponToCart = _addCouponToCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddCouponToCartMutation.Data
    ) {
      // The field is written even when addCouponToCart is null, which produces an explicit JSON
      // null.
      writer.name("addCouponToCart")
      AddCouponToCart.obj(false).nullable().toJson(writer, customScalarAdapters, value.addCouponToCart)
    }
  }

  object AddCouponToCart: Adapter<AddCouponToCartMutation.AddCouponToCart> {
    val RESPONSE_NAMES: List<String> = listOf("addDeal", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCouponToCartMutation.AddCouponToCart {
      var _addDeal: Boolean? = null
      var _message: String? = null
      loop@while (true) {
        // selectName gives an index into RESPONSE_NAMES, so 0 and 1 must stay in that list's
        // order. Any index outside them stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addDeal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddCouponToCartMutation.AddCouponToCart(
        addDeal = _addDeal,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddCouponToCartMutation.AddCouponToCart
    ) {
      // Both keys are always written, with null values emitted as JSON null, so a round trip keeps
      // the same two fields.
      writer.name("addDeal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addDeal)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
