/*
 * Converts the JSON response of the quick-add-coupon mutation to and from its Kotlin model types.
 * Data handles the top-level "quickAddCouponToCart" field and passes that field's object to the
 * nested QuickAddCouponToCart adapter, which reads "addDeal" and "message". Both fromJson methods
 * collect fields into local variables and build the model only after the read loop ends, so any
 * field that never appears stays null. The toJson methods write the same names back in a fixed
 * order.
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
import com.bralenor.domnetworksdk.graphql.model.QuickAddCouponToCartMutation

public object QuickAddCouponToCartMutation_ResponseAdapter {
  public object QuickAddCouponToCart : Adapter<QuickAddCouponToCartMutation.QuickAddCouponToCart> {
    /**
     * Order matters: selectName returns a position in this list, so index 0 maps to addDeal and
     * index 1 maps to message in the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("addDeal", "message")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): QuickAddCouponToCartMutation.QuickAddCouponToCart {
      var addDeal: Boolean? = null
      var message: String? = null
      // Fields may arrive in any order, and the loop ends on any index other than 0 or 1; if a
      // name repeats, the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            addDeal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          1 ->
            message = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return QuickAddCouponToCartMutation.QuickAddCouponToCart(addDeal = addDeal, message = message)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAddCouponToCartMutation.QuickAddCouponToCart,
    ) {
      // Only the name and value pairs are written here; the surrounding object braces come from
      // the obj() wrapper that Data applies to this adapter.
      writer.name("addDeal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addDeal)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  public object Data : Adapter<QuickAddCouponToCartMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("quickAddCouponToCart")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuickAddCouponToCartMutation.Data {
      var quickAddCouponToCart: QuickAddCouponToCartMutation.QuickAddCouponToCart? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps this nested object in begin and end calls, and nullable() turns a JSON
          // null into a null field without calling QuickAddCouponToCart.fromJson.
          0 -> quickAddCouponToCart = QuickAddCouponToCart.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return QuickAddCouponToCartMutation.Data(quickAddCouponToCart = quickAddCouponToCart)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAddCouponToCartMutation.Data,
    ) {
      writer.name("quickAddCouponToCart")
      QuickAddCouponToCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.quickAddCouponToCart)
    }
  }
}
