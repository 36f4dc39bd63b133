package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.QuickAddCouponToCartMutation
import kotlin.reflect.l0

/**
 * Parses and writes the quickAddCouponToCart selection; every field is nullable, so a missing or
 * null key leaves it null.
 */
public object QuickAddCouponToCartMutation_ResponseAdapter {
  public object QuickAddCouponToCart : Adapter<QuickAddCouponToCartMutation.QuickAddCouponToCart> {
    /**
     * The list index is what selectName returns, so the order must match the branches in fromJson:
     * 0 is addDeal, 1 is message.
     */
    public val RESPONSE_NAMES: List<String> = l0.E("addDeal", "message")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): QuickAddCouponToCartMutation.QuickAddCouponToCart {
      var addDeal: Boolean? = null
      var message: String? = null
      // Loops until selectName returns something other than 0 or 1; the same key seen twice keeps
      // the last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            addDeal = Adapters.l_2.fromJson(reader, customScalarAdapters)

          1 ->
            message = Adapters.i.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Built even when neither key was present, giving an object with both fields null.
      return QuickAddCouponToCartMutation.QuickAddCouponToCart(addDeal = addDeal, message = message)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAddCouponToCartMutation.QuickAddCouponToCart,
    ) {
      writer.L("addDeal")
      Adapters.l_2.toJson(writer, customScalarAdapters, value.addDeal)
      writer.L("message")
      Adapters.i.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Top-level data for the mutation; the nested object is read through a nullable wrapper.
   */
  public object Data : Adapter<QuickAddCouponToCartMutation.Data> {
    public val RESPONSE_NAMES: List<String> = l0.D("quickAddCouponToCart")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuickAddCouponToCartMutation.Data {
      var quickAddCouponToCart: QuickAddCouponToCartMutation.QuickAddCouponToCart? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper lets a JSON null produce a null field instead of reaching the
          // object adapter.
          0 -> quickAddCouponToCart = Adapters.b(Adapters.c(QuickAddCouponToCart, false)).fromJson(reader,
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
      writer.L("quickAddCouponToCart")
      Adapters.b(Adapters.c(QuickAddCouponToCart, false)).toJson(writer, customScalarAdapters,
          value.quickAddCouponToCart)
    }
  }
}
